package com.bralefen.ebook.resource.adapter;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.bralefen.ebook.resource.fragment.BaseFragment;

import java.util.List;

public class FragmentAdapter extends FragmentStateAdapter {
    private List<BaseFragment> fLists;

    public FragmentAdapter(FragmentActivity fa, List<BaseFragment> fLists) {
        super(fa);
        this.fLists = fLists;
    }

    @Override
    public BaseFragment createFragment(int position) {
        // Returns the list's own instance, so the list must hold one fragment per page.
        return fLists.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list means no pages.
        return fLists != null ? fLists.size() : 0;
    }

}
