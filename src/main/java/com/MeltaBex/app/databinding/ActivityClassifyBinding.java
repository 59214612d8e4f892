/*
 * Binds the 13 views of the activity_classify layout, including several third-party widgets, to
 * typed final fields under a LinearLayout root. inflate creates the tree and calls bind. bind
 * finds each view by id in declaration order and stops at the first missing one, throwing with its
 * resource name, or passes all of them to the private constructor. Because the lookups are typed,
 * the layout must use the same widget classes, including the flexbox, flow-layout and sliding-tab
 * library classes, for those ids.
 */
package com.MeltaBex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.MeltaBex.app.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.flexbox.FlexboxLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ActivityClassifyBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to LinearLayout, so the layout's top element has to
   * be a LinearLayout or a subclass.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout classifyBackLayout;

  @NonNull
  public final ImageView classifyButtonToggle;

  @NonNull
  public final TextView classifyCompleteTextview;

  /**
   * A FlexboxLayout from the Google flexbox library. If the view with this id in the layout is any
   * other class, the cast in bind throws ClassCastException.
   */
  @NonNull
  public final FlexboxLayout classifyFlexboxLayout;

  @NonNull
  public final CardView classifySearchCardLayout;

  @NonNull
  public final TextView classifySerializeTextview;

  /**
   * A SlidingTabLayout from a third-party library. The binding only stores it and does not connect
   * it to the ViewPager field, so any pairing of the two is left to the caller.
   */
  @NonNull
  public final SlidingTabLayout classifySlidingTab;

  @NonNull
  public final TextView classifyTextview1;

  @NonNull
  public final TextView classifyTextview3;

  /**
   * This binding sets no adapter on the ViewPager, so the pager shows no pages until the caller
   * supplies one.
   */
  @NonNull
  public final ViewPager classifyViewPager;

  /**
   * A TagFlowLayout, a different class from the FlexboxLayout above. The two fields are
   * independent, and each must match its own id's widget class.
   */
  @NonNull
  public final TagFlowLayout flowLayout;

  @NonNull
  public final LinearLayout searchHistoryLayout;

  @NonNull
  public final View topView;

  /**
   * Takes 14 arguments, the root plus 13 views, matched positionally by bind. Five of them are
   * TextViews, so a misordered call still compiles but swaps views.
   */
  private ActivityClassifyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout classifyBackLayout, @NonNull ImageView classifyButtonToggle,
      @NonNull TextView classifyCompleteTextview, @NonNull FlexboxLayout classifyFlexboxLayout,
      @NonNull CardView classifySearchCardLayout, @NonNull TextView classifySerializeTextview,
      @NonNull SlidingTabLayout classifySlidingTab, @NonNull TextView classifyTextview1,
      @NonNull TextView classifyTextview3, @NonNull ViewPager classifyViewPager,
      @NonNull TagFlowLayout flowLayout, @NonNull LinearLayout searchHistoryLayout,
      @NonNull View topView) {
    this.rootView = rootView;
    this.classifyBackLayout = classifyBackLayout;
    this.classifyButtonToggle = classifyButtonToggle;
    this.classifyCompleteTextview = classifyCompleteTextview;
    this.classifyFlexboxLayout = classifyFlexboxLayout;
    this.classifySearchCardLayout = classifySearchCardLayout;
    this.classifySerializeTextview = classifySerializeTextview;
    this.classifySlidingTab = classifySlidingTab;
    this.classifyTextview1 = classifyTextview1;
    this.classifyTextview3 = classifyTextview3;
    this.classifyViewPager = classifyViewPager;
    this.flowLayout = flowLayout;
    this.searchHistoryLayout = searchHistoryLayout;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root stays detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params. Attaching happens
    // explicitly in the next step and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassifyBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Each step records id before the lookup, and a null result breaks out with that id kept.
    // Example: if classify_sliding_tab is absent, six views have been found, the message ends in
    // id/classify_sliding_tab, and the last six lookups are skipped.
    missingId: {
      id = R.id.classify_back_layout;
      LinearLayout classifyBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (classifyBackLayout == null) {
        break missingId;
      }

      id = R.id.classify_button_toggle;
      ImageView classifyButtonToggle = ViewBindings.findChildViewById(rootView, id);
      if (classifyButtonToggle == null) {
        break missingId;
      }

      id = R.id.classify_complete_textview;
      TextView classifyCompleteTextview = ViewBindings.findChildViewById(rootView, id);
      if (classifyCompleteTextview == null) {
        break missingId;
      }

      id = R.id.classify_flexbox_layout;
      FlexboxLayout classifyFlexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (classifyFlexboxLayout == null) {
        break missingId;
      }

      id = R.id.classify_search_card_layout;
      CardView classifySearchCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (classifySearchCardLayout == null) {
        break missingId;
      }

      id = R.id.classify_serialize_textview;
      TextView classifySerializeTextview = ViewBindings.findChildViewById(rootView, id);
      if (classifySerializeTextview == null) {
        break missingId;
      }

      id = R.id.classify_sliding_tab;
      SlidingTabLayout classifySlidingTab = ViewBindings.findChildViewById(rootView, id);
      if (classifySlidingTab == null) {
        break missingId;
      }

      id = R.id.classify_textview_1;
      TextView classifyTextview1 = ViewBindings.findChildViewById(rootView, id);
      if (classifyTextview1 == null) {
        break missingId;
      }

      id = R.id.classify_textview_3;
      TextView classifyTextview3 = ViewBindings.findChildViewById(rootView, id);
      if (classifyTextview3 == null) {
        break missingId;
      }

      id = R.id.classify_view_pager;
      ViewPager classifyViewPager = ViewBindings.findChildViewById(rootView, id);
      if (classifyViewPager == null) {
        break missingId;
      }

      id = R.id.flow_layout;
      TagFlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.search_history_layout;
      LinearLayout searchHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryLayout == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // Reached only after all 13 lookups succeed. The LinearLayout cast throws ClassCastException
      // if the root is another type.
      return new ActivityClassifyBinding((LinearLayout) rootView, classifyBackLayout,
          classifyButtonToggle, classifyCompleteTextview, classifyFlexboxLayout,
          classifySearchCardLayout, classifySerializeTextview, classifySlidingTab,
          classifyTextview1, classifyTextview3, classifyViewPager, flowLayout, searchHistoryLayout,
          topView);
    }
    // Runs only after a break. getResourceName maps the stored id to its package:type/entry name,
    // so the exception tells which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
