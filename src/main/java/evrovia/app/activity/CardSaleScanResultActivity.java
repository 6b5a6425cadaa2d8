/*
 * Shows one study-card promotion, chosen by the "id" intent extra, and lets the user pick a
 * quantity and a payment method before starting the purchase. onCreate sets up a quantity watcher,
 * loads the balance and the promotion from the server, and ties the two checkboxes together. The
 * fields count, payType and studyCard link these callbacks. Paying goes through
 * ApiRequests.payStudyCard. With payType 1 the response becomes a WeChat PayReq, and the result
 * later arrives as a CodedValue event on EventBus, which onEvent handles.
 */
package evrovia.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.model.BalanceModel;
import evrovia.app.model.PromotionStudyCardModel;
import evrovia.app.model.RechargeModel;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.utils.AppInstallUtils;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.CodedValue;
import evrovia.app.utils.NumberFormatUtils;
import evrovia.app.utils.SpUtil;
import evrovia.app.view.SpanBuilder;

public class CardSaleScanResultActivity extends BaseActivity {

    /**
     * The id is read back with a default of 0, both when loading the promotion and when paying.
     */
    public static Intent createIntent(Context context, int id) {
        return new Intent(context, CardSaleScanResultActivity.class)
                .putExtra("id", id);
    }

