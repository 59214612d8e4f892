/*
 * View binding for the activity_main layout. inflate creates the layout detached, attaches it to
 * the parent only when asked, and then calls bind. bind resolves the three footer items,
 * footerLayout, topView and viewPager by id, so each is usable without a null check.
 */
package com.MeltaBex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.MeltaBex.app.R;

/**
 * Holds the views of R.layout.activity_main; bind checks each one before construction.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView footerItem0;

  @NonNull
  public final TextView footerItem1;

  @NonNull
  public final TextView footerItem2;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final View topView;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull TextView footerItem0,
      @NonNull TextView footerItem1, @NonNull TextView footerItem2,
      @NonNull LinearLayout footerLayout, @NonNull View topView, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.footerItem0 = footerItem0;
    this.footerItem1 = footerItem1;
    this.footerItem2 = footerItem2;
    this.footerLayout = footerLayout;
    this.topView = topView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so the returned root is the layout
    // itself. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block. id keeps the last id tried, which is
    // the missing one.
    missingId: {
      id = R.id.footerItem0;
      TextView footerItem0 = ViewBindings.findChildViewById(rootView, id);
      if (footerItem0 == null) {
        break missingId;
      }

      id = R.id.footerItem1;
      TextView footerItem1 = ViewBindings.findChildViewById(rootView, id);
      if (footerItem1 == null) {
        break missingId;
      }

      id = R.id.footerItem2;
      TextView footerItem2 = ViewBindings.findChildViewById(rootView, id);
      if (footerItem2 == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Only reached when all six views exist. The layout root must be a LinearLayout for the
      // cast.
      return new ActivityMainBinding((LinearLayout) rootView, footerItem0, footerItem1, footerItem2,
          footerLayout, topView, viewPager);
    }
    // The message names the first missing view in lookup order. With footerItem1 missing,
    // footerItem2 and the later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
