/*
 * View binding for the activity_ranking layout. inflate builds the layout detached, adds it to the
 * parent only when asked, and passes the root to bind. bind finds the back layout, search card,
 * sliding tab, pager and topView by id and refuses to build the holder if any is absent.
 */
package com.MeltaBex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.MeltaBex.app.R;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * Holds the views of R.layout.activity_ranking; bind checks each one before construction.
 */
public final class ActivityRankingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rankingBackLayout;

  @NonNull
  public final CardView rankingSearchCardLayout;

  @NonNull
  public final SlidingTabLayout rankingSlidingTab;

  @NonNull
  public final ViewPager rankingViewPager;

  @NonNull
  public final View topView;

  private ActivityRankingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rankingBackLayout, @NonNull CardView rankingSearchCardLayout,
      @NonNull SlidingTabLayout rankingSlidingTab, @NonNull ViewPager rankingViewPager,
      @NonNull View topView) {
    this.rootView = rootView;
    this.rankingBackLayout = rankingBackLayout;
    this.rankingSearchCardLayout = rankingSearchCardLayout;
    this.rankingSlidingTab = rankingSlidingTab;
    this.rankingViewPager = rankingViewPager;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so its result is the layout root. attachToParent with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankingBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so breaking out of this block leaves the failing id
    // available for the error.
    missingId: {
      id = R.id.ranking_back_layout;
      LinearLayout rankingBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (rankingBackLayout == null) {
        break missingId;
      }

      id = R.id.ranking_search_card_layout;
      CardView rankingSearchCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (rankingSearchCardLayout == null) {
        break missingId;
      }

      id = R.id.ranking_sliding_tab;
      SlidingTabLayout rankingSlidingTab = ViewBindings.findChildViewById(rootView, id);
      if (rankingSlidingTab == null) {
        break missingId;
      }

      id = R.id.ranking_view_pager;
      ViewPager rankingViewPager = ViewBindings.findChildViewById(rootView, id);
      if (rankingViewPager == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast fails if the layout root is not a
      // LinearLayout.
      return new ActivityRankingBinding((LinearLayout) rootView, rankingBackLayout,
          rankingSearchCardLayout, rankingSlidingTab, rankingViewPager, topView);
    }
    // Reports the first missing view in lookup order as package:type/name, for example
    // id/ranking_sliding_tab with its package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
