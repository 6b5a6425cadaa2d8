/*
 * Shows a pull-to-refresh, paged list of live rooms of the kind given by the "type" argument, and
 * opens a room's detail screen on tap. Every load goes through loadPage, which requests the page
 * held in pageNum. Resume, pull-to-refresh and the empty view's tap reset pageNum to 1, while the
 * adapter's load-more callback advances it. Page 1 responses replace the shared liveRooms list
 * that backs the adapter, and later pages append to it. In each row, the room's type decides the
 * price label and the login check, and its status decides the tags, counts and action button.
 */
package evrovia.app.fragment;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import evrovia.app.R;
import evrovia.app.activity.LiveDetailActivity;
import evrovia.app.base.BaseFragment;
import evrovia.app.model.LiveRoomModel;
import evrovia.app.net.GlobalListModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.FileUtils;
import evrovia.app.utils.GlideImageLoader2;
import evrovia.app.utils.UserManager;

//直播
public class LiveBroadcastFragment extends BaseFragment{
    @BindView(R.id.rb_inProgress)
    RadioButton rbInProgress;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srl_refresh;
    @BindView(R.id.rb_history)
    RadioButton rbHistory;
    @BindView(R.id.rv_liveBroadcast)
    RecyclerView rvLiveBroadcast;
    /**
     * The inflated view is kept so that initLeftIcon can set up the status layout on the same
     * view.
     */
    private View contentView;
    private Drawable yuyueIcon;
    private Drawable zhiboIcon;
    private LiveRoomAdapter adapter;
    private View emptyView;
    /**
     * This is the backing list handed to the adapter when it is created. loadPage changes it in
     * place and then notifies the adapter, so it must not be reassigned.
     */
    private List<LiveRoomModel> liveRooms=new ArrayList<>();
    boolean isRefreshing;
    /**
     * The room category, read from the arguments and sent with every page request.
     */
    int type;
    @Override
    protected View createContentView() {
        contentView= LayoutInflater.from(activity).inflate(R.layout.fragment_live_broadcast,null);
        return contentView;
    }
    @Override
    protected void initLeftIcon() {
        super.initLeftIcon();
        initStatusLayout(contentView,R.id.ll_container);
        // getArguments() must carry an int "type"; a fragment created without arguments throws
        // here.
        type = getArguments().getInt("type");
        // The loading state stays until the first response calls showContent or showError.
        statusLayoutManager.showLoading();
        // Tapping the empty view restarts loading from page 1.
        emptyView = FileUtils.createEmptyViewWithRefresh(activity, "暂无直播", R.mipmap.icon_empty_live, this::onEmptyViewClick);
        srl_refresh.setOnRefreshListener(this::refreshList);
        // Paging is driven by the adapter's load-more listener below, not by the refresh layout's
        // footer.
        srl_refresh.setEnableLoadMore(false);
        adapter = new LiveRoomAdapter(liveRooms);
        rvLiveBroadcast.setLayoutManager(new LinearLayoutManager(activity));
        rvLiveBroadcast.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnLoadMoreListener(this::loadNextPage, rvLiveBroadcast);
        yuyueIcon = getResources().getDrawable(R.mipmap.yuyue);
        zhiboIcon = getResources().getDrawable(R.mipmap.zhibo);
        yuyueIcon.setBounds(0, 0, yuyueIcon.getMinimumWidth(), yuyueIcon.getMinimumHeight());
        zhiboIcon.setBounds(0, 0, yuyueIcon.getMinimumWidth(), yuyueIcon.getMinimumHeight());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads from page 1, so the list is fetched again whenever the fragment
        // comes back to the foreground.
        pageNum = 1;
        loadPage();
    }

    private void refreshList(RefreshLayout refreshLayout){
        pageNum = 1;
        loadPage();
    }

    private void loadNextPage(){
        // pageNum is advanced before the request; the error callback steps it back if this later
        // page fails.
        pageNum++;
        loadPage();
    }

    private void onEmptyViewClick(View view){
        pageNum = 1;
        loadPage();
    }

