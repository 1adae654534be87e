/*
 * Pages are held as ready Fragment instances. createFragment returns the stored one for a position
 * instead of building a new one, and getItemCount follows the list size.
 */
package com.prilenix.leads._base_leadsy.view;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

/**
 * ViewPager2 adapter over a list of pages filled with addFragment, in the order they are added.
 */
public class ScreenSlidePagerAdapter extends FragmentStateAdapter {
    private final ArrayList<Fragment> mFragments = new ArrayList<>();

    public ScreenSlidePagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    public void addFragment(Fragment fragment) {
        mFragments.add(fragment);
        // Only the new last position is reported, so earlier pages keep their positions; adding
        // the first page inserts at position 0.
        notifyItemInserted(mFragments.size() - 1);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getItemCount() {
        return mFragments.size();
    }
}
