/*
 * Runs a checkout screen for one product whose kind comes from the "type" extra (buyType), filling
 * the title and price views from intent extras and loading claimable and usable coupons. On every
 * resume it reads the account balance to decide whether balance payment is offered. The pay button
 * routes by payType to a WeChat order, an Alipay order or a PayPWDialog for balance payment.
 * Results come back as CodedValue events on the EventBus, and onEvent passes them to
 * handlePaySuccess to reveal the success panels. tv_payPrice holds the amount due as a bare number
 * that initPayState, refreshCouponPrice and the coupon reset in onEvent all parse. The flags
 * rechargePending and sendFriendPending carry state from a click to a later event or resume.
 */
package evrovia.app.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.model.HttpParams;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import evrovia.app.R;
import evrovia.app.pay.PayResult;
import evrovia.app.base.BaseActivity;
import evrovia.app.dialog.AgentSendFriendCardDialog;
import evrovia.app.dialog.LoadingDialog;
import evrovia.app.dialog.PayDetailDialog;
import evrovia.app.dialog.PayPWDialog;
import evrovia.app.dialog.RechargeDialog;
import evrovia.app.model.BalanceModel;
import evrovia.app.model.CourseModel;
import evrovia.app.model.GetChildDetailModel;
import evrovia.app.model.GetMyCouponListModel;
import evrovia.app.model.ProductPointModel;
import evrovia.app.model.RechargeModel;
import evrovia.app.model.StudyCardOrderModel;
import evrovia.app.model.UserCenterModel;
import evrovia.app.model.WechatPayBaseRespCopyModel;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.net.GlobalListModel;
import evrovia.app.utils.AppInstallUtils;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.CodedValue;
import evrovia.app.utils.DialogUtils;
import evrovia.app.utils.FileUtils;
import evrovia.app.utils.GlideImageLoader2;
import evrovia.app.utils.ImageUtils;
import evrovia.app.utils.Logger;
import evrovia.app.utils.NumberFormatUtils;
import evrovia.app.utils.SpUtil;
import evrovia.app.utils.SystemUtils;
import evrovia.app.utils.UserManager;
import evrovia.app.view.SpanBuilder;

/**
 * payType is 1 for WeChat, 2 for Alipay, 8 for balance and -1 for none; the buyType branches
 * handled in this class are 1 (vip), 2 (course), 6 and 7.
 */
