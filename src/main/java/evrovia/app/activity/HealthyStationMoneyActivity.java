/*
 * Shows a station's revenue figures and two tabbed record lists. The caller passes the station's
 * DocChannelInfoModel as a JSON extra. onCreate parses it, fills the three amount views, and ends
 * the balance line with an underlined withdraw link that opens HealthyWithdrawActivity. Two
 * HealthyRecordFragment instances, one for each record type, sit in a ViewPager. A MagicIndicator
 * tab strip built in initIndicator is bound to that pager, so tab taps and swipes stay in step.
 * titles and fragments must keep the same order and length, because tab i selects page i.
 */
package evrovia.app.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import evrovia.app.R;
import evrovia.app.adapter.FragmentStateAdapter;
import evrovia.app.base.BaseActivity;
import evrovia.app.fragment.HealthyRecordFragment;
import evrovia.app.model.DocChannelInfoModel;
import evrovia.app.view.SpanBuilder;

//驿站金额界面
public class HealthyStationMoneyActivity extends BaseActivity {

    /**
     * json is expected to be a DocChannelInfoModel serialized with Gson; onCreate reads it back
     * from the "json" extra.
     */
    public static Intent createIntent(Context context, String json) {
        return new Intent(context, HealthyStationMoneyActivity.class).putExtra("json", json);
    }

    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    /**
     * Tab labels, in the same order as fragments: index 0 is income, index 1 is withdrawals.
     */
    String[] titles = new String[]{"营收记录", "提现记录"};
    List<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.tv_money_1)
    TextView tv_money_1;
    @BindView(R.id.tv_money_2)
    TextView tv_money_2;
    @BindView(R.id.tv_money_3)
    TextView tv_money_3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_healthy_station_money);
        setTitleText("驿站营收");
        // Parsed back from the extra written by createIntent; the amount views below read its
        // fields.
        DocChannelInfoModel data = new Gson().fromJson(getIntent().getStringExtra("json"), DocChannelInfoModel.class);
        Fragment fragment1 = new HealthyRecordFragment();
        Bundle bundle1 = new Bundle();
        // The type argument is the only difference between the two fragments, and it decides which
        // records each one loads.
        bundle1.putInt("type", HealthyRecordFragment.TYPE_INCOME);
        fragment1.setArguments(bundle1);

        Fragment fragment2 = new HealthyRecordFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("type", HealthyRecordFragment.TYPE_WITHDRAW);
        fragment2.setArguments(bundle2);

        fragments.add(fragment1);
        fragments.add(fragment2);

        // Pages follow the order of the fragments list: page 0 is income, page 1 is withdrawals.
        view_pager.setAdapter(new FragmentStateAdapter(getSupportFragmentManager(), fragments));
        initIndicator();
        tv_money_1.setText(data.channelamount);
        tv_money_2.setText(data.withdrawamount);
        // Without LinkMovementMethod, the ClickableSpan added below would not receive taps.
        tv_money_3.setMovementMethod(LinkMovementMethod.getInstance());
        // The line is the balance plus two spaces, then the withdraw label at 0.6 of the text
        // size. Both parts use the same color, and only the label is clickable and underlined.
        // into applies the result to tv_money_3.
        SpanBuilder.of("")
                .append(data.channelbalance + "  ").setForegroundColor(ContextCompat.getColor(activity, R.color.yellow_18))
                .append("提现").setForegroundColor(ContextCompat.getColor(activity, R.color.yellow_18)).setProportion(0.6f).setClickSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                startActivity(HealthyWithdrawActivity.createIntent(activity));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // super applies the default link styling from the paint; the underline is then set
                // on explicitly.
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
            }
        }).into(tv_money_3);
    }

    private void initIndicator() {
        final CommonNavigator commonNavigator = new CommonNavigator(activity);
        // Adjust mode spreads the tabs across the strip's width instead of letting them scroll.
        // The pivot sets where the selected tab settles when scrolling.
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count equals titles.length, which must match the number of pager pages.
                return titles == null ? 0 : titles.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY keeps the line at the fixed 20 dp width set below, whatever the
                // title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 2.0));
                indicator.setLineWidth(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 20.0));
                indicator.setRoundRadius(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 3.0));
                // The two interpolators make the line's leading and trailing edges move at
                // different rates during a swipe, so it stretches and then shrinks.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ContextCompat.getColor(activity, R.color.red_6));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(titles[index]);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(activity, R.color.grey_25));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(activity, R.color.red_6));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setTypeface(Typeface.DEFAULT_BOLD);
                // A tab tap jumps straight to its page without the scroll animation.
                simplePagerTitleView.setOnClickListener(v -> view_pager.setCurrentItem(index, false));
                return simplePagerTitleView;
            }
        });
        magic_indicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator, so a swipe also moves
        // the tab highlight.
        net.lucode.hackware.magicindicator.ViewPagerHelper.bind(magic_indicator, view_pager);
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Opens on the income tab.
        view_pager.setCurrentItem(0);
    }
}
