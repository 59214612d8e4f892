/*
 * Wraps the fragment_book_male layout so its root LinearLayout, a SmartRefreshLayout and a
 * RecyclerView can be reached as typed fields without repeated lookups. Both inflate overloads end
 * in bind. bind finds each child under the root, throws on the first one absent, and only then
 * builds the instance, so every field is non-null once construction returns.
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

public final class FragmentBookMaleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout bookMaleRefreshLayout;

  @NonNull
  public final RecyclerView maleBooksRecyclerView;

  /**
   * Private, so instances come only from bind, after every child has been found and checked for
   * null.
   */
  private FragmentBookMaleBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout bookMaleRefreshLayout,
      @NonNull RecyclerView maleBooksRecyclerView) {
    this.rootView = rootView;
    this.bookMaleRefreshLayout = bookMaleRefreshLayout;
    this.maleBooksRecyclerView = maleBooksRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookMaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookMaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout parameters without adding the view, and the add
    // happens just below. A true attachToParent with a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.fragment_book_male, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookMaleBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.book_male_refresh_layout;
      SmartRefreshLayout bookMaleRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookMaleRefreshLayout == null) {
        break missingId;
      }

      id = R.id.maleBooksRecyclerView;
      RecyclerView maleBooksRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (maleBooksRecyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a LinearLayout, so bind must
      // receive this layout's root and not some other view.
      return new FragmentBookMaleBinding((LinearLayout) rootView, bookMaleRefreshLayout,
          maleBooksRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
