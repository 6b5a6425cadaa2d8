/*
 * Shows one purchase history list chosen by the integer "type" argument: 0 and 1 list bought
 * courses, 2 lists ZBLogModel records from getBuyVipList, and 3 lists goods orders.
 * createContentView reads the type and registers with EventBus, initLeftIcon builds the matching
 * adapter over one of three backing lists, and loadData fetches the page in pageNum and then
 * replaces or extends that list. Reaching the end of the list increments pageNum and calls
 * loadData again. Goods order actions call the server and then post CodedValue 136, which comes
 * back through onEvent and reloads from page 1.
 */
package evrovia.app.fragment;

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
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import evrovia.app.R;
import evrovia.app.activity.GoodsCommentsActivity;
import evrovia.app.activity.GoodsCommentsResultActivity;
import evrovia.app.activity.GoodsOrderStatusActivity;
import evrovia.app.activity.LiveDetailActivity;
import evrovia.app.activity.LiveDetailPortraitActivity;
import evrovia.app.activity.LivePlaybackActivity;
import evrovia.app.activity.LiveTransitActivity;
import evrovia.app.activity.MiddleClassDetailActivity;
import evrovia.app.base.BaseFragment;
import evrovia.app.dialog.LiveGoodsPaySuccessDialog;
import evrovia.app.model.BuyCourseModel;
import evrovia.app.model.LiveGoodsPayModel;
import evrovia.app.model.LiveKindModel;
import evrovia.app.model.LiveStatusModel;
import evrovia.app.model.ZBLogModel;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.net.GlobalListModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.CodedValue;
import evrovia.app.utils.DialogUtils;
import evrovia.app.utils.FileUtils;
import evrovia.app.utils.GlideImageLoader2;
import evrovia.app.utils.ImageUtils;
import evrovia.app.utils.NumberFormatUtils;
import evrovia.app.utils.UserManager;

/**
 * The three list fields are shared between loadData, which fills them, and the adapters built from
 * them in initLeftIcon. Only the adapter for the current type is ever created, so the other two
 * adapter fields stay null.
 */
public class BuyHistoryFragment extends BaseFragment {
    /**
     * Filled by BuyHistoryFragment_ViewBinding, so it is null before binding and after unbind.
     */
    @BindView(R.id.rv_buyed)
    RecyclerView rvBuyed;
    /**
     * Built once in createContentView and used as the empty view by whichever adapter initLeftIcon
     * creates.
     */
    private View emptyView;
    /**
     * Read once from the arguments and used to choose both the adapter and the request.
     */
    private int type;
    private CourseHistoryAdapter courseAdapter;
    /**
     * Each list backs one adapter. Page 1 replaces the contents and later pages append to them.
     */
    private List<BuyCourseModel> buyCourses = new ArrayList<>();
    private List<ZBLogModel> zbLogs = new ArrayList<>();
    private List<LiveKindModel> liveKinds = new ArrayList<>();
    private ZbRecordAdapter zbRecordAdapter;
    private BuyGoodsAdapter goodsAdapter;

    /**
     * EventBus registration happens here and is undone in onDestroyView. The fragment must be
     * given arguments, because getArguments() is read without a null check. A missing "type" key
     * reads as 0, which selects the course list.
     */
    @Override
    protected View createContentView() {
        EventBus.getDefault().register(this);
        View view = View.inflate(getActivity(), R.layout.fragment_buyed_courses, null);
        emptyView = FileUtils.createEmptyView(activity, "暂无购买记录", R.mipmap.icon_empty_buy_record);
        type = getArguments().getInt("type");
        return view;
    }

