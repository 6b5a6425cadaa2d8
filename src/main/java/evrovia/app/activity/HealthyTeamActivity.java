/*
 * Lists team members page by page in one of two modes, the user's own team or a station team,
 * chosen by the 'type' extra. onCreate builds a TeamAdapter over teamList and then calls
 * loadTeamList, which fetches page pageNum from the matching endpoint. Each success clears or
 * extends teamList and updates the adapter's load-more state, and reaching the end of the list
 * calls loadNextPage. In station mode, convert builds status badges for each row, and tapping the
 * sign button sends a confirm request and reloads from page 1.
 */
package evrovia.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.model.DocInviteModel;
import evrovia.app.net.GlobalListModel;
import evrovia.app.net.GlobalModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.FileUtils;
import evrovia.app.utils.GlideImageLoader2;

public class HealthyTeamActivity extends BaseActivity {

    public static int TYPE_MY_TEAM = 1;//我的团队
    public static int TYPE_STATION_TEAM = 2;//驿站团队

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    TeamAdapter adapter;

    List<DocInviteModel> teamList = new ArrayList<>();

    /**
     * Set once in onCreate from the 'type' extra; it decides both which endpoint loadTeamList
     * calls and how convert draws each row.
     */
    int type = TYPE_MY_TEAM;

    /**
     * Pass TYPE_MY_TEAM or TYPE_STATION_TEAM. onCreate falls back to TYPE_MY_TEAM when the extra
     * is absent, and any other value makes loadTeamList request nothing.
     */
    public static Intent createIntent(Context context,int type) {
        return new Intent(context, HealthyTeamActivity.class).putExtra("type",type);
    }

    /**
     * Fetches page pageNum from the endpoint that matches type and merges it into teamList. The
     * adapter was built over that same list object, so it must stay the one in use.
     */
    private void loadTeamList(){
        if (type==TYPE_MY_TEAM){
            ApiRequests.getDocInviteList(pageNum, new ApiRequests.ResultCallback<GlobalListModel<DocInviteModel>>() {
                @Override
                public void sucess(GlobalListModel<DocInviteModel> data) {
                    // Page 1 replaces the list, both on the first load and on the reload after
                    // signing; later pages append.
                    if (pageNum==1){
                        teamList.clear();
                    }
                    // A null page is treated as empty, so the size check below ends load-more
                    // instead of throwing.
                    if (data.data==null){
                        data.data = new ArrayList<>();
                    }
                    teamList.addAll(data.data);
                    adapter.notifyDataSetChanged();
                    adapter.loadMoreComplete();
                    adapter.setEmptyView(FileUtils.createEmptyView(activity, "暂无团队信息", R.mipmap.icon_empty));
                    // A page shorter than pageSize is taken as the last one; for example, with a
                    // pageSize of 20, a page of 7 rows stops further load-more calls.
                    if (data.data.size() < pageSize) {
                        adapter.loadMoreEnd();
                    }
                }

                @Override
                public void erro(GlobalListModel<DocInviteModel> data) {
                    // The counter is stepped back so a retried load-more asks for the same page
                    // again; page 1 is never decremented.
                    if (pageNum > 1) {
                        pageNum--;
                    }
                    adapter.loadMoreFail();
                }
            });
        }else if (type==TYPE_STATION_TEAM){
            // Same flow as the branch above, only with the station team endpoint and its own
            // empty-view text.
            ApiRequests.getDocChannelUsers(pageNum, new ApiRequests.ResultCallback<GlobalListModel<DocInviteModel>>() {
                @Override
                public void sucess(GlobalListModel<DocInviteModel> data) {
                    if (pageNum==1){
                        teamList.clear();
                    }
                    if (data.data==null){
                        data.data = new ArrayList<>();
                    }
                    teamList.addAll(data.data);
                    adapter.notifyDataSetChanged();
                    adapter.loadMoreComplete();
                    adapter.setEmptyView(FileUtils.createEmptyView(activity, "暂无驿站团队信息", R.mipmap.icon_empty));
                    if (data.data.size() < pageSize) {
                        adapter.loadMoreEnd();
                    }
                }

                @Override
                public void erro(GlobalListModel<DocInviteModel> data) {
                    if (pageNum > 1) {
                        pageNum--;
                    }
                    adapter.loadMoreFail();
                }
            });
        }
    }

