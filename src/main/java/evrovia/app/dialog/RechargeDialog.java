/*
 * Shows an item to buy (a course, a phone or a membership, filled in by one of the set…Data
 * methods) and a row of six recharge-amount tiles, and starts a payment for the chosen amount. A
 * tile click stores its amount in selectorNum and highlights only that tile. The confirm button
 * refuses to go on while selectorNum is 0, then calls wechatPay. wechatPay asks the server for an
 * order with payment type 1 and hands the returned parameters to the WeChat SDK. aliPay follows
 * the same order request with type 2 and runs the Alipay SDK.
 */
package evrovia.app.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.hjq.toast.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import evrovia.app.R;
import evrovia.app.pay.PayResult;
import evrovia.app.model.CourseModel;
import evrovia.app.model.RechargeModel;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.utils.AppInstallUtils;
import evrovia.app.utils.CodedValue;
import evrovia.app.utils.GlideImageLoader2;
import evrovia.app.utils.ImageUtils;
import evrovia.app.utils.ApiRequests;

public class RechargeDialog extends BaseDialog {
    /**
     * Created in initView, so no payment call may run before the dialog has built its view. It is
     * shown while an order request is in flight and dismissed in both the success and the error
     * callback.
     */
    public LoadingDialog loadingDialog;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_buy_title)
    TextView tvBuyTitle;
    @BindView(R.id.tv_buy_price)
    TextView tvBuyPrice;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.ll_10)
    LinearLayout ll10;
    @BindView(R.id.ll_50)
    LinearLayout ll50;
    @BindView(R.id.ll_99)
    LinearLayout ll99;
    @BindView(R.id.ll_199)
    LinearLayout ll199;
    @BindView(R.id.ll_360)
    LinearLayout ll360;
    @BindView(R.id.ll_588)
    LinearLayout ll588;
    /**
     * Kept as an Activity rather than a plain Context because the Alipay PayTask in aliPay takes
     * an Activity; it is also used for drawables, colours and the WeChat API.
     */
    private Activity context;
    /**
     * Amount in the currency unit sent to the server as a string, for example "199". It starts at
     * Java's default 0, which the confirm branch treats as nothing chosen; tile clicks set it to
     * 10, 50, 99, 199, 360 or 588.
     */
    private int selectorNum;

    public RechargeDialog(Activity context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected int getLayout() {
        return R.layout.layout_dialog_recharge;
    }

    @Override
    protected void initView(View view) {
        loadingDialog = new LoadingDialog(context, R.style.dialog_style);
    }

    /**
     * One handler serves every clickable view that RechargeDialog_ViewBinding wires up, and the
     * switch dispatches on the view id.
     */
    @OnClick({R.id.tv_sureRecharge, R.id.ll_01, R.id.ll_10, R.id.ll_50, R.id.ll_99, R.id.ll_199, R.id.ll_360, R.id.ll_588})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sureRecharge:
                // Without this guard an order for amount "0" would be requested.
                if (selectorNum == 0) {
                    ToastUtils.show("请选择充值金额");
                    return;
                }
                wechatPay();
                break;
            // ll_01 has no bound field; its only role is to close the dialog.
            case R.id.ll_01:
                dismiss();
                break;
            // Each tile case sets the amount, gives its own tile the highlighted drawable (the _10
            // variant) and resets the other five to the plain one. A new tile therefore needs a
            // new case here and an extra reset line in every existing case, or two tiles could
            // look selected at once.
            case R.id.ll_10:
                selectorNum = 10;
                ll10.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_5dp_2e_1dp_10));
                ll50.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_5dp_2e_1dp));
                ll99.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_5dp_2e_1dp));
                ll199.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_5dp_2e_1dp));
                ll360.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_5dp_2e_1dp));
                ll588.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_5dp_2e_1dp));
                break;
            case R.id.ll_50:
                selectorNum = 50;
                ll10.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_5dp_2e_1dp));
                ll50.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_5dp_2e_1dp_10));
                ll99.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_5dp_2e_1dp));
                ll199.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_5dp_2e_1dp));
                ll360.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_5dp_2e_1dp));
                ll588.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_5dp_2e_1dp));
                break;
            case R.id.ll_99:
                selectorNum = 99;
                ll10.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_5dp_2e_1dp));
                ll50.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_5dp_2e_1dp));
                ll99.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_5dp_2e_1dp_10));
                ll199.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_5dp_2e_1dp));
                ll360.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_5dp_2e_1dp));
                ll588.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_5dp_2e_1dp));
                break;
            case R.id.ll_199:
                selectorNum = 199;
                ll10.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_5dp_2e_1dp));
                ll50.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_5dp_2e_1dp));
                ll99.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_5dp_2e_1dp));
                ll199.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_5dp_2e_1dp_10));
                ll360.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_5dp_2e_1dp));
                ll588.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_5dp_2e_1dp));
                break;
            case R.id.ll_360:
                selectorNum = 360;
                ll10.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_5dp_2e_1dp));
                ll50.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_5dp_2e_1dp));
                ll99.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_5dp_2e_1dp));
                ll199.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_5dp_2e_1dp));
                ll360.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_5dp_2e_1dp_10));
                ll588.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_5dp_2e_1dp));
                break;
            case R.id.ll_588:
                selectorNum = 588;
                ll10.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_5dp_2e_1dp));
                ll50.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_5dp_2e_1dp));
                ll99.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_5dp_2e_1dp));
                ll199.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_5dp_2e_1dp));
                ll360.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_5dp_2e_1dp));
                ll588.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_5dp_2e_1dp_10));
                break;
        }
    }

    /**
     * 设置课程数据
     */
    public void setCourseData(CourseModel courseModel) {
        // The 3 dp corner radius is converted to pixels for the current screen density before the
        // rounded cover is loaded. The price field reads the course's saleprice, and the subtitle
        // shows the child count from relationinfo.
        GlideImageLoader2.loadObjectRounded(context, ivImg, courseModel.coverimgfileurl, ImageUtils.dpToPx(context, 3.0F));
        tvBuyTitle.setText(courseModel.title);
        tvBuyPrice.setText("共" + courseModel.relationinfo.childsr + "节");
        tvBuyPrice.setTextColor(ContextCompat.getColor(context, R.color.textcolor_98));
        tvPrice.setText(courseModel.saleprice + "卓币");
    }

    /**
     * 设置手机数据
     */
    public void setPhoneData(double money) {
        // A positive money value is shown as the price with a 13sp subtitle. Zero or a negative
        // value falls back to a fixed "1980卓币" price with a 10sp subtitle, so both branches set
        // the same subtitle text but different sizes.
        if (money > 0) {
            tvPrice.setText(money + "卓币");
            tvBuyPrice.setText("家长可管控的防近视、保安全、帮教学、助学习一体的智能教育终端");
            tvBuyPrice.setTextColor(ContextCompat.getColor(mContext, R.color.textcolor_98));
            tvBuyPrice.setTextSize(13);
        } else {
            tvBuyPrice.setText("家长可管控的防近视、保安全、帮教学、助学习一体的智能教育终端");
            tvBuyPrice.setTextColor(ContextCompat.getColor(mContext, R.color.textcolor_98));
            tvBuyPrice.setTextSize(10);
            tvPrice.setText("1980卓币");
        }
        tvBuyTitle.setText("防沉迷手机");
        ivImg.setImageResource(R.mipmap.icon_phone_buy);
    }

    /**
     * 会员数据
     */
    public void setVipData() {
        // Only the two text fields are changed, so the cover image keeps whatever was set before.
        tvBuyTitle.setText("会员");
        tvBuyPrice.setText("360卓币");
        tvPrice.setText("360卓币");
    }

    /**
     * Requests an order with payment type 2. On success it closes both the loading dialog and this
     * dialog before paying, so the payment runs with the recharge dialog already gone.
     */
    private void aliPay() {
        loadingDialog.show();
        ApiRequests.addRechargeOrder("" + selectorNum, 2, new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object successResult) {
                loadingDialog.dismiss();
                dismiss();
                GlobalBeanModel rechargeModel = (GlobalBeanModel) successResult;
                // A null data payload ends the flow silently, after the dialog has already been
                // dismissed.
                if (rechargeModel.data != null) {
                    Observable.create(new ObservableOnSubscribe<Map<String, String>>() {
                        @Override
                        public void subscribe(ObservableEmitter<Map<String, String>> emitter) throws Exception {
                            // PayTask.payV2 blocks until the Alipay flow ends, so it runs inside
                            // an Observable. The threading comes from ApiRequests.applySchedulers,
                            // and the result map is delivered to onNext.
                            PayTask alipay = new PayTask(context);
                            Map<String, String> result = alipay.payV2(((RechargeModel) rechargeModel.data).alipaybody, true);
                            emitter.onNext(result);
                        }
                    }).compose(ApiRequests.applySchedulers()).subscribe(new Observer<Map<String, String>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Map<String, String> result) {
                            PayResult payResult = new PayResult(result);
                            String resultInfo = payResult.getResultInfo();
                            String resultStatus = payResult.getResultStatus();
                            // Only the status string "9000" counts as success. It then posts a
                            // CodedValue with code 147 and the server's order code on the default
                            // EventBus, so other screens can react. Every other status shows a
                            // failure toast that includes the SDK's result info.
                            if (TextUtils.equals(resultStatus, "9000")) {
                                ToastUtils.show("支付成功");
                                EventBus.getDefault().post(new CodedValue(147, ((RechargeModel) rechargeModel.data).rechargeresult.ordercode));
                            } else {
                                ToastUtils.show("支付失败 " + resultInfo);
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
            public void erro(Object erroResult) {
                // On error only the loading dialog closes; the recharge dialog stays open with the
                // same selectorNum, so the user can retry.
                loadingDialog.dismiss();
            }
        });
    }

    private void wechatPay() {
        // The install check runs before the loading dialog or any network call, so no order is
        // created when WeChat is missing.
        if (!AppInstallUtils.isWeChatInstalled(context)) {
            ToastUtils.show("未检测到安装微信");
            return;
        }
        loadingDialog.show();
        // Payment type 1 marks a WeChat order in the same addRechargeOrder call that aliPay uses
        // with type 2.
        ApiRequests.addRechargeOrder("" + selectorNum, 1, new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object successResult) {
                loadingDialog.dismiss();
                dismiss();
                GlobalBeanModel rechargeModel = (GlobalBeanModel) successResult;
                if (rechargeModel.data != null) {
                    // Every PayReq field except packageValue comes from the server's
                    // rechargeresult, including the app id used to create the API. packageValue is
                    // the constant "Sign=WXPay" that the WeChat app-pay request uses. sendReq only
                    // hands the request to WeChat; no payment result is handled in this method.
                    IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, ((RechargeModel) rechargeModel.data).rechargeresult.appid);
                    PayReq req = new PayReq();
                    req.appId = ((RechargeModel) rechargeModel.data).rechargeresult.appid;
                    req.partnerId = ((RechargeModel) rechargeModel.data).rechargeresult.partnerid;
                    req.prepayId = ((RechargeModel) rechargeModel.data).rechargeresult.prepayid;
                    req.nonceStr = ((RechargeModel) rechargeModel.data).rechargeresult.noncestr;
                    req.timeStamp = ((RechargeModel) rechargeModel.data).rechargeresult.timestamp;
                    req.sign = ((RechargeModel) rechargeModel.data).rechargeresult.sign;
                    req.packageValue = "Sign=WXPay";
                    iwxapi.sendReq(req);
                }
            }

            @Override
            public void erro(Object erroResult) {
                loadingDialog.dismiss();
            }
        });
    }

}
