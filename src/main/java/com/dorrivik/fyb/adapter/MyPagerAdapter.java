/*
 * Starts empty; setFragments copies the given list and notifies, and getItemPosition answers
 * POSITION_NONE, so the pager drops its current pages and asks getItem again.
 */
package com.dorrivik.fyb.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the fragments last set; a new set replaces every page.
 */
public class MyPagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments = new ArrayList<>();

    public MyPagerAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void setFragments(List<Fragment> fragments) {
        // Because of the copy, later changes to the caller's list leave the pages alone until the
        // next setFragments.
        this.fragments = new ArrayList<>(fragments);
        notifyDataSetChanged();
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

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Without this, the pager would keep existing pages by position after a new set.
        return POSITION_NONE;
    }
}
