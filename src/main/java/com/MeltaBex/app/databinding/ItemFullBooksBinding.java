/*
 * Wraps the item_full_books layout, a LinearLayout row for one book. The row has a cover
 * ImageView, TextViews for name, class name, hot number, intro and index, and an inner
 * LinearLayout. Both inflate overloads build the tree and pass it to bind, which resolves all
 * seven children before the private constructor keeps them. After that the instance only returns
 * those same views.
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

public final class ItemFullBooksBinding implements ViewBinding {
  /**
   * Root of the tree, kept private and reached through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bookBookPic;

  @NonNull
  public final TextView bookClassName;

  @NonNull
  public final TextView bookHotNum;

  @NonNull
  public final TextView bookIntro;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final TextView fullIndexTextview;

  /**
   * A nested LinearLayout found by id, separate from the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout topView;

  private ItemFullBooksBinding(@NonNull LinearLayout rootView, @NonNull ImageView bookBookPic,
      @NonNull TextView bookClassName, @NonNull TextView bookHotNum, @NonNull TextView bookIntro,
      @NonNull TextView bookName, @NonNull TextView fullIndexTextview,
      @NonNull LinearLayout topView) {
    this.rootView = rootView;
    this.bookBookPic = bookBookPic;
    this.bookClassName = bookClassName;
    this.bookHotNum = bookHotNum;
    this.bookIntro = bookIntro;
    this.bookName = bookName;
    this.fullIndexTextview = fullIndexTextview;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFullBooksBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, so the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFullBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so that inflate returns the row root rather than the parent, and
    // attaching happens below. A true attachToParent needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_full_books, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFullBooksBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    missingId: {
      // Children are checked in this order, book_bookPic first, and the first one absent is the
      // one named in the error.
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

      id = R.id.book_hot_num;
      TextView bookHotNum = ViewBindings.findChildViewById(rootView, id);
      if (bookHotNum == null) {
        break missingId;
      }

      id = R.id.book_intro;
      TextView bookIntro = ViewBindings.findChildViewById(rootView, id);
      if (bookIntro == null) {
        break missingId;
      }

      id = R.id.book_name;
      TextView bookName = ViewBindings.findChildViewById(rootView, id);
      if (bookName == null) {
        break missingId;
      }

      id = R.id.full_index_textview;
      TextView fullIndexTextview = ViewBindings.findChildViewById(rootView, id);
      if (fullIndexTextview == null) {
        break missingId;
      }

      id = R.id.topView;
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // Every child was found by this point, but the cast still throws ClassCastException if the
      // root is not a LinearLayout.
      return new ItemFullBooksBinding((LinearLayout) rootView, bookBookPic, bookClassName,
          bookHotNum, bookIntro, bookName, fullIndexTextview, topView);
    }
    // id is left at the last id tried, which is the missing child, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
