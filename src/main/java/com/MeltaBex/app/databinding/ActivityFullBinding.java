/*
 * View binding for the activity_full layout. inflate builds the layout without attaching it, adds
 * it to the parent only on request, and passes the root to bind. bind looks up five children in a
 * fixed order and constructs the holder only when every lookup succeeds.
 */
package com.MeltaBex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MeltaBex.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of R.layout.activity_full; bind checks each one before construction.
 */
public final class ActivityFullBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fullBackLayout;

  @NonNull
  public final TextView fullNameTextview;

  @NonNull
  public final RecyclerView fullRecyclerView;

  @NonNull
  public final SmartRefreshLayout fullRefreshLayout;

  @NonNull
  public final View topView;

  private ActivityFullBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout fullBackLayout,
      @NonNull TextView fullNameTextview, @NonNull RecyclerView fullRecyclerView,
      @NonNull SmartRefreshLayout fullRefreshLayout, @NonNull View topView) {
    this.rootView = rootView;
    this.fullBackLayout = fullBackLayout;
    this.fullNameTextview = fullNameTextview;
    this.fullRecyclerView = fullRecyclerView;
    this.fullRefreshLayout = fullRefreshLayout;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout params are not generated from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, with attaching done by addView, so the method returns the layout
    // root and not the parent.
    View root = inflater.inflate(R.layout.activity_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order full_back_layout, full_name_textview, fullRecyclerView,
    // full_refresh_layout and topView. The first null breaks out with id still set to it, so later
    // views are not searched.
    missingId: {
      id = R.id.full_back_layout;
      LinearLayout fullBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (fullBackLayout == null) {
        break missingId;
      }

      id = R.id.full_name_textview;
      TextView fullNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (fullNameTextview == null) {
        break missingId;
      }

      id = R.id.fullRecyclerView;
      RecyclerView fullRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fullRecyclerView == null) {
        break missingId;
      }

      id = R.id.full_refresh_layout;
      SmartRefreshLayout fullRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (fullRefreshLayout == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null. The cast fails with
      // ClassCastException if the layout root is not a LinearLayout.
      return new ActivityFullBinding((LinearLayout) rootView, fullBackLayout, fullNameTextview,
          fullRecyclerView, fullRefreshLayout, topView);
    }
    // getResourceName gives the package:type/name form, so a missing full_name_textview is
    // reported as id/full_name_textview under its package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
