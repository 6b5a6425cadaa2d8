/*
 * Hosts the app's bottom-navigation screen. Four tab buttons drive switchTab, which hides every
 * fragment already added to the container and shows or lazily adds the chosen one, while four
 * boolean flags and the views' selected states record the active tab. Tab icons come from a server
 * menu list fetched once at startup, ordered home, discover, growUp, my, unlike the switchTab
 * indices 0 home, 1 growUp, 2 discover, 3 my. Each resume and each tab change runs the update
 * flow: it offers a downloaded APK, downloads a new one on Wi-Fi, shows an update dialog, or, when
 * already latest, fetches and rate-limits a banner dialog that may play background audio. EventBus
 * codes switch tabs, open login, or show maintenance and frozen-account dialogs, and public
 * helpers let fragments drive the music service, the home go-to-top icon and the status-bar style.
 */
package evrovia.app.activity;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.vector.update_app.HttpManager;
import com.vector.update_app.UpdateAppBean;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.dialog.BannerDialog;
import evrovia.app.dialog.TongYongDialog;
import evrovia.app.dialog.UpdateDialog;
import evrovia.app.fragment.DiscoverFragment;
import evrovia.app.fragment.HomeFragment2;
import evrovia.app.fragment.HomeStudyFragment;
import evrovia.app.fragment.MyFragment;
import evrovia.app.model.BannerModel;
import evrovia.app.model.RadioListModel;
import evrovia.app.model.SecondMenuModel;
import evrovia.app.net.GlobalListModel;
import evrovia.app.service.MusicServiceManager;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.AppUpdateChecker;
import evrovia.app.utils.CodedValue;
import evrovia.app.utils.DialogUtils;
import evrovia.app.utils.FileUtils;
import evrovia.app.utils.TimeUtil;
import evrovia.app.utils.Logger;
import evrovia.app.utils.NetWorkStatus;
import evrovia.app.utils.OkGoUpdateHttpUtil;
import evrovia.app.utils.SpUtil;
import evrovia.app.utils.UserManager;

/**
 * Main activity hosting the app's four tabs: tab selection with fragment
 * swapping, custom tab icons loaded from the server, update prompts,
 * maintenance and frozen-account dialogs, and the banner dialog.
 */
public class MainActivity extends BaseActivity {

    /**
     * Bound by ButterKnife.bind in onCreate, so these views are null before that call. Each tab
     * has a container that takes the click, an icon and a label, and the selected state set on the
     * icon and label is what marks the tab as active.
     */
    @BindView(R.id.ll_homeMenu)
    LinearLayout ll_homeMenu;

    @BindView(R.id.iv_homeMenu)
    ImageView ivHomeMenu;

    @BindView(R.id.tv_homeMenu)
    TextView tvHomeMenu;

    @BindView(R.id.ll_discoverMenu)
    LinearLayout ll_discoverMenu;

    @BindView(R.id.iv_discoverMenu)
    ImageView ivDiscoverMenu;

    @BindView(R.id.tv_discoverMenu)
    TextView tvDiscoverMenu;

    @BindView(R.id.ll_myMenu)
    LinearLayout ll_myMenu;

    @BindView(R.id.iv_myMenu)
    ImageView ivMyMenu;

    @BindView(R.id.tv_myMenu)
    TextView tvMyMenu;

    /**
     * growUp tab views: switchTab index 1, but element 2 of the server menu list and position 2 in
     * loadMenuIcon.
     */
    @BindView(R.id.tv_growUp)
    TextView tv_growUp;
    @BindView(R.id.iv_growUp)
    ImageView iv_growUp;
    @BindView(R.id.ll_growUp)
    LinearLayout ll_growUp;

    @BindView(R.id.rl_bottom_main)
    RelativeLayout rl_bottom_main;

    /**
     * Each fragment stays null until switchTab first shows its tab. After that it is kept and only
     * hidden or shown, so it keeps its state across tab switches.
     */
    private HomeFragment2 homeFragment;
    private DiscoverFragment discoverFragment;
    private MyFragment myFragment;
    private FragmentManager fragmentManager;

    /**
     * Render view for the banner's background audio player, which showBannerDialog creates.
     * onPause and the banner's dismiss listener stop the player and destroy this view.
     */
    @BindView(R.id.tvCloudView)
    TXCloudVideoView tvCloudView;

    public TXVodPlayer player;

    /**
     * Only initHomeMenu, onClick and onEvent write these, and each tab change there sets all four.
     * After initHomeMenu exactly one is true, which lets a tap on the active tab be ignored.
     */
    private boolean homeTabSelected;
    private boolean discoverTabSelected;
    private boolean myTabSelected;
    private boolean growUpTabSelected;

    @BindView(R.id.fl_guide_1)
    FrameLayout fl_guide_1;

    private HomeStudyFragment homeStudyFragment;

    /**
     * Time of the last back press that showed the exit hint. Starting at 0 makes the first press
     * always show the hint.
     */
    private long lastBackTime = 0;

