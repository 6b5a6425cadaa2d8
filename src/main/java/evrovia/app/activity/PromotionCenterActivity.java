/*
 * Shows the user's promotion center: avatar, nickname, three totals, a vertically scrolling ticker
 * of recent earnings and a paged list of promotable courses. onCreate sets up the views and the
 * adapter, then loadNews starts both the earnings request and the first course-page request.
 * Scrolling to the end calls loadMore, which advances pageNum and reuses loadPromotionList. The
 * totals are fetched in onResume, so they refresh each time the screen returns to the front, and
 * again 5000 ms after a share dialog closes. The inherited pageNum and pageSize are shared by the
 * paging success and failure paths.
 */
package evrovia.app.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.dialog.ClassShareDialog;
import evrovia.app.model.ProfitModel;
import evrovia.app.model.PromotionClassModel;
import evrovia.app.model.PromotionModel;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.net.GlobalListModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.GlideImageLoader2;
import evrovia.app.utils.ImageUtils;
import evrovia.app.utils.NumberFormatUtils;
import evrovia.app.utils.SpUtil;
import evrovia.app.utils.UserManager;
import evrovia.app.view.SpanBuilder;
import evrovia.app.view.running_text.RxTextViewVerticalMore;

public class PromotionCenterActivity extends BaseActivity{

    @BindView(R.id.run_text_vertical)RxTextViewVerticalMore run_text_vertical;
    @BindView(R.id.recycler_view)RecyclerView recycler_view;
    @BindView(R.id.tv_rule)TextView tv_rule;
    @BindView(R.id.tv_status_1)TextView tv_status_1;
    @BindView(R.id.tv_status_2)TextView tv_status_2;
    @BindView(R.id.tv_status_3)TextView tv_status_3;
    @BindView(R.id.tv_nickname)TextView tv_nickname;
    @BindView(R.id.iv_avatar)ImageView iv_avatar;
    @BindView(R.id.cl_news)ConstraintLayout cl_news;

