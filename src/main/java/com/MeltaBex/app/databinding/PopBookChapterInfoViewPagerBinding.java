/*
 * Inflates or wraps the chapter-info pop-up layout and exposes its book header views, app bar,
 * sliding tab strip and view pager as typed, non-null fields. Both inflate overloads end in bind.
 * bind looks up every required child by ID and either builds the holder or throws an error naming
 * the first child it could not find. Callers reach the whole view tree through getRoot.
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
import androidx.viewpager.widget.ViewPager;

import com.MeltaBex.app.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;

public final class PopBookChapterInfoViewPagerBinding implements ViewBinding {
  /**
   * Holds the root passed to bind, cast to LinearLayout; only getRoot exposes it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bookAuthor;

  @NonNull
  public final ImageView bookBookPic;

  @NonNull
  public final AppBarLayout bookChapterInfoAppbarlayout;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final TextView bookUpdateTime;

  @NonNull
  public final SlidingTabLayout popBookChapterInfoSlidingTab;

  @NonNull
  public final ViewPager popBookChapterInfoViewPager;

  @NonNull
  public final LinearLayout topView;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * every argument was found.
   */
  private PopBookChapterInfoViewPagerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bookAuthor, @NonNull ImageView bookBookPic,
      @NonNull AppBarLayout bookChapterInfoAppbarlayout, @NonNull TextView bookName,
      @NonNull TextView bookUpdateTime, @NonNull SlidingTabLayout popBookChapterInfoSlidingTab,
      @NonNull ViewPager popBookChapterInfoViewPager, @NonNull LinearLayout topView) {
    this.rootView = rootView;
    this.bookAuthor = bookAuthor;
    this.bookBookPic = bookBookPic;
    this.bookChapterInfoAppbarlayout = bookChapterInfoAppbarlayout;
    this.bookName = bookName;
    this.bookUpdateTime = bookUpdateTime;
    this.popBookChapterInfoSlidingTab = popBookChapterInfoSlidingTab;
    this.popBookChapterInfoViewPager = popBookChapterInfoViewPager;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopBookChapterInfoViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopBookChapterInfoViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent is used only to build layout params and the
    // view is added by hand below. With attachToParent true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.pop_book_chapter_info_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopBookChapterInfoViewPagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its ID to id before searching, so breaking out of this labeled block on
    // the first null leaves id naming that missing view. The code after the block handles every
    // failure. Lookups search below rootView, not rootView itself.
    missingId: {
      id = R.id.book_author;
      TextView bookAuthor = ViewBindings.findChildViewById(rootView, id);
      if (bookAuthor == null) {
        break missingId;
      }

      id = R.id.book_bookPic;
      ImageView bookBookPic = ViewBindings.findChildViewById(rootView, id);
      if (bookBookPic == null) {
        break missingId;
      }

      id = R.id.book_chapter_info_appbarlayout;
      AppBarLayout bookChapterInfoAppbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (bookChapterInfoAppbarlayout == null) {
        break missingId;
      }

      id = R.id.book_name;
      TextView bookName = ViewBindings.findChildViewById(rootView, id);
      if (bookName == null) {
        break missingId;
      }

      id = R.id.book_update_time;
      TextView bookUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (bookUpdateTime == null) {
        break missingId;
      }

      id = R.id.pop_book_chapter_info_sliding_tab;
      SlidingTabLayout popBookChapterInfoSlidingTab = ViewBindings.findChildViewById(rootView, id);
      if (popBookChapterInfoSlidingTab == null) {
        break missingId;
      }

      id = R.id.pop_book_chapter_info_viewPager;
      ViewPager popBookChapterInfoViewPager = ViewBindings.findChildViewById(rootView, id);
      if (popBookChapterInfoViewPager == null) {
        break missingId;
      }

      id = R.id.topView;
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if a root of another type is passed in.
      return new PopBookChapterInfoViewPagerBinding((LinearLayout) rootView, bookAuthor, bookBookPic,
          bookChapterInfoAppbarlayout, bookName, bookUpdateTime, popBookChapterInfoSlidingTab,
          popBookChapterInfoViewPager, topView);
    }
    // Turns the ID into its full resource name for the message. For example, a missing pager gives
    // "Missing required view with ID: com.MeltaBex.app:id/pop_book_chapter_info_viewPager".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
