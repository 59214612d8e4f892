/*
 * ViewPager2 adapter that serves fragments from a prebuilt list, returning the entry at each
 * requested position.
 */
package com.bralefen.ebook.resource.adapter;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.bralefen.ebook.resource.fragment.BaseFragment;

import java.util.List;

public class FragmentAdapter extends FragmentStateAdapter {
    private List<BaseFragment> fragments;

    public FragmentAdapter(FragmentActivity fa, List<BaseFragment> fragments) {
        super(fa);
        this.fragments = fragments;
    }

    @Override
    public BaseFragment createFragment(int position) {
        // Returns the stored instance at this index, so the list must hold a fragment for every
        // position up to getItemCount.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero pages.
        return fragments != null ? fragments.size() : 0;
    }

}
