/*
 * Acts as a gate before entering a live room: it fetches the details of the room named by the
 * "roomid" extra and, depending on the room type, shows either a six-digit code entry or a price
 * with a purchase row. A correct code opens LiveDetailActivity or LiveDetailPortraitActivity and
 * closes this screen. A purchase goes through BuyLivingDialog and createAppointment, then either
 * launches a WeChat payment or, for other pay types, records the booking locally. The activity
 * registers with EventBus in onCreate and unregisters in onDestroy, and onEvent closes the screen
 * when code 25, 32 or 147 arrives. roomDetails is shared state: it stays null until the detail
 * request succeeds.
 */
package evrovia.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import evrovia.app.dialog.BuyLivingDialog;
import evrovia.app.model.GetRoomDetailsModel;
import evrovia.app.model.RechargeModel;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.CodedValue;
import evrovia.app.utils.KeyboardUtils;
import evrovia.app.utils.LoadingDialogUtil;
import evrovia.app.utils.UserManager;
import evrovia.app.view.verification_view.VerificationCodeView;

public class LiveTransitActivity extends BaseActivity {
    @BindView(R.id.ll_pass)
    LinearLayout ll_pass;
    @BindView(R.id.ll_pay)
    LinearLayout ll_pay;
    private IWXAPI wxApi;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_pay)
    TextView tv_pay;
    @BindView(R.id.verification_code_view)
    VerificationCodeView verification_code_view;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Null until getLiveDetails succeeds; onClick and onEvent both check it before use.
     */
    GetRoomDetailsModel roomDetails;

    /**
     * The room id travels as a String extra, and later code parses it back with Integer.parseInt,
     * so a non-numeric id throws NumberFormatException on those paths.
     */
    public static Intent newIntent(Context context, String roomId) {
        return new Intent(context, LiveTransitActivity.class).putExtra("roomid", roomId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_transit);
        setStatusBarTransparent();
        this.view_please_holder.setVisibility(View.VISIBLE);
        setRightIcon(R.mipmap.close_white, v -> onBackClick(v));
        this.iv_left_icon.setVisibility(View.GONE);
        // If the detail request fails the screen finishes at once; on success the room type alone
        // decides which panel appears.
        ApiRequests.getLiveDetails(getIntent().getStringExtra("roomid"), new ApiRequests.ResultCallback() {
            // Gives the code view focus before opening the soft keyboard, so typed digits go into
            // it.
            private void focusAndShowKeyboard() {
                LiveTransitActivity.this.verification_code_view.requestFocus();
                KeyboardUtils.showKeyboard(LiveTransitActivity.this.activity);
            }

            @Override
            public void sucess(Object data) {
                GlobalBeanModel globalBeanModel = (GlobalBeanModel) data;
                LiveTransitActivity.this.roomDetails = (GetRoomDetailsModel) globalBeanModel.data;
                if (LiveTransitActivity.this.roomDetails != null) {
                    LiveTransitActivity.this.tv_title.setText(LiveTransitActivity.this.roomDetails.title);
                    // type 2: paid room, type 3: password-protected room
                    int type = LiveTransitActivity.this.roomDetails.type;
                    // Type 2 is handled in the else branch; for any type other than 2 or 3,
                    // neither ll_pay nor ll_pass is made visible.
                    if (type != 2) {
                        if (type == 3) {
                            LiveTransitActivity.this.ll_pass.setVisibility(View.VISIBLE);
                            // The 500 ms delay runs the focus request later from the view's
                            // message queue instead of inside the network callback.
                            LiveTransitActivity.this.verification_code_view.postDelayed(() -> focusAndShowKeyboard(), 500L);
                            LiveTransitActivity.this.verification_code_view.setInputCompleteListener(new VerificationCodeView.InputCompleteListener() {
                                @Override
                                public void onInputComplete() {
                                    // Verification runs only when exactly six characters are
                                    // entered; shorter content sends nothing.
                                    if (LiveTransitActivity.this.verification_code_view.getInputContent().length() == 6) {
                                        // The int roomid is turned into a String by concatenating
                                        // it with "".
                                        ApiRequests.verifyLivePassword("" + LiveTransitActivity.this.roomDetails.roomid, LiveTransitActivity.this.verification_code_view.getInputContent(), new ApiRequests.ResultCallback() {
                                            @Override
                                            public void sucess(Object result) {
                                                ToastUtils.show("密码验证成功");
                                                // screenype 1 opens LiveDetailActivity with the id
                                                // parsed to int; any other value opens
                                                // LiveDetailPortraitActivity with the raw string.
                                                if (LiveTransitActivity.this.roomDetails.screenype == 1) {
                                                    LiveTransitActivity.this.startActivity(LiveDetailActivity.newIntent(LiveTransitActivity.this.activity, Integer.parseInt(LiveTransitActivity.this.getIntent().getStringExtra("roomid"))));
                                                } else {
                                                    LiveTransitActivity.this.startActivity(LiveDetailPortraitActivity.createIntent(LiveTransitActivity.this.activity, LiveTransitActivity.this.getIntent().getStringExtra("roomid")));
                                                }
                                                // Finishing after the start removes this gate from
                                                // the back stack, so back from the live page does
                                                // not return here.
                                                LiveTransitActivity.this.finish();
                                            }

                                            @Override
                                            public void erro(Object erro) {
                                            }
                                        });
                                    }
                                }
                            });
                        }
                    } else {
                        LiveTransitActivity.this.ll_pay.setVisibility(View.VISIBLE);
                        // The price is shown as saleprice with a yuan sign in front, so a
                        // saleprice of 9.9 shows as "￥9.9".
                        LiveTransitActivity.this.tv_money.setText("￥" + LiveTransitActivity.this.roomDetails.saleprice);
                    }
                }
            }

            @Override
            public void erro(Object data) {
                // A failed detail request closes the gate.
                LiveTransitActivity.this.finish();
            }
        });
        // onEvent is a @Subscribe method, so this registration must pair with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    private void onBackClick(View view) {
        finish();
    }

    @OnClick({R.id.ll_pay})
    public void onClick(View view) {
        if (isFastClick()) {
            return;
        }
        // Taps made before the room details load are ignored because roomDetails is still null.
        if (view.getId() == R.id.ll_pay && this.roomDetails != null) {
            final BuyLivingDialog livingDialog = new BuyLivingDialog(this.activity, this.roomDetails);
            livingDialog.show();
            livingDialog.OnSelectedClickListener(payType -> pay(livingDialog, payType));
        }
    }

    /**
     * Shows a loading dialog, asks the server to create an appointment for this room with the
     * chosen pay type, and on success either hands WeChat the returned signing fields or, for
     * other pay types, refreshes the user and marks the room as booked.
     */
    private void pay(final BuyLivingDialog livingDialog, final int payType) {
        LoadingDialogUtil.showLoading(this.activity);
        ApiRequests.createAppointment(this.roomDetails.roomid, payType, new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object data) {
                LoadingDialogUtil.dismissLoading();
                if (livingDialog != null && livingDialog.isShowing()) {
                    livingDialog.dismiss();
                }
                // payType 1 pays through WeChat
                if (payType == 1) {
                    // A new IWXAPI is created for every WeChat payment and kept in wxApi.
                    LiveTransitActivity.this.wxApi = WXAPIFactory.createWXAPI(LiveTransitActivity.this.activity, "YOUR_WECHAT_PAY_APP_ID");
                    // The success payload is cast to RechargeModel here; its rechargeresult
                    // supplies each of the signed fields the PayReq needs.
                    RechargeModel rechargeModel = (RechargeModel) ((GlobalBeanModel) data).data;
                    PayReq req = new PayReq();
                    req.appId = rechargeModel.rechargeresult.appid;
                    req.partnerId = rechargeModel.rechargeresult.partnerid;
                    req.prepayId = rechargeModel.rechargeresult.prepayid;
                    req.nonceStr = rechargeModel.rechargeresult.noncestr;
                    req.timeStamp = rechargeModel.rechargeresult.timestamp;
                    req.sign = rechargeModel.rechargeresult.sign;
                    // packageValue is the fixed "Sign=WXPay" value the WeChat pay request expects.
                    req.packageValue = "Sign=WXPay";
                    LiveTransitActivity.this.wxApi.sendReq(req);
                    // Returning here skips the user refresh, event post and local booking update
                    // below.
                    return;
                }
                UserManager.getInstance().fetchUserInfo(result -> {
                });
                // With EventBus's default posting mode this activity's own onEvent receives code
                // 32 synchronously and calls finish before the two fields below are updated.
                EventBus.getDefault().post(new CodedValue(32));
                LiveTransitActivity.this.roomDetails.appointmentstatus = true;
                // appointmentnum is held as text, so it is parsed, incremented and turned back
                // into a String: "7" becomes "8"; a non-numeric value throws
                // NumberFormatException.
                LiveTransitActivity.this.roomDetails.appointmentnum = (Integer.parseInt(LiveTransitActivity.this.roomDetails.appointmentnum) + 1) + "";
            }

            @Override
            public void erro(Object data) {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(CodedValue data) {
        int code = data.code;
        // Any of these three codes closes the screen; the live page is then opened only when the
        // room's status is 1.
        if (code == 25 || code == 32 || code == 147) {
            ToastUtils.show("支付成功");
            finish();
            // Starting an activity after finish still works, because finish only schedules this
            // activity's removal.
            if (roomDetails != null && roomDetails.status == 1) {
                startActivity(LiveDetailActivity.newIntent(this.activity, Integer.parseInt(getIntent().getStringExtra("roomid"))));
            }
        }
    }
}
