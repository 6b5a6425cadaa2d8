/*
 * Shows the detail screen for one goods order: it fetches the order by its code, fills the item,
 * address, amount and time views, then shows the rows and up to two action buttons that fit the
 * order's status. loadOrderDetail does all the rendering; it runs on create, on a new intent and
 * when certain EventBus codes arrive, and it first hides every optional row so a later render
 * never keeps rows from an earlier status. The fetched orderDetail is shared state that the
 * countdown and the click handler read afterwards, and the click handler picks an action from the
 * tapped view and the current orderstatus. Cancel, delete and confirm-receipt call the server and
 * then post an EventBus code; an unpaid order is paid through a server call whose reply either
 * opens a success dialog or is turned into a WeChat SDK pay request.
 */
package evrovia.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.dialog.LiveGoodsPaySuccessDialog;
import evrovia.app.model.GoodsOrderDetailModel;
import evrovia.app.model.LiveGoodsPayModel;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.CodedValue;
import evrovia.app.utils.DialogUtils;
import evrovia.app.utils.GlideImageLoader2;
import evrovia.app.utils.ImageUtils;
import evrovia.app.utils.NumberFormatUtils;
import evrovia.app.utils.TimeUtil;
import evrovia.app.view.SpanBuilder;

public class GoodsOrderStatusActivity extends BaseActivity {


    @BindView(R.id.iv_img)
    ImageView iv_img;

    @BindView(R.id.tv_goods_title)
    TextView tv_goods_title;