    /**
     * Each branch's callback uses the adapter made in initLeftIcon, so that adapter must exist
     * when a response arrives. Every successful page calls loadMoreComplete so the adapter can ask
     * for another page.
     */
    @Override
    protected void loadData() {
        super.loadData();
        // Types 0 and 1 share one request, and the type is passed on to select which purchases the
        // server returns.
        if (type == 0 || type == 1) {
            ApiRequests.getBuyCourseList(pageNum, type, new ApiRequests.ResultCallback() {
                @Override
                public void erro(Object obj) {
                    statusLayoutManager.showError();
                }

                @Override
                public void sucess(Object obj) {
                    GlobalListModel model = (GlobalListModel<BuyCourseModel>) obj;
                    // statusLayoutManager is created in initLeftIcon, so the success path checks
                    // it before use.
                    if (statusLayoutManager != null) {
                        statusLayoutManager.showContent();
                    }
                    // When the fragment has no activity, the method returns before it touches the
                    // adapter or the list.
                    if (activity == null) {
                        return;
                    }
                    courseAdapter.loadMoreComplete();
                    if (model.data != null) {
                        // A reload from onEvent sets pageNum to 1, so the old rows are dropped
                        // instead of being duplicated.
                        if (pageNum == 1) {
                            buyCourses.clear();
                        }
                        buyCourses.addAll(model.data);
                        courseAdapter.notifyDataSetChanged();
                        // A short page means the server has no more rows. For example, with
                        // pageSize 10 a page of 7 rows calls loadMoreEnd and stops further paging,
                        // while a page of exactly 10 lets the next scroll request pageNum + 1.
                        if (model.data.size() < pageSize) {
                            courseAdapter.loadMoreEnd();
                        }
                    }
                }
            });
        }
        // Follows the same paging pattern as the course branch, but without the activity check.
        if (type == 2) {
            ApiRequests.getBuyVipList(pageNum, new ApiRequests.ResultCallback() {
                @Override
                public void erro(Object obj) {
                     if (statusLayoutManager != null)
                         statusLayoutManager.showError();
                }

                @Override
                public void sucess(Object obj) {
                    if (statusLayoutManager != null)
                     statusLayoutManager.showContent();
                    zbRecordAdapter.loadMoreComplete();
                    GlobalListModel model = (GlobalListModel) obj;
                    if (model.data != null) {
                        if (pageNum == 1) {
                            zbLogs.clear();
                        }
                        zbLogs.addAll(model.data);
                        zbRecordAdapter.notifyDataSetChanged();
                        if (model.data.size() < pageSize) {
                            zbRecordAdapter.loadMoreEnd();
                        }
                    }
                }
            });
        }
        if (type == 3) {
            ApiRequests.getLiveKindList(0, pageNum, new ApiRequests.ResultCallback<GlobalListModel<LiveKindModel>>() {
                @Override
                public void erro(GlobalListModel<LiveKindModel> liveKindModelGlobalListModel) {
                     if (statusLayoutManager != null)
                         statusLayoutManager.showError();
                }

                @Override
                public void sucess(GlobalListModel<LiveKindModel> liveKindModelGlobalListModel) {
                    if (statusLayoutManager != null)
                    statusLayoutManager.showContent();
                    goodsAdapter.loadMoreComplete();
                    // With null data the list and the paging state stay as they were, and
                    // loadMoreComplete has already run.
                    if (liveKindModelGlobalListModel.data == null)
                        return;
                    if (pageNum == 1) {
                        liveKinds.clear();
                    }
                    liveKinds.addAll(liveKindModelGlobalListModel.data);
                    goodsAdapter.notifyDataSetChanged();
                    // Replaces the empty view on every successful load with one that uses
                    // R.mipmap.icon_empty instead of the icon in emptyView.
                    goodsAdapter.setEmptyView(FileUtils.createEmptyView(activity, "暂无购买记录", R.mipmap.icon_empty));
                    if (liveKindModelGlobalListModel.data.size() < pageSize) {
                        goodsAdapter.loadMoreEnd();
                    }
                }
            });
        }
    }

