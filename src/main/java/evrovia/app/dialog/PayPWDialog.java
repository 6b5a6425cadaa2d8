/*
 * Collects a payment password and sends either a purchase order or a withdrawal request, then acts
 * on the server's reply. initView chooses the path: when UserManager reports a safe password, the
 * password panel shows and the keyboard opens; otherwise the panel is hidden and payZhuoBi submits
 * at once. The confirm button sends TYPE_COMMISSION_SETTLEMENT to ApiRequests.withdraw and every
 * other type through payZhuoBi to submitOrder. Both request paths share the paying flag, which
 * blocks a second request until a callback clears it. On success, type picks the EventBus post,
 * the analytics event, and whether the dialog closes or switches to its success panel.
 */
package evrovia.app.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import evrovia.app.R;
import evrovia.app.activity.SettlementWithdrawalDetailActivity;
import evrovia.app.model.GetMyCouponListModel;
import evrovia.app.model.RechargeModel;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.CodedValue;
import evrovia.app.utils.EventReporter;
import evrovia.app.utils.KeyboardUtils;
import evrovia.app.utils.UserManager;

/**
 * 支付密码弹出框
 */
public class PayPWDialog extends BaseDialog {

    /**
     * Order type codes; submitOrder sends the chosen one to the server unchanged. The recharge
     * button sends TYPE_COMMISSION_SETTLEMENT to ApiRequests.withdraw instead of submitOrder.
     */
    public static final int TYPE_BUY_VIP = 1;
    public static final int TYPE_BUY_COURSE = 2;
    public static final int TYPE_BUY_PHONE = 4;
    public static final int TYPE_COMMISSION_SETTLEMENT = 7;
    public static final int TYPE_BUY_OIL = 5;


    @BindView(R.id.et_pw)
    EditText etPw;
    GetMyCouponListModel getMyCouponListModel;
    /**
     * Product id, sent as the first argument of submitOrder; stays null with the two-argument
     * constructor.
     */
    private String pid;
    String curriculumid;
    /**
     * Coupon id passed to submitOrder; null unless one of the longer constructors sets it.
     */
    private String collectionid;
    /**
     * Chooses which request onClick sends and which success branch payZhuoBi runs.
     */
    private int type;
    /**
     * The Activity used for the input method service, the keyboard helper and starting the
     * withdrawal detail screen.
     */
    private Activity context;
    public PaySuccessCallBack paySuccessCallBack;
    public DismissClick dismissClick;

    @BindView(R.id.rl_pay)
    RelativeLayout rlPay;

    @BindView(R.id.rl_paySuccess)
    LinearLayout rlPaySuccess;

    @BindView(R.id.tv_buy_tip)
    TextView tv_buy_tip;
    @BindView(R.id.iv_success_icon)
    ImageView iv_success_icon;
    /**
     * Defaults to 1; only the five-argument constructor changes it, and submitOrder always
     * receives it.
     */
    int cardusetype = 1;
    String shortTitle;//课程标题
    /**
     * Set just before a request starts and cleared in both callbacks, so taps made while a request
     * is pending are ignored.
     */
    private boolean paying;

    /**
     * @param type    1,VIP
     */
    public PayPWDialog(Activity context, int type) {
        // pid and collectionid stay null and cardusetype stays 1, so a purchase from this
        // constructor submits with those values.
        super(context, R.style.dialog_style);
        this.context = context;
        this.type = type;
    }

    private String address;

    public void hideInput(EditText et) {
        // Hides the soft keyboard using the window token of the given field.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
    }

    /**
     * @param type         type 1购买vip  2课程购买
     * @param productid    商品id
     * @param cardusetype  卡券使用类型
     * @param collectionid 卡券id
     */
    public PayPWDialog(Activity context, int type, String productid, int cardusetype, String collectionid) {
        // curriculumid and shortTitle stay null here, so a TYPE_BUY_COURSE order built this way
        // reports a null course_title.
        super(context, R.style.dialog_style);
        this.context = context;
        this.type = type;
        this.pid = productid;
        this.cardusetype = cardusetype;
        this.collectionid = collectionid;
    }

    /**
     * 课程购买
     *
     * @param curriculumid 课程id
     * @param productid    商品id
     * @param collectionid 卡券id
     */
    public PayPWDialog(Activity context, String curriculumid, String shortTitle, String productid, String collectionid) {
        super(context, R.style.dialog_style);
        this.context = context;
        // The type is fixed to course purchase, and cardusetype keeps its default of 1; shortTitle
        // later becomes the course_title analytics parameter.
        this.type = TYPE_BUY_COURSE;
        this.curriculumid = curriculumid;
        this.shortTitle = shortTitle;
        this.pid = productid;
        this.collectionid = collectionid;
    }

    @Override
    protected int getLayout() {
        return R.layout.layout_paypw;
    }

    @Override
    protected void initView(View v) {
        // With a safe password the user types it in rl_pay; rlPaySuccess stays hidden until a
        // phone purchase succeeds.
        if (UserManager.getInstance().isSafePwd()) {
            etPw.requestFocus();
            // The keyboard is posted on the field with a 300 ms delay instead of being opened
            // right after requestFocus.
            etPw.postDelayed(() -> KeyboardUtils.showKeyboard(context), 300);
            rlPay.setVisibility(View.VISIBLE);
            rlPaySuccess.setVisibility(View.GONE);
        } else {
            rlPay.setVisibility(View.GONE);
            // Without a safe password the order goes out as soon as the view is set up, sending
            // etPw's current text, which is still empty at this point.
            payZhuoBi();
        }
    }

