/*
 * Binds the fragment_book_female layout to its SmartRefreshLayout and RecyclerView under a
 * LinearLayout root. Both inflate overloads inflate R.layout.fragment_book_female and pass the
 * root to bind. bind checks both children and builds the instance only if both are present.
 * Otherwise it throws a NullPointerException naming the missing id.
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

public final class FragmentBookFemaleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout bookFemaleRefreshLayout;

  @NonNull
  public final RecyclerView femaleBooksRecyclerView;

  /**
   * Private, so instances come only from bind with both children already found.
   */
  private FragmentBookFemaleBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout bookFemaleRefreshLayout,
      @NonNull RecyclerView femaleBooksRecyclerView) {
    this.rootView = rootView;
    this.bookFemaleRefreshLayout = bookFemaleRefreshLayout;
    this.femaleBooksRecyclerView = femaleBooksRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookFemaleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookFemaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root handed to bind; the explicit
    // addView below does any attaching.
    View root = inflater.inflate(R.layout.fragment_book_female, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookFemaleBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // The refresh layout is checked first, so if both children are absent the message names
      // book_female_refresh_layout.
      id = R.id.book_female_refresh_layout;
      SmartRefreshLayout bookFemaleRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookFemaleRefreshLayout == null) {
        break missingId;
      }

      id = R.id.femaleBooksRecyclerView;
      RecyclerView femaleBooksRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (femaleBooksRecyclerView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and otherwise throws ClassCastException.
      return new FragmentBookFemaleBinding((LinearLayout) rootView, bookFemaleRefreshLayout,
          femaleBooksRecyclerView);
    }
    // Reached only through a break; converts the integer id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
