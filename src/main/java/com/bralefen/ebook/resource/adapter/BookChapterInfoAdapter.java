/*
 * Feeds a ViewPager from a fragment list given at construction: getItem indexes the list and
 * getCount is its size. The adapter keeps the caller's list itself, not a copy.
 */
package com.bralefen.ebook.resource.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class BookChapterInfoAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> fragments;

    public BookChapterInfoAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        // With this behavior only the selected fragment reaches RESUMED, and the others stay at
        // most STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