public class SureBuyActivity extends BaseActivity {
    @BindView(R.id.tv_account)
    TextView tv_account;
    @BindView(R.id.tv_openTime)
    TextView tv_openTime;
    @BindView(R.id.tv_endTime)
    TextView tv_endTime;
    @BindView(R.id.pay_way)
    TextView pay_way;
    @BindView(R.id.ll_paySuccessClass)
    LinearLayout ll_paySuccessClass;
    @BindView(R.id.tv_buyClass)
    TextView tv_buyClass;
    @BindView(R.id.ll_buy_end_time)
    LinearLayout ll_buy_end_time;
    @BindView(R.id.tv_buyTime)
    TextView tv_buyTime;
    @BindView(R.id.iv_pay_success)
    ImageView iv_pay_success;
    @BindView(R.id.ll_buy_open_time)
    LinearLayout ll_buy_open_time;
    @BindView(R.id.ll_buy_account)
    LinearLayout ll_buy_account;
    @BindView(R.id.ll_buy_info)
    LinearLayout ll_buy_info;
    @BindView(R.id.ll_success_vip)
    LinearLayout ll_success_vip;
    @BindView(R.id.ll_coupon_container)
    LinearLayout ll_coupon_container;
    @BindView(R.id.rv_coupon_buy)
    RecyclerView rv_coupon_buy;
    @BindView(R.id.tv_course_info)
    TextView tv_course_info;
    @BindView(R.id.tv_goVipCenter)
    TextView tv_goVipCenter;
    @BindView(R.id.ll_wechat_pay)
    LinearLayout ll_wechat_pay;
    @BindView(R.id.ll_ali_pay)
    LinearLayout ll_ali_pay;
    @BindView(R.id.cb_wechect)
    CheckBox cb_wechect;
    @BindView(R.id.cb_ali)
    CheckBox cb_ali;
    @BindView(R.id.tv_get_point_1)
    TextView tv_get_point_1;
    @BindView(R.id.tv_get_point_2)
    TextView tv_get_point_2;
    /**
     * Shows the coupon deduction, a count of usable coupons or a no-coupon message;
     * PayDetailDialog receives whatever text it currently holds.
     */
    @BindView(R.id.tv_couponedPrice)
    TextView tv_couponedPrice;
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.ll_price_container)
    LinearLayout ll_price_container;
    @BindView(R.id.tv_buy_title)
    TextView tv_buy_title;
    @BindView(R.id.tv_tag)
    TextView tv_tag;
    /**
     * Holds the amount due as a bare number with no currency sign; several places pass its text to
     * Double.parseDouble, so anything written here must parse as a double.
     */
    @BindView(R.id.tv_payPrice)
    TextView tv_payPrice;
    @BindView(R.id.tv_payCompany)
    TextView tv_payCompany;
    /**
     * Shows the list price with a ￥ prefix; it is only read back as display text for
     * PayDetailDialog.
     */
    @BindView(R.id.tv_noCouponPrice)
    TextView tv_noCouponPrice;
    @BindView(R.id.tv_buy_price_2)
    TextView tv_buy_price_2;
    @BindView(R.id.tv_buy_price)
    TextView tv_buy_price;
    @BindView(R.id.tv_titleVip)
    TextView tv_titleVip;
    /**
     * Balance-payment checkbox, shown and clickable only while the balance covers the amount in
     * tv_payPrice.
     */
    @BindView(R.id.cb_zhuobi)
    CheckBox cb_zhuobi;
    @BindView(R.id.sr_sure_buy)
    NestedScrollView sr_sure_buy;
    @BindView(R.id.tv_zb_money)
    TextView tv_zb_money;
    @BindView(R.id.tv_money_recharge)
    TextView tv_money_recharge;
    @BindView(R.id.rl_coupon)
    RelativeLayout rl_coupon;
    @BindView(R.id.rl_vipCard)
    ConstraintLayout rl_vipCard;
    @BindView(R.id.tv_buy)
    TextView tv_buy;
    @BindView(R.id.tv_send_friend)
    TextView tv_send_friend;

    /**
     * One handler serves every bound click; isFastClick from the base class drops repeated taps
     * before the switch runs.
     */
    @OnClick({R.id.tv_buy, R.id.ll_price_container, R.id.tv_goClassDetail, R.id.rl_sure_buy, R.id.tv_money_recharge, R.id.tv_addAddress, R.id.iv_left_icon_buy_success, R.id.iv_leftCoure, R.id.iv_closeVip, R.id.tv_goVipCenter, R.id.tv_send_friend, R.id.rl_coupon, R.id.iv_coupon, R.id.tv_watch_point_1, R.id.tv_watch_point_2})
    public void onViewClicked(View view) {
        if (isFastClick()) return;
        switch (view.getId()) {
            case R.id.rl_coupon:
            case R.id.iv_coupon:
                // CouponActivity receives the current couponCollectionId and productId; the chosen
                // coupon comes back later as CodedValue 82 in onEvent.
                startActivity(CouponActivity.newIntent(activity, couponCollectionId, productId));
                break;
            case R.id.tv_buy:
                // payType becomes -1 when the last checked payment box is unchecked, so a toast
                // asks the user to pick a payment method.
                if (payType == -1) {
                    ToastUtils.show("请选择支付方式");
                    return;
                } else {
                    if (payType == 1) {
                        //微信支付
                        payByWechat();
                    } else if (payType == 2) {
                        payByAlipay();
                    } else {
                        // Any other payType (8, from the balance checkbox) pays from the balance
                        // through PayPWDialog; the constructor used depends on buyType, and only
                        // 1, 2 and 7 are handled, so other buyTypes open nothing here.
                        if (buyType == 2) {
                            PayPWDialog payPWDialog = new PayPWDialog(activity, course.id, course.title, productId, couponCollectionId);
                            payPWDialog.setGetMyCouponListModel(selectedCoupon);
                            payPWDialog.show();
                            // The success callback writes the returned point-coupon amount into
                            // both point labels.
                            payPWDialog.setPaySuccessCallBack(rechargeModel -> showPointCouponCourse(rechargeModel));

                        } else if (buyType == 7) {
                            PayPWDialog payPWDialog = new PayPWDialog(activity, selectedChild.id, selectedChild.title, productId, couponCollectionId);
                            payPWDialog.setGetMyCouponListModel(selectedCoupon);
                            payPWDialog.show();
                            payPWDialog.setPaySuccessCallBack(rechargeModel -> showPointCouponChild(rechargeModel));

                        } else if (buyType == 1) {
                            // For vip the dialog gets buyType and 2 when the purchase is a gift
                            // (sendFriend), otherwise 1, the same flag submitOrder receives.
                            PayPWDialog payPWDialog = new PayPWDialog(activity, buyType, productId, sendFriend?2:1, couponCollectionId);
                            payPWDialog.setGetMyCouponListModel(selectedCoupon);
                            payPWDialog.show();
                            payPWDialog.setPaySuccessCallBack(rechargeModel -> showPointCouponVip(rechargeModel));
                        }
                    }
                    // Clearing rechargePending after a payment attempt lets onEvent handle codes
                    // 25 and 147 again; it was set when the recharge dialog was opened.
                    rechargePending = false;

                }
                break;
            case R.id.iv_leftCoure:
            case R.id.tv_goVipCenter:
                // Both the course back arrow and the vip-center link simply close the screen.
                finish();
                break;
            case R.id.iv_left_icon_buy_success:
                // Goes through onBackPressed so the gift confirmation dialog appears when the gift
                // panel is visible.
                onBackPressed();
                break;
            case R.id.iv_closeVip://关闭
                finish();
                break;
            case R.id.tv_addAddress://添加地址
                // The current name, phone and address are passed so AddAddressActivity can prefill
                // them; request code 0x11 is matched in onActivityResult.
                Intent intent = new Intent(activity, AddAddressActivity.class);
                intent.putExtra("username", username);
                intent.putExtra("phone", phone);
                intent.putExtra("address", address);
                intent.addCategory("android.intent.category.MY_CATEGORY");
                startActivityForResult(intent, 0x11);
                break;
            case R.id.ll_price_container:
                // PayDetailDialog gets the three price texts exactly as displayed, so it shows
                // whatever initData, refreshCouponPrice or the coupon reset last wrote.
                new PayDetailDialog(activity, tv_noCouponPrice.getText().toString(), tv_couponedPrice.getText().toString()
                        , tv_payPrice.getText().toString()).show();
                break;
            case R.id.tv_send_friend:
                // studyCardOrder is filled by handlePaySuccess, either directly from event data or
                // after checkOrderByPrepayId returns, so a tap before then does nothing.
                if (studyCardOrder == null) {
                    return;
                }
                // Setting sendFriendPending makes the next onResume ask whether the gift was sent.
                sendFriendPending = true;
                new AgentSendFriendCardDialog(activity, studyCardOrder.code, studyCardOrder.password).show();
                break;
            case R.id.tv_money_recharge:
                // rechargePending makes onEvent ignore codes 25 and 147 until the next pay-button
                // tap, so events from the recharge flow are not treated as this purchase.
                rechargePending = true;
                RechargeDialog rechargeDialog = new RechargeDialog(activity, R.style.dialog_style);
                rechargeDialog.show();
                // Vip data is set for buyType 1 and 6, course data for 2; for 7 the dialog
                // receives no product data.
                if (buyType == 1 || buyType == 6) {
                    rechargeDialog.setVipData();
                }
                if (buyType == 2) {
                    rechargeDialog.setCourseData(course);
                }
                break;
            case R.id.tv_watch_point_1:
            case R.id.tv_watch_point_2:
                startActivity(new Intent(activity, MyWalletActivity.class)
                        .putExtra("selector", 1));
                break;
            case R.id.tv_goClassDetail:
                // CodedValue 6 is posted before finishing; this activity is still registered, so
                // its own onEvent also receives it and calls handlePaySuccess.
                EventBus.getDefault().post(new CodedValue(6));
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to request 0x11 updates the fields; the label then shows name,
        // phone and address joined by commas.
        if (requestCode == 0x11 && resultCode == RESULT_OK) {
            username = data.getStringExtra("username");
            phone = data.getStringExtra("phone");
            address = data.getStringExtra("address");
            tv_addAddress.setText(username + "," + phone + "," + address);
        }
    }

    /**
     * Fills the vip success rows from the refreshed user: nickname, today's date from FileUtils as
     * the opening date, and vipexpiredate in tv_endTime, whose row is set to GONE here.
     */
    private void showVipBuySuccess(UserCenterModel model) {
        ll_buy_info.setVisibility(View.VISIBLE);
        ll_buy_account.setVisibility(View.VISIBLE);
        ll_buy_open_time.setVisibility(View.VISIBLE);
        ll_buy_end_time.setVisibility(View.GONE);
        tv_account.setText(model.nickname);
        tv_openTime.setText(FileUtils.getCurrentDate());
        tv_endTime.setText(model.vipexpiredate);
    }

    /**
     * Reads course, which initData parses only when buyType is 2, and writes its title with
     * today's date.
     */
    private void showCourseBuySuccess(UserCenterModel model) {
        tv_buyClass.setText(course.title);
        tv_buyTime.setText(FileUtils.getCurrentDate());
    }

    /**
     * Called from the PayPWDialog success callback and writes the same text into both point
     * labels, as the two methods below do.
     */
    private void showPointCouponCourse(RechargeModel model) {
        tv_get_point_1.setText("获得点券：" + model.pointcoupon);
        tv_get_point_2.setText("获得点券：" + model.pointcoupon);
    }

    private void showPointCouponChild(RechargeModel model) {
        tv_get_point_1.setText("获得点券：" + model.pointcoupon);
        tv_get_point_2.setText("获得点券：" + model.pointcoupon);
    }

    private void showPointCouponVip(RechargeModel model) {
        tv_get_point_1.setText("获得点券：" + model.pointcoupon);
        tv_get_point_2.setText("获得点券：" + model.pointcoupon);
    }

    /**
     * Shared with CouponAdapter2 as its backing list, so loadCoupons and receiveCoupon change it
     * in place and then notify the adapter.
     */
    List<GetMyCouponListModel> couponList = new ArrayList<>();
    private CouponAdapter2 couponAdapter;
    /**
     * Sent to CouponActivity, submitOrder, PayPWDialog and getProductPoint; refreshCouponPrice
     * sets it from the selected coupon, and clearing the coupon resets it to an empty string.
     */
    private String couponCollectionId;
    /**
     * Set by loadCouponSummary to the first usable coupon or by event 82 to the chosen one; handed
     * to PayPWDialog before balance payment.
     */
    private GetMyCouponListModel selectedCoupon;
    private String productId;
    CourseModel course;
    /**
     * Filled by the balance request in initPayState and null until its first reply; later price
     * checks read balance.money.
     */
    BalanceModel balance;
    /**
     * Set only for buyType 7, parsed from the course extra; its id, title and saleprice feed the
     * order and price views.
     */
    private GetChildDetailModel.ChildsBean selectedChild;

    /**
     * Read from the "type" extra in initData and 0 when absent, in which case no product branch
     * runs.
     */
    private int buyType;

    /**
     * Only the type extra is set here; initData also reads pid, price, isSendFriend, vip_title or
     * course, which callers must add for the branch they open.
     */
    public static Intent newIntent(Context context, int buyType) {
        return new Intent(context, SureBuyActivity.class)
                .putExtra("type", buyType);
    }

    /**
     * Starts at 1 (WeChat) before any checkbox listener changes it.
     */
    private int payType = 1;
    /**
     * Static, so it is shared by every instance of this activity; initData and the coupon reset in
     * onEvent overwrite it with the list price.
     */
    public static double totalPrice;

    /**
     * Sets up the horizontal coupon list and loads it; must run after productId is set, because
     * loadCoupons sends it.
     */
    private void initCouponList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_coupon_buy.setLayoutManager(layoutManager);
        couponAdapter = new CouponAdapter2(couponList);
        rv_coupon_buy.setAdapter(couponAdapter);
        loadCoupons();
    }

    private void loadCoupons() {
        // A null or empty reply returns early and leaves the container's visibility unchanged; a
        // non-empty one replaces couponList wholesale and shows the container.
        ApiRequests.getReceivableCouponList(productId, new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object object) {
                GlobalListModel globalListModel = (GlobalListModel) object;
                if (globalListModel.data == null || globalListModel.data.isEmpty()) {
                    return;
                }
                ll_coupon_container.setVisibility(View.VISIBLE);
                couponList.clear();
                couponList.addAll(globalListModel.data);
                couponAdapter.notifyDataSetChanged();
            }

            @Override
            public void erro(Object response) {
            }
        });
        ApiRequests.getMyCouponList(1, pageNum,new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object response) {
            }

            @Override
            public void erro(Object response) {

            }
        });
    }

    /**
     * requireLogin is a base-class flag set first. Each branch sets productId and totalPrice
     * before calling initCouponList, and setAgreementText runs last, because both send productId
     * to the server.
     */
    private void initData() {
        requireLogin = true;
        buyType = getIntent().getIntExtra("type", 0);
        if (buyType == 1) {//vip
            setTitleText("开通会员");
            productId = getIntent().getStringExtra("pid");
            // The price comes from the caller; a missing extra gives 0.
            totalPrice = getIntent().getDoubleExtra("price", 0);
            sendFriend = getIntent().getBooleanExtra("isSendFriend", false);
            pay_way.setText("支付开通");
            iv_img.setBackgroundResource(R.mipmap.icon_buy_vip);
            // Falls back to 会员 when vip_title is missing or empty.
            tv_buy_title.setText(TextUtils.isEmpty(getIntent().getStringExtra("vip_title")) ? "会员" : getIntent().getStringExtra("vip_title"));
            tv_buy_price.setText("￥" + NumberFormatUtils.formatNumber(totalPrice));
            tv_noCouponPrice.setText("￥" + NumberFormatUtils.formatNumber(totalPrice));
            // No currency sign here, unlike the two lines above, so the text parses as a double
            // later.
            tv_payPrice.setText(NumberFormatUtils.formatNumber(totalPrice));
            initCouponList();
        } else if (buyType == 2) {//课程
            String courseJson = getIntent().getStringExtra("course");
            // The course arrives as JSON in the course extra and is parsed with Gson; its
            // saleprice is unboxed into totalPrice.
            course = new Gson().fromJson(courseJson, new TypeToken<CourseModel>() {
            }.getType());
            totalPrice = course.saleprice;
            productId = course.id;
            GlideImageLoader2.loadObjectRounded(activity, iv_img, course.coverimgfileurl, ImageUtils.dpToPx(activity, 3.0F));
            tv_buy_title.setText(course.title);
            tv_buy_price.setText("共" + course.relationinfo.childsr + "节");
            tv_buy_price.setTextColor(ContextCompat.getColor(activity, R.color.textcolor_98));
            tv_noCouponPrice.setText("￥" + NumberFormatUtils.formatNumber(course.saleprice.doubleValue()));
            tv_payPrice.setText(NumberFormatUtils.formatNumber(totalPrice));
            // ptype 6 swaps the lesson-count line for a tag, a coloured count line and a second
            // price line; ischapter picks chapter style (课时 count, no icon) or set style (套课程
            // count, icon_tag_4).
            if (course.ptype == 6) {
                tv_buy_price.setVisibility(View.GONE);
                tv_tag.setVisibility(View.VISIBLE);
                tv_course_info.setVisibility(View.VISIBLE);
                tv_buy_price_2.setVisibility(View.VISIBLE);
                if (course.ischapter) {
                    tv_tag.setText("章节");
                    tv_tag.setBackgroundResource(R.drawable.bg_6dp_ff_tag);
                    SpanBuilder.of("").append("共")
                            .setForegroundColor(ContextCompat.getColor(activity, R.color.grey_19))
                            .append(course.productcount + "")
                            .setForegroundColor(ContextCompat.getColor(activity, R.color.yellow_3))
                            .append("课时")
                            .setForegroundColor(ContextCompat.getColor(activity, R.color.grey_19))
                            .into(tv_course_info);
                    tv_buy_price_2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    tv_buy_price_2.setText("￥" + NumberFormatUtils.formatNumber(course.saleprice.doubleValue()));
                } else {
                    tv_tag.setText("套课");
                    tv_tag.setBackgroundResource(R.drawable.bg_6dp_33_tag);
                    SpanBuilder.of("").append("共")
                            .setForegroundColor(ContextCompat.getColor(activity, R.color.grey_19))
                            .append(course.productcount + "")
                            .setForegroundColor(ContextCompat.getColor(activity, R.color.yellow_3))
                            .append("套课程")
                            .setForegroundColor(ContextCompat.getColor(activity, R.color.grey_19))
                            .into(tv_course_info);
                    tv_buy_price_2.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_tag_4, 0, 0, 0);
                    tv_buy_price_2.setText("￥" + NumberFormatUtils.formatNumber(course.saleprice.doubleValue()));
                }
            } else {
                tv_buy_price.setVisibility(View.VISIBLE);
                tv_course_info.setVisibility(View.GONE);
                tv_buy_price_2.setVisibility(View.GONE);
            }
            initCouponList();
        } else if (buyType == 7) {

            // A single child item is sent under the same course extra key but parsed as
            // ChildsBean, and it always counts as one lesson.
            String childJson = getIntent().getStringExtra("course");
            selectedChild = new Gson().fromJson(childJson, new TypeToken<GetChildDetailModel.ChildsBean>() {
            }.getType());
            // totalPrice is the child's saleprice, the same value written to both price views
            // below.
            totalPrice = selectedChild.saleprice.doubleValue();
            productId = selectedChild.id;
            GlideImageLoader2.loadObjectRounded(activity, iv_img, selectedChild.coverimgfileurl, ImageUtils.dpToPx(activity, 3.0F));
            tv_buy_title.setText(selectedChild.title);
            tv_buy_price.setText("共1节");
            tv_buy_price.setTextColor(ContextCompat.getColor(activity, R.color.textcolor_98));
            tv_noCouponPrice.setText("￥" + NumberFormatUtils.formatNumber(selectedChild.saleprice.doubleValue()));
            tv_payPrice.setText(NumberFormatUtils.formatNumber(totalPrice));
            initCouponList();
        }
        // Runs for every buyType; those without a point-earning branch take the static agreement
        // text.
        setAgreementText();
    }

    /**
     * Called from onResume and refreshCouponPrice, so each call creates a new LoadingDialog and
     * re-attaches the three checkbox listeners.
     */
    private void initPayState() {
        mDialog = new LoadingDialog(activity, R.style.dialog_style);
        ApiRequests.getMyBalance(new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object response) {
                GlobalBeanModel globalBeanModel = (GlobalBeanModel) response;
                Object obj = globalBeanModel.data;
                if (obj != null) {
                    balance = (BalanceModel) obj;
                    // Skipped while tv_payPrice is empty, because Double.parseDouble would throw
                    // on it.
                    if (!TextUtils.isEmpty(tv_payPrice.getText().toString())) {
                        // Example: a balance of 50 against a price text of 80 shows the formatted
                        // balance with (余额不足), shows the recharge link, and hides and disables
                        // cb_zhuobi; a balance of 100 reverses all three.
                        tv_zb_money.setText(balance.money >= Double.parseDouble(tv_payPrice.getText().toString()) ? NumberFormatUtils.formatDecimal(balance.money) + "卓币" : NumberFormatUtils.formatDecimal(balance.money) + "卓币(余额不足)");
                        tv_money_recharge.setVisibility(balance.money >= Double.parseDouble(tv_payPrice.getText().toString()) ? View.GONE : View.VISIBLE);
                        cb_zhuobi.setVisibility(balance.money >= Double.parseDouble(tv_payPrice.getText().toString()) ? View.VISIBLE : View.GONE);
                        cb_zhuobi.setClickable(balance.money >= Double.parseDouble(tv_payPrice.getText().toString()));
                    }
                    if (activity != null) {
                        // The colour compares the balance with the price shown in tv_payPrice,
                        // like the visibility lines above, and with totalPrice when it is empty.
                        tv_zb_money.setTextColor(ContextCompat.getColor(activity, balance.money >= (TextUtils.isEmpty(tv_payPrice.getText().toString()) ? totalPrice : Double.parseDouble(tv_payPrice.getText().toString())) ? R.color.black : R.color.yellow_19));
                    }
                    // firstLoad limits loadCouponSummary to the first balance reply, although
                    // initPayState runs on every resume.
                    if (firstLoad) {
                        loadCouponSummary();
                        firstLoad = false;
                    }

                }
            }

            @Override
            public void erro(Object response) {
            }
        });

        // The three listeners keep the checkboxes mutually exclusive: checking one unchecks the
        // other two, whose listeners set payType to -1 first, and only then does the checked box
        // assign its own code, so the checked box's code is what remains.
        cb_zhuobi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cb_wechect.setChecked(false);
                    cb_ali.setChecked(false);
                    payType = 8;
                    // Shows the price row and switches the unit label to 卓币 for balance payment.
                    ll_price_container.setVisibility(View.VISIBLE);
                    tv_payCompany.setText("卓币");
                } else {
                    payType = -1;
                }
            }
        });
        cb_wechect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cb_zhuobi.setChecked(false);
                    cb_ali.setChecked(false);
                    payType = 1;
                    ll_price_container.setVisibility(View.VISIBLE);
                    // Cash methods label the amount in 元.
                    tv_payCompany.setText("元");
                } else {
                    payType = -1;
                }
            }
        });
        cb_ali.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cb_zhuobi.setChecked(false);
                    cb_wechect.setChecked(false);
                    payType = 2;
                    ll_price_container.setVisibility(View.VISIBLE);
                    tv_payCompany.setText("元");
                } else {
                    payType = -1;
                }
            }
        });
    }

    /**
     * Requires WeChat to be installed; otherwise only a toast is shown and no order is created.
     */
    private void payByWechat() {
        if (AppInstallUtils.isWeChatInstalled(activity)) {
            mDialog.show();
            // submitOrder gets pay method 1, the coupon collection id, buyType, an empty string,
            // and 2 for a gift or 1 otherwise.
            ApiRequests.submitOrder(productId, 1, couponCollectionId, buyType, "", sendFriend?2:1, new ApiRequests.ResultCallback() {
                @Override
                public void sucess(Object object) {
                    mDialog.dismiss();
                    // Returns without touching any view once the activity reference is null.
                    if (activity == null) {
                        return;
                    }
                    GlobalBeanModel globalBeanModel = (GlobalBeanModel) object;
                    if (globalBeanModel.data != null) {
                        tv_get_point_1.setText("获得点券：" + ((RechargeModel) globalBeanModel.data).pointcoupon);
                        tv_get_point_2.setText("获得点券：" + ((RechargeModel) globalBeanModel.data).pointcoupon);
                        // The API is created for the order's appid and the request is built from
                        // the reply's rechargeresult fields; sendReq hands off to WeChat, and this
                        // method does not wait for the outcome, which reaches this screen only
                        // through onEvent.
                        IWXAPI iwxapi = WXAPIFactory.createWXAPI(activity, ((RechargeModel) globalBeanModel.data).rechargeresult.appid);
                        PayReq request = new PayReq();
                        request.appId = ((RechargeModel) globalBeanModel.data).rechargeresult.appid;
                        request.partnerId = ((RechargeModel) globalBeanModel.data).rechargeresult.partnerid;
                        request.prepayId = ((RechargeModel) globalBeanModel.data).rechargeresult.prepayid;
                        request.nonceStr = ((RechargeModel) globalBeanModel.data).rechargeresult.noncestr;
                        request.timeStamp = ((RechargeModel) globalBeanModel.data).rechargeresult.timestamp;
                        request.sign = ((RechargeModel) globalBeanModel.data).rechargeresult.sign;
                        request.packageValue = "Sign=WXPay";
                        iwxapi.sendReq(request);
                    }
                }

                @Override
                public void erro(Object response) {
                    mDialog.dismiss();
                }
            });
        } else {
            ToastUtils.show("未检测到安装微信");
            return;
        }
    }

    /**
     * Unlike payByWechat there is no install check, and submitOrder gets pay method 2.
     */
    private void payByAlipay() {
        mDialog.show();
        ApiRequests.submitOrder(productId, 2, couponCollectionId, buyType, "", sendFriend?2:1, new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object object) {
                mDialog.dismiss();
                if (activity == null) {
                    return;
                }
                GlobalBeanModel globalBeanModel = (GlobalBeanModel) object;
                if (globalBeanModel.data != null) {
                    tv_get_point_1.setText("获得点券：" + ((RechargeModel) globalBeanModel.data).pointcoupon);
                    tv_get_point_2.setText("获得点券：" + ((RechargeModel) globalBeanModel.data).pointcoupon);
                    // PayTask.payV2 blocks until the Alipay flow ends, so it runs inside an
                    // Observable whose threads come from ApiRequests.applySchedulers, and the
                    // result map is handled in onNext.
                    Observable.create(new ObservableOnSubscribe<Map<String, String>>() {
                        @Override
                        public void subscribe(ObservableEmitter<Map<String, String>> e) throws Exception {
                            //参数2 ：是否要显示加载网页
                            Map<String, String> result = new PayTask(activity).payV2(((RechargeModel) globalBeanModel.data).alipaybody, true);
                            e.onNext(result);
                        }
                    }).compose(ApiRequests.applySchedulers()).subscribe(new Observer<Map<String, String>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(@NonNull Map<String, String> resultMap) {
                            // PayResult wraps the SDK result map; its resultStatus decides success
                            // and its memo supplies the failure text.
                            PayResult result = new PayResult(resultMap);
                            //取出数据
                            String resultStatus = result.getResultStatus();
                            String resultmsg = result.getMemo();
                            // Only resultStatus 9000 counts as success; any other status shows the
                            // memo after 支付失败.
                            if (TextUtils.equals(resultStatus, "9000")) {
                                ToastUtils.show("支付成功");
                                // Posts 147 with the order code, then 6 for a course or 38 for
                                // vip; this activity is itself registered, so onEvent receives
                                // these and calls handlePaySuccess.
                                EventBus.getDefault().post(new CodedValue(147, ((RechargeModel) globalBeanModel.data).rechargeresult.ordercode));
                                if (buyType == 2) {
                                    EventBus.getDefault().post(new CodedValue(6));
                                } else if (buyType == 1) {
                                    EventBus.getDefault().post(new CodedValue(38));
                                }

                            } else {
                                ToastUtils.show("支付失败 " + resultmsg);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
                }
            }

            @Override
            public void erro(Object response) {
                mDialog.dismiss();
            }
        });
    }

    @BindView(R.id.ll_phoneContainer)
    LinearLayout ll_phoneContainer;
    @BindView(R.id.ll_pay_send_vip)
    LinearLayout ll_pay_send_vip;
    @BindView(R.id.tv_addAddress)
    TextView tv_addAddress;
    /**
     * Address fields passed to AddAddressActivity for prefilling and refreshed from its result.
     */
    private String username, phone, address;
    @BindView(R.id.tv_success_des)
    TextView tv_success_des;
    @BindView(R.id.rl_sure_buy)
    RelativeLayout rl_sure_buy;
    @BindView(R.id.tv_agreement)
    TextView tv_agreement;
    /**
     * Cleared after the first balance reply triggers loadCouponSummary.
     */
    boolean firstLoad = true;

    /**
     * Point-earning products (buyType 1, 2, 7) fetch the point amount for the current productId
     * and couponCollectionId and build a two-paragraph notice with links; other buyTypes get only
     * the static agreement paragraph.
     */
    private void setAgreementText() {
        if (buyType == 1 || buyType == 2 || buyType == 7) {
            ApiRequests.getProductPoint(productId, couponCollectionId, new ApiRequests.ResultCallback() {
                @Override
                public void sucess(Object object) {
                    GlobalBeanModel response = (GlobalBeanModel) object;
                    // A reply without data leaves tv_agreement unchanged, so any earlier notice
                    // stays visible.
                    if (response.data != null) {
                        ProductPointModel pm = (ProductPointModel) response.data;
                        // LinkMovementMethod is what lets the ClickableSpans below receive taps.
                        tv_agreement.setMovementMethod(LinkMovementMethod.getInstance());
                        SpanBuilder.of("")
                                .append("* ")
                                .setForegroundColor(ContextCompat.getColor(activity, R.color.red_6))
                                .append("本次消费将产生")
                                .append(pm.pointmoney + "点券")
                                .setForegroundColor(ContextCompat.getColor(activity, R.color.red_6))
                                .append("，产生的点券将收入您的")
                                .append("“钱包”")
                                .setForegroundColor(ContextCompat.getColor(activity, R.color.red_6))
                                .setClickSpan(new ClickableSpan() {
                                    @Override
                                    public void onClick(@NonNull View widget) {
                                        // Opens the wallet with selector 1, the same target as the
                                        // watch-point links.
                                        startActivity(new Intent(activity, MyWalletActivity.class)
                                                .putExtra("selector", 1));
                                    }

                                    @Override
                                    public void updateDrawState(@NonNull TextPaint ds) {
                                        super.updateDrawState(ds);
                                        ds.setColor(ContextCompat.getColor(activity, R.color.red_6));
                                        ds.setUnderlineText(true);
                                    }
                                })
                                .append("。点券使用规则详见")
                                .append("《点券规则说明》")
                                .setForegroundColor(ContextCompat.getColor(activity, R.color.red_6))
                                .setClickSpan(new ClickableSpan() {
                                    @Override
                                    public void onClick(@NonNull View widget) {
                                        // The rules URL is the des_rules value from SpUtil with
                                        // &id=105 appended; the agreement links use the same base
                                        // with &id=7.
                                        startActivity(new Intent(activity, WebActivity.class).putExtra("url", SpUtil.getValue("des_rules", "").toString() + "&id=105"));
                                    }

                                    @Override
                                    public void updateDrawState(@NonNull TextPaint ds) {
                                        super.updateDrawState(ds);
                                        ds.setColor(ContextCompat.getColor(activity, R.color.red_6));
                                        ds.setUnderlineText(false);
                                    }
                                })
                                .append("\n\n* ")
                                .setForegroundColor(ContextCompat.getColor(activity, R.color.red_6))
                                .append("您将购买的付费内容为虚拟消费，除法律法规另有规定外，支付完成后，不支持转让和退款，购买前请慎重选择。详见")
                                .append("《示例平台付费服务协议》")
                                .setForegroundColor(ContextCompat.getColor(activity, R.color.red_6))
                                .setClickSpan(new ClickableSpan() {
                                    @Override
                                    public void onClick(@NonNull View widget) {
                                        startActivity(new Intent(activity, WebActivity.class).putExtra("url", SpUtil.getValue("des_rules", "").toString() + "&id=7"));
                                    }

                                    @Override
                                    public void updateDrawState(@NonNull TextPaint ds) {
                                        super.updateDrawState(ds);
                                        ds.setColor(ContextCompat.getColor(activity, R.color.red_6));
                                        ds.setUnderlineText(false);
                                    }
                                })
                                .into(tv_agreement);

                    }
                }

                @Override
                public void erro(Object response) {
                }
            });
        } else {
            // The link range runs from the first 《 to the first 》, and the +1 makes the end index
            // include the closing bracket.
            String finalAgreement = "您将购买的付费内容为虚拟消费，除法律法规另有规定外，支付完成后，不支持转让和退款，购买前请慎重选择。详见" + "《示例平台付费服务协议》";
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append(finalAgreement);
            spannableStringBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    startActivity(new Intent(activity, WebActivity.class).putExtra("url", SpUtil.getValue("des_rules", "").toString() + "&id=7"));
                }
            }, finalAgreement.indexOf("《"), finalAgreement.indexOf("》") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // NoUnderlineSpan removes the underline on the same range the click span covers, and
            // the ForegroundColorSpan gives it a fixed colour.
            spannableStringBuilder.setSpan(new NoUnderlineSpan(), finalAgreement.indexOf("《"), finalAgreement.indexOf("》") + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5E2E")), finalAgreement.indexOf("《"), finalAgreement.indexOf("》") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_agreement.setMovementMethod(LinkMovementMethod.getInstance());
            tv_agreement.setText(spannableStringBuilder);
        }
    }

    /**
     * An UnderlineSpan whose draw state turns the underline off and takes the paint's link colour,
     * used to style the static agreement link.
     */
    class NoUnderlineSpan extends UnderlineSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The EventBus registration comes before initData so payment and coupon events can reach
        // onEvent; onDestroy unregisters it.
        setContentView(R.layout.activity_sure_buy);
        setTitleText("结算台");
        EventBus.getDefault().register(this);

        // 初始化数据
        initData();
        // Only the WeChat row is shown; the Alipay row is hidden.
        ll_wechat_pay.setVisibility(View.VISIBLE);
        ll_ali_pay.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * True when the vip purchase is a gift, read from isSendFriend; it selects 2 instead of 1 in
     * submitOrder and PayPWDialog and the gift path in handlePaySuccess.
     */
    boolean sendFriend;

    /**
     * Reveals the success UI for the current buyType. A vip gift shows the gift panel, records the
     * study-card order and returns; a normal vip purchase, a course (2) and buyType 6 each show
     * their own panel, with user info refetched for 1 and 2 when logged in.
     */
    public void handlePaySuccess(int type, Object data) {
        if (buyType == 1) {
            if (sendFriend) {
                // Gift handling needs event data; a null payload leaves the screen unchanged.
                if (data == null) return;
                if (type == 38) {
                    // For code 38 the payload is the card code as a string, and the password is
                    // stored empty.
                    String receivedCode = (String) data;
                    studyCardOrder = new StudyCardOrderModel(receivedCode, "");
                    ll_pay_send_vip.setVisibility(View.VISIBLE);
                } else {
                    // Any other code is expected to carry a JSON string with prepayId; the order
                    // is looked up by it, studyCardOrder is filled only when that request returns,
                    // and the panel is shown at once.
                    WechatPayBaseRespCopyModel wxPayResultModel = new Gson().fromJson((String) data, WechatPayBaseRespCopyModel.class);
                    ApiRequests.checkOrderByPrepayId(wxPayResultModel.prepayId, new ApiRequests.ResultCallback() {
                        @Override
                        public void sucess(Object response) {
                            GlobalBeanModel globalBeanModel = (GlobalBeanModel) response;
                            studyCardOrder = (StudyCardOrderModel) globalBeanModel.data;
                        }

                        @Override
                        public void erro(Object response) {

                        }
                    });
                    ll_pay_send_vip.setVisibility(View.VISIBLE);
                }
                return;
            } else {
                ll_success_vip.setVisibility(View.VISIBLE);
                tv_goVipCenter.setVisibility(View.VISIBLE);
                if (UserManager.getInstance().isLoggedIn()) {
                    UserManager.getInstance().fetchUserInfo(model -> {
                        showVipBuySuccess(model);
                    });
                }
            }
        }
        if (buyType == 2) {
            ll_paySuccessClass.setVisibility(View.VISIBLE);
            if (UserManager.getInstance().isLoggedIn()) {
                UserManager.getInstance().fetchUserInfo(model -> {
                    showCourseBuySuccess(model);
                });
            }        }
        if (buyType == 6) {
            // buyType 6 calls autoLogin and shows the vip panel without refetching user info here.
            UserManager.getInstance().autoLogin();
            ll_success_vip.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Set by the gift button and cleared by onResume when it shows the gift question.
     */
    boolean sendFriendPending;
    /**
     * True from opening the recharge dialog until the next pay-button tap.
     */
    private boolean rechargePending;

    @Override
    protected void onResume() {
        super.onResume();
        // The balance is re-read on every resume so a recharge or payment done on another screen
        // is reflected.
        initPayState();
        // Asks only when the user left through the gift dialog and the gift panel is still
        // visible; either answer finishes the screen, and 未赠送 also opens
        // AgentStudyCardOpenActivity.
        if (sendFriendPending && ll_pay_send_vip.getVisibility() == View.VISIBLE) {
            sendFriendPending = false;
            DialogUtils.showCancelableTipDialog(activity,
                    "温馨提示", "是否成功赠送好友？", "未赠送",
                    "已赠送", false, new DialogUtils.DualClickListener() {
                        @Override
                        public void onLeftClick() {
                            finish();
                            startActivity(AgentStudyCardOpenActivity.createIntent(activity));
                        }

                        @Override
                        public void onRightClick() {
                            finish();
                        }
                    });
        }
    }

    /**
     * Codes 25 and 147 are ignored while a recharge is pending; 6, 38, 39 and 85 always reach
     * handlePaySuccess; 84 shows a failure toast; 82 carries a coupon choice.
     */
    @Subscribe
    public void onEvent(CodedValue codedValue) {
        switch (codedValue.code) {
            case 25:
                if (rechargePending) {
                    return;
                }
                handlePaySuccess(codedValue.code, codedValue.data);
                break;
            case 147:
                if (rechargePending) {
                    return;
                }
                handlePaySuccess(codedValue.code, codedValue.data);
                break;
            case 6:
            case 38:
            case 39:
            case 85:
                handlePaySuccess(codedValue.code, codedValue.data);
                break;
            case 84:
                ToastUtils.show("支付失败");
                break;
            case 82:
                // A non-null payload is the chosen coupon and is priced by refreshCouponPrice;
                // null means no coupon, which restores the list prices.
                if (codedValue.data != null) {
                    selectedCoupon = (GetMyCouponListModel) codedValue.data;
                    refreshCouponPrice();
                } else {
                    //恢复不使用优惠券
                    try {
                        selectedCoupon = null;
                        couponCollectionId = "";
                        tv_couponedPrice.setText("暂不使用优惠券");
                        //设置好价格
                        if (buyType == 1) {
                            iv_img.setBackgroundResource(R.mipmap.icon_buy_vip);
                            // Resets the title to 会员 even when a vip_title extra was given.
                            tv_buy_title.setText("会员");
                            tv_noCouponPrice.setText("￥" + NumberFormatUtils.formatNumber(totalPrice));
                            tv_payPrice.setText(NumberFormatUtils.formatNumber(totalPrice));
                        } else if (buyType == 2) {
                            // The course is parsed again from the intent so totalPrice returns to
                            // its saleprice.
                            String courseJson = getIntent().getStringExtra("course");
                            course = new Gson().fromJson(courseJson, new TypeToken<CourseModel>() {
                            }.getType());
                            totalPrice = course.saleprice;
                            GlideImageLoader2.loadObjectRounded(activity, iv_img, course.coverimgfileurl, ImageUtils.dpToPx(activity, 3.0F));
                            tv_buy_title.setText(course.title);
                            tv_noCouponPrice.setText("￥" + NumberFormatUtils.formatNumber(course.saleprice.doubleValue()));
                            tv_payPrice.setText(NumberFormatUtils.formatNumber(totalPrice));
                        } else if (buyType == 7) {
                            totalPrice = selectedChild.saleprice.doubleValue();
                            tv_noCouponPrice.setText("￥" + NumberFormatUtils.formatNumber(totalPrice));
                            tv_payPrice.setText(NumberFormatUtils.formatNumber(totalPrice));
                        }
                        // Balance checkbox visibility is recomputed against the restored price.
                        cb_zhuobi.setVisibility(balance.money >= Double.parseDouble(tv_payPrice.getText().toString()) ? View.VISIBLE : View.GONE);
                        cb_zhuobi.setClickable(balance.money >= Double.parseDouble(tv_payPrice.getText().toString()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Re-requests the point notice, because the point amount depends on
                // couponCollectionId.
                setAgreementText();
                break;
            default:
                break;
        }
    }

    /**
     * Applies selectedCoupon to totalPrice and writes the deduction and the amount due. ctype 1
     * subtracts subtractamount only when totalPrice reaches fullamount: 100 with fullamount 80 and
     * subtractamount 20 gives 80, and below fullamount nothing changes. ctype 2 multiplies by
     * discount/10: 8 on 100 gives 80. ctype 3 subtracts amount with a floor of 0: 30 from 100
     * gives 70, and 120 gives 0.
     */
    private void refreshCouponPrice() {
        try {
            if (selectedCoupon != null) {
                // couponCollectionId follows the coupon so later orders and the point request use
                // it.
                couponCollectionId = selectedCoupon.collectionid + "";
                if (selectedCoupon.ctype == 1) {
                    if (totalPrice >= selectedCoupon.fullamount) {
                        tv_couponedPrice.setText("-￥" + NumberFormatUtils.formatNumber(selectedCoupon.subtractamount));
                        tv_payPrice.setText(SystemUtils.subtractPrecise(totalPrice, selectedCoupon.subtractamount, 2));
                        if (!TextUtils.isEmpty(tv_payPrice.getText().toString())) {
                            tv_zb_money.setText(balance.money >= Double.parseDouble(tv_payPrice.getText().toString()) ? NumberFormatUtils.formatDecimal(balance.money) + "卓币" : NumberFormatUtils.formatDecimal(balance.money) + "卓币(余额不足)");
                        }
                    }
                }
                if (selectedCoupon.ctype == 2) {
                    tv_couponedPrice.setText(selectedCoupon.discount + "折");
                    tv_payPrice.setText(SystemUtils.roundToTwoDecimals(totalPrice * selectedCoupon.discount / 10.0) + "");
                }
                if (selectedCoupon.ctype == 3) {
                    if (totalPrice > selectedCoupon.amount) {
                        tv_couponedPrice.setText("-￥" + selectedCoupon.amount);
                        tv_payPrice.setText(SystemUtils.subtractPrecise(totalPrice, selectedCoupon.amount, 2));
                    } else {
                        tv_couponedPrice.setText("-￥" + NumberFormatUtils.formatNumber(totalPrice));
                        tv_payPrice.setText("0");
                    }
                }
            }
            Logger.debug("surebuyactivityddddd", "refreshView: " + Double.parseDouble(tv_payPrice.getText().toString()));
            // The balance checkbox follows the new price; when the balance is short, WeChat is
            // checked, which through the listeners also unchecks the balance box and sets payType
            // to 1.
            cb_zhuobi.setVisibility(balance.money >= Double.parseDouble(tv_payPrice.getText().toString()) ? View.VISIBLE : View.GONE);
            cb_zhuobi.setClickable(balance.money >= Double.parseDouble(tv_payPrice.getText().toString()));
            if (balance.money < Double.parseDouble(tv_payPrice.getText().toString())) {
                cb_wechect.setChecked(true);
            }
            // initPayState re-reads the balance so its text is compared against the new price; it
            // also recreates the dialog and listeners.
            initPayState();
            // Keeps the unit label matching the current payType.
            if (payType == 8) {
                tv_payCompany.setText("卓币");
            } else {
                tv_payCompany.setText("元");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Claims one coupon by list position; on success it marks that item received locally,
     * refreshes the usable-coupon summary and redraws the list.
     */
    private void receiveCoupon(int position) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("couponid", couponList.get(position).id);
        ApiRequests.receiveCoupon(couponList.get(position).id, productId, new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object response) {
                couponList.get(position).isreceived = true;
                ToastUtils.show("领取成功");
                loadCouponSummary();
                couponAdapter.notifyDataSetChanged();
            }

            @Override
            public void erro(Object response) {
            }
        });
    }

    /**
     * Horizontal coupon cards backed by couponList; a tap claims a coupon only if it has not been
     * received yet.
     */
    private class CouponAdapter2 extends BaseQuickAdapter<GetMyCouponListModel, BaseViewHolder> {

        public CouponAdapter2(@Nullable List<GetMyCouponListModel> data) {
            super(R.layout.item_copon_buy, data);
            setOnItemClickListener((adapter, view, position) -> {
                if (!data.get(position).isreceived) {
                    receiveCoupon(position);
                }
            });
        }

        @Override
        protected void convert(BaseViewHolder viewHolder, GetMyCouponListModel coupon) {
            TextView couponPrice = viewHolder.getView(R.id.tv_price_coupon);
            TextView couponName = viewHolder.getView(R.id.tv_coupon_type);
            viewHolder.setText(R.id.tv_title_coupon, coupon.doorsill);
            TextView receiveCoupon = viewHolder.getView(R.id.tv_receive_coupon);
            LinearLayout ll_layout = viewHolder.getView(R.id.ll_layout);
            if (coupon.isreceived) {
                viewHolder.setText(R.id.tv_receive_coupon, "已领取");
                receiveCoupon.setTextColor(ContextCompat.getColor(mContext, R.color.black_design));
                ll_layout.setSelected(true);
            } else {
                viewHolder.setText(R.id.tv_receive_coupon, "点击领取");
                receiveCoupon.setTextColor(ContextCompat.getColor(mContext, R.color.textcolor_d00));
                ll_layout.setSelected(false);
            }
            if (coupon.ctype == 1) {
                couponPrice.setText("￥" + SystemUtils.trimTrailingZero(coupon.subtractamount));
                couponName.setText("满减券");
            }
            if (coupon.ctype == 2) {
                couponPrice.setText(SystemUtils.trimTrailingZero(coupon.discount) + "折");
                couponName.setText("折扣券");
            }
            if (coupon.ctype == 3) {
                couponPrice.setText("￥" + SystemUtils.trimTrailingZero(coupon.amount));
                couponName.setText("立减券");
            }
        }
    }

    /**
     * Fetches coupons usable on productId; a non-empty reply stores the first as selectedCoupon
     * and shows the count, but neither couponCollectionId nor tv_payPrice changes until
     * refreshCouponPrice runs.
     */
    public void loadCouponSummary() {
        ApiRequests.getAvailableCouponList(productId, new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object object) {
                GlobalListModel globalListModel = (GlobalListModel) object;
                if (globalListModel.data != null && globalListModel.data.size() > 0) {
                    selectedCoupon = (GetMyCouponListModel) globalListModel.data.get(0);
                    tv_couponedPrice.setText(globalListModel.data.size() + "张优惠券可用");
                } else {
                    tv_couponedPrice.setText("暂无可用优惠券");
                }
            }

            @Override
            public void erro(Object response) {
            }
        });
    }

    /**
     * Gift card code and password for AgentSendFriendCardDialog; null until handlePaySuccess sets
     * it.
     */
    StudyCardOrderModel studyCardOrder;

    /**
     * With the gift panel visible, back asks for confirmation: 取消 closes the screen, and 继续赠送
     * reopens the gift dialog, or closes the screen when no card order has been recorded yet.
     */
    @Override
    public void onBackPressed() {
        if (ll_pay_send_vip.getVisibility() == View.VISIBLE) {
            DialogUtils.showTitledTipDialog(activity, "确定要取消赠送吗？",
                    "取消赠送可在学习卡>卡包已开卡列表查看购买记录", "取消", "继续赠送",
                    new DialogUtils.DualClickListener() {
                        @Override
                        public void onLeftClick() {
                            SureBuyActivity.this.finish();
                        }

                        @Override
                        public void onRightClick() {
                            if (studyCardOrder == null) {
                                finish();
                                return;
                            }
                            new AgentSendFriendCardDialog(activity, studyCardOrder.code, studyCardOrder.password).show();
                        }
                    });
        } else {
            super.onBackPressed();
        }
    }
}
