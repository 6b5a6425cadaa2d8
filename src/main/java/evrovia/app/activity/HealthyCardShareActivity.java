/*
 * Shows the user's health card in a ViewPager and lets the user share it to WeChat chat or
 * Moments, or save it to the gallery; each action uses a bitmap taken from the pager. onCreate
 * builds one HealthyInviteCardFragment with cardType 1, pageType and the intent's userId, and
 * hands it to a FragmentStateAdapter. share fixes the pager at its measured size, snapshots it
 * into ShareParams and sends it through the ShareSDK platform; the platform listener closes the
 * loading dialog and shows the result as a toast. Saving needs storage permission first and
 * repeats the same size-fixing and snapshot steps.
 */
package evrovia.app.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import evrovia.app.R;
import evrovia.app.adapter.FragmentStateAdapter;
import evrovia.app.base.BaseActivity;
import evrovia.app.base.MyApplication;
import evrovia.app.fragment.HealthyInviteCardFragment;
import evrovia.app.utils.DialogUtils;
import evrovia.app.utils.FileUtils;
import evrovia.app.utils.ImageUtils;
import evrovia.app.utils.LoadingDialogUtil;
import evrovia.app.utils.Logger;
import evrovia.app.utils.transformation.CardPageTransformer;

public class HealthyCardShareActivity extends BaseActivity {

    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(R.id.ll_share_layout)
    LinearLayout ll_share_layout;
    /**
     * onCreate clears this list and adds a single card fragment.
     */
    List<Fragment> fragments = new ArrayList<>();

    public static Intent createIntent(Context context) {
        return new Intent(context, HealthyCardShareActivity.class);
    }

    /**
     * Still holds the int default 0 when onCreate passes it to the fragment, since nothing earlier
     * assigns it.
     */
    int pageType;


    /**
     * A shareType of 0 selects WeChat chat; any other value selects WeChat Moments.
     */
    private void share(int shareType) {
        // The loading dialog stays up until one of the listener callbacks dismisses it.
        LoadingDialogUtil.showLoading(activity);

        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setWxMiniProgramType(0 );
        // 分享图片
        sp.setShareType(Platform.SHARE_IMAGE);
        // Copies the pager's measured width and height into its layout params, fixing its current
        // size before the snapshot is taken.
        ViewGroup.LayoutParams layoutParams = view_pager.getLayoutParams();
        layoutParams.width = view_pager.getMeasuredWidth();
        layoutParams.height = view_pager.getMeasuredHeight();
        view_pager.setLayoutParams(layoutParams);
        // If the snapshot throws, the stack trace is printed and the share continues without image
        // data.
        try {
            sp.setImageData(FileUtils.getCacheBitmapFromView(view_pager));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Stored in the platform field; the listener set below belongs to the platform chosen on
        // this call.
        platform = ShareSDK.getPlatform(shareType == 0 ? Wechat.NAME : WechatMoments.NAME);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Logger.debug("ShareSDK", "onComplete ----> " + " 分享成功");
                ToastUtils.show("分享成功");
                LoadingDialogUtil.dismissLoading();
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Logger.debug("ShareSDK", "onError ----> " + " 分享失败" + throwable.getMessage());
                LoadingDialogUtil.dismissLoading();
                ToastUtils.show("分享失败");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                LoadingDialogUtil.dismissLoading();
                ToastUtils.show("分享取消");
            }
        });
        platform.share(sp);
    }

    private Platform platform;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_healthy_card_share);
        setTitleText("我的健康名片");
        fragments.clear();
        Fragment fragment = new HealthyInviteCardFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("cardType", 1);
        bundle.putInt("pageType", pageType);
        bundle.putString("userId", getIntent().getStringExtra("userId"));
        fragment.setArguments(bundle);
        fragments.add(fragment);
        // The app's own FragmentStateAdapter takes the fragment manager together with the
        // fragments list.
        view_pager.setAdapter(new FragmentStateAdapter(getSupportFragmentManager(), fragments));
        // The false argument keeps the pages' normal drawing order while CardPageTransformer is
        // applied.
        view_pager.setPageTransformer(false, new CardPageTransformer());
        // Leaves a 5 dp gap between pages, for example 15 px at 3 px per dp.
        view_pager.setPageMargin(ImageUtils.dpToPx(activity, 5));
        // 设置最多加载的页面个数
        view_pager.setOffscreenPageLimit(3);

    }

    @OnClick({R.id.tv_save_poster, R.id.tv_share_wechat, R.id.tv_share_wechat_circle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both share buttons go through share; only the platform differs.
            case R.id.tv_share_wechat:
                share(0);
                break;
            case R.id.tv_share_wechat_circle:
                share(1);
                break;
            case R.id.tv_save_poster:
                // Without storage permission the explanation dialog runs first, and the image is
                // saved only after the system grants the request.
                if (!XXPermissions.isGranted(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    DialogUtils.showTitledTipDialog(activity, "温馨提示", "存储权限使用说明：用于保存图片，同意后方可使用~", "再想想", "同意", new DialogUtils.DualClickListener() {
                        @Override
                        public void onLeftClick() {
                        }

                        @Override
                        public void onRightClick() {
                            XXPermissions.with(activity).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE).request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(@NonNull List<String> permissions, boolean all) {
                                    ViewGroup.LayoutParams layoutParams = view_pager.getLayoutParams();
                                    layoutParams.width = view_pager.getMeasuredWidth();
                                    layoutParams.height = view_pager.getMeasuredHeight();
                                    view_pager.setLayoutParams(layoutParams);
                                    try {
                                        // Saves the snapshot through the application context with
                                        // the name "evrovia". A failure is printed and reported with
                                        // a toast.
                                        FileUtils.saveImageToGallery(MyApplication.appContext, FileUtils.getCacheBitmapFromView(view_pager), "evrovia");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        ToastUtils.show("保存失败");
                                    }
                                }

                                @Override
                                public void onDenied(@NonNull List<String> permissions, boolean never) {
                                    // If the request is denied nothing is saved, and the user is
                                    // asked to enable the permission.
                                    ToastUtils.show("请您开启权限");
                                }
                            });
                        }
                    });

                } else {
                    // Permission is already held, so the same size-fixing and save steps as the
                    // granted callback run directly.
                    ViewGroup.LayoutParams layoutParams = view_pager.getLayoutParams();
                    layoutParams.width = view_pager.getMeasuredWidth();
                    layoutParams.height = view_pager.getMeasuredHeight();
                    view_pager.setLayoutParams(layoutParams);
                    try {
                        FileUtils.saveImageToGallery(MyApplication.appContext, FileUtils.getCacheBitmapFromView(view_pager), "evrovia");
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.show("保存失败");
                    }
                }
                break;
        }
    }
}
