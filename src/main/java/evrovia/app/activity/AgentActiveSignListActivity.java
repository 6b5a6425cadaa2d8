/*
 * Shows one user's sign-in records for one activity as a paged timeline, with the activity title,
 * a status text and a sign-in count in the header. The activity and user ids come from the
 * launching Intent and are read again on every request. onCreate loads the first page and the
 * adapter's load-more listener advances pageNum. Each successful page is appended to signList, and
 * the whole list is then walked again to set the date and connector-line flags that convert reads.
 * A failed load-more rolls pageNum back so the same page is retried.
 */
package evrovia.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import evrovia.app.model.UserSignModel;
import evrovia.app.model.UserSignModel.SignListBean;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.TimeUtil;
import evrovia.app.view.SpanBuilder;

public class AgentActiveSignListActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.tv_active_title)
    TextView tv_active_title;
    @BindView(R.id.tv_active_status)
    TextView tv_active_status;
    @BindView(R.id.tv_active_num)
    TextView tv_active_num;


    SignListAdapter adapter;

    /**
     * Shared with the adapter; its items carry the display flags isShowData, isShowTime, isShowTop
     * and isShowBottom, which loadSignList computes and convert applies.
     */
    List<SignListBean> signList = new ArrayList<>();

    /**
     * The user id is put as an int here but sent to the request as a string, and both extras
     * default to 0 when they are absent.
     */
    public static Intent newIntent(Context context , int activeId , int userId) {
        return new Intent(context , AgentActiveSignListActivity.class)
                .putExtra("activeid" , activeId)
                .putExtra("userid" , userId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_active_sign_list);

        setToolBarColor(R.color.transparent);
        view_please_holder.setVisibility(View.VISIBLE);
        setStatusBarTransparent();
        setLightStatusBar();
        setTitleText("签到记录");

        adapter = new SignListAdapter(signList);
        adapter.setOnLoadMoreListener(() -> loadNextPage() , recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(activity));
        recycler_view.setAdapter(adapter);

        loadSignList();
    }

    private void loadNextPage() {
        pageNum++;
        loadSignList();
    }

    public void loadSignList() {
        ApiRequests.getUserSignList(getIntent().getIntExtra("activeid" , 0) , "" +getIntent().getIntExtra("userid"  , 0),pageNum , new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object obj) {
                GlobalBeanModel model =(GlobalBeanModel) obj;
                adapter.loadMoreComplete();
                // A null payload ends paging; on page 1 it also empties the list, while on later
                // pages the rows already shown stay.
                if(model.data==null)
                {
                    if(pageNum==1)
                        signList.clear();
                    adapter.notifyDataSetChanged();
                    adapter.loadMoreEnd();
                }
                else
                {
                    UserSignModel data = (UserSignModel) model.data;
                    tv_active_title.setText(data.title);

                    // The count shows 0 when signlist is null, otherwise the number of records in
                    // this response.
                    SpanBuilder.of("")
                            .setText("已签到次数")
                            .setText("  "+(data.signlist==null?0:data.signlist.size()))
                            .setRelativeSize(1.2f)
                            .applyTo(tv_active_num);

                    // Status codes 1 to 6 map to fixed texts; any other value leaves the previous
                    // text in place.
                    switch (data.status)
                    {
                        case 1:
                            tv_active_status.setText("活动待审核");
                            break;
                        case 2:
                            tv_active_status.setText("活动未开始");
                            break;
                        case 3:
                            tv_active_status.setText("活动进行中");
                            break;
                        case 4:
                            tv_active_status.setText("活动已结束");
                            break;
                        case 5:
                            tv_active_status.setText("活动审核未通过");
                            break;
                        case 6:
                            tv_active_status.setText("活动已删除（回收站）");
                            break;
                    }

                    if(pageNum==1)
                        signList.clear();
                    if(data.signlist!=null&&!data.signlist.isEmpty())
                    {
                        signList.addAll(data.signlist);

                        String preTime = "";

                        // The loop walks the whole accumulated list rather than only the new page,
                        // so flags at the boundary between pages are recomputed. Example with
                        // records at day A 10:00, day A 12:00 and day B 09:00: the first shows its
                        // date and has no top line; the second shares day A, so it hides its date
                        // and top line and clears the first record's bottom line; the third starts
                        // day B, so it shows its date and top line and sets the second record's
                        // bottom line.
                        for (int i=0 ; i<signList.size(); i++) {
                            SignListBean signBean = signList.get(i);
                            signBean.isShowTime = true;
                            String curTime = signBean.time;
                            if(i==0) {//第一个,日期一定显示
                                // time holds a numeric timestamp as a string, and a value that
                                // Long.parseLong cannot read throws here.
                                preTime =TimeUtil.formatTimestamp(Long.parseLong(curTime) , "yyyy-MM-dd");
                                signBean.isShowData = true;
                                signBean.isShowTop = false;
                            } else {
                                //日期不一样，显示
                                signBean.isShowData = !TextUtils.equals(preTime ,TimeUtil.formatTimestamp(Long.parseLong(curTime) , "yyyy-MM-dd"));
                                if(signBean.isShowData)
                                    preTime =TimeUtil.formatTimestamp(Long.parseLong(curTime) , "yyyy-MM-dd");
                                signBean.isShowTop = signBean.isShowData;
                                signList.get(i-1).isShowBottom = signBean.isShowData;
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                    // A null or short page ends load-more: with a pageSize of 10, a page of 6
                    // records stops further requests.
                    if(data.signlist==null||data.signlist.size()<pageSize)
                        adapter.loadMoreEnd();
                }
            }

            @Override
            public void erro(Object obj) {
                // Only load-more pages are rolled back, so a retry asks for the same page; a
                // failed first page stays at 1.
                if(pageNum>1)
                    pageNum--;
                adapter.loadMoreFail();
            }
        });
    }


    /**
     * Row adapter for signList that formats each record's timestamp and applies the flags set in
     * loadSignList.
     */
    class SignListAdapter extends BaseQuickAdapter<SignListBean,BaseViewHolder>
    {
        public SignListAdapter(@Nullable List<SignListBean> data) {
            super(R.layout.item_user_sign, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SignListBean item) {
            // item.time is parsed three times to get the year, the month.day text and the
            // hour:minute text, each shown in its own spot.
            String year =TimeUtil.formatTimestamp(Long.parseLong(item.time) , "yyyy");
            String md =TimeUtil.formatTimestamp(Long.parseLong(item.time) , "MM.dd");
            String time =TimeUtil.formatTimestamp(Long.parseLong(item.time) , "HH:mm");

            TextView tvDate = helper.getView(R.id.tv_date);
            SpanBuilder.of("")
                    .setText(year)
                    .setText("    "+md)
                    .setRelativeSize(1.2f)
                    .applyTo(tvDate);

            TextView tvSignTime = helper.getView(R.id.tv_sign_time);
            // isperiod chooses red over green for both the count text and the check icon.
            SpanBuilder.of("")
                    .setText("第")
                    .setText(item.count+"")
                    .setForegroundColor(ContextCompat.getColor(mContext ,(item.isperiod? R.color.red_6:R.color.green)))
                    .setText("次签到")
                    .applyTo(tvSignTime);

            helper.setText(R.id.tv_time , time)
                    .setGone(R.id.tv_date , item.isShowData)
                    .setVisible(R.id.tv_time , item.isShowTime)
                    .setVisible(R.id.iv_top_line , item.isShowTop)
                    .setVisible(R.id.iv_bottom_line , item.isShowBottom);

            ImageView ivCheck = helper.getView(R.id.iv_check);
            ivCheck.setImageResource(item.isperiod?R.mipmap.icon_active_sign_red : R.mipmap.icon_active_sign_green);
        }
    }
}
