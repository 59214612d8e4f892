/*
 * Gives typed access to the fragment_bookstore layout, whose root is a RelativeLayout holding a
 * SlidingTabLayout, a search CardView and a ViewPager. inflate builds the view tree and hands the
 * root to bind. bind looks up the three children and fails with a NullPointerException naming the
 * first ID it cannot find. Otherwise it builds the instance with all fields set.
 */
package com.MeltaBex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.MeltaBex.app.R;
import com.flyco.tablayout.SlidingTabLayout;

public final class FragmentBookstoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SlidingTabLayout bookSotreSlidingTab;

  @NonNull
  public final CardView bookStoreSearchCardLayout;

  @NonNull
  public final ViewPager bookStoreViewPager;

  private FragmentBookstoreBinding(@NonNull RelativeLayout rootView,
      @NonNull SlidingTabLayout bookSotreSlidingTab,
      @NonNull CardView bookStoreSearchCardLayout, @NonNull ViewPager bookStoreViewPager) {
    this.rootView = rootView;
    this.bookSotreSlidingTab = bookSotreSlidingTab;
    this.bookStoreSearchCardLayout = bookStoreSearchCardLayout;
    this.bookStoreViewPager = bookStoreViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookstoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookstoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bookstore, parent, false);
    // The parent is only touched when attachToParent is true. With false it may be null, and the
    // root stays unattached until the caller adds it somewhere.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookstoreBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.book_sotre_sliding_tab;
      SlidingTabLayout bookSotreSlidingTab = ViewBindings.findChildViewById(rootView, id);
      if (bookSotreSlidingTab == null) {
        break missingId;
      }

      id = R.id.book_store_search_card_layout;
      CardView bookStoreSearchCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookStoreSearchCardLayout == null) {
        break missingId;
      }

      id = R.id.book_store_view_pager;
      ViewPager bookStoreViewPager = ViewBindings.findChildViewById(rootView, id);
      if (bookStoreViewPager == null) {
        break missingId;
      }

      // The cast to RelativeLayout assumes bind was given this layout's root. Any other view type
      // throws ClassCastException here, even after all three children were found.
      return new FragmentBookstoreBinding((RelativeLayout) rootView, bookSotreSlidingTab,
          bookStoreSearchCardLayout, bookStoreViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
