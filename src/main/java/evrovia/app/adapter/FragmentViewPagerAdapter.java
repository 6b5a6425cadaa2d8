/*
 * Backs a ViewPager with a list of fragments through FragmentPagerBaseAdapter, answering its page
 * count and its per-position getItem from that list.
 */
package evrovia.app.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import evrovia.app.view.viewpager.FragmentPagerBaseAdapter;

public class FragmentViewPagerAdapter extends FragmentPagerBaseAdapter {
    private List<Fragment> fragments;

    public FragmentViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(ViewGroup container, int position) {
        return fragments.get(position);
    }
}
