/*
 * Wraps the item_ranking_books layout: a LinearLayout row with seven children. These are a cover
 * ImageView, TextViews for name, class name, hot number, intro and ranking index, and a nested
 * LinearLayout. It has the same children as the hot-books row plus the ranking index view. Both
 * inflate overloads produce the tree and pass it to bind, which finds all seven children or throws
 * and then hands them to the private constructor.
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

public final class ItemRankingBooksBinding implements ViewBinding {
  /**
   * Root of the row, private and exposed through getRoot.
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

  /**
   * Looked up as ranking_index_textview, and bind throws if the layout lacks it.
   */
  @NonNull
  public final TextView rankingIndexTextview;

  @NonNull
  public final LinearLayout topView;

  private ItemRankingBooksBinding(@NonNull LinearLayout rootView, @NonNull ImageView bookBookPic,
      @NonNull TextView bookClassName, @NonNull TextView bookHotNum, @NonNull TextView bookIntro,
      @NonNull TextView bookName, @NonNull TextView rankingIndexTextview,
      @NonNull LinearLayout topView) {
    this.rootView = rootView;
    this.bookBookPic = bookBookPic;
    this.bookClassName = bookClassName;
    this.bookHotNum = bookHotNum;
    this.bookIntro = bookIntro;
    this.bookName = bookName;
    this.rankingIndexTextview = rankingIndexTextview;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankingBooksBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankingBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate never attaches here, so it returns the row root. attachToParent then adds the row,
    // which throws NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.item_ranking_books, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankingBooksBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    missingId: {
      // Seven lookups run in a fixed order and stop at the first null, so only that id appears in
      // the error.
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

      id = R.id.ranking_index_textview;
      TextView rankingIndexTextview = ViewBindings.findChildViewById(rootView, id);
      if (rankingIndexTextview == null) {
        break missingId;
      }

      id = R.id.topView;
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemRankingBooksBinding((LinearLayout) rootView, bookBookPic, bookClassName,
          bookHotNum, bookIntro, bookName, rankingIndexTextview, topView);
    }
    // id still holds the missing child's id, which is resolved to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