    /**
     * Stays null until loadPromotion's callback returns data. The watcher, the add and pay buttons
     * and the checkbox handlers all check it before using price or amount.
     */
    PromotionStudyCardModel studyCard;
    @BindView(R.id.cb_wechect)
    CheckBox cb_wechect;
    @BindView(R.id.cb_zhuobi)
    CheckBox cb_zhuobi;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_old_price)
    TextView tv_old_price;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.tv_rule)
    TextView tv_rule;
    @BindView(R.id.et_count)
    EditText et_count;
    @BindView(R.id.tv_pay_money)
    TextView tv_pay_money;
    @BindView(R.id.tv_zb_money)
    TextView tv_zb_money;

    /**
     * Chosen quantity. The buttons keep it between 1 and studyCard.amount, while the watcher only
     * caps it at the amount.
     */
    int count = 1;


    private void loadPromotion() {
        ApiRequests.getPromotionStudyCard(getIntent().getIntExtra("id", 0), new ApiRequests.ResultCallback<GlobalBeanModel<PromotionStudyCardModel>>() {
            @Override
            public void sucess(GlobalBeanModel<PromotionStudyCardModel> result) {
                studyCard = result.data;
                if (studyCard != null) {
                    // Uses whatever count is current, which may already be above 1 if the user
                    // typed before the data arrived. For example, count 3 at price 19.9 shows
                    // formatNumber(59.7).
                    tv_pay_money.setText("￥" + NumberFormatUtils.formatNumber(count * studyCard.price));
                    tv_count.setText("限量：" + studyCard.amount + "张");
                    tv_money.setText("每张仅售：￥" + NumberFormatUtils.formatNumber(studyCard.price));
                    // The original-price text is fixed and struck through, and does not depend on
                    // server data.
                    SpanBuilder.of("")
                            .append("原价：")
                            .append("￥360")
                            .setStrikethrough()
                            .into(tv_old_price);
                    // With no end time only the start is shown. Otherwise both are shown as a
                    // range.
                    if (TextUtils.isEmpty(studyCard.endtime)) {
                        tv_date.setText("开始时间：" + studyCard.starttime);
                    } else {
                        tv_date.setText("活动时间：" + studyCard.starttime + " 至 " + studyCard.endtime);
                    }
                }

            }

            @Override
            public void erro(GlobalBeanModel<PromotionStudyCardModel> result) {

            }
        });
    }

    /**
     * Filled by getMyBalance. Only its money value is displayed, and the pay flow never reads it.
     */
    BalanceModel balance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_sale_scan_result);
        setTitleText("学习卡促销");
        setStatusBarTransparent();
        view_please_holder.setVisibility(View.VISIBLE);
        setToolBarColor(R.color.transparent);

        et_count.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // an emptied field has no count to parse
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                // count is updated before the null check, so a quantity typed before the promotion
                // loads is kept and used once the data arrives.
                count = Integer.parseInt(s.toString());
                if (studyCard == null) {
                    return;
                }
                // Values above the limit snap back: with amount 5, typing 8 sets count to 5 and
                // rewrites the field. That setText runs this watcher again with "5", which passes
                // the cap and updates the total.
                if (count > studyCard.amount) {
                    count = studyCard.amount;
                    et_count.setText(studyCard.amount+"");
                    et_count.setSelection(et_count.length());
                }

                // payType 8 shows the coin suffix. Every other value, including -1, shows the ￥
                // prefix.
                if (payType ==8) {
                    tv_pay_money.setText(NumberFormatUtils.formatNumber(count * studyCard.price) + "卓币");
                } else {
                    tv_pay_money.setText("￥" + NumberFormatUtils.formatNumber(count * studyCard.price));
                }
            }
        });

        // The callback is untyped, so the result is cast and assumed to carry a BalanceModel.
        ApiRequests.getMyBalance(new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object result) {
                GlobalBeanModel<BalanceModel> model = (GlobalBeanModel<BalanceModel>) result;
                if (model.data != null) {
                    balance = model.data;
                    tv_zb_money.setText(NumberFormatUtils.formatNumber(balance.money) + "卓币");
                }
            }

            @Override
            public void erro(Object result) {

            }
        });

        // Without LinkMovementMethod the ClickableSpan below would not receive taps.
        tv_rule.setMovementMethod(LinkMovementMethod.getInstance());
        SpanBuilder.of("")
                .append("查看")
                .append("《360学习卡促销规则》")
                .setForegroundColor(ContextCompat.getColor(activity, R.color.red_6))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        // "&id=106" is appended to the stored des_rules value, so that value is
                        // expected to already contain a query string.
                        startActivity(new Intent(activity, WebActivity.class)
                                .putExtra("url", SpUtil.getValue("des_rules", "").toString() + "&id=106"));
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint paint) {
                        super.updateDrawState(paint);
                        // Runs after the default styling, so the link keeps the red colour and
                        // loses the default underline.
                        paint.setColor(ContextCompat.getColor(activity, R.color.red_6));
                        paint.setUnderlineText(false);
                    }
                })
                .into(tv_rule);

        // Called after the watcher is set up but before the checkbox listeners. Results arrive
        // asynchronously, which is why every handler allows studyCard to be null.
        loadPromotion();

        // The two boxes act as a radio pair. The other box is unchecked before payType is
        // assigned, so its listener's -1 is overwritten by 8. Unchecking the active box leaves
        // payType at -1, which blocks payment.
        cb_zhuobi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cb_wechect.setChecked(false);
                    payType = 8;
                    if (studyCard != null) {
                        tv_pay_money.setText(NumberFormatUtils.formatNumber(count * studyCard.price) + "卓币");
                    }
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
                    payType = 1;
                    if (studyCard != null) {
                        tv_pay_money.setText("￥" + NumberFormatUtils.formatNumber(count * studyCard.price));
                    }
                } else {
                    payType = -1;
                }
            }
        });

        // Registered here and unregistered in onDestroy, so that onEvent can receive payment
        // results.
        EventBus.getDefault().register(this);
    }


    @OnClick({R.id.tv_pay, R.id.iv_add, R.id.iv_reduction})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_reduction:
                // At count 1 the decrement is refused, so the buttons never take the quantity
                // below 1.
                if (count - 1 <= 0) {
                    ToastUtils.show("最小抢购1张");
                    return;
                }
                count--;
                et_count.setText("" + count);
                et_count.setSelection(et_count.length());
                break;
            case R.id.iv_add:
                if (studyCard == null) {
                    return;
                }
                // Requires the promotion to be loaded. At count equal to amount the increment is
                // refused.
                if (count + 1 > studyCard.amount) {
                    ToastUtils.show("已经是最大数量");
                    return;
                }
                count++;
                et_count.setText("" + count);
                et_count.setSelection(et_count.length());
                break;
            case R.id.tv_pay:
                if (isFastClick()) {
                    return;
                }
                if (studyCard == null) {
                    return;
                }
                // payType starts at 1 from its field initializer and becomes -1 only when the user
                // unchecks the active box.
                if (payType == -1) {
                    ToastUtils.show("请选择支付方式");
                    return;
                }
                // The loading dialog is shown only on the WeChat path, but both callbacks dismiss
                // it.
                if (payType == 1) {
                    if (!AppInstallUtils.isWeChatInstalled(activity)) {
                        ToastUtils.show("未检测到安装微信");
                        return;
                    } else {
                        loadingDialog.show();
                    }
                }
                // Sends the promotion id, the quantity, payType and a constant 3. The shape of the
                // response depends on payType.
                ApiRequests.payStudyCard(getIntent().getIntExtra("id", 0), count, payType, 3, new ApiRequests.ResultCallback() {
                    @Override
                    public void sucess(Object result) {
                        loadingDialog.dismiss();

                        GlobalBeanModel model = (GlobalBeanModel) result;
                        // When data is present and payType is 1, a PayReq is built from the
                        // returned recharge fields and sent to WeChat, and the screen stays open
                        // until an event arrives. Without data, payType 8 counts as complete and
                        // the screen closes.
                        if (model.data != null) {
                            if (payType == 1) {
                                IWXAPI msgApi = WXAPIFactory.createWXAPI(activity, ((RechargeModel) model.data).rechargeresult.appid);
                                PayReq request = new PayReq();
                                request.appId = ((RechargeModel) model.data).rechargeresult.appid;
                                request.partnerId = ((RechargeModel) model.data).rechargeresult.partnerid;
                                request.prepayId = ((RechargeModel) model.data).rechargeresult.prepayid;
                                request.nonceStr = ((RechargeModel) model.data).rechargeresult.noncestr;
                                request.timeStamp = ((RechargeModel) model.data).rechargeresult.timestamp;
                                request.sign = ((RechargeModel) model.data).rechargeresult.sign;
                                // This fixed package value is what the WeChat SDK expects for app
                                // payments.
                                request.packageValue = "Sign=WXPay";
                                msgApi.sendReq(request);
                            }

                        } else {
                            if (payType == 8) {
                                ToastUtils.show("购买成功");
                                finish();
                            }
                        }
                    }

                    @Override
                    public void erro(Object result) {
                        loadingDialog.dismiss();
                    }
                });
                break;
        }
    }

    /**
     * Shared by the checkboxes, the watcher and the pay button. 1 and 8 select the payment
     * branches, and -1 means nothing is chosen.
     */
    private int payType = 1;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the register call in onCreate, so no events reach a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(CodedValue codedValue) {
        // payment result events
        switch (codedValue.code) {
            // Codes 25 and 147 both count as success and close the screen. 84 and 148 show a
            // failure message and keep the screen open for another try. Any other code is ignored.
            case 25:
            case 147:
                ToastUtils.show("支付成功");
                finish();
                break;
            case 84:
                ToastUtils.show("支付失败");
                break;
            case 148:
                ToastUtils.show("支付失败");
                break;
            default:
                break;
        }
    }
}
