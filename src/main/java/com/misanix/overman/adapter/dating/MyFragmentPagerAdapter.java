/*
 * Pager adapter over a fixed list of fragments, with the pager's position used directly as the
 * list index.
 */
package com.misanix.overman.adapter.dating;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of fragments: page i is the list's fragment i.
 */
public class MyFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * Kept by reference, so changes to the caller's list need notifyDataSetChanged.
     */
    private final List<Fragment> fragments;

    public MyFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        // Only the page on screen reaches the resumed state; the other pages stop at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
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
