/*
 * Wraps the item_text_last_page layout, a FrameLayout root with one TextView, last_page_text_view.
 * With a single child to find, bind needs no labeled block and throws straight away when that view
 * is missing.
 */
package com.MeltaBex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MeltaBex.app.R;

public final class ItemTextLastPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView lastPageTextView;

  private ItemTextLastPageBinding(@NonNull FrameLayout rootView,
      @NonNull TextView lastPageTextView) {
    this.rootView = rootView;
    this.lastPageTextView = lastPageTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextLastPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated detached, so the caller must place getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextLastPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the FrameLayout root. A true attachToParent then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_text_last_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextLastPageBinding bind(@NonNull View rootView) {
    int id = R.id.last_page_text_view;
    TextView lastPageTextView = ViewBindings.findChildViewById(rootView, id);
    // If the TextView is absent, the resource name of its id goes into the NullPointerException
    // message.
    if (lastPageTextView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    return new ItemTextLastPageBinding((FrameLayout) rootView, lastPageTextView);
  }
}
