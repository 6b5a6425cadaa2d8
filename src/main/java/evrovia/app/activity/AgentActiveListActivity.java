/*
 * Lists the agent's activities in a paged RecyclerView with pull-to-refresh, a title-bar link to
 * create an activity, and a per-row operations dialog. Every load goes through loadList, which
 * requests the current pageNum. onResume, pull-to-refresh and the dialog callback reset pageNum to
 * 1, while the adapter's load-more listener advances it. Replies are matched against the page they
 * asked for, so a late reply to an abandoned page is ignored. activeList is shared by reference
 * between the activity and its adapter.
 */
package evrovia.app.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.dialog.ActiveOperaDialog;
import evrovia.app.model.AgentActiveModel;
import evrovia.app.net.GlobalListModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.FileUtils;
import evrovia.app.utils.GlideImageLoader2;
import evrovia.app.utils.ImageUtils;
import evrovia.app.view.SpanBuilder;

public class AgentActiveListActivity extends BaseActivity
{
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srl_refresh;

    ActiveListAdapter adapter;
    /**
     * Backing list handed to the adapter; loadList clears it or appends to it and then notifies
     * the adapter.
     */
    List<AgentActiveModel> activeList =new ArrayList<>();

    public static Intent newIntent(Context context)
    {
        return new Intent(context , AgentActiveListActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_active_list);
        setTitleText("活动管理");

        //设置添加按钮
        tv_right_text.setTextAppearance(activity , R.style.text_red_14);
        tv_right_text.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
        tv_right_text.setCompoundDrawablePadding(20);
        tv_right_text.getPaint().setFakeBoldText(true);
        // The right-hand title text serves as the add button and is styled red, underlined and
        // bold before the click handler is attached.
        setRightTextClick("添加活动" , (view)->{
            onAddClick(view);
        });

        //设置列表
        adapter = new ActiveListAdapter(activeList);
        adapter.setOnLoadMoreListener(()->{
            loadNextPage();
        } , recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(activity));
        recycler_view.setAdapter(adapter);

        //设置刷新控件
        srl_refresh.setEnableLoadMore(false);
        // Load-more in the refresh layout is switched off just above, so paging comes only from
        // the adapter's listener and this layout handles pull-to-refresh alone.
        srl_refresh.setOnRefreshListener((refreshLayout)->{
            onRefresh(refreshLayout);
        });

    }
    @Override
    protected void onResume() {
        super.onResume();
        // onCreate loads nothing, so the first fetch happens here, and every later return to the
        // screen also starts over at page 1.
        pageNum = 1;
        loadList();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        loadList();
    }

    /**
     * pageNum is advanced before the request is sent. The error callback moves it back if the
     * request fails.
     */
    private void loadNextPage() {
        pageNum++;
        loadList();
    }

