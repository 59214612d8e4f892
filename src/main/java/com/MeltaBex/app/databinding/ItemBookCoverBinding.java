/*
 * Wraps one item_book_cover view, a LinearLayout root holding an ImageView and three TextViews, so
 * code that fills items can set them through fields. inflate feeds the root into bind. bind either
 * returns a fully populated instance or throws a NullPointerException naming the first ID it could
 * not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MeltaBex.app.R;

public final class ItemBookCoverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bookBookPic;

  @NonNull
  public final TextView bookClassName;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final TextView featureHotBook;

  private ItemBookCoverBinding(@NonNull LinearLayout rootView, @NonNull ImageView bookBookPic,
      @NonNull TextView bookClassName, @NonNull TextView bookName,
      @NonNull TextView featureHotBook) {
    this.rootView = rootView;
    this.bookBookPic = bookBookPic;
    this.bookClassName = bookClassName;
    this.bookName = bookName;
    this.featureHotBook = featureHotBook;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given and attachToParent is false, the parent only supplies layout
    // parameters, and the view is not added to it here.
    View root = inflater.inflate(R.layout.item_book_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookCoverBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // The IDs book_bookPic and book_name also appear in item_books_search. Lookups are scoped to
    // the children of this rootView, so the same IDs in another inflated layout do not interfere.
    missingId: {
      id = R.id.book_bookPic;
      ImageView bookBookPic = ViewBindings.findChildViewById(rootView, id);
      if (bookBookPic == null) {
        break missingId;
      }

      id = R.id.book_class_name;
      TextView bookClassName = ViewBindings.findChildViewById(rootView, id);
      if (bookClassName == null) {
        break missingId;
      }

      id = R.id.book_name;
      TextView bookName = ViewBindings.findChildViewById(rootView, id);
      if (bookName == null) {
        break missingId;
      }

      id = R.id.feature_hot_book;
      TextView featureHotBook = ViewBindings.findChildViewById(rootView, id);
      if (featureHotBook == null) {
        break missingId;
      }

      // Constructs only after all four lookups succeed. The root must be a LinearLayout or the
      // cast throws.
      return new ItemBookCoverBinding((LinearLayout) rootView, bookBookPic, bookClassName, bookName,
          featureHotBook);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