    /**
     * Handles the tab buttons and the guide's next button. A tab branch runs only when that tab is
     * not already active. It then updates the flags and selected states, swaps the fragment,
     * bounces the icon, may start the update flow, sets the status bar through setHomeSubTab, and
     * reloads all four icons from secondMenus.
     */
    @OnClick({R.id.ll_homeMenu, R.id.ll_discoverMenu, R.id.ll_myMenu, R.id.ll_growUp,R.id.iv_next, R.id.fl_guide_1})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_homeMenu:
                // Re-tapping the active home tab only scrolls the home fragment, and only while
                // setHomeIconGoTop has put up the go-to-top icon. Otherwise the tap does nothing.
                if (homeTabSelected) {
                    // Tap again to scroll back to top when icon shows "go to top"
                    if (iconShowsGoTop && homeFragment != null) {
                        homeFragment.scrollToTop();
                    }
                    break;
                } else {
                    // The flags are set before setHomeSubTab runs further down, because that
                    // method only applies sub-tab 1 while homeTabSelected is true.
                    homeTabSelected = true;
                    discoverTabSelected = false;
                    myTabSelected = false;
                    growUpTabSelected = false;

                    ivHomeMenu.setSelected(true);
                    tvHomeMenu.setSelected(true);

                    ivDiscoverMenu.setSelected(false);
                    tvDiscoverMenu.setSelected(false);

                    ivMyMenu.setSelected(false);
                    tvMyMenu.setSelected(false);

                    iv_growUp.setSelected(false);
                    tv_growUp.setSelected(false);

                    switchTab(0);
                    animateTabIcon(ivHomeMenu);

                    // Skipped once the user has declined the install prompt, or while a download
                    // is reporting progress. This keeps repeated tab taps from stacking prompts or
                    // starting more checks.
                    if (!updateDeclined && !downloading) {
                        showUpdatePrompt();
                    }

                    // Reapplies the sub-tab last recorded while home was active. Example: sub-tab
                    // 1 is recorded, the user opens discover (setHomeSubTab(0) leaves
                    // currentSubTab at 1), then home sets homeTabSelected and setHomeSubTab(1)
                    // restores the transparent status bar.
                    setHomeSubTab(currentSubTab);

                    // show this tab's selected icon
                    if (secondMenus != null && secondMenus.data.size() > 0 && !TextUtils.isEmpty(secondMenus.data.get(0).selectedcoverimgfileurl)) {
                        Glide.with(activity).load(secondMenus.data.get(0).selectedcoverimgfileurl).into(ivHomeMenu);
                    } else if (secondMenus != null && secondMenus.data.size() > 0 && !TextUtils.isEmpty(secondMenus.data.get(0).coverimgfileurl)) {
                        Glide.with(activity).load(secondMenus.data.get(0).coverimgfileurl).into(ivHomeMenu);
                    }
                    // show the other tabs' normal icons
                    if (secondMenus != null && secondMenus.data.size() > 3 && !TextUtils.isEmpty(secondMenus.data.get(1).coverimgfileurl)) {
                        // The guard needs at least four elements so that indices 0 to 3 exist, and
                        // it tests only element 1's URL before loading the other tabs' normal
                        // icons. Loading these resets any tab that still shows its selected image.
                        Glide.with(activity).load(secondMenus.data.get(1).coverimgfileurl).into(ivDiscoverMenu);
                        Glide.with(activity).load(secondMenus.data.get(2).coverimgfileurl).into(iv_growUp);
                        Glide.with(activity).load(secondMenus.data.get(3).coverimgfileurl).into(ivMyMenu);
                    }
                }
                break;
            case R.id.ll_discoverMenu:
                // Re-tapping the active discover, growUp or my tab does nothing.
                if (discoverTabSelected) {
                    break;
                } else {
                    homeTabSelected = false;
                    discoverTabSelected = true;
                    myTabSelected = false;
                    growUpTabSelected = false;

                    ivHomeMenu.setSelected(false);
                    tvHomeMenu.setSelected(false);

                    ivDiscoverMenu.setSelected(true);
                    tvDiscoverMenu.setSelected(true);

                    ivMyMenu.setSelected(false);
                    tvMyMenu.setSelected(false);
                    iv_growUp.setSelected(false);
                    tv_growUp.setSelected(false);

                    // Discover is switchTab index 2 but menu element 1, which is why the icon code
                    // below uses get(1) for it.
                    switchTab(2);
                    animateTabIcon(ivDiscoverMenu);

                    if (!updateDeclined && !downloading) {
                        showUpdatePrompt();
                    }

                    // Any value other than 1 or 2 only sets the light status bar and leaves
                    // currentSubTab alone, so the home sub-tab survives visits to other tabs.
                    setHomeSubTab(0);

                    // show this tab's selected icon
                    if (secondMenus != null && secondMenus.data.size() > 1 && !TextUtils.isEmpty(secondMenus.data.get(1).selectedcoverimgfileurl)) {
                        Glide.with(activity).load(secondMenus.data.get(1).selectedcoverimgfileurl).into(ivDiscoverMenu);
                    } else if (secondMenus != null && secondMenus.data.size() > 1 && !TextUtils.isEmpty(secondMenus.data.get(1).coverimgfileurl)) {
                        Glide.with(activity).load(secondMenus.data.get(1).coverimgfileurl).into(ivDiscoverMenu);
                    }
                    // show the other tabs' normal icons
                    if (secondMenus != null && secondMenus.data.size() > 3 && !TextUtils.isEmpty(secondMenus.data.get(1).coverimgfileurl)) {
                        Glide.with(activity).load(secondMenus.data.get(0).coverimgfileurl).into(ivHomeMenu);
                        Glide.with(activity).load(secondMenus.data.get(2).coverimgfileurl).into(iv_growUp);
                        Glide.with(activity).load(secondMenus.data.get(3).coverimgfileurl).into(ivMyMenu);
                    }
                }
                break;
            case R.id.ll_growUp:
                if (growUpTabSelected) {
                    break;
                } else {

                    homeTabSelected = false;
                    discoverTabSelected = false;
                    myTabSelected = false;
                    growUpTabSelected = true;

                    ivHomeMenu.setSelected(false);
                    tvHomeMenu.setSelected(false);

                    ivDiscoverMenu.setSelected(false);
                    tvDiscoverMenu.setSelected(false);

                    ivMyMenu.setSelected(false);
                    tvMyMenu.setSelected(false);
                    iv_growUp.setSelected(true);
                    tv_growUp.setSelected(true);

                    // growUp is switchTab index 1 (HomeStudyFragment) but menu element 2.
                    switchTab(1);
                    animateTabIcon(iv_growUp);

                    if (!updateDeclined && !downloading) {
                        showUpdatePrompt();
                    }

                    setHomeSubTab(0);

                    // show this tab's selected icon
                    if (secondMenus != null && secondMenus.data.size() > 2 && !TextUtils.isEmpty(secondMenus.data.get(2).selectedcoverimgfileurl)) {
                        Glide.with(activity).load(secondMenus.data.get(2).selectedcoverimgfileurl).into(iv_growUp);
                    } else if (secondMenus != null && secondMenus.data.size() > 2 && !TextUtils.isEmpty(secondMenus.data.get(2).coverimgfileurl)) {
                        Glide.with(activity).load(secondMenus.data.get(2).coverimgfileurl).into(iv_growUp);
                    }
                    // show the other tabs' normal icons
                    if (secondMenus != null && secondMenus.data.size() > 3 && !TextUtils.isEmpty(secondMenus.data.get(1).coverimgfileurl)) {
                        Glide.with(activity).load(secondMenus.data.get(0).coverimgfileurl).into(ivHomeMenu);
                        Glide.with(activity).load(secondMenus.data.get(1).coverimgfileurl).into(ivDiscoverMenu);
                        Glide.with(activity).load(secondMenus.data.get(3).coverimgfileurl).into(ivMyMenu);
                    }


                }
                break;
            case R.id.ll_myMenu:
                if (myTabSelected) {
                    break;
                } else {

                    homeTabSelected = false;
                    discoverTabSelected = false;
                    myTabSelected = true;
                    growUpTabSelected = false;


                    ivHomeMenu.setSelected(false);
                    tvHomeMenu.setSelected(false);

                    ivDiscoverMenu.setSelected(false);
                    tvDiscoverMenu.setSelected(false);

                    ivMyMenu.setSelected(true);
                    tvMyMenu.setSelected(true);
                    iv_growUp.setSelected(false);
                    tv_growUp.setSelected(false);

                    // When MyFragment already exists, switchTab also calls refreshUserState on it.
                    // A newly created one gets no such call here.
                    switchTab(3);
                    animateTabIcon(ivMyMenu);

                    if (!updateDeclined && !downloading) {
                        showUpdatePrompt();
                    }

                    setHomeSubTab(0);

                    // show this tab's selected icon
                    if (secondMenus != null && secondMenus.data.size() > 3 && !TextUtils.isEmpty(secondMenus.data.get(3).selectedcoverimgfileurl)) {
                        Glide.with(activity).load(secondMenus.data.get(3).selectedcoverimgfileurl).into(ivMyMenu);
                    } else if (secondMenus != null && secondMenus.data.size() > 3 && !TextUtils.isEmpty(secondMenus.data.get(3).coverimgfileurl)) {
                        Glide.with(activity).load(secondMenus.data.get(3).coverimgfileurl).into(ivMyMenu);
                    }
                    // show the other tabs' normal icons
                    if (secondMenus != null && secondMenus.data.size() > 3 && !TextUtils.isEmpty(secondMenus.data.get(1).coverimgfileurl)) {
                        Glide.with(activity).load(secondMenus.data.get(0).coverimgfileurl).into(ivHomeMenu);
                        Glide.with(activity).load(secondMenus.data.get(1).coverimgfileurl).into(ivDiscoverMenu);
                        Glide.with(activity).load(secondMenus.data.get(2).coverimgfileurl).into(iv_growUp);
                    }

                }
                break;
            case R.id.iv_next:
                // Hides the guide overlay and stores the v472_guide_1 preference, which
                // initHomeMenu reads.
                fl_guide_1.setVisibility(View.GONE);
                SpUtil.putValue("v472_guide_1", true);
                break;
            default:
                break;
        }
    }

    /**
     * Hides every fragment created so far and skips tabs not yet visited (null). switchTab then
     * shows or adds only the target, so exactly one fragment is visible after each commit.
     */
    private void hideAllFragments(FragmentTransaction fragmentTransaction) {
        if (homeFragment != null) {
            fragmentTransaction.hide(homeFragment);
        }
        if (discoverFragment != null) {
            fragmentTransaction.hide(discoverFragment);
        }
        if (myFragment != null) {
            fragmentTransaction.hide(myFragment);
        }
        if (homeStudyFragment != null) {
            fragmentTransaction.hide(homeStudyFragment);
        }
    }

    /**
     * Reassigned by each switchTab call and committed there, so it never carries over between
     * switches.
     */
    FragmentTransaction fragmentTransaction;

    /**
     * 24-hour time format used by the time-tick receiver.
     */
    SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");

    /**
     * ACTION_TIME_TICK is sent once a minute and is delivered only to receivers registered in
     * code. This one is registered in onCreate and unregistered in onDestroy, and on each tick it
     * lets MyFragment refresh its day or night background when that fragment exists.
     */
    private final BroadcastReceiver timeTickReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Intent.ACTION_TIME_TICK)) {
                currentTime = timeFormat.format(new Date());
                if (myFragment != null) {
                    myFragment.updateDayNightBackground();
                }
            }
        }
    };

    /**
     * Written on each time tick. The local variable of the same name in loadActiveDialog shadows
     * it.
     */
    String currentTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must run before switchTab and initHomeMenu, which touch the bound views.
        ButterKnife.bind(this);
        setStatusBarTransparent();
        setLightStatusBar();
        EventBus.getDefault().register(this);
        fragmentManager = getSupportFragmentManager();
        // Adds the home fragment first so the container is never empty. initHomeMenu then marks
        // home as the active tab.
        switchTab(0);
        initHomeMenu();
        // A notification's link to a tab passes that tab's event code (see
        // BannerLinkHelper.createBannerPendingIntent).
        if (getIntent().hasExtra("code")) {
            // A launch intent may carry an event code, which goes through the same handler as
            // EventBus events. A missing value falls back to 0, which matches no case in onEvent.
            onEvent(new CodedValue(getIntent().getIntExtra("code", 0)));
        }
        // Bound here and unbound in onDestroy. pauseMusic, playRadio and isMusicPlaying use this
        // binding's binder.
        MusicServiceManager.getInstance().bindService(activity);
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_TIME_TICK);
        registerReceiver(timeTickReceiver, filter);
    }

    /**
     * Swaps the visible fragment in ll_container. Index 0 is home, 1 HomeStudyFragment, 2 discover
     * and 3 my. Any other index only hides everything.
     */
    private void switchTab(int index) {
        fragmentTransaction = fragmentManager.beginTransaction();
        hideAllFragments(fragmentTransaction);
        switch (index) {
            case 0:
                // 首页
                if (homeFragment != null) {
                    fragmentTransaction.show(homeFragment);
                } else {
                    homeFragment = new HomeFragment2();
                    fragmentTransaction.add(R.id.ll_container, homeFragment);
                }
                break;
            case 1:
                if (homeStudyFragment != null) {
                    fragmentTransaction.show(homeStudyFragment);
                } else {
                    homeStudyFragment = new HomeStudyFragment();
                    fragmentTransaction.add(R.id.ll_container, homeStudyFragment);
                }
                break;
            case 2:
                if (discoverFragment != null) {
                    fragmentTransaction.show(discoverFragment);
                } else {
                    discoverFragment = new DiscoverFragment();
                    fragmentTransaction.add(R.id.ll_container, discoverFragment);
                }
                break;
            case 3:
                // 我的
                if (myFragment != null) {
                    fragmentTransaction.show(myFragment);
                    myFragment.refreshUserState();
                } else {
                    myFragment = new MyFragment();
                    fragmentTransaction.add(R.id.ll_container, myFragment);
                }
                break;
        }
        // commitAllowingStateLoss does not throw when the activity has already saved its state,
        // for example when an EventBus event switches tabs while the activity is in the
        // background.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        // The framework's onDestroy runs first, then the music service binding, the EventBus
        // registration and the tick receiver made in onCreate are released.
        super.onDestroy();
        MusicServiceManager.getInstance().unbindService(activity);
        EventBus.getDefault().unregister(this);
        unregisterReceiver(timeTickReceiver);
    }

    /**
     * Null until the menu request succeeds. Every icon lookup in this class checks null and list
     * size before indexing.
     */
    private GlobalListModel<SecondMenuModel> secondMenus;

    /**
     * Puts the UI into the home-selected state that matches the fragment switchTab(0) just added,
     * then starts the asynchronous icon fetch.
     */
    private void initHomeMenu() {
        homeTabSelected = true;
        ivHomeMenu.setSelected(true);
        tvHomeMenu.setSelected(true);
        loadSecondMenus();
        boolean v472_guide_1 = (boolean) SpUtil.getValue("v472_guide_1", false);
        if (!v472_guide_1) {
            fl_guide_1.setVisibility(View.GONE);
        }
    }

    /**
     * Animate the tapped tab icon with a quick scale bounce.
     */
    private void animateTabIcon(ImageView icon) {
        // Each axis goes 0.5 to 1.1 to 1.0 over 200 ms. The two animators are started one after
        // the other on the same view, so the icon grows back with a small overshoot.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(icon, "scaleX", 0.5f, 1.1f, 1.0f).setDuration(200);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(icon, "scaleY", 0.5f, 1.1f, 1.0f).setDuration(200);
        scaleX.start();
        scaleY.start();
    }

    /**
     * Requests the tab menu list once, from initHomeMenu. On success it stores the list for later
     * tab switches and loads every element's icon.
     */
    private void loadSecondMenus() {
        ApiRequests.getSpecialDetailList("3", new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object object) {

                // On failure the error callback does nothing, secondMenus stays null, and the tabs
                // keep their layout icons.
                secondMenus = (GlobalListModel<SecondMenuModel>) object;

                if (secondMenus != null && !secondMenus.data.isEmpty()) {

                    // The list index is passed as the tab position. Elements beyond index 3 reach
                    // loadMenuIcon's default case and are ignored.
                    for (int i = 0; i < secondMenus.data.size(); i++) {
                        SecondMenuModel secondMenu = secondMenus.data.get(i);
                        loadMenuIcon(secondMenu, i);
                    }
                }
            }

            @Override
            public void erro(Object object) {

            }
        });


    }


    /**
     * Loads one menu icon as a bitmap and places it by position: 0 home, 1 discover, 2 growUp, 3
     * my. Only position 0 starts with its selected image, because home is the active tab at
     * startup.
     */
    private void loadMenuIcon(SecondMenuModel secondMenu, int position) {
        Glide.with(activity).asBitmap().load(position == 0 && !TextUtils.isEmpty(secondMenu.selectedcoverimgfileurl)?secondMenu.selectedcoverimgfileurl:secondMenu.coverimgfileurl).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                // Any exception while sizing or setting the icon is swallowed, which leaves that
                // tab's previous icon in place.
                try {
                    switch (position) {
                        case 0:
                            LinearLayout.LayoutParams homeIconParams = (LinearLayout.LayoutParams) ivHomeMenu.getLayoutParams();
                            // Layout params are in pixels, so every tab icon is forced to a 70 by
                            // 70 px box whatever the size of the bitmap.
                            homeIconParams.width = 70;
                            homeIconParams.height = 70;
                            // Cached so that setHomeIconGoTop(false) can restore the home icon
                            // after it has been replaced with the go-to-top image.
                            homeIconBitmap = bitmap;
                            ivHomeMenu.setLayoutParams(homeIconParams);
                            ivHomeMenu.setImageBitmap(bitmap);
                            break;
                        case 1:
                            LinearLayout.LayoutParams discoverIconParams = (LinearLayout.LayoutParams) ivDiscoverMenu.getLayoutParams();

                            discoverIconParams.width = 70;
                            discoverIconParams.height = 70;
                            ivDiscoverMenu.setLayoutParams(discoverIconParams);
                            ivDiscoverMenu.setImageBitmap(bitmap);
                            break;
                        case 2:
                            LinearLayout.LayoutParams growUpIconParams = (LinearLayout.LayoutParams) iv_growUp.getLayoutParams();
                            int w3 = bitmap.getWidth();
                            int h3 = bitmap.getHeight();
                            growUpIconParams.width = 70;
                            growUpIconParams.height = 70;
                            iv_growUp.setLayoutParams(growUpIconParams);
                            iv_growUp.setImageBitmap(bitmap);
                            break;
                        case 3:
                            LinearLayout.LayoutParams myIconParams = (LinearLayout.LayoutParams) ivMyMenu.getLayoutParams();
                            myIconParams.width = 70;
                            myIconParams.height = 70;
                            ivMyMenu.setLayoutParams(myIconParams);
                            ivMyMenu.setImageBitmap(bitmap);
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Stops the banner's background audio when the activity leaves the foreground. The player
        // is created only by showBannerDialog, so it is null if no banner with music has been
        // shown.
        if (player != null && tvCloudView != null) {
            player.stopPlay(true);
            tvCloudView.onDestroy();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        // With the guard in each tab branch, this runs the update flow on every return to the
        // foreground until the user declines or a download is in progress.
        if (!updateDeclined && !downloading) {
            showUpdatePrompt();
        }
    }

    /**
     * Entry point of the update flow. A finished Wi-Fi download whose file still exists gets an
     * install prompt, and the method returns without asking the server again. Otherwise
     * checkAppUpdate asks the server.
     */
    private void showUpdatePrompt() {
        if (apkDownloaded && apkFile != null && apkFile.exists()) {
            final TongYongDialog tongYongDialog = new TongYongDialog(activity, R.style.dialog_style, "温馨提示", "已在wifi环境自动下载了最新安装包，是否进行更新");
            tongYongDialog.show();
            tongYongDialog.setLeftText(R.color.textcolor_98, "稍候再说");
            tongYongDialog.setRightText(R.color.red_6, "立即安装");
            tongYongDialog.setOnClickListener(new TongYongDialog.OnClickListener() {
                @Override
                public void leftClick() {
                    // Stays true for the life of this activity instance, which stops every later
                    // automatic prompt and check until the activity is created again.
                    updateDeclined = true;
                }

                @Override
                public void rightClick() {
                    UpdateDialog.installApk(activity, apkFile);
                    // Clears the stored new_apk_path preference once installation has started.
                    SpUtil.putValue("new_apk_path", "");
                }
            });
            return;
        }

        checkAppUpdate();
    }

    /**
     * Handles the server's update answer. Only the already-latest answer leads to the banner
     * dialog, so a user with a pending update never sees banners. Optional updates and dismissals
     * are ignored.
     */
    private void checkAppUpdate() {
        AppUpdateChecker.requestUpdate(activity, new AppUpdateChecker.UpdateCallback() {
            @Override
            public void onAlreadyLatest() {
                String version = "";
                if (SpUtil.hasKey("activitydialog")) {
                    version = SpUtil.getValue("activitydialog", "").toString();
                }
                if (version.equals("1")) {

                }
                loadActiveDialog();
            }

            @Override
            public void onUpdateFound(UpdateAppBean updateApp, com.vector.update_app.UpdateAppManager updateAppManager) {
                if (!TextUtils.isEmpty(updateApp.getApkFileUrl())) {
                    // On Wi-Fi the package downloads silently into the app's external files
                    // directory, and downloadCallback records the result for the next
                    // showUpdatePrompt. On other networks the update dialog is shown at once.
                    if (NetWorkStatus.isWifiConnected(activity)) {
                        String targetPath = activity.getExternalFilesDir(null).getAbsolutePath();
                        // Example: new version 2.1.0 gives app-release-2.1.0.apk in that
                        // directory.
                        String fileName = "app-release-" + updateApp.getNewVersion() + ".apk";
                        new OkGoUpdateHttpUtil().download(updateApp.getApkFileUrl(), targetPath, fileName, downloadCallback);
                    } else {
                        UpdateDialog updateDialog = new UpdateDialog(activity, R.style.dialog_style, updateApp, updateAppManager);
                        updateDialog.show();
                    }
                }
            }

            @Override
            public void onOptionalUpdate(UpdateAppBean updateApp, com.vector.update_app.UpdateAppManager updateAppManager) {
            }

            @Override
            public void onDismiss() {

            }
        });
    }

    // wifi 自动下载最新安装包
    boolean updateDeclined;

    /**
     * Together these track the silent download. downloading blocks new checks while progress is
     * reported, apkDownloaded and apkFile feed the install prompt, and updateDeclined ends
     * automatic prompting.
     */
    private boolean downloading;
    boolean apkDownloaded;
    File apkFile;
    HttpManager.FileCallback downloadCallback = new HttpManager.FileCallback() {

        @Override
        public void onResponse(File file) {
            Logger.debug("evroviaUpdate onResponse", "file:" + file.getAbsolutePath());
            // Setting the file and flag here means the install prompt appears at the next resume
            // or tab change, not at once.
            apkDownloaded = true;
            downloading = false;
            apkFile = file;
        }

        @Override
        public void onProgress(float progress, long total) {
            // Progress sets downloading, which holds off further update checks; completion or an
            // error clears it.
            downloading = true;
            Logger.debug("evroviaUpdate onProgress", "progress:" + progress + "  total:" + total);
        }

        @Override
        public void onError(String error) {
            Logger.debug("evroviaUpdate onError", "error:" + error);
            // Clearing the flag lets the next resume or tab change check for updates again.
            downloading = false;
        }

        @Override
        public void onBefore() {
        }
    };

    /**
     * Fetches the banner list and shows it unless it matches the last list shown and the stored
     * show time is too recent.
     */
    private void loadActiveDialog() {
        ApiRequests.getAdvertisementList("5", new ApiRequests.ResultCallback() {

            @Override
            public void sucess(Object object) {
                GlobalListModel<BannerModel> bannerDialogList = (GlobalListModel<BannerModel>) object;
                if (bannerDialogList != null) {
                    // The list is serialized to JSON so it can be compared as a string with the
                    // copy showBannerDialog saved under active_dialog.
                    String value = new Gson().toJson(bannerDialogList.data);
                    if (TextUtils.equals(value, SpUtil.getValue("active_dialog", "").toString())) {
                        if (SpUtil.getValue("active_dialog_time", "") != null) {
                            String currentTime = TimeUtil.getNowTime();
                            String timeStr = SpUtil.getValue("active_dialog_time", "").toString();
                            // The current time and the saved time are compared by
                            // FileUtils.isTimeGreaterThan with the threshold 18000000. If that
                            // check fails, the unchanged list is not shown again.
                            if (!FileUtils.isTimeGreaterThan(currentTime, timeStr, 18000000)) {
                                return;
                            }
                            showBannerDialog(bannerDialogList.data);
                        }
                    } else {
                        // A list that differs from the one last shown is shown at once, whatever
                        // the time.
                        showBannerDialog(bannerDialogList.data);
                    }
                }
            }

            @Override
            public void erro(Object object) {

            }
        });
    }

    /**
     * Shows only the first banner of a non-empty list, may start background audio, and records
     * what was shown so loadActiveDialog can hold off repeats.
     */
    public void showBannerDialog(List<BannerModel> data) {
        if (data == null || data.size() == 0) {
            return;
        }
        Dialog dlg = new BannerDialog(activity, data.get(0));

        // Dismissing the banner stops its audio. onPause does the same if the activity leaves the
        // foreground first.
        dlg.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // stop the background music
                if (player != null && tvCloudView != null) {
                    player.stopPlay(true);
                    tvCloudView.onDestroy();
                }
            }
        });

        dlg.show();
        // Audio plays only when the homemusicstatus preference equals "1". The URL comes from the
        // homemusicurl preference and plays through tvCloudView.
        if (SpUtil.hasKey("homemusicstatus") && SpUtil.getValue("homemusicstatus", "").equals("1")) {
            player = new TXVodPlayer(activity);
            player.setPlayerView(tvCloudView);
            player.startVodPlay(SpUtil.getValue("homemusicurl", "").toString());
        }

        boolean isOPPO = TextUtils.equals("default", "OPPO");
        if (isOPPO) {
            return;
        }
        // Saving the JSON and time here is what loadActiveDialog compares against on later calls.
        SpUtil.putValue("active_dialog", new Gson().toJson(data));
        SpUtil.putValue("active_dialog_time", TimeUtil.getNowTime());
    }

    /**
     * Both the confirm button and any dismissal call finish, so the user cannot go on using the
     * screen past this dialog.
     */
    private void showSystemMaintenance(CodedValue event) {
        alertDialog = DialogUtils.showNotifyDialog(activity,"系统维护",(String) event.data,"确认退出",view -> exitOnClick(view));
        alertDialog.setOnDismissListener(dialog -> exitOnDismiss(dialog));
    }

    /**
     * Shared by the maintenance and frozen-account dialogs. onEvent checks it so that only one of
     * them is showing at a time.
     */
    Dialog alertDialog;

    private void exitOnClick(View view) {
        finish();
    }

    private void exitOnDismiss(DialogInterface dialog) {
        finish();
    }

    /**
     * The confirm button and any dismissal both log the user out through UserManager.
     */
    private void showAccountFrozen(CodedValue event) {
        alertDialog = DialogUtils.showNotifyDialog(activity,"该账号已被冻结，请切换账号",(String) event.data,"确认退出",view -> logoutOnClick(view));
        alertDialog.setOnDismissListener(dialog -> logoutOnDismiss(dialog));
    }

    private void logoutOnClick(View view) {
        UserManager.getInstance().logout(activity);
    }

    private void logoutOnDismiss(DialogInterface dialog) {
        UserManager.getInstance().logout(activity);
    }

    /**
     * Skipping the super call means nothing is written to the bundle, fragment state included.
     */
    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        // does not save any instance state
    }

    @Override
    public void onBackPressed() {
        // Two presses within 2000 ms send the task to the background. Example: a press at t=10000
        // shows the hint and records 10000. A press at t=11500 gives a 1500 ms gap, so
        // moveTaskToBack runs. A press at t=12500 instead gives 2500 and shows the hint again. The
        // activity is not finished.
        if (System.currentTimeMillis() - lastBackTime > 2000) {
            ToastUtils.show("再按一次退出程序");
            lastBackTime = System.currentTimeMillis();
        } else {
            moveTaskToBack(true);
        }
    }

    /**
     * Delivered on the main thread. Codes not listed are ignored. Unlike onClick, the tab switches
     * here run no icon animation, no update flow and no setHomeSubTab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CodedValue event) {
        switch (event.code) {
            case 18:
                // login required
                startActivity(new Intent(activity, LoginActivity.class).putExtra("error_login", true));
                break;
            case 19:
                // back to the home tab
                homeTabSelected = true;
                discoverTabSelected = false;
                myTabSelected = false;
                growUpTabSelected = false;

                ivHomeMenu.setSelected(true);
                tvHomeMenu.setSelected(true);

                iv_growUp.setSelected(false);
                tv_growUp.setSelected(false);

                ivDiscoverMenu.setSelected(false);
                tvDiscoverMenu.setSelected(false);

                ivMyMenu.setSelected(false);
                tvMyMenu.setSelected(false);

                switchTab(0);
                break;
            case 102:
                // Only reapplies the transparent status bar.
                setStatusBarTransparent();
                break;

            case 83:
                // back to the home tab
                homeTabSelected = true;
                discoverTabSelected = false;
                myTabSelected = false;
                growUpTabSelected = false;

                ivHomeMenu.setSelected(true);
                tvHomeMenu.setSelected(true);

                iv_growUp.setSelected(false);
                tv_growUp.setSelected(false);

                ivDiscoverMenu.setSelected(false);
                tvDiscoverMenu.setSelected(false);

                ivMyMenu.setSelected(false);
                tvMyMenu.setSelected(false);

                switchTab(0);

                break;
            case 112:
                // go to the discover tab
                homeTabSelected = false;
                discoverTabSelected = true;
                myTabSelected = false;
                growUpTabSelected = false;

                ivHomeMenu.setSelected(false);
                tvHomeMenu.setSelected(false);

                iv_growUp.setSelected(false);
                tv_growUp.setSelected(false);

                ivDiscoverMenu.setSelected(true);
                tvDiscoverMenu.setSelected(true);

                ivMyMenu.setSelected(false);
                tvMyMenu.setSelected(false);

                switchTab(2);
                break;

            case 114:
                // go to the my tab
                homeTabSelected = false;
                discoverTabSelected = false;
                myTabSelected = true;
                growUpTabSelected = false;

                ivHomeMenu.setSelected(false);
                tvHomeMenu.setSelected(false);

                iv_growUp.setSelected(false);
                tv_growUp.setSelected(false);

                ivDiscoverMenu.setSelected(false);
                tvDiscoverMenu.setSelected(false);

                ivMyMenu.setSelected(true);
                tvMyMenu.setSelected(true);

                if (secondMenus != null && secondMenus.data.size() > 3 && !TextUtils.isEmpty(secondMenus.data.get(3).selectedcoverimgfileurl)) {
                    Glide.with(activity).load(secondMenus.data.get(3).selectedcoverimgfileurl).into(ivMyMenu);
                } else if (secondMenus != null && secondMenus.data.size() > 3 && !TextUtils.isEmpty(secondMenus.data.get(3).coverimgfileurl)) {
                    Glide.with(activity).load(secondMenus.data.get(3).coverimgfileurl).into(ivMyMenu);
                }

                if (secondMenus != null && secondMenus.data.size() > 3 && !TextUtils.isEmpty(secondMenus.data.get(1).coverimgfileurl)) {
                    Glide.with(activity).load(secondMenus.data.get(0).coverimgfileurl).into(ivHomeMenu);
                    Glide.with(activity).load(secondMenus.data.get(1).coverimgfileurl).into(ivDiscoverMenu);
                    Glide.with(activity).load(secondMenus.data.get(2).coverimgfileurl).into(iv_growUp);
                }

                switchTab(3);
                break;

            case 24:
                // system maintenance
                if (alertDialog != null && alertDialog.isShowing()) {
                    return;
                }
                // The subscriber already runs on the main thread, so runOnUiThread runs the dialog
                // code straight away. The isShowing check above stops repeated events from
                // stacking dialogs.
                runOnUiThread(() -> showSystemMaintenance(event));
                break;
            case 35:
                // account frozen
                if (alertDialog != null && alertDialog.isShowing()) {
                    return;
                }
                // Same single-dialog guard as the maintenance case, sharing alertDialog.
                runOnUiThread(() -> showAccountFrozen(event));
                break;

        }
    }

    public void pauseMusic() {
        // Uses the binder of the service bound in onCreate.
        MusicServiceManager.getInstance().getBinder().pause();
    }

    /**
     * Toggle rule: with nothing loaded, play the radio. With the same radio id loaded, pause it if
     * playing or resume it if not. With a different radio, play the new one.
     */
    public void playRadio(RadioListModel.RadioModel radio) {
        if (MusicServiceManager.getInstance().getBinder().getCurrentRadio() == null) {
            MusicServiceManager.getInstance().getBinder().play(radio);
        } else if (MusicServiceManager.getInstance().getBinder().getCurrentRadio().id == radio.id) {
            if (MusicServiceManager.getInstance().getBinder().isPlaying()) {
                MusicServiceManager.getInstance().getBinder().pause();
            } else {
                MusicServiceManager.getInstance().getBinder().play(radio);
            }
        } else {
            MusicServiceManager.getInstance().getBinder().play(radio);
        }
    }

    public boolean isMusicPlaying() {
        // Reports the music service's playing state, not the banner's video player.
        return MusicServiceManager.getInstance().getBinder().isPlaying();
    }

    /** Cached bitmap of the home menu icon image. */
    private Bitmap homeIconBitmap;
    /** Whether the home icon is currently showing "go to top". */
    private boolean iconShowsGoTop;

    /**
     * Switches the home tab icon to or from a "go to top" state while the
     * home tab is selected.
     *
     * @param goTop true = show go-to-top icon, false = restore original icon
     */
    public void setHomeIconGoTop(boolean goTop) {
        // Does nothing unless home is the active tab, so other tabs' icons and the flag stay as
        // they are.
        if (!homeTabSelected) return;
        if (goTop) {
            ivHomeMenu.setImageResource(R.mipmap.icon_go_top);
            iconShowsGoTop = true;
        } else {
            // Restoring needs the cached bitmap from loadMenuIcon. Before that image arrives, the
            // go-to-top icon and iconShowsGoTop both stay as they are.
            if (homeIconBitmap != null) {
                ivHomeMenu.setImageBitmap(homeIconBitmap);
                iconShowsGoTop = false;
            }
        }
    }

    /** Last home sub-tab index, reapplied when the home tab is selected again. */
    private int currentSubTab;

    /**
     * Records the home sub-tab position and applies the matching
     * status-bar style.
     */
    public void setHomeSubTab(int position) {
        // Sub-tab 1 is recorded and made transparent only while home is active. Sub-tab 2 is
        // always recorded with the light status bar. Any other value sets the light status bar and
        // keeps the recorded sub-tab.
        if (position == 1) {
            if (homeTabSelected) {
                currentSubTab = position;
                setStatusBarTransparent();
            }
        } else if (position == 2) {
            currentSubTab = position;
            setLightStatusBar();
        } else {
            setLightStatusBar();
        }
    }

}