    private void loadList() {
        // The page number is captured when the request is sent. Example: page 2 is in flight when
        // the user pulls to refresh and pageNum becomes 1; the page-2 reply then has requestPage 2
        // against pageNum 1, and both callbacks drop it.
        final int requestPage = pageNum;
        ApiRequests.getAgentActivityList( pageNum,new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object obj) {
                if(requestPage!=pageNum)
                    return;
                // Any current reply ends the refresh indicator, whether the load came from a pull,
                // onResume or load-more.
                srl_refresh.finishRefresh();
                GlobalListModel data = (GlobalListModel) obj;
                // A null or empty page sets the empty view and ends load-more. An empty page 1
                // also clears the rows already in the list.
                if(data.data==null||data.data.isEmpty())
                {
                    if(requestPage==1)
                    {
                        activeList.clear();
                        adapter.notifyDataSetChanged();
                    }
                    adapter.loadMoreEnd();
                    adapter.setEmptyView(FileUtils.createEmptyView(activity,"暂无活动信息", R.mipmap.icon_empty));
                }
                else
                {
                    if(requestPage==1)
                        activeList.clear();
                    activeList.addAll(data.data);
                    adapter.loadMoreComplete();
                    adapter.notifyDataSetChanged();
                    // A short page means no further rows: with a pageSize of 10, a page of 7 rows
                    // stops further load-more requests.
                    if(data.data.size()<pageSize)
                        adapter.loadMoreEnd();
                }
            }
            @Override
            public void erro(Object obj) {
                if(requestPage!=pageNum)
                    return;
                srl_refresh.finishRefresh();
                // Only pages above 1 are rolled back, so the next load-more asks for the same page
                // again; a failed page 1 keeps pageNum at 1.
                if(requestPage>1)
                    pageNum--;
                adapter.loadMoreFail();
            }
        });
    }

    /**
     * 点击添加
     */
    private void onAddClick(View view)
    {
        // The create screen is opened with -1 in place of an existing activity's id.
        startActivity(AgentActiveCreateActivity.newIntent(activity ,-1 ));
    }

    /**
     * Row adapter over activeList: a tap opens the detail screen, and the more icon opens an
     * operations dialog whose callback reloads from page 1.
     */
    class ActiveListAdapter extends BaseQuickAdapter<AgentActiveModel,BaseViewHolder>
    {
        public ActiveListAdapter(@Nullable List<AgentActiveModel> data) {
            super(R.layout.item_active, data);

            setOnItemClickListener((adapter, view, position) -> {
                // Status 5 opens the detail screen with 1 as the third argument; every other
                // status passes 2.
                if(data.get(position).status!=5)
                    startActivity(AgentActiveDetailActivity.intentForId(activity , data.get(position).id , 2));
                else
                 startActivity(AgentActiveDetailActivity.intentForId(activity , data.get(position).id , 1));

            });
        }

        @Override
        protected void convert(BaseViewHolder helper, AgentActiveModel item)
        {
            GlideImageLoader2.loadObjectRounded(activity , (ImageView) helper.getView(R.id.iv_img),item.imgurl, ImageUtils.dpToPx(mContext ,8.0F));
            ImageView ivStatus =helper.getView(R.id.iv_status);

            // Statuses 1 to 5 each pick their own icon; any other value sets no image, so the view
            // keeps the icon it already had.
            switch (item.status)
            {
                case 1:
                    ivStatus.setImageResource(R.mipmap.icon_active_status_1);
                    break;
                case 2:
                    ivStatus.setImageResource(R.mipmap.icon_active_status_2);
                    break;
                case 3:
                    ivStatus.setImageResource(R.mipmap.icon_active_status_3);
                    break;
                case 4:
                    ivStatus.setImageResource(R.mipmap.icon_active_status_4);
                    break;
                case 5:
                    ivStatus.setImageResource(R.mipmap.icon_active_status_5);
                    break;
            }

            helper.setText(R.id.tv_title , item.title)
                    .setText(R.id.tv_address , item.address)
                    .setText(R.id.tv_date , item.starttime);

            TextView tvNum = helper.getView(R.id.tv_num);

            SpanBuilder.Builder builder = SpanBuilder.of("");
            // A money value of exactly 0.0 labels the count as sign-ups, and any other value
            // labels it as paid; the remaining-places segment is appended only when sparecount is
            // nonzero.
            builder.setText(item.money== 0.0? "已报名：" : "已付费：")
                    .setText(""+item.signupcount)
                    .setForegroundColor(ContextCompat.getColor(mContext ,(R.color.yellow_3)));
            if(item.sparecount!=0)
            {
                builder.setText(" | 剩余名额：")
                        .setText(""+item.sparecount)
                        .setForegroundColor(ContextCompat.getColor(mContext ,(R.color.yellow_3)));
            }
            builder.applyTo(tvNum);

            helper.getView(R.id.iv_more).setOnClickListener((v)->{
                    showOperaDialog(item , v );
            });
        }

        private void showOperaDialog(AgentActiveModel item, View v) {
            // The dialog's callback resets to page 1 and reloads, so an operation on one row
            // refreshes the whole list.
            new ActiveOperaDialog(activity, item, ()->{
                refreshList();
            }).show();
        }

        private void refreshList() {
            pageNum = 1;
            loadList();
        }

    }
}