    /**
     * Called by the adapter's load-more listener; it increments first so that loadTeamList fetches
     * the following page.
     */
    private void loadNextPage() {
        pageNum++;
        loadTeamList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_healthy_team);
        // type must be read before the adapter is built and the first load starts, because convert
        // and loadTeamList both branch on it.
        type = getIntent().getIntExtra("type",TYPE_MY_TEAM);
        setTitleText(type == TYPE_MY_TEAM?"我的团队":"驿站团队");
        adapter = new TeamAdapter(teamList);
        adapter.setOnLoadMoreListener(() -> loadNextPage(), recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(activity));
        recycler_view.setAdapter(adapter);
        loadTeamList();
    }

    class TeamAdapter extends BaseQuickAdapter<DocInviteModel, BaseViewHolder>{
        public TeamAdapter(@Nullable List<DocInviteModel> data) {
            super(R.layout.item_healthy_team, data);

            // tv_status_3 is the only view that convert registers as a child click source. After
            // the server accepts the sign request, the list restarts at page 1 so the new status
            // shows. A failed request leaves the list untouched.
            setOnItemChildClickListener((adapter, view, position) -> {
                if (view.getId()==R.id.tv_status_3){
                    ApiRequests.confirmDocTeam(getData().get(position).id + "", new ApiRequests.ResultCallback<GlobalModel>() {
                        @Override
                        public void sucess(GlobalModel data) {
                            ToastUtils.show("签约申请提交成功，请等待管理员审核！");
                            pageNum =1;
                            loadTeamList();
                        }

                        @Override
                        public void erro(GlobalModel data) {

                        }
                    });
                }
            });
        }

        @Override
        protected void convert(BaseViewHolder helper, DocInviteModel item) {
            GlideImageLoader2.loadBoyAvatar(helper.getView(R.id.iv_avatar),item.headurl);
            // Every status view is hidden first because rows are recycled; without this, a row
            // could keep a badge or button from the item it showed before.
            helper.setText(R.id.tv_name,item.nickname)
                    .setText(R.id.tv_account,"账号："+item.ucode)
                    .setText(R.id.tv_date,item.regtime)
                    .setGone(R.id.tv_info,false)
                    .setGone(R.id.tv_status_1,false)
                    .setGone(R.id.tv_status_2,false)
                    .setGone(R.id.tv_status_3,false)
                    .setGone(R.id.ll_status_4,false)
                    .addOnClickListener(R.id.tv_status_3);

            TextView tv_info = helper.getView(R.id.tv_info);
            TextView tv_status_1 = helper.getView(R.id.tv_status_1);
            TextView tv_status_3 = helper.getView(R.id.tv_status_3);
            LinearLayout ll_status_4 = helper.getView(R.id.ll_status_4);
            // The badge row is rebuilt on each bind, so the ImageViews from the row's previous
            // item are dropped first.
            ll_status_4.removeAllViews();

            // In the own-team list only the user identity line is shown, and all status views stay
            // hidden.
            if (type == TYPE_MY_TEAM){
                tv_info.setVisibility(View.VISIBLE);
                tv_info.setText("用户身份："+ item.utype);
            }else {
                // teammanagerstatus 0, 2, 4 and 6 show the badge row, 1 shows tv_status_1, and 3
                // shows the clickable tv_status_3. Any other value leaves the row with no status
                // view.
                switch (item.teammanagerstatus){
                    case 0:
                    case 2:
                    case 4:
                    case 6:
                        ll_status_4.setVisibility(View.VISIBLE);

                        // With no stars a single icon is shown: the room icon when uviphourse is
                        // 1, and the plain icon otherwise.
                        if (item.uvipstar==0){
                            ImageView imageView = new ImageView(activity);
                            imageView.setImageResource(item.uviphourse==1?R.mipmap.icon_healthy_room:R.mipmap.icon_healthy_icon);
                            ll_status_4.addView(imageView);
                        }else {
                            // One star is added per uvipstar, gold when uvipstatus is 1 and red
                            // otherwise. For example, uvipstar 3, uviphourse 1 and
                            // teammanagerstatus 2 give three stars, then the room badge, then the
                            // head badge: five images in all.
                            for (int i=0;i<item.uvipstar;i++){
                                ImageView imageView = new ImageView(activity);
                                imageView.setImageResource(item.uvipstatus==1?R.mipmap.icon_healthy_star_gold:R.mipmap.icon_healthy_star_red);
                                imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
                                ll_status_4.addView(imageView);

                                // The head badge can appear only on this path, so a status-2
                                // member with uvipstar 0 shows no head badge.
                                if (i==item.uvipstar-1){
                                    //after the last star, append the extra badges
                                    if (item.uviphourse==1){
                                        ImageView imageView_room = new ImageView(activity);
                                        imageView_room.setImageResource(R.mipmap.icon_healthy_room);
                                        imageView_room.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
                                        ll_status_4.addView(imageView_room);
                                    }
                                    if (item.teammanagerstatus==2){
                                        ImageView imageView_head = new ImageView(activity);
                                        imageView_head.setImageResource(R.mipmap.icon_healthy_star_head);
                                        imageView_head.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
                                        ll_status_4.addView(imageView_head);
                                    }
                                }
                            }
                        }
                        break;
                    case 1:
                        tv_status_1.setVisibility(View.VISIBLE);
                        break;

                    case 3:
                        tv_status_3.setVisibility(View.VISIBLE);
                        break;

                }
            }


        }
    }
}
