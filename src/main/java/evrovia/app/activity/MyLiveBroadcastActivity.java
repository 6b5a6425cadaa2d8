/*
 * Shows the user's own live rooms in three swipeable tabs, each backed by one
 * MyLiveBroadcastFragment. onCreate builds the three fragments first, then the tab strip, then the
 * ViewPager adapter; the adapter's getItem reads the fragments list, so that order matters. The
 * titles array drives the tab count in both the indicator and the adapter, and its indexes line up
 * with the fragments list. Every fragment's list is reloaded from page one when the activity
 * restarts.
 */
package evrovia.app.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.fragment.MyLiveBroadcastFragment;

/**
 * 我的直播间
 */

public class MyLiveBroadcastActivity extends BaseActivity {

    /**
     * Tab strip above the pager; it is bound by ButterKnife in onCreate.
     */
    @BindView(R.id.id_stickynavlayout_magic_indicator)
    MagicIndicator magic_indicator;
    @BindView(R.id.vp_myLive)
    ViewPager vpMyLive;
    /**
     * Created in initViewPager; it hands out the instances held in fragments.
     */
    LiveBroadcastPagerAdapter pagerAdapter;
    /**
     * Filled once by initFragments, one fragment per entry in titles, in the same index order.
     */
    List<Fragment> fragments = new ArrayList<Fragment>();
    /**
     * Sets both the tab count and the page count, so adding a title needs a matching fragment in
     * initFragments.
     */
    String[] titles = {"直播中", "待直播", "已结束"};

    /**
     * Builds the tab strip and links it to vpMyLive so that tab taps and page swipes stay in step.
     */
    private void initMagicIndicator() {

        CommonNavigator commonNavigator = new CommonNavigator(activity);
        commonNavigator.setScrollPivotX(0.65f);
        // Adjust mode spreads the three tabs across the full width instead of letting the strip
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 20dp width set below, whatever the
                // width of the title text.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2f));
                indicator.setColors(ContextCompat.getColor(activity, R.color.yellow_19));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(titles[index]);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(activity, R.color.grey_19));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(activity, R.color.yellow_19));
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setTypeface(Typeface.DEFAULT_BOLD);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passing false jumps straight to the tapped page without the
                        // smooth-scroll animation.
                        vpMyLive.setCurrentItem(index, false);
                    }
                });
                return simplePagerTitleView;
            }
        });


        magic_indicator.setNavigator(commonNavigator);


        // Bind adds a page listener so that swiping the pager moves the tab underline and
        // selection.
        ViewPagerHelper.bind(magic_indicator, vpMyLive);

    }


    /**
     * Gives each fragment a "type" argument equal to its index plus one, so the tabs get types 1,
     * 2 and 3 in order.
     */
    private void initFragments() {

        for (int i = 0; i < titles.length; i++) {
            MyLiveBroadcastFragment broadcastFragment = new MyLiveBroadcastFragment();
            Bundle bundle = new Bundle();
            if (i == 0) {
                bundle.putInt("type", 1);
            }
            if (i == 1) {
                bundle.putInt("type", 2);
            }
            if (i == 2) {
                bundle.putInt("type", 3);
            }
            // Arguments are set before the fragment is attached to the pager, so the fragment can
            // read its type when it is created.
            broadcastFragment.setArguments(bundle);
            fragments.add(broadcastFragment);

        }
    }

    private void initViewPager() {

        pagerAdapter = new LiveBroadcastPagerAdapter(getSupportFragmentManager());
        vpMyLive.setAdapter(pagerAdapter);
        // Opens on the second tab (index 1), not the first.
        vpMyLive.setCurrentItem(1);
        // With three pages, a limit of 2 keeps every page alive on either side of the current one,
        // so onRestart can reach all three fragments.
        vpMyLive.setOffscreenPageLimit(2);
    }

    /**
     * Returns the room count that the first tab's fragment reports, by casting fragments[0] to
     * MyLiveBroadcastFragment.
     */
    public int getFirstFragmentState() {
        MyLiveBroadcastFragment broadcastFragment = (MyLiveBroadcastFragment) fragments.get(0);
        return broadcastFragment.getRoomCount();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_live_broadcast);
        // Must run after setContentView and before any bound view, tv_title included, is touched.
        ButterKnife.bind(this);
        tv_title.setText("我的直播");

        // Fragments must exist before initViewPager sets the adapter, because getItem reads this
        // list.
        initFragments();
        initMagicIndicator();
        initViewPager();
        requireLogin = true;
    }

    /**
     * FragmentPagerAdapter keeps every fragment in the FragmentManager once created, and getItem
     * returns the prebuilt instances by position.
     */
    class LiveBroadcastPagerAdapter extends FragmentPagerAdapter {
        public LiveBroadcastPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    /**
     * Each time the activity returns from stopped, every tab goes back to page 1 and reloads, in
     * the order tab 1, then tab 0, then tab 2.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // Any exception thrown here is caught and dropped: the activity keeps running, but the
        // reloads after the failing call are skipped.
        try {
            MyLiveBroadcastFragment broadcastFragment1 = (MyLiveBroadcastFragment) fragments.get(1);
            MyLiveBroadcastFragment broadcastFragment0 = (MyLiveBroadcastFragment) fragments.get(0);
            MyLiveBroadcastFragment broadcastFragment2 = (MyLiveBroadcastFragment) fragments.get(2);
            broadcastFragment1.pageNum = 1;
            broadcastFragment1.loadRoomList();
            broadcastFragment0.pageNum = 1;
            broadcastFragment0.loadRoomList();
            broadcastFragment2.pageNum = 1;
            broadcastFragment2.loadRoomList();
        } catch (Exception e) {

        }

    }
}
