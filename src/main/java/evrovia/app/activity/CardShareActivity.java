/*
 * Shows the user's invitation card in a pager. For the default page type it also lets the card be
 * shared to WeChat friends or WeChat Moments, or saved to the gallery as an image. The page type
 * arrives in the launching intent. onCreate reads it, picks the title and whether the share bar
 * and privacy link appear, then builds the pager with one card fragment that receives the same
 * type and an optional user id. Sharing and saving both snapshot the pager into a bitmap after
 * pinning its size, so they depend on the pager having been measured first.
 */
package evrovia.app.activity;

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
import evrovia.app.fragment.InvateCardFragment;
import evrovia.app.utils.DialogUtils;
import evrovia.app.utils.FileUtils;
import evrovia.app.utils.ImageUtils;
import evrovia.app.utils.LoadingDialogUtil;
import evrovia.app.utils.Logger;
import evrovia.app.utils.transformation.CardPageTransformer;

public class CardShareActivity extends BaseActivity {
    /**
     * Page type values passed as the intent's type extra. defaultType is also the fallback when
     * the extra is missing.
     */
    public static int defaultType = 0;
    public static int recommendType = 1;
    public static int userType = 2;
    /**
     * Platform of the most recent share, replaced on each share call.
     */
    private Platform platform;
    int pageType;
    @BindView(R.id.ll_share_layout)
    LinearLayout ll_share_layout;
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    /**
     * Backing list for the pager adapter, cleared and refilled by setupViewPager.
     */
    List<Fragment> fragments = new ArrayList<>();

    public static Intent newIntent(Context activity, int type) {
        return new Intent(activity, CardShareActivity.class).putExtra("type", type);
    }

    /**
     * Same as newIntent but also carries a user id, which setupViewPager forwards to the card
     * fragment. With newIntent that fragment argument is null.
     */
    public static Intent newIntentWithUser(Context activity, String uid, int type) {
        return new Intent(activity, CardShareActivity.class).putExtra("type", type).putExtra("userId", uid);
    }

    private void setupViewPager() {
        // Clearing first keeps the list at the single card even if this runs more than once.
        this.fragments.clear();
        InvateCardFragment fragment = new InvateCardFragment();
        Bundle bundle = new Bundle();
        // cardType is fixed at 1, while pageType mirrors the activity's, so the fragment gets the
        // same type that chose the title in onCreate.
        bundle.putInt("cardType", 1);
        bundle.putInt("pageType", this.pageType);
        bundle.putString("userId", getIntent().getStringExtra("userId"));
        fragment.setArguments(bundle);
        this.fragments.add(fragment);
        this.view_pager.setAdapter(new FragmentStateAdapter(getSupportFragmentManager(), this.fragments));
        this.view_pager.setPageTransformer(false, new CardPageTransformer());
        // A margin of 5 dp is converted to pixels for the current screen density.
        this.view_pager.setPageMargin(ImageUtils.dpToPx(this.activity, 5.0f));
        this.view_pager.setOffscreenPageLimit(3);
    }

    private void openPrivacy(View v) {
        startActivity(CardSharePrivacyActivity.newIntent(this.activity));
    }

