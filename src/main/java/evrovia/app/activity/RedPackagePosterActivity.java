/*
 * Shows a share poster, draws a QR code for the shareurl intent extra, pulses the save button
 * every second, and saves the poster view as an image on request. onCreate reads shareUrl before
 * initPoster, which needs it for the QR image. initPoster also starts an interval stream whose
 * Disposable is released in onDestroy. Saving checks the storage permission and then captures
 * fl_sharePoster as a bitmap.
 */
package evrovia.app.activity;

import android.animation.ObjectAnimator;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.base.MyApplication;
import evrovia.app.utils.DialogUtils;
import evrovia.app.utils.FileUtils;
import evrovia.app.utils.ImageUtils;

public class RedPackagePosterActivity extends BaseActivity {
    @BindView(R.id.tv_save_poster)
    TextView tvSavePoster;
    @BindView(R.id.iv_back_poster)
    ImageView ivBackPoster;
    @BindView(R.id.fl_sharePoster)
    FrameLayout fl_sharePoster;
    @BindView(R.id.tv_sizeSea1)
    TextView tv_sizeSea1;
    @BindView(R.id.tv_sizeSea2)
    TextView tv_sizeSea2;
    @BindView(R.id.iv_qr)
    ImageView iv_qr;

    private String shareUrl;
    /**
     * Holds the one-second ticker started in initPoster. onDestroy disposes it so the animations
     * stop acting on tvSavePoster once the activity ends.
     */
    private Disposable disposable;

    private void initPoster(){
        // Each view is sized from a design width and height pair, all with width 375: 667 for the
        // poster frame, and 375 and 560 for the two size texts.
        ImageUtils.setViewSizeByDesign(fl_sharePoster,375,667);
        ImageUtils.setViewSizeByDesign(tv_sizeSea1,375,375);
        ImageUtils.setViewSizeByDesign(tv_sizeSea2,375,560);

        // Without a shareurl extra no QR code is drawn and iv_qr is left as it is.
        if (shareUrl!=null){
            // The QR image is 120dp square, converted to pixels, with the app logo bitmap passed
            // in.
            iv_qr.setImageBitmap(com.uuzuche.lib_zxing.activity.CodeUtils.createImage(shareUrl, ImageUtils.dpToPx(activity, 120), ImageUtils.dpToPx(activity, 120), BitmapFactory.decodeResource(getResources(), R.mipmap.applogo)));
        }
        // interval emits 0, 1, 2 and so on, starting one second after subscribe. It is observed on
        // the main thread because animateSaveButton starts ObjectAnimators on a view.
        disposable = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::animateSaveButton);
    }

    /**
     * Whatever the tick's parity, scales tvSavePoster on both axes from 0.9 to 1.0 and back to 0.9
     * over 1000 ms. That matches the one-second interval, so the pulses run back to back.
     */
    private void animateSaveButton(Long tick) throws Exception {
        ObjectAnimator animator1,animator2;
        if (tick % 2 == 0){
            animator1 = ObjectAnimator.ofFloat(tvSavePoster, "scaleX",0.9f,1.f,0.9f).setDuration(1000);
            animator2 = ObjectAnimator.ofFloat(tvSavePoster, "scaleY",0.9f,1.f,0.9f).setDuration(1000);

            animator1.start();
            animator2.start();
        } else{
            animator1 = ObjectAnimator.ofFloat(tvSavePoster, "scaleX",0.9f,1.f,0.9f).setDuration(1000);
            animator2 = ObjectAnimator.ofFloat(tvSavePoster, "scaleY",0.9f,1.f,0.9f).setDuration(1000);

            animator1.start();
            animator2.start();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_package_poster);
        ButterKnife.bind(this);
        setStatusBarTransparent();
        shareUrl = getIntent().getStringExtra("shareurl");
        initPoster();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check covers initPoster not having run and the stream already being disposed.
        if (disposable != null && !disposable.isDisposed()){
            disposable.dispose();
        }
    }

    @OnClick({R.id.tv_save_poster, R.id.iv_back_poster})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_save_poster:
                // When XXPermissions.isGranted is false for WRITE_EXTERNAL_STORAGE, an explanation dialog comes
                // first. The permission request is made only from its right button.
                if (!XXPermissions.isGranted(activity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    DialogUtils.showTitledTipDialog(activity, "温馨提示", "存储权限使用说明：用于保存图片，同意后方可使用~", "再想想", "同意", new DialogUtils.DualClickListener() {
                        @Override
                        public void onLeftClick() {
                        }

                        @Override
                        public void onRightClick() {
                            XXPermissions.with(activity)
                                    .permission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    .request(new OnPermissionCallback() {

                                        @Override
                                        public void onGranted(@NonNull List<String> permissions, boolean all) {
                                            try {
                                                // Captures fl_sharePoster as drawn, so the saved
                                                // image is the sized poster including iv_qr.
                                                // Failures are logged and reported with a toast.
                                                FileUtils.saveImageToGallery(MyApplication.appContext, FileUtils.getCacheBitmapFromView(fl_sharePoster), "exampleapp");
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                ToastUtils.show("保存失败");
                                            }
                                        }

                                        @Override
                                        public void onDenied(@NonNull List<String> permissions, boolean never) {
                                            // Any denial, including a permanent one (never true),
                                            // only shows a toast, with no redirect to settings.
                                            ToastUtils.show("请您开启权限");
                                        }

                                    });
                        }
                    });
                } else {
                    // Same capture and save as in onGranted, used when the permission is already
                    // held.
                    try {
                        FileUtils.saveImageToGallery(MyApplication.appContext, FileUtils.getCacheBitmapFromView(fl_sharePoster), "exampleapp");
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.show("保存失败");
                    }
                }

                break;
            case R.id.iv_back_poster:
                // The back arrow only closes the activity; the ticker is stopped in onDestroy.
                finish();
                break;
        }
    }
}
