/*
 * Exposes the views of one item_books_search entry: an ImageView, four TextViews and a
 * LinearLayout named topView, under a LinearLayout root. inflate creates the tree and passes its
 * root to bind. bind resolves the six children in order and builds the binding only if none is
 * missing. Every field is final and set once, so a binding stays tied to the one view it was built
 * from.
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

public final class ItemBooksSearchBinding implements ViewBinding {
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

  /**
   * Unlike the topView in FragmentRankingBinding, this one must be a LinearLayout, since bind asks
   * the lookup for that type.
   */
  @NonNull
  public final LinearLayout topView;

  private ItemBooksSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView bookBookPic,
      @NonNull TextView bookClassName, @NonNull TextView bookHotNum, @NonNull TextView bookIntro,
      @NonNull TextView bookName, @NonNull LinearLayout topView) {
    this.rootView = rootView;
    this.bookBookPic = bookBookPic;
    this.bookClassName = bookClassName;
    this.bookHotNum = bookHotNum;
    this.bookIntro = bookIntro;
    this.bookName = bookName;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBooksSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBooksSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_books_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBooksSearchBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // Checks run book_bookPic, book_class_name, book_hot_num, book_intro, book_name, then topView.
    // A layout missing both book_intro and topView is therefore reported as missing book_intro.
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

      id = R.id.topView;
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // All six children have been found by this point. The cast to LinearLayout ties bind to this
      // layout's root type.
      return new ItemBooksSearchBinding((LinearLayout) rootView, bookBookPic, bookClassName,
          bookHotNum, bookIntro, bookName, topView);
    }
    // The message carries the full resource name from getResourceName. An ID absent from the
    // resources makes that call throw Resources.NotFoundException instead of the
    // NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
