/*
 * Feeds a fixed list of fragments to a ViewPager through FragmentStatePagerAdapter, which saves
 * the state of off-screen pages and may destroy their fragments; each position maps directly to
 * the list index.
 */
package evrovia.app.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class FragmentStateAdapter extends FragmentStatePagerAdapter {
    List<Fragment> fragments;

    public FragmentStateAdapter(@NonNull FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