    /**
     * Adapter backed by promotionList; loadPromotionList fills that list and then notifies the
     * adapter.
     */
    PromotionAdapter adapter;
    List<PromotionClassModel> promotionList= new ArrayList<>();
    /**
     * Earnings lines built in loadNews, grouped three per ticker page by showNewsText.
     */
    List<String> newsList= new ArrayList<>();
    /**
     * Inflated ticker pages handed to run_text_vertical; showNewsText appends to it.
     */
    List<View> itemViews= new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotion_center);
        setTitleText("我的推广");
        setStatusBarTransparent();
        setToolBarColor(R.color.transparent);
        view_please_holder.setVisibility(View.VISIBLE);

        GlideImageLoader2.loadBoyAvatar(iv_avatar, UserManager.getInstance().getPhoto());
        tv_nickname.setText(UserManager.getInstance().getName());

        SpanBuilder.of("").append("查看").append("《课程推广规则》").setForegroundColor(ContextCompat.getColor(activity,R.color.red_6)).into(tv_rule);

        adapter= new PromotionAdapter(promotionList);
        // Load-more is attached to recycler_view; the lambda runs when the list is scrolled to its
        // end.
        adapter.setOnLoadMoreListener(()-> loadMore(),recycler_view);

        recycler_view.setLayoutManager(new LinearLayoutManager(activity));
        recycler_view.setAdapter(adapter);

        loadNews();
    }

    /**
     * Starts the first course-page request and the earnings request one after the other; neither
     * waits for the other's result.
     */
    private void loadNews(){
        loadPromotionList();

        ApiRequests.getProfitNews(new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object data) {
                GlobalListModel<ProfitModel>  bean=(GlobalListModel<ProfitModel>)data;
                // A missing or empty earnings list hides the whole ticker block instead of showing
                // an empty ticker.
                if(bean.data==null||bean.data.isEmpty()){
                    cl_news.setVisibility(View.GONE);
                }else{
                    for(int i=0;i<bean.data.size();i++){
                        // Each entry becomes one line: the mobile value, then the formatted profit
                        // and the yuan unit.
                        newsList.add(bean.data.get(i).mobile+"  赚到"+ NumberFormatUtils.formatNumber(bean.data.get(i).profit)+"元");
                    }
                    showNewsText();
                }
            }

            @Override
            public void erro(Object data) {

            }
        });

    }

    /**
     * Requests page pageNum; page 1 replaces the list and later pages append. An empty page stops
     * paging with loadMoreEnd, and a page shorter than pageSize is also treated as the last, e.g.
     * pageSize 10 with 4 items returned means no further load-more.
     */
    private void loadPromotionList(){
        ApiRequests.getPromotionList(pageNum, new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object data) {
                GlobalListModel<PromotionClassModel> bean=(GlobalListModel<PromotionClassModel>)data;
                if(bean.data == null || bean.data.isEmpty()){
                    adapter.loadMoreComplete();
                    adapter.notifyDataSetChanged();
                    adapter.loadMoreEnd();
                }else{
                    // Clearing only on page 1 lets later pages accumulate below earlier ones.
                    if(pageNum==1){
                        promotionList.clear();
                    }

                    promotionList.addAll(bean.data);
                    adapter.loadMoreComplete();
                    adapter.notifyDataSetChanged();
                    if(bean.data.size()<pageSize){
                        adapter.loadMoreEnd();
                    }
                }

            }

            @Override
            public void erro(Object data) {
                // On a failed later page, pageNum is rolled back so the next load-more retries the
                // same page; a failed first page leaves pageNum at 1 and shows no error state.
                if(pageNum>1){
                    pageNum--;
                    adapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * Splits newsList into ticker pages of three lines: pageCount is the ceiling of size/3, e.g. 7
     * entries give 7/3+1 = 3 pages, the last holding only entry 6 in tv_run_1. The size checks
     * guard the second and third slots of that short last page; the first slot needs none because
     * i*3 is always below the size when i is below pageCount.
     */
    private void showNewsText(){
        int pageCount=0;
        if(newsList.size()%3==0){
            pageCount=newsList.size()/3;
        }else{
            pageCount=newsList.size()/3+1;
        }

        for(int i=0;i<pageCount;i++){
            View item= LayoutInflater.from(activity).inflate(R.layout.item_promotion_text,null);

            TextView tv_run1=(TextView)item.findViewById(R.id.tv_run_1);
            TextView tv_run2=(TextView)item.findViewById(R.id.tv_run_2);
            TextView tv_run3=(TextView)item.findViewById(R.id.tv_run_3);

            if(!TextUtils.isEmpty(newsList.get(i*3))){
                tv_run1.setText(newsList.get(i*3));
            }

            if(newsList.size()>i*3+1&&!TextUtils.isEmpty(newsList.get(i*3+1))){
                tv_run2.setText(newsList.get(i*3+1));
            }

            if(newsList.size()>i*3+2&&!TextUtils.isEmpty(newsList.get(i*3+2))){
                tv_run3.setText(newsList.get(i*3+2));
            }

            itemViews.add(item);
        }

        // Every page collected in itemViews is handed to the ticker in one call.
        run_text_vertical.setViews(itemViews);
    }

    /**
     * Called by the adapter's load-more; the failure branch of loadPromotionList undoes this
     * increment.
     */
    private void loadMore() {
        pageNum++;
        loadPromotionList();
    }

    /**
     * Totals are requested on every resume, so coming back from another screen shows current
     * values; each number is styled in red_6 with its label on the next line.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ApiRequests.getMyPromotion(new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object data) {
                GlobalBeanModel<PromotionModel> bean=(GlobalBeanModel<PromotionModel>)data;
                // A null payload leaves the three totals showing whatever they last held.
                if(bean.data!=null){
                    SpanBuilder.of("").append(""+bean.data.promotioncount).setForegroundColor(ContextCompat.getColor(activity,R.color.red_6)).setProportion(1.14f)
                            .append("\n推广数量").into(tv_status_1);

                    SpanBuilder.of("").append(""+bean.data.payusercount).setForegroundColor(ContextCompat.getColor(activity,R.color.red_6)).setProportion(1.14f)
                            .append("\n付费人数").into(tv_status_2);

                    SpanBuilder.of("").append(""+bean.data.money).setForegroundColor(ContextCompat.getColor(activity,R.color.red_6)).setProportion(1.14f)
                            .append("\n推广收益").into(tv_status_3);
                }
            }

            @Override
            public void erro(Object data) {

            }
        });
    }

    @OnClick({R.id.tv_rule})
    public void onClick(View v){
        // isFastClick, inherited from the base class, drops rapid repeat taps.
        if(isFastClick()) return;

        if(v.getId()==R.id.tv_rule){
            // The rules page URL is the stored des_rules value with id=104 appended.
            startActivity(new Intent(activity, WebActivity.class)
                    .putExtra("url",SpUtil.getValue("des_rules","").toString()+ "&id=104"));
        }

    }

    /**
     * Course-row adapter using item_promotion; a row tap opens the course detail page and the
     * share icon opens a share dialog.
     */
    class PromotionAdapter extends BaseQuickAdapter<PromotionClassModel, BaseViewHolder> {

        public PromotionAdapter(@Nullable List<PromotionClassModel> data) {
            super(R.layout.item_promotion, data);
            // The detail URL is the stored promotiondetail value plus the clicked course's tlid
            // and id, read from data, the list passed to the constructor, at the clicked position.
            setOnItemClickListener((adapter, view, position) -> {
                    startActivity(new Intent(activity, WebActivity.class)
                            .putExtra("url",SpUtil.getValue("promotiondetail","").toString()
                                    +"&tlid="+data.get(position).tlid+"&id="+data.get(position).id));
            });
        }

        @Override
        protected void convert(BaseViewHolder helper, PromotionClassModel item) {
            GlideImageLoader2.loadObjectRounded(activity, helper.getView(R.id.iv_img),
                    item.coverimgfileurl, ImageUtils.dpToPx(mContext,8.0f));

            helper.setText(R.id.tv_title,item.producttitle)
                  .setText(R.id.tv_date,"上架日期："+item.addtime)
                  .setText(R.id.tv_price, "￥"+ NumberFormatUtils.formatNumber(item.saleprice.doubleValue()));

            helper.getView(R.id.iv_promotion).setOnClickListener((v)-> showShareDialog(item,v));

            TextView tv_info=(TextView)helper.getView(R.id.tv_info);
            ImageView iv_tag=(ImageView)helper.getView(R.id.iv_tag);

            // ptype picks the info line and the tag: 1 and 2 show the learner count with tag 1, 5
            // shows the lesson count with no tag, 6 shows course and lesson counts with tag 2; any
            // other value makes no change to tv_info or iv_tag.
            switch (item.ptype){
                case 1:
                case 2:
                    SpanBuilder.of("").append(item.learnerscount+"").setForegroundColor(ContextCompat.getColor(mContext,R.color.red_6))
                            .append("人已学").into(tv_info);
                    iv_tag.setVisibility(View.VISIBLE);
                    iv_tag.setImageResource(R.mipmap.icon_promotion_tag_1);
                    break;
                case 5:
                    SpanBuilder.of("").append("共").append(item.childproductcount+"")
                            .setForegroundColor(ContextCompat.getColor(mContext,R.color.red_6))
                            .append("节").into(tv_info);
                    iv_tag.setVisibility(View.GONE);
                    break;
                case 6:
                    SpanBuilder.of("").append("共").append(item.productcount+"")
                            .setForegroundColor(ContextCompat.getColor(mContext,R.color.red_6)).append("课，")
                            .append(item.childproductcount+"").setForegroundColor(ContextCompat.getColor(mContext,R.color.red_6))
                            .append("节").into(tv_info);
                    iv_tag.setVisibility(View.VISIBLE);
                    iv_tag.setImageResource(R.mipmap.icon_promotion_tag_2);
                    break;
            }

            TextView tv_price=(TextView)helper.getView(R.id.tv_promotion_price);

            // Second price line shows the promotion price and the commission earned on it.
            SpanBuilder.of("").append("推广价：").append("￥"+NumberFormatUtils.formatNumber(item.price))
                    .setForegroundColor(ContextCompat.getColor(mContext, R.color.red_6)).append("  赚：").append("￥"+NumberFormatUtils.formatNumber(item.commission))
                    .setForegroundColor(ContextCompat.getColor(mContext, R.color.red_6)).into(tv_price);

        }

        /**
         * The dismiss listener is set after show(); when the dialog closes it schedules the
         * delayed totals refresh.
         */
        private void showShareDialog(PromotionClassModel item,View view) {
            ClassShareDialog dialog = new ClassShareDialog(activity, R.style.dialog_style);
            dialog.setPromotionDetailData(item);
            dialog.show();
            dialog.setOnDismissListener((DialogInterface dialog1)-> onShareDialogDismiss(dialog1));
        }

        private void onShareDialogDismiss(DialogInterface dialog1) {
            // After the share dialog closes, the totals are fetched again 5000 ms later through
            // onResume unless the screen has been destroyed. tv_nickname only runs the delayed task.
            tv_nickname.postDelayed(()-> refreshData(),5000l);
        }

        /**
         * Checks isDestroyed first because it runs 5000 ms later and the activity may have closed
         * by then; calls onResume directly to reuse its totals request.
         */
        private void refreshData() {
            if (!isDestroyed()) onResume();
        }

    }

}