    /**
     * An index of 0 shares to WeChat friends and any other value shares to WeChat Moments. The
     * loading dialog opened here is closed in each of the three listener callbacks, so every
     * outcome of the share clears it.
     */
    private void shareToPlatform(final int index) {
        LoadingDialogUtil.showLoading(this.activity);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setWxMiniProgramType(0);
        sp.setShareType(Platform.SHARE_IMAGE);
        // pin the pager to its measured size before capturing it as an image
        ViewGroup.LayoutParams params = this.view_pager.getLayoutParams();
        params.width = this.view_pager.getMeasuredWidth();
        params.height = this.view_pager.getMeasuredHeight();
        this.view_pager.setLayoutParams(params);
        try {
            // If capturing the bitmap throws, the error is only logged and the share still goes
            // ahead without image data.
            sp.setImageData(FileUtils.getCacheBitmapFromView(this.view_pager));
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.platform = ShareSDK.getPlatform(index == 0 ? Wechat.NAME : WechatMoments.NAME);
        // ShareSDK reports back through this listener. Every branch dismisses the loading dialog
        // and shows a toast.
        this.platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
                Logger.debug("ShareSDK", "onComplete ---->  分享成功");
                ToastUtils.show("分享成功");
                LoadingDialogUtil.dismissLoading();
            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                Logger.debug("ShareSDK", "onError ---->  分享失败" + throwable.getMessage());
                LoadingDialogUtil.dismissLoading();
                ToastUtils.show("分享失败");
            }

            @Override
            public void onCancel(Platform platform, int action) {
                LoadingDialogUtil.dismissLoading();
                ToastUtils.show("分享取消");
            }
        });
        this.platform.share(sp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_share);
        // Example: an intent from newIntent(context, recommendType) gives pageType 1, the
        // recommender title and a hidden share bar. A missing extra gives 0 and the full share
        // screen.
        this.pageType = getIntent().getIntExtra("type", defaultType);
        // The share and save bar is shown only for defaultType and removed otherwise.
        if (this.pageType == defaultType) {
            setTitleText("名片分享");
            setRightTextClick("隐私设置", new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    CardShareActivity.this.openPrivacy(view);
                }
            });
            // Restyles the right-hand title text set just above. tv_right_text is inherited from
            // the base activity.
            this.tv_right_text.setTextAppearance(this.activity, R.style.text_grey_14);
            this.ll_share_layout.setVisibility(View.VISIBLE);
        } else {
            // Any non-default type other than recommendType, including unknown values, gets the
            // user-card title.
            setTitleText(this.pageType == recommendType ? "我的推荐人" : "用户名片");
            this.ll_share_layout.setVisibility(View.GONE);
        }
        setupViewPager();
    }

    /**
     * The three ids are the buttons of the share bar, so these actions are reachable only when
     * ll_share_layout is visible.
     */
    @OnClick({R.id.tv_share_wechat, R.id.tv_share_wechat_circle, R.id.tv_save_poster})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_save_poster:
                // Saving needs write access to external storage. When that is not yet granted, an
                // explanation dialog is shown first and the save can only continue from the
                // permission callback, so this branch returns without saving.
                if (!XXPermissions.isGranted(this.activity, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    DialogUtils.showTitledTipDialog(this.activity, "温馨提示", "存储权限使用说明：用于保存名片，同意后方可使用~", "再想想", "同意", new DialogUtils.DualClickListener() {
                        @Override
                        public void onLeftClick() {
                        }

                        @Override
                        public void onRightClick() {
                            XXPermissions.with(CardShareActivity.this.activity).permission("android.permission.WRITE_EXTERNAL_STORAGE").request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(@NonNull List<String> list, boolean all) {
                                    // Repeats the direct-save steps below once permission has been
                                    // granted.
                                    ViewGroup.LayoutParams params = CardShareActivity.this.view_pager.getLayoutParams();
                                    params.width = CardShareActivity.this.view_pager.getMeasuredWidth();
                                    params.height = CardShareActivity.this.view_pager.getMeasuredHeight();
                                    CardShareActivity.this.view_pager.setLayoutParams(params);
                                    try {
                                        FileUtils.saveImageToGallery(MyApplication.appContext, FileUtils.getCacheBitmapFromView(CardShareActivity.this.view_pager), "evrovia");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onDenied(@NonNull List<String> list, boolean never) {
                                    // Denial only shows a toast; nothing is saved.
                                    ToastUtils.show("被拒绝");
                                }
                            });
                        }
                    });
                    return;
                }
                // Permission is already held, so the pager is pinned to its measured size and
                // snapshotted, as in the share path.
                ViewGroup.LayoutParams params = this.view_pager.getLayoutParams();
                params.width = this.view_pager.getMeasuredWidth();
                params.height = this.view_pager.getMeasuredHeight();
                this.view_pager.setLayoutParams(params);
                try {
                    // Exceptions from capturing or saving are only logged here.
                    FileUtils.saveImageToGallery(MyApplication.appContext, FileUtils.getCacheBitmapFromView(this.view_pager), "evrovia");
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case R.id.tv_share_wechat:
                shareToPlatform(0);
                return;
            case R.id.tv_share_wechat_circle:
                shareToPlatform(1);
                return;
            default:
                return;
        }
    }
}
