/*
 * Binds the fragment_book_comprehensive layout to typed views: four LinearLayout sections, a
 * SmartRefreshLayout, a RecyclerView, plus imageView4 and textView4, all under a LinearLayout
 * root. Both inflate overloads inflate R.layout.fragment_book_comprehensive and give the root to
 * bind. bind runs eight id lookups in a fixed order and calls the private constructor only when
 * all succeed. A missing view aborts with a NullPointerException naming its id, and a
 * non-LinearLayout root aborts with ClassCastException. Because construction goes only through
 * bind, callers can use any public field without null checks.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MeltaBex.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentBookComprehensiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bookComprehensiveClassifyLayout;

  @NonNull
  public final LinearLayout bookComprehensiveCompletedLayout;

  @NonNull
  public final LinearLayout bookComprehensiveRankingLayout;

  @NonNull
  public final SmartRefreshLayout bookComprehensiveRefreshLayout;

  @NonNull
  public final LinearLayout bookComprehensiveSerializeLayout;

  @NonNull
  public final RecyclerView comprehensiveBooksRecyclerView;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final TextView textView4;

  /**
   * Private; bind is the only caller, and it passes only views it has already checked non-null.
   */
  private FragmentBookComprehensiveBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bookComprehensiveClassifyLayout,
      @NonNull LinearLayout bookComprehensiveCompletedLayout,
      @NonNull LinearLayout bookComprehensiveRankingLayout,
      @NonNull SmartRefreshLayout bookComprehensiveRefreshLayout,
      @NonNull LinearLayout bookComprehensiveSerializeLayout,
      @NonNull RecyclerView comprehensiveBooksRecyclerView, @NonNull ImageView imageView4,
      @NonNull TextView textView4) {
    this.rootView = rootView;
    this.bookComprehensiveClassifyLayout = bookComprehensiveClassifyLayout;
    this.bookComprehensiveCompletedLayout = bookComprehensiveCompletedLayout;
    this.bookComprehensiveRankingLayout = bookComprehensiveRankingLayout;
    this.bookComprehensiveRefreshLayout = bookComprehensiveRefreshLayout;
    this.bookComprehensiveSerializeLayout = bookComprehensiveSerializeLayout;
    this.comprehensiveBooksRecyclerView = comprehensiveBooksRecyclerView;
    this.imageView4 = imageView4;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookComprehensiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent: the root is neither attached nor given layout params from a
    // container, so the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookComprehensiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false even when attachment is requested. That way inflate returns the
    // layout root, not the parent, which bind needs to search and cast, and the explicit addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.fragment_book_comprehensive, parent, false);
    if (attachToParent) {
      // parent is @Nullable, yet attachToParent true with a null parent throws
      // NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookComprehensiveBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // id is reassigned before every lookup, so when a break occurs it still holds the id that
      // failed. Because lookups stop at the first failure, only the earliest missing view is
      // reported: if book_comprehensive_classify_layout and textView4 are both absent, the message
      // names only the former.
      id = R.id.book_comprehensive_classify_layout;
      LinearLayout bookComprehensiveClassifyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookComprehensiveClassifyLayout == null) {
        break missingId;
      }

      id = R.id.book_comprehensive_completed_layout;
      LinearLayout bookComprehensiveCompletedLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookComprehensiveCompletedLayout == null) {
        break missingId;
      }

      id = R.id.book_comprehensive_ranking_layout;
      LinearLayout bookComprehensiveRankingLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookComprehensiveRankingLayout == null) {
        break missingId;
      }

      // Typed as SmartRefreshLayout. findChildViewById returns the found view cast to this type,
      // so a view with this id of another class fails with ClassCastException, not the
      // missing-view error.
      id = R.id.book_comprehensive_refresh_layout;
      SmartRefreshLayout bookComprehensiveRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookComprehensiveRefreshLayout == null) {
        break missingId;
      }

      id = R.id.book_comprehensive_serialize_layout;
      LinearLayout bookComprehensiveSerializeLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookComprehensiveSerializeLayout == null) {
        break missingId;
      }

      id = R.id.comprehensiveBooksRecyclerView;
      RecyclerView comprehensiveBooksRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (comprehensiveBooksRecyclerView == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // The root cast happens only after all eight lookups pass, so a wrong root type shows up as
      // ClassCastException and never as a missing id.
      return new FragmentBookComprehensiveBinding((LinearLayout) rootView,
          bookComprehensiveClassifyLayout, bookComprehensiveCompletedLayout,
          bookComprehensiveRankingLayout, bookComprehensiveRefreshLayout,
          bookComprehensiveSerializeLayout, comprehensiveBooksRecyclerView, imageView4, textView4);
    }
    // Only reachable by a break out of the labelled block; getResourceName gives the
    // package:type/entry form of id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
