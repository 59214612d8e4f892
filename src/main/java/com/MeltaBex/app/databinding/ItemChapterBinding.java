/*
 * Wraps the item_chapter layout: a LinearLayout root holding five TextViews for a chapter row.
 * Both inflate overloads build the view tree and hand it to bind. bind finds every child by id
 * before the private constructor stores the references. bind can also be called on its own to wrap
 * a tree inflated elsewhere.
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

public final class ItemChapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chapterName;

  @NonNull
  public final TextView chapterOrder;

  @NonNull
  public final TextView chapterWords;

  @NonNull
  public final TextView haveRead;

  @NonNull
  public final TextView readingTime;

  private ItemChapterBinding(@NonNull LinearLayout rootView, @NonNull TextView chapterName,
      @NonNull TextView chapterOrder, @NonNull TextView chapterWords, @NonNull TextView haveRead,
      @NonNull TextView readingTime) {
    this.rootView = rootView;
    this.chapterName = chapterName;
    this.chapterOrder = chapterOrder;
    this.chapterWords = chapterWords;
    this.haveRead = haveRead;
    this.readingTime = readingTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChapterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so that inflate returns the layout root, not the parent, and
    // attaching is done below. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChapterBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in this fixed order. When several children are missing, only the first one in
      // the order is reported, starting with chapter_name.
      id = R.id.chapter_name;
      TextView chapterName = ViewBindings.findChildViewById(rootView, id);
      if (chapterName == null) {
        break missingId;
      }

      id = R.id.chapter_order;
      TextView chapterOrder = ViewBindings.findChildViewById(rootView, id);
      if (chapterOrder == null) {
        break missingId;
      }

      id = R.id.chapter_words;
      TextView chapterWords = ViewBindings.findChildViewById(rootView, id);
      if (chapterWords == null) {
        break missingId;
      }

      id = R.id.have_read;
      TextView haveRead = ViewBindings.findChildViewById(rootView, id);
      if (haveRead == null) {
        break missingId;
      }

      id = R.id.reading_time;
      TextView readingTime = ViewBindings.findChildViewById(rootView, id);
      if (readingTime == null) {
        break missingId;
      }

      // Even with all five children found, this cast throws ClassCastException if the root is not
      // a LinearLayout.
      return new ItemChapterBinding((LinearLayout) rootView, chapterName, chapterOrder,
          chapterWords, haveRead, readingTime);
    }
    // id still holds the id of the child whose lookup returned null, and its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
