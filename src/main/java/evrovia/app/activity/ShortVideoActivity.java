/*
 * Hosts a single ShortVideoFragment in the ll_videoContinar container and sets the screen title.
 * It also turns the title bar's right icon into a button that opens ShortVideoBottomMenuDialog.
 */
package evrovia.app.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.dialog.ShortVideoBottomMenuDialog;
import evrovia.app.fragment.ShortVideoFragment;

public class ShortVideoActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    private FragmentManager fragmentManager;
    private ShortVideoFragment videoFragment;

    private void showVideoFragment() {
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // An existing fragment is only shown again; otherwise a new one is created and added. This
        // way repeated calls never stack a second copy in the container.
        if (videoFragment != null) {
            fragmentTransaction.show(videoFragment);
        } else {
            videoFragment = new ShortVideoFragment();
            fragmentTransaction.add(R.id.ll_videoContinar, videoFragment);
        }
        // commitAllowingStateLoss does not throw when the activity state has already been saved,
        // but a change made then can be lost when the activity is restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    private void showBottomMenu(View v) {
        new ShortVideoBottomMenuDialog(activity).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_short_video);
        setTitleText("视频");
        showVideoFragment();
        // Each tap on the right icon creates a new dialog instance.
        setRightIcon(R.mipmap.icon_right_add, v -> showBottomMenu(v));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
