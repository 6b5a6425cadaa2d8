/*
 * Shows the agent's card pack: a count of remaining cards, two tabs of card lists, and a button
 * that opens one new card. onCreate builds one AgentStudyCardOpenListFragment per title, giving
 * the first type 1 and the second type 2. It puts them in the ViewPager and links the
 * MagicIndicator tabs to the pager. loadCardBalance refreshes the count every time the screen
 * resumes. After a successful open, the count and every fragment list are reloaded.
 */
package evrovia.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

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
import evrovia.app.adapter.FragmentViewPagerAdapter;
import evrovia.app.base.BaseActivity;
import evrovia.app.fragment.AgentStudyCardOpenListFragment;
import evrovia.app.model.StudyCardPageListModel;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.DialogUtils;
import evrovia.app.view.SpanBuilder;

public class AgentStudyCardOpenActivity extends BaseActivity {
    /**
     * Latest page model from loadCardBalance; it stays null until the first successful response.
     */
    StudyCardPageListModel cardPageModel;
    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    /**
     * The length of this array sets the tab count, the tab labels and how many fragments onCreate
     * builds, so all three stay in step.
     */
    String[] titles = {"已开卡", "已售出"};
    List<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.tv_last_num)
    TextView tv_last_num;

    public static Intent createIntent(Context context) {
        return new Intent(context, AgentStudyCardOpenActivity.class);
    }

    private void setupIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.25f);
        // Adjust mode spreads the two titles across the full width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setYOffset(UIUtil.dip2px(context, 15.0));
                indicator.setColors(ContextCompat.getColor(activity, R.color.red_7));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(titles[index]);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(activity, R.color.brown_2));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(activity,R.color.red_7));
                simplePagerTitleView.setTextSize(18);

                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a title moves the pager; the bind at the end of this method
                        // keeps the indicator following swipes in the other direction.
                        view_pager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }
        });
        magic_indicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magic_indicator, view_pager);
    }

    public void loadCardBalance() {
        // Only cardbalance is used from this response; the returned card list itself is not shown
        // here.
        ApiRequests.getMyStudyCardPageList(1, pageNum, new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object data) {
                GlobalBeanModel rb = (GlobalBeanModel) data;
                cardPageModel = (StudyCardPageListModel) rb.data;
                // A null data field leaves the previous count text in place.
                if (cardPageModel != null) {
                    // Builds the label from three styled spans; for example, cardbalance 5 gives
                    // "余卡数量：5张", with the number in red and enlarged 1.28 times.
                    SpanBuilder.of("")
                            .setText("余卡数量：").setForegroundColor(ContextCompat.getColor(activity,R.color.brown_2))
                            .setText(((StudyCardPageListModel) rb.data).cardbalance + "").setForegroundColor(ContextCompat.getColor(activity,R.color.red_7)).setProportion(1.28f)
                            .setText("张").setForegroundColor(ContextCompat.getColor(activity,R.color.red_7))
                            .into(tv_last_num);
                }

            }

            @Override
            public void erro(Object data) {

            }
        });
    }


    @OnClick({R.id.tv_open})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_open:
                // The dialog shows "1张" as the quantity, matching a single card per open request.
                DialogUtils.showOpenCardDialog(activity, "温馨提示", "1张", "取消", "确定", new DialogUtils.DualClickListener() {
                    @Override
                    public void onRightClick() {
                        ApiRequests.openStudyCard(new ApiRequests.ResultCallback() {
                            @Override
                            public void sucess(Object data) {
                                // The count and the lists are reloaded only after a successful
                                // open; an error leaves both unchanged.
                                loadCardBalance();
                                refreshFragments();
                            }

                            @Override
                            public void erro(Object data) {

                            }
                        });
                    }

                    @Override
                    public void onLeftClick() {

                    }
                });
                break;
            default:
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_study_card_open);
        setTitleText("卡包");
        for (int i = 0; i < titles.length; i++) {
            Bundle bundle = new Bundle();
            // Tab index 0 becomes list type 1 and index 1 becomes type 2; each fragment reads this
            // from its arguments.
            bundle.putInt("type", i == 0 ? 1 : 2);
            Fragment fragment = new AgentStudyCardOpenListFragment();
            fragment.setArguments(bundle);
            fragments.add(fragment);


        }
        // The adapter gets the same list that refreshFragments walks, so replacing the list would
        // leave refreshes aimed at fragments the pager no longer shows.
        view_pager.setAdapter(new FragmentViewPagerAdapter(getSupportFragmentManager(), fragments));
        setupIndicator();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first show after onCreate and again each time the screen comes back into
        // view, so the count stays current.
        loadCardBalance();

    }

    public void refreshFragments() {
        for (Fragment fragment : fragments){
            // The instanceof check skips any fragment of another kind that might be in the list.
            if(fragment instanceof AgentStudyCardOpenListFragment){
                ((AgentStudyCardOpenListFragment)fragment).refreshList();
            }
        }
    }
}
