/*
 * Shows a three-page swipe guide. initFragments creates three GuideFragment instances whose
 * arguments carry type 1, 2 and 3 in page order, and a FragmentPagerAdapter serves them from the
 * fragments list to the ViewPager. onCreate binds the views and styles the status bar before
 * initFragments runs, because that method sets the adapter on viewpager.
 */
package evrovia.app.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.fragment.GuideFragment;

public class GuideActivity extends BaseActivity {
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private List<Fragment> fragments = new ArrayList<>();

    private void initFragments() {

        // Index i maps to type i + 1, so page 0 gets type 1 and page 2 gets type 3.
        for (int i = 0; i < 3; i++) {//添加3个页面
            Fragment fragment = new GuideFragment();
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

            fragment.setArguments(bundle);
            fragments.add(fragment);

        }

        viewpager.setAdapter(new GuideFragmentAdapter(getSupportFragmentManager()));


    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        // Binds the viewpager field that initFragments uses to attach the adapter.
        ButterKnife.bind(this);
        setStatusBarTransparent();
        setLightStatusBar();
        initFragments();

    }

    /**
     * Pages come straight from the fragments list, so their count and order follow initFragments.
     */
    class GuideFragmentAdapter extends FragmentPagerAdapter {
        public GuideFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // 得到你需要显示的fragment
            return fragments.get(position);
        }


        @Override
        public int getCount() {
            // 得到你需要显示的fragment的个数
            return fragments.size();
        }

    }
}