    /**
     * Shows the loading state until one of the loadData callbacks switches it to content or error.
     * It then creates exactly one adapter for the current type and wires its paging and click
     * listeners.
     */
    @Override
    protected void initLeftIcon() {
        super.initLeftIcon();
        //添加网络加载状态ui
        initStatusLayout(rootView, R.id.ll_container);
        statusLayoutManager.showLoading();
        rvBuyed.setLayoutManager(new LinearLayoutManager(activity));
        if (type == 1 || type == 0) {
            courseAdapter = new CourseHistoryAdapter(buyCourses);
            courseAdapter.setEmptyView(emptyView);
            rvBuyed.setAdapter(courseAdapter);
            // Paging is driven by the adapter. Once loadMoreEnd has been called, this listener
            // stops firing until the adapter is reset.
            courseAdapter.setOnLoadMoreListener(() -> loadMoreCourses(), rvBuyed);
            courseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Course rows open the class detail screen directly with the row id.
                    if (type == 0) {
                        //点击进入详情
                        startActivity(MiddleClassDetailActivity.newIntent(activity, String.valueOf(buyCourses.get(position).id)));
                    }
                    if (type == 1) {
                        //点击进入详情
                        ApiRequests.getLiveStatus(buyCourses.get(position).id + "", new ApiRequests.ResultCallback() {
                            @Override
                            public void sucess(Object obj) {
                                GlobalBeanModel<LiveStatusModel> globalBeanModel = (GlobalBeanModel<LiveStatusModel>) obj;
                                if (globalBeanModel.data != null) {
                                    // Status 1 chooses between the two detail screens by
                                    // screentype: 1 opens LiveDetailActivity, and any other value
                                    // opens LiveDetailPortraitActivity.
                                    if (globalBeanModel.data.status == 1 || globalBeanModel.data.status == 2) {
                                        if (globalBeanModel.data.status == 1 ) {
                                            if (globalBeanModel.data.screentype == 1) {
                                                activity.startActivity(LiveDetailActivity.newIntent(activity, buyCourses.get(position).id));
                                            } else {
                                                activity.startActivity(LiveDetailPortraitActivity.createIntent(activity, buyCourses.get(position).id + ""));
                                            }
                                        } else if (globalBeanModel.data.status == 2 || globalBeanModel.data.status == 3) {
                                            // When ensureLoggedIn returns false, nothing is opened
                                            // from this branch.
                                            if (UserManager.getInstance().ensureLoggedIn()) {
                                                /**
                                                 * 3）直播已开始，也没购买的话 只能购买 购买界面为{@link LiveTransitActivity} 而
                                                 * 4）直播已开始，已购买过的，没有过渡界面
                                                 */
                                                if (!globalBeanModel.data.isbuy) {
                                                    activity.startActivity(LiveTransitActivity.newIntent(activity, buyCourses.get(position).id + ""));
                                                } else {
                                                    if (globalBeanModel.data.screentype == 1) {
                                                        activity.startActivity(LiveDetailActivity.newIntent(activity, buyCourses.get(position).id));
                                                    } else {
                                                        activity.startActivity(LiveDetailPortraitActivity.createIntent(activity, buyCourses.get(position).id + ""));
                                                    }
                                                }
                                            }
                                        }

                                    } else if (globalBeanModel.data.status == 3) {
                                        // For status 3, screentype 1 opens LiveDetailActivity and
                                        // any other value opens LivePlaybackActivity.
                                        if (globalBeanModel.data.screentype == 1) {
                                            activity.startActivity(LiveDetailActivity.newIntent(activity, buyCourses.get(position).id));
                                        } else {
                                            activity.startActivity(LivePlaybackActivity.createIntent(activity, buyCourses.get(position).id + ""));
                                        }
                                    }
                                }
                            }

                            // A failed status lookup is ignored, so the tap has no visible effect.
                            @Override
                            public void erro(Object t) {

                            }
                        });

                    }
                }
            });
        } else if (type == 2) {
            // Record rows have no click handling, only paging.
            zbRecordAdapter = new ZbRecordAdapter(zbLogs);
            zbRecordAdapter.setEmptyView(emptyView);
            rvBuyed.setAdapter(zbRecordAdapter);
            zbRecordAdapter.setOnLoadMoreListener(() -> loadMoreZbLogs(), rvBuyed);
        } else {
            //商品购买
            goodsAdapter = new BuyGoodsAdapter(liveKinds);
            goodsAdapter.setEmptyView(emptyView);
            rvBuyed.setAdapter(goodsAdapter);
            goodsAdapter.setOnLoadMoreListener(() -> loadMoreGoods(), rvBuyed);
        }

    }

    /**
     * All three load-more methods do the same thing: advance the page and rerun loadData, which
     * picks the request from type.
     */
    private void loadMoreCourses() {
        pageNum++;
        loadData();
    }

    private void loadMoreZbLogs() {
        pageNum++;
        loadData();
    }

    private void loadMoreGoods() {
        pageNum++;
        loadData();
    }

    /**
     * Matches the register call in createContentView. Without it, events would still be delivered
     * to this fragment after its view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * For the listed codes, the list restarts at page 1, so loadData clears it before adding the
     * fresh rows. Code 136 is the one posted by deleteOrder and confirmReceipt in this class.
     */
    @Subscribe
    public void onEvent(CodedValue value) {
        //重载数据
        if (value.code == 25
                || value.code == 147
                || value.code == 135
                || value.code == 136
        ) {
            pageNum=1;
            loadData();
        }
    }

    /**
     * Binds course rows. A tag is shown only for ptype 6.
     */
    class CourseHistoryAdapter extends BaseQuickAdapter<BuyCourseModel, BaseViewHolder> {

        public CourseHistoryAdapter(List<BuyCourseModel> data) {
            super(R.layout.item_rv_history, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, BuyCourseModel item) {
            helper.setText(R.id.tv_title_buyCourse, item.title)
                    .setText(R.id.tv_introduction_buyCourse, item.desc)
                    .setText(R.id.tv_time, FileUtils.formatDateMinute(item.buytime));
            GlideImageLoader2.loadRoundedCorners((ImageView) helper.getView(R.id.iv_course), item.picurl, ImageUtils.dpToPx(mContext, 5.0F));
            TextView view = helper.getView(R.id.tv_tag);
            // Visibility is set on every bind because rows are reused. Otherwise a tag from a
            // ptype 6 row could stay on a later row of another type.
            view.setVisibility(item.ptype == 6 ? View.VISIBLE : View.GONE);
            if (item.ptype == 6) {
                // ischapter picks both the label and the background drawable for the tag.
                if (item.ischapter) {
                    view.setText("章节");
                    view.setBackgroundResource(R.drawable.bg_6dp_ff_tag);
                } else {
                    view.setText("套课");
                    view.setBackgroundResource(R.drawable.bg_6dp_33_tag);
                }
            }

        }
    }

    /**
     * Binds name, amount and buytime as plain text, with no click handling.
     */
    class ZbRecordAdapter extends BaseQuickAdapter<ZBLogModel, BaseViewHolder> {
        public ZbRecordAdapter(List<ZBLogModel> data) {
            super(R.layout.item_zb_record_default, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ZBLogModel item) {
            // Concatenating with "" turns the amount into a String before it is passed to setText.
            helper.setText(R.id.tv_title, item.name)
                    .setText(R.id.tv_desc, "" + item.amount)
                    .setText(R.id.tv_date, item.buytime);

        }
    }

    /**
     * Listeners are attached in the constructor, so each instance handles its own row taps and
     * tv_opera taps. Tapping a row opens the order status screen for its ordercode.
     */
    class BuyGoodsAdapter extends BaseQuickAdapter<LiveKindModel, BaseViewHolder> {

        public BuyGoodsAdapter(@Nullable List<LiveKindModel> data) {
            super(R.layout.item_buy_goods, data);
            setOnItemClickListener((adapter, view, position) -> {
                startActivity(GoodsOrderStatusActivity.createIntent(activity, getData().get(position).ordercode));
            });
            setOnItemChildClickListener((adapter, view, position) -> {
                if (view.getId() == R.id.tv_opera) {
                    // The action depends on the row's orderstatus, using the same codes that
                    // convert uses to label tv_opera.
                    switch (getData().get(position).orderstatus) {
                        case 1://待付款
                            // Asks the server to pay this order and acts on the returned paytype.
                            // Values 1 and 2 start an SDK payment request, 8 shows the success
                            // dialog, and any other value does nothing.
                            ApiRequests.payLiveGoodsOrder(data.get(position).orderid, new ApiRequests.ResultCallback<GlobalBeanModel<LiveGoodsPayModel>>() {
                                @Override
                                public void sucess(GlobalBeanModel<LiveGoodsPayModel> liveGoodsPayModelGlobalBeanModel) {
                                    LiveGoodsPayModel liveGoodsPayModel = liveGoodsPayModelGlobalBeanModel.data;
                                    // Without pay data, no payment or dialog is started.
                                    if (liveGoodsPayModel == null) {
                                        return;
                                    }
                                    switch (liveGoodsPayModel.paytype) {
                                        case 1:
                                        case 2:
                                            // Every PayReq field is copied from the server's
                                            // rechargeresult, including the appid used to create
                                            // the API object.
                                            IWXAPI api = WXAPIFactory.createWXAPI(activity, liveGoodsPayModel.rechargeresult.appid);
                                            PayReq req = new PayReq();
                                            req.appId = liveGoodsPayModel.rechargeresult.appid;
                                            req.partnerId = liveGoodsPayModel.rechargeresult.partnerid;
                                            req.prepayId = liveGoodsPayModel.rechargeresult.prepayid;
                                            req.nonceStr = liveGoodsPayModel.rechargeresult.noncestr;
                                            req.timeStamp = liveGoodsPayModel.rechargeresult.timestamp;
                                            req.sign = liveGoodsPayModel.rechargeresult.sign;
                                            req.packageValue = "Sign=WXPay";
                                            api.sendReq(req);
                                            break;
                                        case 8:
                                            // The dialog shows the row's paidamount, pcount and
                                            // ordercode, taken from the list and not from the pay
                                            // response.
                                            new LiveGoodsPaySuccessDialog(activity, data.get(position).paidamount, data.get(position).pcount, data.get(position).ordercode)
                                                    .show();

                                            break;
                                    }
                                }

                                @Override
                                public void erro(GlobalBeanModel<LiveGoodsPayModel> liveGoodsPayModelGlobalBeanModel) {

                                }
                            });

                            break;
                        case 3://待收货
                            // Only the right button acts. It confirms receipt of this row's
                            // ordercode, and on success the list reloads through event 136.
                            DialogUtils.showOptionalTitleDialog(mContext, "", "请确认您已收到货并验收无误！", "我再想想", "确认收货", new DialogUtils.DualClickListener() {
                                @Override
                                public void onLeftClick() {

                                }

                                @Override
                                public void onRightClick() {
                                    confirmReceipt(getData().get(position).ordercode);
                                }
                            });
                            break;
                        case 2://待发货
                            //不会执行的
                            break;
                        case 4://已完成
                            //评价晒单 已经评论了 再次评论就是查看评价
                            if (getData().get(position).iscomment) {
                                // Status 4 opens the comment result screen if iscomment is true,
                                // or the comment screen otherwise. Both receive the first detail
                                // item as JSON, so details must have at least one entry.
                                startActivity(GoodsCommentsResultActivity.createIntent(activity, new Gson().toJson(getData().get(position).details.get(0)), getData().get(position).ordercode));
                            } else
                                startActivity(GoodsCommentsActivity.createIntent(activity, new Gson().toJson(getData().get(position).details.get(0)), getData().get(position).paytime, getData().get(position).ordercode));
                            break;
                        case 6://完成售后
                        case 5://已取消
                            //删除订单
                            DialogUtils.showOptionalTitleDialog(mContext, "确认要删除订单？", "订单删除后，在购买记录中将不再显示", "取消", "删除", new DialogUtils.DualClickListener() {
                                @Override
                                public void onLeftClick() {

                                }

                                @Override
                                public void onRightClick() {
                                    deleteOrder(getData().get(position).ordercode);
                                }
                            });
                            break;
                    }
                }
            });

        }

        /**
         * The image, name, count and price all come from details.get(0), so every order must have
         * at least one detail item.
         */
        @Override
        protected void convert(BaseViewHolder helper, LiveKindModel item) {
            GlideImageLoader2.loadObjectRounded(activity, (ImageView) helper.getView(R.id.iv_img), item.details.get(0).productimgfileurl, ImageUtils.dpToPx(mContext, 8.0F));
            helper.setText(R.id.tv_title, item.details.get(0).productname)
                    .setText(R.id.tv_status, item.statusname)
                    .setText(R.id.tv_count, "X" + item.details.get(0).number)
                    .setText(R.id.tv_price, "￥" + NumberFormatUtils.formatNumber(item.details.get(0).paidtotalamount));
            TextView vStatus = helper.getView(R.id.tv_status);
            // The status colour and the selected state are reset on every bind before the switch,
            // because rows are reused and status 1 and 3 change both.
            vStatus.setTextColor(ContextCompat.getColor(mContext, R.color.grey_19));
            TextView vOpera = helper.getView(R.id.tv_opera);
            vOpera.setSelected(false);
            // The button is hidden only for status 2, the one status whose tap does nothing in the
            // click handler.
            vOpera.setVisibility(item.orderstatus != 2 ? View.VISIBLE : View.GONE);
            switch (item.orderstatus) {
                case 1:
                    vOpera.setText("立即支付");
                    vOpera.setSelected(true);
                    vStatus.setTextColor(ContextCompat.getColor(mContext, R.color.red_3));

                    vStatus.setText("待付款");
                    break;
                case 2:
                    vStatus.setText("待发货");
                    break;
                case 3:
                    vOpera.setText("确认收货");
                    vOpera.setSelected(true);

                    vStatus.setTextColor(ContextCompat.getColor(mContext, R.color.red_3));
                    vStatus.setText("待收货");
                    break;
                case 4:
                    vOpera.setText(item.iscomment ? "查看评价" : "评价晒单");
                    vOpera.setSelected(!item.iscomment);
                    vOpera.setSelected(false);
                    vStatus.setText("已完成");
                    break;
                case 5:
                case 6:
                    vOpera.setText("删除订单");
                    vOpera.setSelected(false);
                    // Status 5 and status 6 share the delete action and differ only in their
                    // status label.
                    vStatus.setText(item.orderstatus == 5 ? "已取消" : "完成售后");
                    break;
            }
            // Registers tv_opera so that its taps reach the setOnItemChildClickListener set in the
            // constructor.
            helper.addOnClickListener(R.id.tv_opera);
        }
    }

    /**
     * On success it shows a toast and posts CodedValue 136. onEvent catches that event and reloads
     * from page 1, so the deleted order drops out of the list. Failures are ignored.
     */
    private void deleteOrder(String orderStr) {
        ApiRequests.deleteOrder(orderStr, new ApiRequests.ResultCallback<GlobalBeanModel>() {
            @Override
            public void sucess(GlobalBeanModel globalBeanModel) {
                ToastUtils.show("删除成功");
                EventBus.getDefault().post(new CodedValue(136));
            }

            @Override
            public void erro(GlobalBeanModel globalBeanModel) {

            }
        });
    }


    /**
     * Follows the same pattern as deleteOrder. On success the posted 136 triggers a reload, so the
     * row shows its new status from the server.
     */
    private void confirmReceipt(String orderCode) {
        ApiRequests.confirmReceived(orderCode, new ApiRequests.ResultCallback<GlobalBeanModel>() {
            @Override
            public void sucess(GlobalBeanModel globalBeanModel) {
                ToastUtils.show("收货成功");
                EventBus.getDefault().post(new CodedValue(136));
            }

            @Override
            public void erro(GlobalBeanModel globalBeanModel) {

            }
        });
    }
}