    @BindView(R.id.tv_price)
    TextView tv_price;

    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.tv_user_info)
    TextView tv_user_info;
    @BindView(R.id.tv_user_address)
    TextView tv_user_address;

    @BindView(R.id.tv_user_message)
    TextView tv_user_message;
    @BindView(R.id.tv_order_all_money)
    TextView tv_order_all_money;

    @BindView(R.id.tv_order_freight_money)
    TextView tv_order_freight_money;
    @BindView(R.id.tv_order_pay_money)
    TextView tv_order_pay_money;
    @BindView(R.id.tv_order_number)
    TextView tv_order_number;
    @BindView(R.id.tv_order_time)
    TextView tv_order_time;


    @BindView(R.id.ll_pay_time)
    LinearLayout ll_pay_time;
    @BindView(R.id.tv_pay_time)
    TextView tv_pay_time;
    @BindView(R.id.ll_pay_way)
    LinearLayout ll_pay_way;
    @BindView(R.id.tv_pay_way)
    TextView tv_pay_way;
    @BindView(R.id.ll_send_time)
    LinearLayout ll_send_time;
    @BindView(R.id.tv_send_time)
    TextView tv_send_time;
    @BindView(R.id.ll_finish_time)
    LinearLayout ll_finish_time;
    @BindView(R.id.tv_finish_time)
    TextView tv_finish_time;
    @BindView(R.id.tv_finish_title)
    TextView tv_finish_title;


    @BindView(R.id.ll_express_info)
    LinearLayout ll_express_info;
    @BindView(R.id.tv_express_company)
    TextView tv_express_company;
    @BindView(R.id.tv_express_time)
    TextView tv_express_time;
    @BindView(R.id.tv_express_num)
    TextView tv_express_num;
    @BindView(R.id.ll_opera)
    LinearLayout ll_opera;

    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_status_order_desc)
    TextView tv_status_order_desc;


    @BindView(R.id.tv_opera_1)
    TextView tv_opera_1;
    @BindView(R.id.tv_opera_2)
    TextView tv_opera_2;


    /**
     * Code of the order to show, read from the "ordercode" extra in onCreate and replaced in
     * onNewIntent; every server call here sends it, except payment, which sends
     * orderDetail.orderid.
     */
    String orderCode;

    /**
     * Result of the last successful load; it stays null until the first reply arrives, and a
     * failed reload keeps the previous value.
     */
    GoodsOrderDetailModel orderDetail;

    /**
     * Only status 1 creates this timer; it is cancelled before each render and in onDestroy, so an
     * old timer cannot keep writing to the pay-deadline text.
     */
    CountDownTimer countDownTimer;

    /**
     * The extra key "ordercode" must match the key read in onCreate and onNewIntent, or the screen
     * loads with a null code.
     */
    public static Intent createIntent(Context context, String ordercode) {
        return new Intent(context, GoodsOrderStatusActivity.class)
                .putExtra("ordercode", ordercode);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_order_status);
        setTitleText("订单详情");
        setStatusBarTransparent();
        setLightStatusBar();
        view_please_holder.setVisibility(View.VISIBLE);

        setToolBarColor(R.color.grey_bg);

        orderCode = getIntent().getStringExtra("ordercode");

        // The request is started before the EventBus registration, so an event posted in between
        // does not trigger a reload, but that costs nothing because this first load is already
        // running.
        loadOrderDetail();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Unregistering is paired with the register call in onCreate, so a destroyed screen never
        // receives events and never reloads into views that are gone.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(CodedValue codedValue) {
        // Only these three codes reload the order; any other code, including the 136 this screen
        // posts itself, is ignored here.
        switch (codedValue.code) {
            case 25:
            case 135:
            case 147:
                loadOrderDetail();
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A delivered intent replaces the order code and reloads, so the screen follows whichever
        // order was requested last; confirmReceipt starts this activity again with the same code
        // for this purpose.
        orderCode = intent.getStringExtra("ordercode");
        loadOrderDetail();
    }


    private void loadOrderDetail() {
        ApiRequests.getOrderDetails(orderCode, new ApiRequests.ResultCallback<GlobalBeanModel<GoodsOrderDetailModel>>() {
            @Override
            public void sucess(GlobalBeanModel<GoodsOrderDetailModel> beanModel) {

                // Nothing happens when data is null, so the views keep what they showed before;
                // the failure callback below is also empty, with the same effect.
                orderDetail = beanModel.data;
                if (orderDetail != null) {
                    // Only the first entry of details is shown, so details must hold at least one
                    // item, and postaddress must be non-null for the address lines below.
                    GlideImageLoader2.loadObjectRounded(activity, iv_img, orderDetail.details.get(0).productimgfileurl,
                            ImageUtils.dpToPx(activity, 8.0F));
                    tv_goods_title.setText(orderDetail.details.get(0).productname);
                    tv_price.setText("￥" + NumberFormatUtils.formatNumber(orderDetail.details.get(0).paidtotalamount));
                    tv_count.setText("X" + orderDetail.details.get(0).number);

                    //地址
                    tv_user_info.setText(orderDetail.postaddress.username + "    " + orderDetail.postaddress.mobile);
                    // The notes line is hidden when notes is null or empty, and its text is set to
                    // "" in that case instead of null.
                    tv_user_address.setText(orderDetail.postaddress.address);

                    //留言
                    tv_user_message.setVisibility(TextUtils.isEmpty(orderDetail.notes) ? View.GONE : View.VISIBLE);
                    tv_user_message.setText(TextUtils.isEmpty(orderDetail.notes) ? "" : orderDetail.notes);

                    //金额
                    tv_order_all_money.setText("￥" + NumberFormatUtils.formatNumber(orderDetail.totalamount));
                    tv_order_freight_money.setText("￥" + NumberFormatUtils.formatNumber(orderDetail.freight));
                    tv_order_pay_money.setText("￥" + NumberFormatUtils.formatNumber(orderDetail.paidamount));


                    // Codes longer than 10 characters are cut for display only: a 14-character
                    // code shows its first 10 characters, then "... | 复制". The copy handler in
                    // onClick still copies the full ordercode.
                    tv_order_number.setText(orderDetail.ordercode.length() > 10 ? (orderDetail.ordercode.substring(0, 10) + "... | 复制") :
                            orderDetail.ordercode + " | 复制");
                    tv_order_time.setText(orderDetail.addtime);

                    //初始化界面参数
                    if (countDownTimer != null) {
                        // This block returns every optional row and button to hidden and
                        // unselected, because the switch below only turns on what its status
                        // needs; without it a reload after a status change would still show the
                        // old rows, such as the countdown or the pay buttons.
                        countDownTimer.cancel();
                    }
                    tv_status_order_desc.setVisibility(View.GONE);
                    ll_pay_time.setVisibility(View.GONE);
                    ll_pay_way.setVisibility(View.GONE);

                    ll_send_time.setVisibility(View.GONE);

                    ll_finish_time.setVisibility(View.GONE);

                    tv_finish_title.setText("");


                    ll_express_info.setVisibility(View.GONE);
                    ll_opera.setVisibility(View.GONE);

                    tv_opera_1.setSelected(false);
                    tv_opera_1.setVisibility(View.GONE);
                    tv_opera_2.setSelected(false);
                    tv_opera_2.setVisibility(View.GONE);


                    // Statuses 1 to 6 each pick a title, a status text and icon, the rows to show
                    // and the button labels; any other value leaves every optional row hidden.
                    // onClick switches on the same values, so a new status needs a branch in both
                    // places.
                    switch (orderDetail.orderstatus) {

                        //1待支付  4交易完成  5已取消 2待发货 3待收货 6售后完成
                        case 1:
                            setTitleText("待付款");
                            tv_status.setText("等待买家付款");
                            tv_status.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_order_wait_pay, 0, 0, 0);

                            tv_status_order_desc.setVisibility(View.VISIBLE);
                            // Starting the countdown needs orderDetail already set, since
                            // startCountDown reads orderDetail.ordercanceltime.
                            startCountDown();
                            ll_opera.setVisibility(View.VISIBLE);

                            tv_opera_1.setVisibility(View.VISIBLE);
                            tv_opera_1.setText("取消订单");

                            tv_opera_2.setVisibility(View.VISIBLE);
                            // The selected state marks tv_opera_2 as the main action; the reset
                            // above clears it first, so only the statuses that set it here show it
                            // selected.
                            tv_opera_2.setSelected(true);
                            tv_opera_2.setText("立即支付");

                            break;
                        case 2:
                            setTitleText("待发货");
                            tv_status.setText("正在出库中，请耐心等待......");
                            tv_status.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_order_wait_send, 0, 0, 0);

                            ll_pay_time.setVisibility(View.VISIBLE);
                            tv_pay_time.setText(orderDetail.paytime);

                            ll_pay_way.setVisibility(View.VISIBLE);
                            // Payment type 1 is shown as WeChat pay and 4 as free; every other
                            // value, including unknown ones, falls through to balance pay.
                            // Statuses 3, 4 and 6 repeat the same mapping.
                            tv_pay_way.setText(orderDetail.paytype == 1 ? "微信支付" :
                                    orderDetail.paytype == 4 ? "免费" : "余额支付");
                            break;
                        case 3:
                            setTitleText("待收货");
                            tv_status.setText("包裹配送中，离你越来越近了！");
                            tv_status.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_order_wait_receive, 0, 0, 0);

                            ll_pay_time.setVisibility(View.VISIBLE);
                            tv_pay_time.setText(orderDetail.paytime);

                            ll_express_info.setVisibility(View.VISIBLE);
                            tv_express_company.setText(orderDetail.expresscompany);
                            tv_express_time.setText(orderDetail.expresstime);
                            // Like the order number, the tracking code gets a " | 复制" suffix, and
                            // tapping it copies only the bare expresscode.
                            tv_express_num.setText(orderDetail.expresscode + " | 复制");


                            ll_pay_way.setVisibility(View.VISIBLE);
                            tv_pay_way.setText(orderDetail.paytype == 1 ? "微信支付" :
                                    orderDetail.paytype == 4 ? "免费" : "余额支付");

                            ll_opera.setVisibility(View.VISIBLE);
                            tv_opera_2.setVisibility(View.VISIBLE);
                            tv_opera_2.setSelected(true);
                            tv_opera_2.setText("确认收货");


                            break;
                        case 4:
                            setTitleText("已完成");
                            tv_status.setText("订单交易成功啦！");
                            tv_status.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_order_finish, 0, 0, 0);

                            ll_pay_time.setVisibility(View.VISIBLE);
                            tv_pay_time.setText(orderDetail.paytime);

                            ll_pay_way.setVisibility(View.VISIBLE);
                            tv_pay_way.setText(orderDetail.paytype == 1 ? "微信支付" :
                                    orderDetail.paytype == 4 ? "免费" : "余额支付");
                            // The shipping-time row appears only when expresstime has text, so
                            // free or unshipped orders that reached this status do not show an
                            // empty row.
                            if (!TextUtils.isEmpty(orderDetail.expresstime)) {
                                ll_send_time.setVisibility(View.VISIBLE);
                                tv_send_time.setText(orderDetail.expresstime);
                            }

                            ll_finish_time.setVisibility(View.VISIBLE);
                            tv_finish_title.setText("签收时间");
                            tv_finish_time.setText(orderDetail.signedtime);

                            ll_opera.setVisibility(View.VISIBLE);
                            tv_opera_2.setVisibility(View.VISIBLE);
                            tv_opera_2.setSelected(true);
                            // iscomment chooses between the view-review label and the write-review
                            // label; onClick uses the same flag to open the matching screen.
                            tv_opera_2.setText(orderDetail.iscomment ? "查看评价" : "评价晒单");

                            break;
                        case 5:
                            setTitleText("已取消");
                            tv_status.setText("订单已取消！");
                            tv_status.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_order_cancel, 0, 0, 0);

                            ll_opera.setVisibility(View.VISIBLE);
                            tv_opera_2.setVisibility(View.VISIBLE);
                            // For cancelled orders the delete button stays unselected, unlike the
                            // main actions of statuses 1, 3 and 4.
                            tv_opera_2.setText("删除订单");
                            break;
                        case 6:
                            setTitleText("完成售后");
                            tv_status.setText("订单已完成售后");
                            tv_status.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_order_finsh_after_sale, 0, 0, 0);

                            ll_pay_time.setVisibility(View.VISIBLE);
                            tv_pay_time.setText(orderDetail.paytime);

                            ll_pay_way.setVisibility(View.VISIBLE);
                            tv_pay_way.setText(orderDetail.paytype == 1 ? "微信支付" :
                                    orderDetail.paytype == 4 ? "免费" : "余额支付");
                            if (!TextUtils.isEmpty(orderDetail.expresstime)) {
                                ll_send_time.setVisibility(View.VISIBLE);
                                tv_send_time.setText(orderDetail.expresstime);
                            }

                            tv_send_time.setText(orderDetail.expresstime);

                            ll_finish_time.setVisibility(View.VISIBLE);
                            tv_finish_title.setText("售后时间");
                            // Statuses 4 and 6 share the finish row; its title changes from the
                            // signed time, shown with signedtime, to the after-sale time, shown
                            // with refundtime.
                            tv_finish_time.setText(orderDetail.refundtime);

                            ll_opera.setVisibility(View.VISIBLE);
                            tv_opera_2.setVisibility(View.VISIBLE);
                            tv_opera_2.setText("删除订单");
                            break;


                    }

                }
            }

            @Override
            public void erro(GlobalBeanModel<GoodsOrderDetailModel> beanModel) {

            }
        });
    }


    /**
     * The timer length is derived from a 24-hour window: the difference that
     * TimeUtil.getTimeDifference returns between ordercanceltime and now, used here as
     * milliseconds, is subtracted from 86,400,000. For example, a difference of 3,600,000 gives a
     * timer of 82,800,000 ms, which is 23 hours, ticking every 1000 ms.
     */
    private void startCountDown() {

        // The window length 1000 * 60 * 60 * 24 is 86,400,000, which fits in an int, so the
        // arithmetic does not overflow before it is compared with the long difference.
        if (TimeUtil.getTimeDifference(orderDetail.ordercanceltime, TimeUtil.getNowTime()) < 1000 * 60 * 60 * 24) {
            countDownTimer = new CountDownTimer(
                    1000 * 60 * 60 * 24 - TimeUtil.getTimeDifference(orderDetail.ordercanceltime, TimeUtil.getNowTime()),
                    1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                    // Each field takes what remains after the larger units are removed. For
                    // 3,723,000 ms: day 0, hour 3,723,000 / 3,600,000 = 1, min 123,000 / 60,000 =
                    // 2, s 3,000 / 1000 = 3.
                    long day = millisUntilFinished / (1000 * 60 * 60 * 24);

                    long hour = (millisUntilFinished - day * 1000 * 60 * 60 * 24) / (1000 * 60 * 60);

                    long min = (millisUntilFinished - day * 1000 * 60 * 60 * 24 - hour * 1000 * 60 * 60) / (1000 * 60);

                    long s = (millisUntilFinished - day * 1000 * 60 * 60 * 24 - hour * 1000 * 60 * 60 - min * 1000 * 60) / 1000;


                    // Values below 10 get a leading zero, so the example above shows 01时02分03秒.
                    String dayStr = day >= 10 ? ("" + day) : ("0" + day);
                    String hourStr = hour >= 10 ? ("" + hour) : ("0" + hour);
                    String minStr = min >= 10 ? ("" + min) : ("0" + min);
                    String sStr = s >= 10 ? ("" + s) : ("0" + s);

                    // Three spans are built with the SpanBuilder helper into tv_status_order_desc:
                    // grey lead-in text, the remaining time in red, then grey trailing text saying
                    // that the order closes when time runs out.
                    SpanBuilder.of("").append("请于").setForegroundColor(ContextCompat.getColor(activity, R.color.grey_design)).
                            append(hourStr + "时" + minStr + "分" + sStr + "秒").setForegroundColor(ContextCompat.getColor(activity, R.color.red_6)).
                            append("内付款，超时订单将自动关闭").setForegroundColor(ContextCompat.getColor(activity, R.color.grey_design)).into(tv_status_order_desc);

                }

                @Override
                public void onFinish() {
                    // The text is set here before the color, because the tick spans carried their
                    // own colors and a plain setText drops them.
                    tv_status_order_desc.setText("超时未支付，订单自动关闭");
                    tv_status_order_desc.setTextColor(ContextCompat.getColor(activity, R.color.grey_design));
                }
            };
            countDownTimer.start();
        } else {
            // A difference of at least 24 hours means the window is already over, so no timer is
            // created and the closed text is shown at once.
            tv_status_order_desc.setText("超时未支付，订单自动关闭");
        }
    }

    /**
     * @功能描述 取消订单
     */
    private void cancelOrder() {

        // On success the screen posts code 136 and closes itself without reloading, since a
        // cancelled order is shown by whatever screen receives that event. On failure nothing is
        // shown.
        ApiRequests.cancelOrder(orderCode, new ApiRequests.ResultCallback<GlobalBeanModel>() {
            @Override
            public void sucess(GlobalBeanModel beanModel) {

                EventBus.getDefault().post(new CodedValue(136));
                finish();

            }

            @Override
            public void erro(GlobalBeanModel beanModel) {

            }
        });

    }

    /**
     * @功能描述 删除订单
     */
    private void deleteOrder() {

        // This follows the same pattern as cancelOrder: post 136 and then finish, because a
        // deleted order has nothing left to show.
        ApiRequests.deleteOrder(orderCode, new ApiRequests.ResultCallback<GlobalBeanModel>() {
            @Override
            public void sucess(GlobalBeanModel beanModel) {

                EventBus.getDefault().post(new CodedValue(136));

                finish();
            }

            @Override
            public void erro(GlobalBeanModel beanModel) {

            }
        });

    }


    /**
     * @功能描述 确认收货
     */
    private void confirmReceipt() {

        // After a successful receipt, this activity is started again for the same order, which
        // reaches onNewIntent or a new instance and reloads the new status, and 136 is posted for
        // other listeners. This screen does not call finish here.
        ApiRequests.confirmReceived(orderCode, new ApiRequests.ResultCallback<GlobalBeanModel>() {
            @Override
            public void sucess(GlobalBeanModel beanModel) {

                ToastUtils.show("收货成功");

                startActivity(GoodsOrderStatusActivity.createIntent(activity, orderCode));
                EventBus.getDefault().post(new CodedValue(136));
            }

            @Override
            public void erro(GlobalBeanModel beanModel) {

            }
        });

    }

    @OnClick({R.id.tv_opera_1, R.id.tv_opera_2, R.id.tv_order_number, R.id.tv_express_num})
    public void onClick(View label) {

        // The handler returns early when BaseActivity's isFastClick reports true, so a quick
        // double tap does not send the same server request twice.
        if (isFastClick()) return;
        switch (label.getId()) {
            // tv_opera_1 is only made visible for status 1, so cancelling is its only action.
            case R.id.tv_opera_1:

                // 待付款 1 待发货 2  待收货 3 交易完成 4 已取消 5 完成售后 6
                switch (orderDetail.orderstatus) {
                    case 1:

                        cancelOrder();
                        break;
                }

                break;
            case R.id.tv_order_number:
            case R.id.tv_express_num:

                // The order may still be loading, so copying needs this null check; a tap at that
                // point does nothing and shows no toast.
                if (orderDetail == null) return;
                // This is the older android.text.ClipboardManager, whose setText stores plain
                // text. The order number view copies ordercode, and the tracking view copies
                // expresscode.
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                if (cm != null) {
                    cm.setText(label.getId() == R.id.tv_order_number ? orderDetail.ordercode : orderDetail.expresscode);
                }
                ToastUtils.show("复制成功");

                break;
            case R.id.tv_opera_2:

                // 待付款 1 待发货 2  待收货 3 交易完成 4 已取消 5 完成售后 6
                switch (orderDetail.orderstatus) {
                    case 1:
                        //待付款  立即付款
                        ApiRequests.payLiveGoodsOrder(orderDetail.orderid, new ApiRequests.ResultCallback<GlobalBeanModel<LiveGoodsPayModel>>() {
                            @Override
                            public void sucess(GlobalBeanModel<LiveGoodsPayModel> beanModel) {

                                if (beanModel.data == null) return;
                                LiveGoodsPayModel data = beanModel.data;
                                switch (data.paytype) {
                                    case 8:
                                        // The dialog receives the amount paid, pcount and the
                                        // order code taken from this screen's orderDetail, not
                                        // from the payment reply.
                                        new LiveGoodsPaySuccessDialog(activity, orderDetail.paidamount, orderDetail.pcount, orderCode).show();
                                        break;
                                    case 1:
                                    case 2://微信 支付
                                        // The WeChat API object is created with the appid from the
                                        // server reply, and the same appid is set on the request
                                        // below.
                                        IWXAPI api = WXAPIFactory.createWXAPI(activity, data.rechargeresult.appid);

                                        PayReq req = new PayReq();

                                        req.appId = data.rechargeresult.appid;
                                        req.partnerId = data.rechargeresult.partnerid;
                                        req.prepayId = data.rechargeresult.prepayid;
                                        req.nonceStr = data.rechargeresult.noncestr;
                                        req.timeStamp = data.rechargeresult.timestamp;
                                        req.sign = data.rechargeresult.sign;
                                        // The WeChat app-pay request uses the fixed package value
                                        // "Sign=WXPay"; all the other fields, including the
                                        // signature, are copied unchanged from the server's
                                        // rechargeresult.
                                        req.packageValue = "Sign=WXPay";

                                        // sendReq only hands the request to the WeChat app; this
                                        // screen refreshes only when one of the reload event codes
                                        // reaches onEvent.
                                        api.sendReq(req);

                                        break;

                                }
                            }

                            @Override
                            public void erro(GlobalBeanModel<LiveGoodsPayModel> beanModel) {

                            }
                        });
                        break;
                    case 3:
                        //待收货  确认收货
                        DialogUtils.showOptionalTitleDialog(activity, "", "请确认您已收到货并验收无误！", "我再想想", "确认收货", new DialogUtils.DualClickListener() {
                            @Override
                            public void onLeftClick() {

                            }

                            @Override
                            public void onRightClick() {
                                confirmReceipt();
                            }
                        });
                        break;
                    case 4:
                        //交易完成
                        if (orderDetail.iscomment) {
                            // The first order item is serialized to JSON with Gson and passed on;
                            // an order that already has a review opens the review-result screen,
                            // and otherwise the write-review screen, which also receives paytime.
                            startActivity(GoodsCommentsResultActivity.createIntent(activity,new Gson().toJson(orderDetail.details.get(0)), orderCode));
                        } else {
                            startActivity(GoodsCommentsActivity.createIntent(activity,
                                    new Gson().toJson(orderDetail.details.get(0)), orderDetail.paytime, orderCode));
                        }

                        break;
                    case 5:
                    case 6:
                        // Cancelled orders and orders with completed after-sales share the delete
                        // flow, which runs only after the user confirms in the dialog.
                        DialogUtils.showOptionalTitleDialog(activity, "确认要删除订单？", "订单删除后，在购买记录中将不再显示", "取消", "删除", new DialogUtils.DualClickListener() {
                            @Override
                            public void onLeftClick() {

                            }

                            @Override
                            public void onRightClick() {
                                deleteOrder();
                            }
                        });

                        break;

                }

                break;
        }
    }
}
