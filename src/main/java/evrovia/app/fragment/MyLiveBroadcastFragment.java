/*
 * Lists the user's live rooms of one kind, chosen by the "type" argument, with paging on scroll
 * and a tap action that depends on that kind. initLeftIcon sets up the status layout, the adapter
 * and the item click, then calls loadRoomList for the first page. loadNextPage raises pageNum and
 * calls loadRoomList again. On a tap, type 1 fetches the room details and starts a broadcast
 * screen. Type 2 opens a detail page only if the host reports state 0, and type 3 opens a detail
 * screen without sharing. The click handlers index roomList by the adapter position.
 */
package evrovia.app.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import evrovia.app.R;
import evrovia.app.activity.LectureLiveBroadcastActivity;
import evrovia.app.activity.LectureLiveDetailActivity;
import evrovia.app.activity.LiveDetailActivity;
import evrovia.app.activity.MyLiveBroadcastActivity;
import evrovia.app.base.BaseFragment;
import evrovia.app.model.MyLiveRoomModel;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.net.GlobalListModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.GlideImageLoader2;
import evrovia.app.utils.Logger;

public class MyLiveBroadcastFragment extends BaseFragment {


    private View rootView;
    @BindView(R.id.rv_myLive)
    RecyclerView rvMyLive;
    private LiveRoomAdapter roomAdapter;
    private List<MyLiveRoomModel> roomList = new ArrayList<>();
    /**
     * Read in createContentView from the "type" argument, which gives 0 if absent. Only 1, 2 and 3
     * lead to a tap action; with any other value, taps do nothing.
     */
    private int liveType;
    private View emptyView;

    @Override
    protected View createContentView() {
        rootView = View.inflate(getActivity(), R.layout.fragment_my_live_broadcast, null);
        // Built once here and attached on each successful load, so a list that stays empty shows
        // this layout with its tip text.
        emptyView = LayoutInflater.from(activity).inflate(R.layout.layout_empty, null);

        ((TextView) emptyView.findViewById(R.id.tv_tip)).setText("暂无数据");
        liveType = getArguments().getInt("type");
        return rootView;
    }

    @Override
    protected void initLeftIcon() {
        super.initLeftIcon();
        initStatusLayout(rootView, R.id.ll_container);
        statusLayoutManager.showLoading();
        //rv数据绑定
        roomAdapter = new LiveRoomAdapter(roomList);
        rvMyLive.setLayoutManager(new LinearLayoutManager(activity));
        rvMyLive.setAdapter(roomAdapter);
        //加载更多
        roomAdapter.setOnLoadMoreListener(this::loadNextPage, rvMyLive);
        roomAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {

                if (liveType == 1) {
                    startLiveBroadcast(i);
                }
                if (liveType == 2) {
                    // The cast assumes the host is MyLiveBroadcastActivity. Any other host throws
                    // ClassCastException on a type-2 tap.
                    MyLiveBroadcastActivity hostActivity = (MyLiveBroadcastActivity) getActivity();
                    int firstFragmentState = hostActivity.getFirstFragmentState();
                    firstFragmentState = hostActivity.getFirstFragmentState();
                    // Only state 0 opens the lecture detail for the tapped room id; any other
                    // value shows a toast instead.
                    if (firstFragmentState == 0) {
                        startActivity(new Intent(activity, LectureLiveDetailActivity.class)
                                .putExtra("roomid", String.valueOf(roomList.get(i).id)));
                    } else {
                        ToastUtils.show("您当前正在直播");
                    }
                }
                if (liveType == 3) {
                    // The false argument is passed to newIntentWithShare along with the room id.
                    startActivity(LiveDetailActivity.newIntentWithShare(activity, roomList.get(i).id, false));
                }

            }
        });
        loadRoomList();
    }

    private void loadNextPage() {
        pageNum++;
        loadRoomList();
    }

    private void startLiveBroadcast(int adapterPosition) {
        //获取直播详情

        ApiRequests.getLiveDetails("" + roomList.get(adapterPosition).id, new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object response) {
                GlobalBeanModel model = (GlobalBeanModel) response;
                startActivity(LectureLiveBroadcastActivity.newIntent(activity, "1",
                        new Gson().toJson(model.data)));
            }

            // A failed details request is ignored, so the tap has no visible effect.
            @Override
            public void erro(Object failModel) {

            }
        });
    }

    public void loadRoomList() {
        ApiRequests.getMyLiveRoomList(liveType, pageNum, new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object response) {
                GlobalListModel<MyLiveRoomModel> model = (GlobalListModel<MyLiveRoomModel>) response;
                // A response with a non-zero code shows the error view on the first page and
                // marks load-more as failed on later pages.
                if (model.code == 0) {
                    if (statusLayoutManager != null) {
                        statusLayoutManager.showContent();
                    }
                    // Page 1 replaces the list; later pages append to it.
                    roomAdapter.loadMoreComplete();
                    if (pageNum == 1) {
                        roomList.clear();
                    }
                    Logger.debug("MyLiveBroadcastFragment", "onSuccess: " + roomList.size() + "pageindex" + pageNum);
                    roomList.addAll(model.data);
                    roomAdapter.setEmptyView(emptyView);
                    roomAdapter.notifyDataSetChanged();
                    // Load-more ends once the pages loaded times the page size reach the total.
                    // With a page size of 10 and a count of 25, page 3 gives 30 >= 25 and stops.
                    if (pageNum * pageSize >= model.count) {
                        roomAdapter.loadMoreEnd();
                    }
                } else if (pageNum == 1) {
                    if (statusLayoutManager != null) {
                        statusLayoutManager.showError();
                    }
                } else {
                    // Undoing the increment from loadNextPage makes the next load-more ask for the
                    // same page again.
                    pageNum--;
                    roomAdapter.loadMoreFail();
                }
            }

            @Override
            public void erro(Object failModel) {
                // This path shows the error view on any page, leaves pageNum as it is and does not
                // check statusLayoutManager for null.
                statusLayoutManager.showError();
            }
        });
    }

    /**
     * Counts the rooms loaded so far, not the server total in model.count.
     */
    public int getRoomCount() {
        return roomList.size();
    }

    //直播列表适配器
    class LiveRoomAdapter extends BaseQuickAdapter<MyLiveRoomModel, BaseViewHolder> {

        /**
         * Renders each room with item_rv_mylive. The list passed in is roomList itself, so changes
         * to it show after notifyDataSetChanged.
         */
        public LiveRoomAdapter(List<MyLiveRoomModel> list) {
            super(R.layout.item_rv_mylive, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, MyLiveRoomModel item) {
            // Fills the title and status text, then loads the cover image with rounded corners of
            // radius 20.
            helper.setText(R.id.tv_title_live, item.liveinfo)
                    .setText(R.id.tv_status, item.statusinfo);

            GlideImageLoader2.loadRoundedCorners(
                    (ImageView) helper.getView(R.id.iv_cover), item.warmimg, 20);
        }
    }
}
