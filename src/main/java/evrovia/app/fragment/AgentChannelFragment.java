/*
 * Lists the referred users returned by ApiRequests.getMyReferrerList for the "type" argument, one
 * page at a time, with a total count above the list. initLeftIcon reads the type and sets up the
 * adapter with a load-more listener. loadData fetches the inherited pageNum and appends the
 * results to channelList, which the adapter shares, and loadNextPage advances pageNum before each
 * further fetch.
 */
package evrovia.app.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import evrovia.app.R;
import evrovia.app.base.BaseFragment;
import evrovia.app.model.ReferrerModel;
import evrovia.app.net.GlobalListModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.FileUtils;
import evrovia.app.utils.GlideImageLoader2;

public class AgentChannelFragment extends BaseFragment {

    /**
     * Read once from the "type" argument and sent unchanged with every page request.
     */
    int type;

    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    ChannelAdapter adapter;

    /**
     * The adapter holds this same list object, so rows change by clearing or appending here and
     * then calling notifyDataSetChanged.
     */
    List<ReferrerModel> channelList = new ArrayList<>();

    @Override
    protected View createContentView() {
        return LayoutInflater.from(activity).inflate(R.layout.fragment_agent_channel, null);
    }

    @Override
    protected void loadData() {
        super.loadData();
        ApiRequests.getMyReferrerList(type, pageNum, new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object response) {
                GlobalListModel model = (GlobalListModel) response;

                adapter.setEmptyView(FileUtils.createEmptyView(activity, "暂无用户", R.mipmap.icon_empty));

                // A count of zero leaves the header empty; otherwise a count of 12 shows as
                // "12位用户".
                tv_number.setText(model.count==0?"":model.count + "位用户");

                if (model.data != null) {
                    // Page 1 replaces the rows, and later pages append to them.
                    if (pageNum == 1) {
                        channelList.clear();
                    }
                    channelList.addAll(model.data);
                    adapter.loadMoreComplete();
                    adapter.notifyDataSetChanged();

                    // A short page ends load-more. For example, with a pageSize of 20, a page of 7
                    // rows stops further loading, while a full page of 20 keeps it on for the next
                    // scroll.
                    if (model.data.size() < pageSize) {
                        adapter.loadMoreEnd();
                    }
                } else {
                    adapter.loadMoreEnd();
                }
            }

            @Override
            public void erro(Object response) {
                // Rolling pageNum back on failure makes the next load-more ask for the same page
                // again; page 1 is never lowered to 0.
                if (pageNum > 1) {
                    pageNum--;
                }
                adapter.loadMoreFail();
            }
        });
    }

    @Override
    protected void initLeftIcon() {
        super.initLeftIcon();
        type = getArguments().getInt("type");

        adapter = new ChannelAdapter(channelList);
        adapter.setOnLoadMoreListener(() -> loadNextPage(), recycler_view);

        recycler_view.setLayoutManager(new LinearLayoutManager(activity));
        recycler_view.setAdapter(adapter);
    }

    private void loadNextPage() {
        pageNum++;
        loadData();
    }

    private class ChannelAdapter extends BaseQuickAdapter<ReferrerModel, BaseViewHolder> {

        public ChannelAdapter(@Nullable List<ReferrerModel> data) {
            super(R.layout.item_channel, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ReferrerModel item) {
            ImageView iv_img = helper.getView(R.id.iv_img);
            // The avatar loads from facefileurl through GlideImageLoader2, and the userid is shown
            // after a label prefix.
            GlideImageLoader2.loadBoyAvatar(iv_img, item.facefileurl);
            helper.setText(R.id.tv_name, item.realname)
                    .setText(R.id.tv_number, "推广码：" + item.userid)
                    .setText(R.id.tv_date, item.addtime);
        }
    }
}
