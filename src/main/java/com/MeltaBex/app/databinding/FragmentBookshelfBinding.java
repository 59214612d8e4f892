/*
 * Holds typed references to the seven views of fragment_bookshelf under a LinearLayout root: two
 * progress bars, an error text, a refresh layout, a search card, an auto-scrolling pager and a
 * RecyclerView. Callers get an instance from either inflate overload or from bind on an existing
 * view. inflate always routes through bind, which resolves every child before the private
 * constructor runs. A layout missing any of these IDs yields no binding at all, only a
 * NullPointerException naming the first absent ID in lookup order.
 */
package com.MeltaBex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MeltaBex.app.R;
import com.github.demono.AutoScrollViewPager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentBookshelfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bookshelfLoadErrorText;

  @NonNull
  public final ProgressBar bookshelfLoadingProgress;

  @NonNull
  public final SmartRefreshLayout bookshelfRefreshLayout;

  @NonNull
  public final CardView bookshelfSearchCardLayout;

  @NonNull
  public final ProgressBar hotBooksLoadingProgress;

  @NonNull
  public final AutoScrollViewPager hotBooksViewPager;

  @NonNull
  public final RecyclerView recommendedBooksRecyclerView;

  /**
   * Takes views that bind has already checked for null; it stores them and does no lookup of its
   * own.
   */
  private FragmentBookshelfBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bookshelfLoadErrorText, @NonNull ProgressBar bookshelfLoadingProgress,
      @NonNull SmartRefreshLayout bookshelfRefreshLayout,
      @NonNull CardView bookshelfSearchCardLayout,
      @NonNull ProgressBar hotBooksLoadingProgress, @NonNull AutoScrollViewPager hotBooksViewPager,
      @NonNull RecyclerView recommendedBooksRecyclerView) {
    this.rootView = rootView;
    this.bookshelfLoadErrorText = bookshelfLoadErrorText;
    this.bookshelfLoadingProgress = bookshelfLoadingProgress;
    this.bookshelfRefreshLayout = bookshelfRefreshLayout;
    this.bookshelfSearchCardLayout = bookshelfSearchCardLayout;
    this.hotBooksLoadingProgress = hotBooksLoadingProgress;
    this.hotBooksViewPager = hotBooksViewPager;
    this.recommendedBooksRecyclerView = recommendedBooksRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookshelfBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and false, so the root is left
    // detached and is inflated without a parent's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookshelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding afterwards keeps the return value the inflated root itself.
    // With true, inflate would hand back the parent instead, and bind would then search and cast
    // the wrong view.
    View root = inflater.inflate(R.layout.fragment_bookshelf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookshelfBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // IDs are checked in a fixed order. For example, if bookshelf_load_error_text and
    // bookshelf_loading_progress are found but bookshelf_refresh_layout is not, id still holds the
    // refresh layout's ID when the break jumps past the block, and that is the name reported.
    missingId: {
      id = R.id.bookshelf_load_error_text;
      TextView bookshelfLoadErrorText = ViewBindings.findChildViewById(rootView, id);
      if (bookshelfLoadErrorText == null) {
        break missingId;
      }

      id = R.id.bookshelf_loading_progress;
      ProgressBar bookshelfLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (bookshelfLoadingProgress == null) {
        break missingId;
      }

      id = R.id.bookshelf_refresh_layout;
      SmartRefreshLayout bookshelfRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookshelfRefreshLayout == null) {
        break missingId;
      }

      id = R.id.bookshelf_search_card_layout;
      CardView bookshelfSearchCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookshelfSearchCardLayout == null) {
        break missingId;
      }

      id = R.id.hot_books_loading_progress;
      ProgressBar hotBooksLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (hotBooksLoadingProgress == null) {
        break missingId;
      }

      id = R.id.hot_books_viewPager;
      AutoScrollViewPager hotBooksViewPager = ViewBindings.findChildViewById(rootView, id);
      if (hotBooksViewPager == null) {
        break missingId;
      }

      id = R.id.recommended_books_recyclerView;
      RecyclerView recommendedBooksRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recommendedBooksRecyclerView == null) {
        break missingId;
      }

      return new FragmentBookshelfBinding((LinearLayout) rootView, bookshelfLoadErrorText,
          bookshelfLoadingProgress, bookshelfRefreshLayout, bookshelfSearchCardLayout,
          hotBooksLoadingProgress, hotBooksViewPager, recommendedBooksRecyclerView);
    }
    // getResourceName turns the integer ID into its package:type/name form for the message. If the
    // ID is not among the app's resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
