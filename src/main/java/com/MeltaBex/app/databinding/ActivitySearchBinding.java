/*
 * View binding for the activity_search layout. inflate builds the layout detached, optionally
 * attaches it to a parent, and hands the root to bind. bind resolves twelve required children by
 * id, including the input field, two recycler views, the tag flow layout and the refresh layout.
 * It constructs the holder only when all twelve are found, and otherwise throws with the resource
 * name of the first one absent.
 */
package com.MeltaBex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MeltaBex.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Holds the views of R.layout.activity_search; bind checks each one before construction.
 */
public final class ActivitySearchBinding implements ViewBinding {
  /**
   * Only reachable through getRoot, typed as the layout's LinearLayout root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final TextView clearEd;

  @NonNull
  public final TextView clearHistory;

  @NonNull
  public final TagFlowLayout flowLayout;

  @NonNull
  public final RecyclerView hotRecycler;

  @NonNull
  public final EditText searchEd;

  @NonNull
  public final LinearLayout searchHistoryLayout;

  @NonNull
  public final TextView searchRankingTextview;

  @NonNull
  public final RecyclerView searchRecyclerView;

  @NonNull
  public final SmartRefreshLayout searchRefreshLayout;

  @NonNull
  public final TextView searchTv;

  @NonNull
  public final View topView;

  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull TextView back,
      @NonNull TextView clearEd, @NonNull TextView clearHistory, @NonNull TagFlowLayout flowLayout,
      @NonNull RecyclerView hotRecycler, @NonNull EditText searchEd,
      @NonNull LinearLayout searchHistoryLayout, @NonNull TextView searchRankingTextview,
      @NonNull RecyclerView searchRecyclerView, @NonNull SmartRefreshLayout searchRefreshLayout,
      @NonNull TextView searchTv, @NonNull View topView) {
    this.rootView = rootView;
    this.back = back;
    this.clearEd = clearEd;
    this.clearHistory = clearHistory;
    this.flowLayout = flowLayout;
    this.hotRecycler = hotRecycler;
    this.searchEd = searchEd;
    this.searchHistoryLayout = searchHistoryLayout;
    this.searchRankingTextview = searchRankingTextview;
    this.searchRecyclerView = searchRecyclerView;
    this.searchRefreshLayout = searchRefreshLayout;
    this.searchTv = searchTv;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so root is the layout itself rather than the
    // parent. With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: back, clearEd, clear_history, flow_layout, hot_recycler,
    // searchEd, search_history_layout, search_ranking_textview, search_recyclerView,
    // search_refresh_layout, searchTv, topView. The first null breaks out with id still set to it.
    missingId: {
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.clearEd;
      TextView clearEd = ViewBindings.findChildViewById(rootView, id);
      if (clearEd == null) {
        break missingId;
      }

      id = R.id.clear_history;
      TextView clearHistory = ViewBindings.findChildViewById(rootView, id);
      if (clearHistory == null) {
        break missingId;
      }

      id = R.id.flow_layout;
      // The declared type of each local fixes the generic type of findChildViewById. A view of
      // another class under the same id would throw ClassCastException here rather than return
      // null.
      TagFlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.hot_recycler;
      RecyclerView hotRecycler = ViewBindings.findChildViewById(rootView, id);
      if (hotRecycler == null) {
        break missingId;
      }

      id = R.id.searchEd;
      EditText searchEd = ViewBindings.findChildViewById(rootView, id);
      if (searchEd == null) {
        break missingId;
      }

      id = R.id.search_history_layout;
      LinearLayout searchHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryLayout == null) {
        break missingId;
      }

      id = R.id.search_ranking_textview;
      TextView searchRankingTextview = ViewBindings.findChildViewById(rootView, id);
      if (searchRankingTextview == null) {
        break missingId;
      }

      id = R.id.search_recyclerView;
      RecyclerView searchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchRecyclerView == null) {
        break missingId;
      }

      id = R.id.search_refresh_layout;
      SmartRefreshLayout searchRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchRefreshLayout == null) {
        break missingId;
      }

      id = R.id.searchTv;
      TextView searchTv = ViewBindings.findChildViewById(rootView, id);
      if (searchTv == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned views. The cast requires the layout root to
      // be a LinearLayout.
      return new ActivitySearchBinding((LinearLayout) rootView, back, clearEd, clearHistory,
          flowLayout, hotRecycler, searchEd, searchHistoryLayout, searchRankingTextview,
          searchRecyclerView, searchRefreshLayout, searchTv, topView);
    }
    // getResourceName yields package:type/name. If search_history_layout is missing, for example,
    // the message names id/search_history_layout even when later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
