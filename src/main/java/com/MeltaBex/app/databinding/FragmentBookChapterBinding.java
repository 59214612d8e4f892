/*
 * Binds the fragment_book_chapter layout to a RecyclerView, a SmartRefreshLayout and two TextViews
 * under a LinearLayout root. Both inflate overloads inflate R.layout.fragment_book_chapter and
 * pass the root to bind. bind resolves the four children in a fixed order and constructs the
 * binding only if each one is present. The first missing child stops it with a
 * NullPointerException carrying that id's resource name.
 */
package com.MeltaBex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MeltaBex.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentBookChapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView bookChapterInfoListRecyclerView;

  @NonNull
  public final TextView bookClassName;

  @NonNull
  public final SmartRefreshLayout bookMaleRefreshLayout;

  @NonNull
  public final TextView chapterCount;

  /**
   * Private, so a binding exists only after bind has confirmed all four children.
   */
  private FragmentBookChapterBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView bookChapterInfoListRecyclerView, @NonNull TextView bookClassName,
      @NonNull SmartRefreshLayout bookMaleRefreshLayout, @NonNull TextView chapterCount) {
    this.rootView = rootView;
    this.bookChapterInfoListRecyclerView = bookChapterInfoListRecyclerView;
    this.bookClassName = bookClassName;
    this.bookMaleRefreshLayout = bookMaleRefreshLayout;
    this.chapterCount = chapterCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookChapterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root for bind; attaching is left
    // to the addView below.
    View root = inflater.inflate(R.layout.fragment_book_chapter, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookChapterBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it holds the first missing id. With
      // both book_class_name and chapter_count absent, only book_class_name is reported.
      id = R.id.bookChapterInfoListRecyclerView;
      RecyclerView bookChapterInfoListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bookChapterInfoListRecyclerView == null) {
        break missingId;
      }

      id = R.id.book_class_name;
      TextView bookClassName = ViewBindings.findChildViewById(rootView, id);
      if (bookClassName == null) {
        break missingId;
      }

      id = R.id.book_male_refresh_layout;
      SmartRefreshLayout bookMaleRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookMaleRefreshLayout == null) {
        break missingId;
      }

      id = R.id.chapter_count;
      TextView chapterCount = ViewBindings.findChildViewById(rootView, id);
      if (chapterCount == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a LinearLayout; otherwise
      // ClassCastException is thrown after all lookups pass.
      return new FragmentBookChapterBinding((LinearLayout) rootView, bookChapterInfoListRecyclerView,
          bookClassName, bookMaleRefreshLayout, chapterCount);
    }
    // Only reached through a break; the resource name replaces the bare integer id in the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
