/*
 * Shows a paged list of custom messages and opens a message's link when it is tapped. initLeftIcon
 * builds the status layout, the empty view and a MessageAdapter over the messages list. loadData
 * then fetches page pageNum: it replaces the list on page 1, appends on later pages and updates
 * the adapter's load-more state. Scrolling to the end raises pageNum and calls loadData again.
 * Tapping a row routes its link and reports the message as read, which hides its unread dot.
 */
package evrovia.app.fragment;

import android.text.TextUtils;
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
import evrovia.app.model.BannerModel;
import evrovia.app.model.GetCustomMessageListModel;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.BannerLinkHelper;
import evrovia.app.utils.FileUtils;
import evrovia.app.utils.GlideImageLoader2;
import evrovia.app.utils.ImageUtils;

public class MyMessageFragment extends BaseFragment {

    @BindView(R.id.rv_notice)
    RecyclerView rv_notice;

    private MessageAdapter adapter;
    private View emptyView;
    private List<GetCustomMessageListModel.ListBean> messages = new ArrayList<>();

    @Override
    protected View createContentView() {
        return View.inflate(getActivity(), R.layout.fragment_my_message, null);
    }

    @Override
    protected void loadData() {
        super.loadData();
        //获取定制消息列表
        ApiRequests.getMessageList(pageNum, new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object s) {
                if (statusLayoutManager != null) {
                    statusLayoutManager.showContent();
                }
                GlobalBeanModel<GetCustomMessageListModel> globalBeanModel = (GlobalBeanModel<GetCustomMessageListModel>) s;
                // An absent or empty page marks loading as finished and returns before the list is
                // cleared or appended.
                if (globalBeanModel.data == null || globalBeanModel.data.list.isEmpty()) {
                    adapter.loadMoreEnd();
                    return;
                }
                adapter.loadMoreComplete();
                // Page 1 is a fresh load or a retry, so the old rows are dropped; later pages
                // append to them.
                if (pageNum == 1) {
                    messages.clear();
                }
                if (globalBeanModel.data != null) {
                    messages.addAll(globalBeanModel.data.list);
                }
                adapter.setEmptyView(emptyView);
                adapter.notifyDataSetChanged();

                // Paging stops once the rows requested so far cover the server's total: with a
                // pageSize of 10, page 3 and a count of 25, 3 × 10 = 30 ≥ 25, so no further page
                // is requested.
                if (pageNum * pageSize >= globalBeanModel.count) {
                    adapter.loadMoreEnd();
                }
            }

            @Override
            public void erro(Object s) {
                // A failed later page undoes the increment made by the load-more listener, so the
                // next attempt asks for the same page. A failed first page shows the error layout
                // instead, whose button retries page 1.
                if (pageNum > 1) {
                    pageNum--;
                    adapter.loadMoreFail();
                } else if (statusLayoutManager != null) {
                    statusLayoutManager.showError();
                    errorRefreshButton.setOnClickListener(v -> loadData());
                }
            }
        });
    }

    @Override
    protected void initLeftIcon() {
        super.initLeftIcon();
        initStatusLayout(rootView, R.id.ll_container);
        emptyView = FileUtils.createEmptyView(activity, "暂无消息", R.mipmap.icon_empty);
        rv_notice.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter is built over the messages list that loadData changes before it notifies the
        // adapter.
        adapter = new MessageAdapter(messages);
        rv_notice.setAdapter(adapter);
        adapter.setOnLoadMoreListener(() -> {
            pageNum++;
            loadData();
        }, rv_notice);
        adapter.setEmptyView(emptyView);
    }

    private class MessageAdapter extends BaseQuickAdapter<GetCustomMessageListModel.ListBean, BaseViewHolder> {
        public MessageAdapter(@Nullable List<GetCustomMessageListModel.ListBean> data) {
            super(R.layout.item_rv_notice, data);
            setOnItemClickListener((adapter, view, position) -> {
                BannerModel bannerModel = new BannerModel();
                // The message's link fields are copied into a BannerModel so that the routing used
                // for banners opens it. The position indexes the list the adapter was built with.
                bannerModel.linktype = data.get(position).linktype;
                bannerModel.jump_url = data.get(position).jumppath;
                BannerLinkHelper.openBannerLink(activity, bannerModel);
                //通知后台读了这条消息
                ApiRequests.readMessage(data.get(position).id, new ApiRequests.ResultCallback() {
                    @Override
                    public void sucess(Object s) {
                        // Status 3 marks the message read locally, and convert shows the unread
                        // dot only for status 2, so refreshing this row hides it. A failed report
                        // leaves the row unchanged.
                        data.get(position).status = 3;
                        adapter.notifyItemChanged(position);
                    }

                    @Override
                    public void erro(Object s) {

                    }
                });

            });
        }

        @Override
        protected void convert(BaseViewHolder helper, GetCustomMessageListModel.ListBean item) {
            TextView tv_contentMsg = (TextView) helper.getView(R.id.tv_contentMsg);
            ImageView iv_cover_notice1 = (ImageView) helper.getView(R.id.iv_cover_notice1);
            helper.setText(R.id.tv_dateMsg, item.sendtime)
                    .setText(R.id.tv_titleMsg, item.title)
                    .setGone(R.id.tv_titleMsg, item.title != null)
                    .setGone(R.id.view_point, item.status == 2);

            tv_contentMsg.setText(item.desc);

            if (TextUtils.isEmpty(item.picurl)) {
                iv_cover_notice1.setVisibility(View.GONE);
            } else {
                iv_cover_notice1.setVisibility(View.VISIBLE);
                GlideImageLoader2.loadRoundedCorners(iv_cover_notice1, item.picurl, ImageUtils.dpToPx(activity, 5.0F));
            }
            // The detail label is visible when the message has a picture or its linktype is 1, and
            // hidden only when both are absent.
            helper.setGone(R.id.tv_detailMsg, !(TextUtils.isEmpty(item.picurl) && item.linktype != 1));

            // Linktype 1 messages show their full text, and all others are cut to two lines.
            if (item.linktype != 1) {
                tv_contentMsg.setMaxLines(2);
            } else {
                tv_contentMsg.setMaxLines(Integer.MAX_VALUE);
            }
        }
    }

}
