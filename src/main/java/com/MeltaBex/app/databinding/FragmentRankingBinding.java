/*
 * Provides the fragment_ranking layout's views as typed fields: a RecyclerView, a
 * SmartRefreshLayout and a plain View, all under a LinearLayout root. Creation runs through bind,
 * which checks the three IDs in turn and constructs the binding only when each one resolves.
 */
package com.MeltaBex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MeltaBex.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentRankingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rankingRecyclerView;

  @NonNull
  public final SmartRefreshLayout rankingRefreshLayout;

  /**
   * Typed as plain View, so bind accepts whatever class the layout uses for topView. Callers that
   * need specific behaviour must cast it themselves.
   */
  @NonNull
  public final View topView;

  private FragmentRankingBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rankingRecyclerView,
      @NonNull SmartRefreshLayout rankingRefreshLayout, @NonNull View topView) {
    this.rootView = rootView;
    this.rankingRecyclerView = rankingRecyclerView;
    this.rankingRefreshLayout = rankingRefreshLayout;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not turned into layout
    // parameters until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // Here rankingRecyclerView is checked before ranking_refresh_layout, so when both are absent
    // the error names rankingRecyclerView.
    missingId: {
      id = R.id.rankingRecyclerView;
      RecyclerView rankingRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rankingRecyclerView == null) {
        break missingId;
      }

      id = R.id.ranking_refresh_layout;
      SmartRefreshLayout rankingRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (rankingRefreshLayout == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      return new FragmentRankingBinding((LinearLayout) rootView, rankingRecyclerView,
          rankingRefreshLayout, topView);
    }
    // For example, when the list and the refresh layout were found but topView was not, id still
    // holds the topView ID, and that resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
