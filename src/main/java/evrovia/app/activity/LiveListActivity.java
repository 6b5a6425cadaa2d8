/*
 * Lists the live rooms of the user given by the "userid" extra, one page at a time, under a title
 * built from the "nickname" extra. onCreate requests the first page, and the adapter's load-more
 * callback advances pageNum and requests the next. Each response adds to roomList, which backs the
 * adapter. Tapping a row opens LiveDetailActivity for that room.
 */
package evrovia.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.model.LiveRoomModel;
import evrovia.app.net.GlobalListModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.GlideImageLoader2;
import evrovia.app.utils.ImageUtils;

/**
 * 用户的直播列表
 *
 */

public class LiveListActivity extends BaseActivity{
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    LiveListAdapter adapter;
    /**
     * Shared with the adapter, which renders it directly; a page-1 response replaces its contents
     * and later pages append.
     */
    List<LiveRoomModel> roomList=new ArrayList<>();

    public static Intent createIntent(Context context, String userid, String nickname) {
        return new Intent(context, LiveListActivity.class)
                .putExtra("userid", userid)
                .putExtra("nickname", nickname);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_list);
        setTitleText(getIntent().getStringExtra("nickname")+"的直播");
        adapter = new LiveListAdapter(roomList);
        adapter.setOnLoadMoreListener(() -> loadNextPage(),recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(activity));
        recycler_view.setAdapter(adapter);
        loadRoomList();
    }


    /**
     * loadRoomList's error branch undoes this increment on failure, so the next load-more retries
     * the same page.
     */
    private void loadNextPage() {
        pageNum++;
        loadRoomList();
    }

    public void loadRoomList() {
        ApiRequests.getTeacherLiveList(getIntent().getStringExtra("userid"), pageNum, pageSize, new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object t) {
                GlobalListModel<LiveRoomModel> listModel = (GlobalListModel<LiveRoomModel>) t;
                // An empty or missing page means there are no more rooms, so paging stops and the
                // list is left unchanged.
                if (listModel.data==null || listModel.data.isEmpty()) {
                    adapter.loadMoreEnd(true);
                    return;
                }
                // Clearing only for page 1 lets a reload from the first page replace the old rows.
                if (pageNum == 1) roomList.clear();
                adapter.loadMoreComplete();
                roomList.addAll(listModel.data);
                adapter.notifyDataSetChanged();
                // A short page is taken as the last one: with a page size of 10, a response of 7
                // rooms ends paging.
                if (listModel.data.size() < pageSize) {
                    adapter.loadMoreEnd(true);
                }
            }

            @Override
            public void erro(Object data) {
                // A failed first page leaves the list as it is; a failed later page steps pageNum
                // back and shows the retry state.
                if (pageNum > 1) {
                    pageNum--;
                    adapter.loadMoreFail();
                }
            }
        });
    }

    private class LiveListAdapter extends BaseQuickAdapter<LiveRoomModel, BaseViewHolder> {

        public LiveListAdapter(@Nullable List<LiveRoomModel> data) {
            super(R.layout.item_rv_homepagelive, data);
            // data is roomList itself, so position indexes the room shown in that row.
            setOnItemClickListener((adapter, view, position) -> {
                startActivity(LiveDetailActivity.newIntent(activity, data.get(position).id));
            });
        }

        @Override
        protected void convert(BaseViewHolder helper, LiveRoomModel item) {
            TextView tv_line1 = helper.getView(R.id.tv_line1);
            TextView tv_line2 = helper.getView(R.id.tv_line2);
            TextView tv_liveStatus = helper.getView(R.id.tv_liveStatus);
            TextView tv_liveDetail = helper.getView(R.id.tv_liveDetail);
            GlideImageLoader2.loadObjectRounded(activity, (ImageView) helper.getView(R.id.iv_review), item.warmimg, 5);
            // tv_line1 is hidden on the first row. tv_line2 is sized 1 by 61 on the last row and 1
            // by 97 on every other row, in the units ImageUtils.setViewSizeByDesign takes.
            tv_line1.setVisibility(helper.getLayoutPosition() == 0 ? View.INVISIBLE : View.VISIBLE);
            if (helper.getLayoutPosition() == roomList.size()-1) {
                ImageUtils.setViewSizeByDesign(tv_line2, 1, 61);
            } else {
                ImageUtils.setViewSizeByDesign(tv_line2, 1, 97);
            }
            ImageUtils.setViewSizeByDesign(tv_line1, 1, 20);
            helper.setText(R.id.tv_startTime, item.estimatedstarttime)
                    .setText(R.id.tv_liveTitle, item.title);
            // Status 1 is shown as live, 2 as not yet started, and 3 as ended with a replay
            // action. Each case sets the label, action text, colour and icon, and ended rooms get
            // no icon.
            switch (item.status) {

                case 1:
                    tv_liveStatus.setText("直播中");
                    tv_liveDetail.setText("进入直播");
                    tv_liveStatus.setTextColor(ContextCompat.getColor(activity, R.color.red_6));
                    tv_liveStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_living, 0);
                    break;
                case 2:
                    tv_liveStatus.setText("待开始");
                    tv_liveDetail.setText("进入直播");
                    tv_liveStatus.setTextColor(ContextCompat.getColor(activity, R.color.textcolor_88));
                    tv_liveStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_prestart_homepage, 0);
                    break;
                case 3:
                    tv_liveStatus.setText("已结束");
                    tv_liveDetail.setText("查看回放");
                    tv_liveStatus.setTextColor(ContextCompat.getColor(activity, R.color.textcolor_98));
                    tv_liveStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    break;
            }

        }
    }
}
