/*
 * Wraps the item_text_page layout, a FrameLayout root holding two TextViews: one for the page
 * number and one for the page text. Both inflate overloads inflate the layout and call bind, which
 * must find both children before the private constructor stores them.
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

public final class ItemTextPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView pageNumberText;

  @NonNull
  public final TextView pageTextView;

  private ItemTextPageBinding(@NonNull FrameLayout rootView, @NonNull TextView pageNumberText,
      @NonNull TextView pageTextView) {
    this.rootView = rootView;
    this.pageNumberText = pageNumberText;
    this.pageTextView = pageTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the page is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the page root, and attaching is done here. A null parent with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.item_text_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextPageBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    missingId: {
      // page_number_text is checked before page_text_view, so if both are missing the error names
      // page_number_text.
      id = R.id.page_number_text;
      TextView pageNumberText = ViewBindings.findChildViewById(rootView, id);
      if (pageNumberText == null) {
        break missingId;
      }

      id = R.id.page_text_view;
      TextView pageTextView = ViewBindings.findChildViewById(rootView, id);
      if (pageTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new ItemTextPageBinding((FrameLayout) rootView, pageNumberText, pageTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
