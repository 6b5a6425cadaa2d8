/*
 * Shows three invite posters in a ViewPager, each an InvitePosterFragment given a "type" argument
 * of 0, 1 or 2. The page visible at the moment of a tap is rendered to a bitmap, then either
 * written to the gallery after the storage permission is granted or shared as an image to WeChat
 * friends or Moments. posterBitmap looks up the fragment by the pager's current index in the list
 * built in onCreate, so both actions depend on that list matching the adapter's page order.
 */
package evrovia.app.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import evrovia.app.R;
import evrovia.app.adapter.FragmentStateAdapter;
import evrovia.app.base.BaseActivity;
import evrovia.app.base.MyApplication;
import evrovia.app.fragment.InvitePosterFragment;
import evrovia.app.utils.AppInstallUtils;
import evrovia.app.utils.FileUtils;

/**
 * 邀请海报: the three InvitePosterFragment posters (each with the user's invite QR) in a pager; the
 * one shown is saved to the gallery or shared as an image to WeChat friends or Moments.
 */
public class InvitePosterActivity extends BaseActivity {

    private ViewPager viewPager;
    /**
     * Pages in pager order; posterBitmap indexes this list with getCurrentItem, so it must stay in
     * step with what the adapter shows.
     */
    private final List<Fragment> fragments = new ArrayList<>();

    public static Intent createIntent(AppCompatActivity activity) {
        return new Intent(activity, InvitePosterActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_poster);
        setTitleText("邀请海报");
        for (int i = 0; i < 3; i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", i);
            Fragment fragment = new InvitePosterFragment();
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new FragmentStateAdapter(getSupportFragmentManager(), fragments));
        // With three pages, a limit of 2 keeps both other pages within range from any position, so
        // none of them is torn down when the user swipes.
        viewPager.setOffscreenPageLimit(2);
        findViewById(R.id.tv_save_poster).setOnClickListener(v -> savePoster());
        findViewById(R.id.tv_share_wechat).setOnClickListener(v -> share(Wechat.NAME));
        findViewById(R.id.tv_share_wechat_circle).setOnClickListener(v -> share(WechatMoments.NAME));
    }

    /**
     * Rendered fresh on each save or share, so whichever page is selected at that moment is
     * captured.
     */
    private Bitmap posterBitmap() {
        InvitePosterFragment fragment = (InvitePosterFragment) fragments.get(viewPager.getCurrentItem());
        return FileUtils.getCacheBitmapFromView(fragment.getPosterView());
    }

    private void savePoster() {
        XXPermissions.with(activity).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE).request(new OnPermissionCallback() {
            @Override
            public void onGranted(@NonNull List<String> permissions, boolean all) {
                // The bitmap is taken only after the permission result, so a page change during
                // the prompt is reflected.
                FileUtils.saveImageToGallery(MyApplication.appContext, posterBitmap(), "evrovia");
            }

            @Override
            public void onDenied(@NonNull List<String> permissions, boolean never) {
                ToastUtils.show("请您开启权限");
            }
        });
    }

    private void share(String platform) {
        // Both targets are WeChat, so this one check covers friends and Moments; without it
        // nothing is built or sent.
        if (!AppInstallUtils.isWeChatInstalled(activity)) {
            ToastUtils.show("未检测到安装微信");
            return;
        }
        Platform.ShareParams sp = new Platform.ShareParams();
        // The bitmap goes in as in-memory image data rather than as a file path.
        sp.setShareType(Platform.SHARE_IMAGE);
        sp.setImageData(posterBitmap());
        ShareSDK.getPlatform(platform).share(sp);
    }
}
