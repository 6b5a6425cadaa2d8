/*
 * Runs the launch screen. On a first start it shows a privacy agreement dialog; otherwise, or
 * after the user agrees, it routes the user. A launch with intent data opens MainActivity and then
 * tries to open a banner link parsed from that data. Without data it fetches the base URL, may
 * load a start-screen ad sized to the screen, and shows it with a five-step skip countdown before
 * entering the main screen. The adLoadFailed flag, jumpUrl and the single timerSubscription are
 * shared across these callbacks, and onDestroy disposes whichever timer is current.
 */
package evrovia.app.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import evrovia.app.R;
import evrovia.app.base.MyApplication;
import evrovia.app.dialog.ProxyDialog;
import evrovia.app.model.BannerModel;
import evrovia.app.net.Contens;
import evrovia.app.net.GlobalListModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.BannerLinkHelper;
import evrovia.app.utils.DialogUtils;
import evrovia.app.utils.ScreenUtil;
import evrovia.app.utils.SpUtil;
import evrovia.app.utils.UserManager;
import evrovia.app.utils.statusbar.StatusBarUtil;

public class StartUpActivity extends AppCompatActivity {


    @BindView(R.id.fl_ad)
    FrameLayout fl_ad;
    @BindView(R.id.fl_loading)
    FrameLayout fl_loading;
    @BindView(R.id.iv_ad)
    ImageView iv_ad;
    @BindView(R.id.iv_start)
    ImageView iv_start;
    @BindView(R.id.tv_skip)
    TextView tv_skip;

    /**
     * Set only by the ad request's error callback; the two-second timer reads it to choose between
     * the countdown and going straight to the main screen.
     */
    boolean adLoadFailed = false;


    //内嵌协议
    ProxyDialog privacyDialog;

    /**
     * Holds only the latest timer; startCountdown overwrites the two-second timer's subscription,
     * so disposeTimer only ever disposes the one currently running.
     */
    Disposable timerSubscription;