    @OnClick({R.id.tv_cancel, R.id.tv_finish, R.id.tv_recharge})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
            // Cancel and finish behave the same: dismissClick is told first, then the dialog
            // closes. The dialog's other dismiss calls do not notify it.
            case R.id.tv_finish:
                if (dismissClick != null) {
                    dismissClick.dismis();
                }
                dismiss();
                break;
            case R.id.tv_recharge: {
                //卓币支付
                if (type == TYPE_COMMISSION_SETTLEMENT) {
                    // The emptiness check uses the untrimmed text, so an entry of only spaces
                    // passes it and is sent as an empty string.
                    if (TextUtils.isEmpty(etPw.getText().toString())) {
                        ToastUtils.show("请输入密码");
                        return;
                    }
                    if (paying) return;
                    paying = true;
                    ApiRequests.withdraw(etPw.getText().toString().trim(), 2, new ApiRequests.ResultCallback() {
                        @Override
                        public void erro(Object object) {
                            // A failed withdrawal just clears the guard and closes; this code
                            // shows no message of its own.
                            paying = false;
                            dismiss();
                        }

                        @Override
                        public void sucess(Object object) {
                            paying = false;
                            GlobalBeanModel globalBeanModel = (GlobalBeanModel) object;
                            if (globalBeanModel != null) {
                                // data is cast straight to int as the withdrawal id. The detail
                                // screen gets the same 2 that was sent to withdraw. The
                                // dialog closes whether or not a model came back.
                                int withdrawal_id = (int) globalBeanModel.data;
                                context.startActivity(SettlementWithdrawalDetailActivity.createIntent(context, withdrawal_id, 2));
                            }
                            dismiss();
                        }
                    });
                    // Returning here keeps the settlement type from falling through to payZhuoBi.
                    return;
                }
                if (TextUtils.isEmpty(etPw.getText().toString())) {
                    ToastUtils.show("请输入密码");
                    return;
                }
                payZhuoBi();
            }
            break;
        }
    }

    /**
     * 支付卓币
     */
    private void payZhuoBi() {
        // This guard also covers the call from initView, so a tap on confirm cannot start a second
        // order while the automatic one is pending.
        if (paying) {
            return;
        }
        paying = true;
        // Sends pid, 8, collectionid, type, the trimmed password and cardusetype; the result
        // arrives later in one of the two callbacks.
        ApiRequests.submitOrder(pid, 8, collectionid, type, etPw.getText().toString().trim(), cardusetype, new ApiRequests.ResultCallback() {
            @Override
            public void erro(Object object) {
                paying = false;
                dismiss();
            }

            @Override
            public void sucess(Object object) {
                paying = false;
                GlobalBeanModel model = (GlobalBeanModel) object;
                // Only a non-null model with code 0 counts as success; any other reply falls to
                // the else branch and just closes the dialog.
                if (model != null && model.code == 0) {
                    // These checks are separate ifs, but type holds one value, so at most one
                    // branch runs.
                    if (type == TYPE_BUY_COURSE) {
                        EventBus.getDefault().post(new CodedValue(6));
                        //统计购买课程的次数
                        HashMap<String, String> map = new HashMap<>();
                        map.put("course_title", shortTitle);
                        EventReporter.reportEventWithParams("buy_course", map);
                        dismiss();
                    }
                    if (type == TYPE_BUY_VIP) {
                        EventReporter.reportEvent("buy_360");
                        // model.data is cast to RechargeModel and its cardcode travels with the
                        // posted event.
                        EventBus.getDefault().post(new CodedValue(38, ((RechargeModel) model.data).cardcode));
                        dismiss();
                    }
                    if (type == TYPE_BUY_PHONE) {
                        EventReporter.reportEvent("buy_phone");
                        // A phone purchase keeps the dialog open and swaps to the success panel;
                        // the user closes it with tv_finish.
                        rlPay.setVisibility(View.GONE);
                        rlPaySuccess.setVisibility(View.VISIBLE);
                    }
                    if (type == TYPE_BUY_OIL) {
                        EventBus.getDefault().post(new CodedValue(85));
                        dismiss();
                    }
                    // The callback runs after the type branch, even if that branch already
                    // dismissed the dialog, and gets model.data cast to RechargeModel whatever the
                    // type.
                    if (paySuccessCallBack != null) {
                        paySuccessCallBack.onSuccess((RechargeModel) model.data);
                    }
                } else {
                    dismiss();
                }
            }
        });
    }

    /**
     * 设置回调
     */
    public void setPaySuccessCallBack(PaySuccessCallBack paySuccessCallBack) {
        this.paySuccessCallBack = paySuccessCallBack;
    }

    /**
     * dismissClick is invoked only by the cancel and finish buttons.
     */
    public void setDismissClick(DismissClick dismissClick) {
        this.dismissClick = dismissClick;
    }

    public void setGetMyCouponListModel(GetMyCouponListModel getMyCouponListModel) {
        this.getMyCouponListModel = getMyCouponListModel;
    }

    /**
     * Receives the reply data of a successful submitOrder, cast to RechargeModel.
     */
    public interface PaySuccessCallBack {
        /**
         * 支付成功
         */
        void onSuccess(RechargeModel model);
    }

    public interface DismissClick {
        /**
         * 弹框关闭
         */
        void dismis();
    }

}
