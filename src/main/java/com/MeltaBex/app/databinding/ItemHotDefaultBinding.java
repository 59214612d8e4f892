/*
 * Wraps the item_hot_default layout, whose LinearLayout root holds six children. These are a cover
 * ImageView, TextViews for name, class name, hot number and intro, and a nested LinearLayout.
 * Either inflate overload inflates the layout and calls bind. bind finds all six children or
 * throws, and only then runs the private constructor.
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

public final class ItemHotDefaultBinding implements ViewBinding {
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
   * Nested LinearLayout inside the root, looked up by id like the other children.
   */
  @NonNull
  public final LinearLayout topView;

  private ItemHotDefaultBinding(@NonNull LinearLayout rootView, @NonNull ImageView bookBookPic,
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
  public static ItemHotDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the row without a parent and without attaching it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because false is passed, inflate returns the row root, and a requested attach is then done
    // by addView. So attachToParent true with a null parent fails with NullPointerException.
    View root = inflater.inflate(R.layout.item_hot_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotDefaultBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    missingId: {
      // Checked first. The block ends at the first null, so later children are not looked up once
      // one is missing.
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

      // All six children exist here, but a root that is not a LinearLayout still fails the cast
      // with ClassCastException.
      return new ItemHotDefaultBinding((LinearLayout) rootView, bookBookPic, bookClassName,
          bookHotNum, bookIntro, bookName, topView);
    }
    // id was last set to the missing child's id before the break, so its resource name is what the
    // message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
