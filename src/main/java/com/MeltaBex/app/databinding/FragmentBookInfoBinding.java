/*
 * Binds the fragment_book_info layout to seven TextViews under a LinearLayout root. Both inflate
 * overloads inflate R.layout.fragment_book_info and pass the root to bind. bind looks up the seven
 * children in a fixed order and calls the private constructor only when all are found. Otherwise
 * it throws a NullPointerException that names the first missing id.
 */
package com.MeltaBex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MeltaBex.app.R;

public final class FragmentBookInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bookClassName;

  @NonNull
  public final TextView bookHotNum;

  @NonNull
  public final TextView bookIntro;

  @NonNull
  public final TextView bookWords;

  @NonNull
  public final TextView chapterCount;

  @NonNull
  public final TextView classifyCompleteTextview;

  @NonNull
  public final TextView classifyTextview1;

  /**
   * Private; bind is the sole path in, so every field it receives is non-null.
   */
  private FragmentBookInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bookClassName, @NonNull TextView bookHotNum, @NonNull TextView bookIntro,
      @NonNull TextView bookWords, @NonNull TextView chapterCount,
      @NonNull TextView classifyCompleteTextview, @NonNull TextView classifyTextview1) {
    this.rootView = rootView;
    this.bookClassName = bookClassName;
    this.bookHotNum = bookHotNum;
    this.bookIntro = bookIntro;
    this.bookWords = bookWords;
    this.chapterCount = chapterCount;
    this.classifyCompleteTextview = classifyCompleteTextview;
    this.classifyTextview1 = classifyTextview1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives no container layout params and no attachment; the caller adds getRoot()
    // to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so inflate returns the layout root
    // rather than the parent. bind needs that root to search and cast.
    View root = inflater.inflate(R.layout.fragment_book_info, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookInfoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Each lookup first stores its id, so after a break id names the failed view. Checks stop at
      // the first failure: with book_intro and classify_textview_1 both absent, only book_intro
      // appears in the message.
      id = R.id.book_class_name;
      // The result is cast to TextView, so a view with this id of a different class throws
      // ClassCastException instead of the missing-view error.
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

      id = R.id.book_words;
      TextView bookWords = ViewBindings.findChildViewById(rootView, id);
      if (bookWords == null) {
        break missingId;
      }

      id = R.id.chapter_count;
      TextView chapterCount = ViewBindings.findChildViewById(rootView, id);
      if (chapterCount == null) {
        break missingId;
      }

      id = R.id.classify_complete_textview;
      TextView classifyCompleteTextview = ViewBindings.findChildViewById(rootView, id);
      if (classifyCompleteTextview == null) {
        break missingId;
      }

      id = R.id.classify_textview_1;
      TextView classifyTextview1 = ViewBindings.findChildViewById(rootView, id);
      if (classifyTextview1 == null) {
        break missingId;
      }

      // The root cast is reached only after all seven lookups pass; a root that is not a
      // LinearLayout then throws ClassCastException.
      return new FragmentBookInfoBinding((LinearLayout) rootView, bookClassName, bookHotNum,
          bookIntro, bookWords, chapterCount, classifyCompleteTextview, classifyTextview1);
    }
    // Only reached through a break; getResourceName turns the integer id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
