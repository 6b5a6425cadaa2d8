/*
 * Shows the user's wallet as four swipeable tabs, each with its own fragment, and opens on the tab
 * given by the "selector" extra. onCreate builds the fragments, sets the pager adapter, then wires
 * the tab strip, which also selects the first tab to show. Every onResume fetches the balance and
 * pushes the money and point values into the first two fragments. An EventBus subscription, live
 * from onCreate to onDestroy, closes the screen on one event code.
 */
package evrovia.app.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.fragment.CommissionFragment;
import evrovia.app.fragment.CouponPointFragment;
import evrovia.app.fragment.IntegralFragment;
import evrovia.app.fragment.ZXCoinFragment;
import evrovia.app.model.BalanceModel;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.CodedValue;
import evrovia.app.utils.NumberFormatUtils;

/**
 * description：我的钱包
 */

public class MyWalletActivity extends BaseActivity {

    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    @BindView(R.id.view_pager)
    ViewPager view_pager;

    /**
     * Kept as fields, as well as in fragments, so loadBalance and the page listener can call their
     * own methods.
     */
    ZXCoinFragment zxCoinFragment;
    CouponPointFragment couponPointFragment;
    CommissionFragment commissionFragment;
    IntegralFragment integralFragment;
    /**
     * Index order matches titles: coin, coupon points, commission, integral.
     */
    List<Fragment> fragments = new ArrayList<Fragment>();
    /**
     * The indicator counts tabs from this array and the adapter counts pages from fragments, so
     * the two must stay the same length.
     */
    String[] titles = {"卓币", "点券", "佣金", "积分"};

    /**
     * Tab chosen at launch, read from the intent in onCreate.
     */
    private int initialIndex;
    /**
     * The selector becomes initialIndex; for example, newIntent(ctx, 2) opens on the commission
     * tab.
     */
    public static Intent newIntent(Context context, int selector) {
        return new Intent(context, MyWalletActivity.class).putExtra("selector", selector);
    }

    private void initMagicIndicator() {

        CommonNavigator commonNavigator = new CommonNavigator(activity);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2f));
                indicator.setColors(ContextCompat.getColor(activity, R.color.red_6));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(titles[index]);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(activity, R.color.grey_25));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(activity, R.color.red_6));
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setTypeface(Typeface.DEFAULT_BOLD);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        view_pager.setCurrentItem(index, false);
                    }
                });
                return simplePagerTitleView;
            }
        });

        magic_indicator.setNavigator(commonNavigator);


        ViewPagerHelper.bind(magic_indicator, view_pager);
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Calls the commission fragment's onResume by hand each time the third tab is
                // selected, so its resume logic runs again on every switch to that tab.
                if (position == 2 && commissionFragment != null) {
                    commissionFragment.onResume();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Runs after the indicator is bound, so the tab underline moves to the starting page as
        // well; ViewPager clamps out-of-range values, so 7 becomes 3.
        view_pager.setCurrentItem(initialIndex);
    }

    /**
     * Asks for the balance and, on success, sends the formatted money to the coin tab and the raw
     * point value to the coupon tab.
     */
    public void loadBalance() {
        ApiRequests.getMyBalance(new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object object) {
                GlobalBeanModel data = (GlobalBeanModel) object;
                // A missing payload leaves both tabs unchanged; null checks on the fragments skip
                // any tab that does not exist yet.
                if (data.data != null) {
                    if (zxCoinFragment != null) {
                        zxCoinFragment.setCoinText(NumberFormatUtils.formatDecimal(((BalanceModel) data.data).money));
                    }
                    if (couponPointFragment != null) {
                        couponPointFragment.setPointValue(((BalanceModel) data.data).point);
                    }
                }
            }

            // Errors are ignored, and the tabs keep their last values.
            @Override
            public void erro(Object object) {

            }
        });
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
        requireLogin = true;
        // Defaults to 0, the coin tab, when no selector was passed.
        initialIndex = getIntent().getIntExtra("selector", 0);
        setTitleText("我的账户");

        zxCoinFragment = new ZXCoinFragment();
        couponPointFragment = new CouponPointFragment();
        commissionFragment = new CommissionFragment();
        integralFragment = new IntegralFragment();

        fragments.add(zxCoinFragment); //卓币
        fragments.add(couponPointFragment); //点券
        fragments.add(commissionFragment); //佣金
        fragments.add(integralFragment); //积分

        // The adapter reads fragments, so the list must be filled first.
        view_pager.setAdapter(new WalletPagerAdapter(getSupportFragmentManager()));
        // A limit of 3 with four pages keeps every tab alive, so the fragments stay available and
        // the commission callback reaches a live fragment.
        view_pager.setOffscreenPageLimit(3);
        initMagicIndicator();
        // Registered here and unregistered in onDestroy, so events reach the activity for its
        // whole lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(CodedValue codedValue) {
        // Code 19 finishes the activity, and every other code is ignored.
        if (codedValue.code == 19) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and again on each return, so balances refresh after leaving the
        // screen.
        loadBalance();
    }

    /**
     * FragmentStatePagerAdapter may destroy the state of pages that fall out of range, but the
     * offscreen limit keeps all four pages alive here.
     */
    class WalletPagerAdapter extends FragmentStatePagerAdapter {
        public WalletPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }


    }
}
