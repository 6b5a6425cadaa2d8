/*
 * Shows the user's study-card account: a header with name, role and balance, above a pager of
 * record lists under a tab strip. onCreate sets the role labels and titles from the agent flag.
 * initFragments then builds one record fragment per title, and initMagicIndicator builds the
 * matching tabs. onResume runs each time the screen comes back to the foreground: it requests the
 * balance again and tells each record fragment to refresh, so the figures are current after
 * returning from the donate or open screens reached through onClick.
 */
package evrovia.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;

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

import evrovia.app.R;
import evrovia.app.adapter.FragmentViewPagerAdapter;
import evrovia.app.base.BaseActivity;
import evrovia.app.fragment.AgentStudyCardRecordFragment;
import evrovia.app.model.StudyCardPageListModel;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.UserManager;

/**
 * 商家-学习卡
 */
public class AgentStudyCardActivity extends BaseActivity {

    @BindView(R.id.tv_user_nick)
    TextView tv_user_nick;

    @BindView(R.id.tv_agent_type)
    TextView tv_agent_type;

    @BindView(R.id.tv_study_card_num)
    TextView tv_study_card_num;

    @BindView(R.id.tv_donate_study)
    TextView tv_donate_study;

    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;

    @BindView(R.id.view_pager)
    ViewPager view_pager;

    @BindView(R.id.app_bar_layout)
    AppBarLayout app_bar_layout;

    /**
     * Null until onCreate sets it. initFragments dereferences it and must run after that, while
     * the tab adapter treats null as zero tabs.
     */
    String[] titles = null;

    /**
     * Holds only AgentStudyCardRecordFragment instances, which onResume relies on when it casts
     * each entry.
     */
    List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_study_card);
        setTitleText("学习卡");
        tv_user_nick.setText(UserManager.getInstance().getName());
        // Agents get the donate button and both tabs. Everyone else gets a hidden button and only
        // the income tab, so their pager has a single page.
        if (UserManager.getInstance().getUserCenterModel().isagent) {
            tv_donate_study.setVisibility(View.VISIBLE);
            tv_agent_type.setText("代理商");
            titles = new String[]{"收入", "转卡"};
        } else {
            tv_donate_study.setVisibility(View.GONE);
            tv_agent_type.setText("普通用户");
            titles = new String[]{"收入"};
        }
        // Fragments are built before the tabs, so the pager already has its pages when the strip
        // is bound to it.
        initFragments();
        initMagicIndicator();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called with 1 and the inherited pageNum. Only cardbalance is read from the response, and
        // it is shown as the balance text.
        ApiRequests.getMyStudyCardPageList(1, pageNum, new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object json) {
                GlobalBeanModel<StudyCardPageListModel> globalBeanModel =
                        (GlobalBeanModel) json;
                // A null payload, like a failed call, leaves the previous balance text in place.
                if (globalBeanModel.data != null) {
                    tv_study_card_num.setText("学习卡账户余额：" + globalBeanModel.data.cardbalance + "张");
                }
            }

            @Override
            public void erro(Object json) {

            }
        });
        // onResume also runs right after the first onCreate, so the fragments are asked to refresh
        // at that point too.
        if (fragments.size() != 0) {
            for (Fragment f : fragments) {
                AgentStudyCardRecordFragment fragment = (AgentStudyCardRecordFragment) f;
                fragment.refresh();
            }
        }
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        // The scroll pivot and adjust mode control how the strip positions its tabs; with one or
        // two titles, adjust mode spreads them across the width.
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
                // The indicator is a fixed bar 12dp wide and 4dp high with 3dp rounded corners.
                // MODE_EXACTLY keeps that width whatever the title length.
                indicator.setLineHeight(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 4));
                indicator.setLineWidth(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 12));
                indicator.setRoundRadius(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 3));
                // The two interpolators shape how the bar's start and end edges move during a page
                // change.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ContextCompat.getColor(activity, R.color.yellow_19));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(titles[index]);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(activity, R.color.black_design));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(activity, R.color.yellow_19));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setOnClickListener(view -> {
                    // Passing false switches pages without the scroll animation.
                    view_pager.setCurrentItem(index, false);
                });
                return simplePagerTitleView;
            }
        });
        magic_indicator.setNavigator(commonNavigator);

        ViewPagerHelper.bind(magic_indicator, view_pager);
    }

    private void initFragments() {
        // Cleared first so that rebuilding never doubles the page list.
        fragments.clear();
        for (int i = 0; i < titles.length; i++) {
            // type depends only on position. Example: index 0 gets 2 and index 1 gets 1, so a
            // non-agent's single page is type 2.
            int type = i == 0 ? 2 : 1; //第一页显示收入记录；第二页显示转赠记录
            AgentStudyCardRecordFragment fragment = new AgentStudyCardRecordFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", type);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        // The adapter is given this same list, so the pager's pages and the refresh loop in
        // onResume work on one shared set of fragment instances.
        view_pager.setAdapter(new FragmentViewPagerAdapter(getSupportFragmentManager(), fragments));
    }

    /**
     * tv_donate_study can only be tapped by agents, since it is GONE for everyone else.
     */
    @OnClick({R.id.tv_donate_study, R.id.tv_open_study})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_donate_study:
                startActivity(AgentStudyCardDonateActivity.createIntent(activity));
                break;
            case R.id.tv_open_study:
                startActivity(AgentStudyCardOpenActivity.createIntent(activity));
                break;
        }
    }

    /**
     * No extras are passed; the screen reads the user's name and agent flag from UserManager.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, AgentStudyCardActivity.class);
    }
}
