/*
 * Builds the channel-management screen as a swipeable pager under a tab strip. onCreate picks the
 * tab titles from the user's agent flag. It creates one AgentChannelFragment for each title except
 * the last, whose page is always a RecommendFragment, and hands that list to the pager.
 * initMagicIndicator then builds the tabs from the same titles array and binds the strip to the
 * pager. Tab count and page count agree only because both are derived from titles.
 */
package evrovia.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.BezierPagerIndicator;

import evrovia.app.R;
import evrovia.app.adapter.FragmentViewPagerAdapter;
import evrovia.app.base.BaseActivity;
import evrovia.app.fragment.AgentChannelFragment;
import evrovia.app.fragment.RecommendFragment;
import evrovia.app.utils.UserManager;
import evrovia.app.view.ScaleTransitionPagerTitleView;

/**
 * 渠道管理
 */
public class AgentChannelActivity extends BaseActivity {

    /**
     * Holds the pages in pager order; entry i is shown under titles[i].
     */
    List<Fragment> fragments = new ArrayList<>();

    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;

    @BindView(R.id.view_pager)
    ViewPager view_pager;

    /**
     * Null until onCreate fills it. The navigator adapter reads it without a null check, so
     * initMagicIndicator must run after the titles are set.
     */
    String[] titles = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_channel);
        setTitleText("渠道管理");
        if (UserManager.getInstance().getUserCenterModel().isagent) {
            titles = new String[]{"代理商", "普通用户", "推荐人"};
        } else {
            titles = new String[]{"普通用户", "推荐人"};
        }

        // Stops one short of the title count because the final page, the recommender list, is
        // added after the loop.
        for (int i = 0; i < titles.length - 1; i++) {
            Bundle bundle = new Bundle();
            // Example: an agent gets three titles, so the loop runs for i=0 with type 1 (agents)
            // and i=1 with type 2 (ordinary users). A non-agent gets two titles, so the loop runs
            // once, with type 2. The agent flag is read again from UserManager on each pass.
            if (UserManager.getInstance().getUserCenterModel().isagent) {
                bundle.putInt("type", i == 0 ? 1 : 2);
            } else {
                bundle.putInt("type", 2);
            }
            AgentChannelFragment fragment = new AgentChannelFragment();
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        RecommendFragment fragment = new RecommendFragment();
        fragments.add(fragment);
        view_pager.setAdapter(new FragmentViewPagerAdapter(getSupportFragmentManager(), fragments));

        initMagicIndicator();
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the tabs across the strip's width rather than letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                BezierPagerIndicator indicator = new BezierPagerIndicator(context);
                indicator.setColors(ContextCompat.getColor(activity, R.color.red_6));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                ScaleTransitionPagerTitleView colorTransitionPagerTitleView = new ScaleTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(titles[position]);
                colorTransitionPagerTitleView.setTextSize(18);
                colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(activity, R.color.grey_27));
                colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(activity, R.color.red_6));
                // position is captured as final, so each tab jumps to its own page.
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        view_pager.setCurrentItem(position);
                    }
                });
                return colorTransitionPagerTitleView;
            }
        });
        magic_indicator.setNavigator(commonNavigator);

        // Keeps the tab highlight in step with swipes on the pager; taps on tabs are routed the
        // other way by the listener above.
        ViewPagerHelper.bind(magic_indicator, view_pager);
    }

    /**
     * Carries no extras, because the screen takes everything it shows from UserManager.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, AgentChannelActivity.class);
    }
}