    String jumpUrl;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_start_up);
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setLightStatusBar(this, true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }

        // Stays true until enterMainScreen clears it, so a user who rejects the privacy dialog
        // sees it again on the next launch.
        boolean isFirstStart = (boolean) SpUtil.getValue("isFirstStart", true);

        if (isFirstStart){
            runOnUiThread(this::showPrivacyDialog);
        }else{
            startRouting();
        }

    }

    //显示用户隐私协议
    private void showPrivacyDialog() {
        // Rejecting marks the application uninitialized and closes the activity without routing.
        // Agreeing initializes the SDKs and routes whether or not the base URL request succeeds.
        privacyDialog = new ProxyDialog(this, "拒绝", "我已阅读并同意", "https://webapi.example/api/h5/rule/index.html?id=100", new DialogUtils.DualClickListener() {
            @Override
            public void onLeftClick() {
                //拒绝
                MyApplication.getInstance().isInitialized = false; // 标记为未初始化状态
                finish();
            }

            @Override
            public void onRightClick() {
                //同意
                privacyDialog.dismiss();
                //初始化sdks

                MyApplication.getInstance().initSdks();

                Contens.getBaseUrl(new Contens.BaseUrlSuccessCallBack() {
                    @Override
                    public void onSuccess() {
                        startRouting();
                    }

                    @Override
                    public void onError() {
                        startRouting();
                    }
                });

            }
        });
        privacyDialog.show();
    }

    //处理跳转逻辑
    private void startRouting() {
        // Non-empty intent data means the app was opened from a link, which skips the base URL and
        // ad flow entirely.
        String dataString = getIntent().getDataString();
        if (!TextUtils.isEmpty(dataString)) {
            //直接打开主页面
            startActivity(new Intent(StartUpActivity.this, MainActivity.class));
            try {
                // The split expects two '=' separators. For example, "x?type=3&url=abc" gives
                // split[1] as "3&url", so linktype is 3 and jump_url is "abc". Too few parts or a
                // non-numeric type throws and is caught, leaving only MainActivity opened before
                // the finish.
                String[] split = dataString.split("=");
                String[] split1 = split[1].split("&");

                BannerModel bannerModel = new BannerModel();
                bannerModel.linktype = Integer.valueOf(split1[0]);
                bannerModel.jump_url = split[2];

                BannerLinkHelper.openBannerLink(StartUpActivity.this, bannerModel);
            } catch (Exception e) {

            }
            finish();
        } else {
            // Once an earlier routing has marked the application initialized, the base URL and ad
            // steps are skipped. The 200 ms timer finishes the splash after MainActivity has been
            // launched.
            if (MyApplication.getInstance().isInitialized) {
                //直接打开主页面
                startActivity(new Intent(StartUpActivity.this, MainActivity.class));
                timerSubscription = Observable.timer(200, TimeUnit.MILLISECONDS)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .subscribe(this::finishSplash);
                return;
            }

            //获取并设置base url
            Contens.getBaseUrl(new Contens.BaseUrlSuccessCallBack() {
                @Override
                public void onSuccess() {
                    //获取AD配置，判断是否开启了启动页广告

                    int ad_startscreen = (int) SpUtil.getValue("ad_startscreen", 0);
                    // A value of 1 sends the user to the main screen without loading an ad. Any
                    // other value, including the default 0, continues to the ad.
                    if (ad_startscreen == 1) {

                        MyApplication.getInstance().isInitialized = true;
                        //进入主页面
                        enterMainScreen();
                        return;
                    }

                    adjustAdSize();

                    loadAd();

                    //判断是否加载到广告，没有加载到的话直接进入主页
                    //开启计时器
                    timerSubscription = Observable.timer(2, TimeUnit.SECONDS)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(l -> {
                                MyApplication.getInstance().isInitialized = true;

                                if (!adLoadFailed) {
                                    startCountdown();
                                } else {
                                    enterMainScreen();
                                }
                            });
                }

                @Override
                public void onError() {
                    // A failed base URL request skips the ad and goes straight to the main screen.
                    enterMainScreen();
                }
            });
        }
    }

    /**
     * Method-reference target for the 200 ms timer; the Long tick value is ignored.
     */
    private void finishSplash(Long l) throws Exception {
        finish();
    }

    /**
     * 按屏幕宽度调整广告图片容器的宽高
     */
    private void adjustAdSize() {
        //确定屏幕宽度
        int screenWidth = MyApplication.screenWidth;
        float ratio;

        //根据屏幕长宽比选择比例
        if (ScreenUtil.isLongScreen(this)) {
            //长屏比例 (高/宽)
            ratio = 1.74f;
        } else {
            //标准屏比例 (高/宽)
            ratio = 1.51f;
        }

        //计算目标高度
        int targetHeight = (int) (screenWidth * ratio);
        // The height is the width times the ratio, truncated to int. For example, 1080 px wide
        // gives 1630 on a standard screen (1.51) or 1879 on a long screen (1.74). The cast
        // requires iv_ad's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv_ad.getLayoutParams();
        layoutParams.width = screenWidth;
        layoutParams.height = targetHeight;
        iv_ad.setLayoutParams(layoutParams);
    }


    private void loadAd() {
        //拿到基础地址后，拉广告
        ApiRequests.getAdvertisementList("4", new ApiRequests.ResultCallback() {
            @Override
            public void erro(Object data) {
                adLoadFailed = true;
            }

            @Override
            public void sucess(Object data) {
                GlobalListModel pageListBaseModel = (GlobalListModel) data;
                if (pageListBaseModel.data == null || pageListBaseModel.data.isEmpty()) {
                    //直接进入主页
                    enterMainScreen();
                    return;
                }

                BannerModel bannerModel = (BannerModel) pageListBaseModel.data.get(0);

                jumpUrl = bannerModel.jump_url;

                //点击事件
                iv_ad.setOnClickListener(v -> {
                    //直接进入主页
                    enterMainScreen();

                    //执行跳转逻辑
                    BannerLinkHelper.openBannerLink(StartUpActivity.this, bannerModel);
                });

                // Long screens get img_urlfileurl and others get bigimg_urlfileurl, matching the
                // ratio that adjustAdSize picked for the same screen check.
                String url = ScreenUtil.isLongScreen(StartUpActivity.this) ? bannerModel.img_urlfileurl : bannerModel.bigimg_urlfileurl;
                Glide.with(StartUpActivity.this)
                        .asBitmap()
                        .load(url).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // The bitmap is set as the background rather than the image source, so it
                        // fills the width and height set by adjustAdSize.
                        iv_ad.setBackground(new BitmapDrawable(resource));

                    }
                });


            }
        });

    }

    @OnClick(R.id.tv_skip)
    public void onClick(View view) {
        // Skipping leaves the countdown running, but enterMainScreen finishes the activity and
        // onDestroy then disposes the timer.
        if (view.getId() == R.id.tv_skip) {
            //直接进入主页
            enterMainScreen();
        }
    }

    //启动倒计时，每秒更新“跳过”上的剩余秒数，结束后进入主页
    private void startCountdown() {
        // The interval emits 0, 1, 2 and so on, with the first tick after one second, and each
        // tick is handled on the main thread.
        timerSubscription = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::updateSkipCountdown);
    }

    private void updateSkipCountdown(Long secondsElapsed) throws Exception {
        //隐藏启动图
        iv_start.setVisibility(View.GONE);
        //设置数字
        tv_skip.setText("跳过  " + (5 - secondsElapsed) + "s");
        // At tick 4, about five seconds after the countdown began, the timer is disposed before
        // leaving so no later tick enters the main screen again.
        if (secondsElapsed >= 4) {
            disposeTimer();
            //直接进入主页
            enterMainScreen();
        }
    }

    private void disposeTimer() {
        // Null when no timer was ever started. The disposed check makes repeat calls, such as from
        // onDestroy after a countdown ended, do nothing.
        if (timerSubscription != null && !timerSubscription.isDisposed()) {
            timerSubscription.dispose();
        }
    }

    //自动登录
    private void enterMainScreen() {
        // Every exit through this method starts an auto-login, whatever the branch below.
        UserManager.getInstance().autoLogin();

        Boolean isFirstStart = (Boolean) SpUtil.getValue("isFirstStart", true);

        // On a first start, GuideActivity is stacked over MainActivity, so leaving the guide
        // returns to the main screen. Clearing the flag makes later launches skip both the dialog
        // and the guide.
        if (isFirstStart) {
            startActivity(new Intent(StartUpActivity.this, MainActivity.class));
            startActivity(new Intent(StartUpActivity.this, GuideActivity.class));
            SpUtil.putValue("isFirstStart", false);
            finish();
        } else {
            String refresh_token = SpUtil.getValue("refresh_token", "").toString();
            if (!TextUtils.isEmpty(refresh_token.toString())) {//refresh_token不为null,登录成功
                startActivity(new Intent(StartUpActivity.this, MainActivity.class));
            } else {
                startActivity(new Intent(StartUpActivity.this, MainActivity.class));
            }
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the current timer so no tick calls finish or enterMainScreen on a destroyed
        // activity.
        disposeTimer();
    }
}
