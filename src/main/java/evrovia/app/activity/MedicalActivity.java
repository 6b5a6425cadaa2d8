/*
 * Presents a membership home page image and two actions, a purchase and a WeChat mini program
 * launch, both gated on login and on vipInfo having loaded. loadVipHome fetches the page data into
 * vipInfo and sizes the image to the screen. The buy flow shows BuyChooseDialog and submits an
 * order through either WeChat pay or another channel. WeChat pay results come back through
 * EventBus as CodedValue events handled by onEvent, while the other channel goes straight to the
 * success screen once an order is returned. Both success routes call openPaySuccess, which opens
 * MedicalPaySuccessActivity with orderCode and reloads the page data.
 */
package evrovia.app.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hjq.toast.ToastUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.dialog.BuyChooseDialog;
import evrovia.app.model.OtherVipHomeModel;
import evrovia.app.model.RechargeModel;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.AppInstallUtils;
import evrovia.app.utils.CodedValue;
import evrovia.app.utils.ScreenUtil;
import evrovia.app.utils.UserManager;

public class MedicalActivity extends BaseActivity {

    @BindView(R.id.iv_img)
    ImageView iv_img;

    /**
     * Null until loadVipHome succeeds, and null again after each payment outcome that reloads, so
     * button taps are ignored in between.
     */
    OtherVipHomeModel vipInfo;

    /**
     * Set from the order response before payment continues and passed to the success screen by
     * openPaySuccess, so it must be set before a success event arrives.
     */
    String orderCode;

    private void loadVipHome() {
        ApiRequests.getOtherVipHome(new ApiRequests.ResultCallback<GlobalBeanModel<OtherVipHomeModel>>() {
            @Override
            public void sucess(GlobalBeanModel<OtherVipHomeModel> data) {
                // The callback can arrive after the screen is closed; returning here keeps Glide
                // from being started on a destroyed activity.
                if (isDestroyed()) return;
                if(data.data!=null) {
                    vipInfo = data.data;
                    Glide.with(activity).asBitmap().load(vipInfo.imgurl).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            ViewGroup.LayoutParams lp = iv_img.getLayoutParams();
                            int width = resource.getWidth();
                            int height = resource.getHeight();
                            lp.width = ScreenUtil.getScreenSize(ScreenUtil.WIDTH);
                            // Keeps the image's aspect ratio at full screen width: for example, a
                            // 750 by 1500 bitmap on a 1080-pixel-wide screen gives 1080 / (750 /
                            // 1500.0) = 2160 pixels high.
                            lp.height = (int) (lp.width /  ((double) width / (double) height));

                            iv_img.setLayoutParams(lp);
                            iv_img.setImageBitmap(resource);
                        }
                    });
                }
            }

            @Override
            public void erro(GlobalBeanModel<OtherVipHomeModel> data) {

            }
        });
    }

    private void payWithAltChannel() {
        this.loadingDialog.show();
        // The second argument is the only one that differs between the two payment paths: 8 here,
        // 1 in payWithWechat.
        ApiRequests.submitOrder(vipInfo.pid + "", 8, "", 1, "", 1, new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object data) {
                loadingDialog.dismiss();
                if (activity == null) return;
                GlobalBeanModel<RechargeModel> model = (GlobalBeanModel<RechargeModel>)data;
                if(model.data!=null){
                    orderCode = model.data.rechargeresult.ordercode;
                    // No further client step follows: a returned order opens the success screen at
                    // once, unlike payWithWechat, which waits for an EventBus result.
                    openPaySuccess();
                }
            }

            @Override
            public void erro(Object data) {
                loadingDialog.dismiss();
            }
        });
    }

    @OnClick({R.id.bt_buy, R.id.bt_watch})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_buy:
                // If ensureLoggedIn returns false the tap does nothing; the same check guards
                // bt_watch.
                if(!UserManager.getInstance().ensureLoggedIn()) return;

                if(vipInfo != null) {
                    BuyChooseDialog buyDialog = new BuyChooseDialog(activity);
                    buyDialog.OnSelectedClickListener(t -> onPayChoiceSelected(buyDialog, t));
                    buyDialog.show();
                }
                break;

            case R.id.bt_watch:
                if(!UserManager.getInstance().ensureLoggedIn()) return;

                if(vipInfo != null) {
                    if (!AppInstallUtils.isWeChatInstalled(activity)) {
                        ToastUtils.show("未检测到安装微信");
                        return;
                    }
                    // WeChat is brought to the foreground through its launcher activity before the
                    // mini program request is sent. This line is only reached after the install
                    // check above.
                    Intent wechatIntent = getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                    Intent launchIntent = new Intent(Intent.ACTION_MAIN);
                    launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    launchIntent.setComponent(wechatIntent.getComponent());
                    startActivity(launchIntent);
                    IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = "YOUR_MINI_PROGRAM_USERNAME";  //拉起的小程序的username
                    req.path = "pages/main/index";  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                    api.sendReq(req);
                }
                break;
        }
    }

    private void onPayChoiceSelected(BuyChooseDialog dialog, int type) {
        dialog.dismiss();

        // A choice of 1 pays through WeChat; any other value uses the alternative channel.
        if(type == 1)
            payWithWechat();
        else
            payWithAltChannel();
    }

    private void payWithWechat(){
        // Checked before the loading dialog is shown or an order is created, so no order is
        // submitted when WeChat is missing.
        if(!AppInstallUtils.isWeChatInstalled(activity)) {
            ToastUtils.show("未检测到安装微信");
            return;
        }

        this.loadingDialog.show();
        ApiRequests.submitOrder(vipInfo.pid + "", 1, "", 1, "", 1, new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object data) {
                loadingDialog.dismiss();
                if (activity == null) return;
                GlobalBeanModel<RechargeModel> model = (GlobalBeanModel<RechargeModel>)data;
                if(model.data!=null){
                    orderCode = model.data.rechargeresult.ordercode;
                    IWXAPI api = WXAPIFactory.createWXAPI(activity, model.data.rechargeresult.appid);

                    PayReq request = new PayReq();
                    request.appId = model.data.rechargeresult.appid;
                    request.partnerId = model.data.rechargeresult.partnerid;
                    request.prepayId = model.data.rechargeresult.prepayid;
                    request.nonceStr = model.data.rechargeresult.noncestr;
                    request.timeStamp = model.data.rechargeresult.timestamp;
                    request.sign = model.data.rechargeresult.sign;
                    // The WeChat SDK expects this fixed package value for app payments; the other
                    // fields are copied from the server's order response.
                    request.packageValue = "Sign=WXPay";

                    api.sendReq(request);
                }
            }

            @Override
            public void erro(Object data) {
                loadingDialog.dismiss();
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_medical);

        setTitleText("医疗主页");

        loadVipHome();

        // Registered here and unregistered in onDestroy; the pairing keeps EventBus from holding
        // on to a destroyed activity.
        EventBus.getDefault().register(this);
    }

    /**
     * 监听支付结果
     */
    @Subscribe
    public void onEvent(CodedValue event) {
        // Codes 25 and 147 open the success screen, 21 reloads the page data, and 84 and 148 show
        // a failure toast; other codes are ignored.
        switch (event.code) {

            case 25:
            case 147:
                // 跳转支付成功
                openPaySuccess();
                break;

            case 21:
                vipInfo = null;
                loadVipHome();
                break;

            case 84:
            case 148:
                ToastUtils.show("支付失败");
                break;
        }

    }

    private void openPaySuccess() {
        startActivity(MedicalPaySuccessActivity.createIntent(activity, orderCode));

        vipInfo = null;
        loadVipHome();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }
}