    private void loadPage(){
        // Captures the page this request is for, so the response can tell whether a newer load has
        // changed pageNum since.
        final int requestPage = pageNum;
        ApiRequests.getLivePageList(type,pageNum,pageSize,"","",new ApiRequests.ResultCallback(){
            @Override
            public void sucess(Object data) {
                // Responses are dropped when activity is null or pageNum has moved on. For
                // example, if page 2 is pending and a pull-to-refresh resets pageNum to 1, the
                // page-2 rows arrive with requestPage 2 and are discarded instead of being
                // appended to the fresh list.
                if(activity==null || requestPage != pageNum){
                    return;
                }
                GlobalListModel<LiveRoomModel> model=(GlobalListModel<LiveRoomModel> )data;
                if (statusLayoutManager != null) {
                    statusLayoutManager.showContent();
                }
                if (srl_refresh != null) {
                    srl_refresh.finishRefresh();
                }
                // Ends the adapter's load-more state so the next scroll to the bottom can trigger
                // loadNextPage again.
                adapter.loadMoreComplete();
                // Page 1 (refresh, resume or retry) replaces the list; later pages append.
                if ((pageNum) == 1) {
                    liveRooms.clear();
                }
                liveRooms.addAll(model.data);
                // The empty view is attached only after a response, so an empty list before the
                // first reply shows the loading layout rather than the no-live placeholder.
                adapter.setEmptyView(emptyView);
                adapter.notifyDataSetChanged();
                // model.count is compared with the rows held. With a count of 25, for example,
                // once the appended pages bring liveRooms to 25 rows the adapter stops asking for
                // more.
                if (liveRooms.size() >= model.count) {
                    adapter.loadMoreEnd();
                }
            }

            @Override
            public void erro(Object data) {
                // A failed later page steps pageNum back so the next load-more asks for the same
                // page again. If page 3 fails, pageNum returns to 2, and the retry increments it
                // back to 3.
                if (adapter != null && pageNum > 1) {
                    pageNum--;
                    adapter.loadMoreFail();
                } else if (adapter != null) {
                    adapter.loadMoreComplete();
                }
                if (srl_refresh != null) {
                    // finishRefresh(false) ends a pull-to-refresh as failed.
                    srl_refresh.finishRefresh(false);
                }
                // Rows already on screen stay visible after a failure; only an empty list switches
                // to the error layout.
                if (isRefreshing || !liveRooms.isEmpty()) {
                    if (statusLayoutManager != null) {
                        statusLayoutManager.showContent();
                    }
                } else {
                    if (statusLayoutManager != null) {
                        statusLayoutManager.showError();
                        // The error button shows the content layout at once and retries whatever
                        // page pageNum currently holds.
                        errorRefreshButton.setOnClickListener(v ->{
                            statusLayoutManager.showContent();
                            loadPage();
                        });
                    }
                }
            }
        });
    }
    boolean showOperaStatus = false;
    /**
     * The adapter reads the fragment's liveRooms list, so it sees each change loadPage makes once
     * notified.
     */
    private class LiveRoomAdapter extends BaseQuickAdapter<LiveRoomModel, BaseViewHolder> {
        public LiveRoomAdapter(List<LiveRoomModel> data) {
            super(R.layout.item_livebroadcast,data);
            setOnItemClickListener((adapter, view, position) -> {
                // Password rooms (type 3) open only when ensureLoggedIn returns true; other types
                // open directly.
                if (data.get(position).type == 3) {//密码访问
                    if (UserManager.getInstance().ensureLoggedIn()){
                        startActivity(LiveDetailActivity.newIntent(activity, getData().get(position).id));
                    }
                }else {
                    startActivity(LiveDetailActivity.newIntent(activity, getData().get(position).id));
                }
            });
        }
        @Override
        protected void convert(BaseViewHolder helper, LiveRoomModel item) {
            helper.setText(R.id.tv_liveTitle, item.title)
                    .setText(R.id.tv_desc, item.introduction)
                    .setText(R.id.tv_author, item.username);
            GlideImageLoader2.loadRoundedCorners(helper.getView(R.id.iv_cover), item.warmimg,20);
            GlideImageLoader2.loadBoyAvatar(helper.getView(R.id.iv_avatar), item.photo);
            //直播间类型
            TextView tv_type = helper.getView(R.id.tv_type);
            // The room type sets the price label: type 2 shows the sale price followed by the coin
            // unit. Each case resets the compound drawable because rows are recycled. A type
            // outside 1 to 3 matches no case, so the row keeps the previous item's label.
            switch (item.type){
                case 1://免费
                    tv_type.setTextColor(ContextCompat.getColor(activity, R.color.green_2));
                    tv_type.setText("免费");
                    tv_type.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                    // setGone(id, true) shows the view and false hides it; the status switch below
                    // can still change this.
                    helper.setGone(R.id.tv_opera_status,true);
                    break;
                case 2://收费
                    tv_type.setText(item.saleprice + "卓币");
                    tv_type.setTextColor(ContextCompat.getColor(activity, R.color.red_6));
                    tv_type.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    helper.setGone(R.id.tv_opera_status,true);
                    break;
                case 3://密码
                    tv_type.setTextColor(ContextCompat.getColor(activity, R.color.red_6));
                    tv_type.setText("密码访问");
                    tv_type.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_live_lock, 0, 0, 0);
                    // Password rooms show the action button only when showOperaStatus is true.
                    helper.setGone(R.id.tv_opera_status,showOperaStatus);
                    break;
            }
            //直播间状态
            TextView tv_live_status = helper.getView(R.id.tv_live_status);
            // Status 1 shows the viewer count and hides the action button. Status 2 shows the
            // reservation count, the expected start time and the reserve state. Status 3 hides the
            // counter and shows a replay button.
            switch (item.status){
                case 1://直播中
                    tv_live_status.setText("直播中");
                    tv_live_status.setBackgroundResource(R.mipmap.icon_tag_2);
                    tv_live_status.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.zhibo, 0, 0, 0);
                    helper.setGone(R.id.iv_play,true)
                            .setGone(R.id.tv_live_status,true)
                            .setGone(R.id.tv_play_time,false)
                            .setGone(R.id.tv_number, !TextUtils.equals(item.pv,"0"))
                            .setText(R.id.tv_number, item.pv)
                            .setGone(R.id.tv_opera_status,false)
                            .setBackgroundRes(R.id.tv_opera_status, R.drawable.shape_yellow_radius_7)
                            .setTextColor(R.id.tv_opera_status, ContextCompat.getColor(mContext,R.color.white));
                    break;
                case 2://预约中
                    tv_live_status.setText("预约中");
                    tv_live_status.setBackgroundResource(R.mipmap.icon_tag_1);
                    tv_live_status.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.yuyue, 0, 0, 0);
                    helper.setGone(R.id.iv_play,false)
                            .setGone(R.id.tv_play_time,true)
                            .setGone(R.id.tv_live_status,true)
                            .setGone(R.id.tv_number, !TextUtils.equals(item.appointmentnum,"0"))
                            .setText(R.id.tv_number, item.appointmentnum)
                            .setText(R.id.tv_play_time,  "预计 " + item.estimatedstarttime + " 开播")
                            .setText(R.id.tv_opera_status, item.appointmentstatus ? "已预约" : "立即预约")
                            .setBackgroundRes(R.id.tv_opera_status, R.drawable.shape_yellow_radius_8)
                            .setTextColor(R.id.tv_opera_status, ContextCompat.getColor(mContext,R.color.red_6));
                    break;
                case 3://已结束
                    tv_live_status.setText("已结束");
                    tv_live_status.setBackgroundResource(R.drawable.shape_text_tag_2);
                    tv_live_status.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    helper.setGone(R.id.iv_play,false)
                            .setGone(R.id.tv_live_status,true)
                            .setGone(R.id.tv_play_time,false)
                            .setGone(R.id.tv_number, false)
                            .setText(R.id.tv_opera_status, "观看回放")
                            .setBackgroundRes(R.id.tv_opera_status, R.drawable.shape_yellow_radius_7)
                            .setTextColor(R.id.tv_opera_status, ContextCompat.getColor(mContext,R.color.white));
                    break;
            }
        }
    }
}
