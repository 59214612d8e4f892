/*
 * Binds the 29 views of the activity_book_page_flip layout to typed final fields, under a
 * FrameLayout root. inflate creates the view tree and passes its root to bind. bind looks up each
 * view by id in declaration order, stops at the first absent one, and throws with that view's
 * resource name. If every lookup succeeds, bind passes all views positionally to the private
 * constructor, which only stores them. The fields are final, so one binding instance refers to one
 * inflated tree for its whole life.
 */
package com.MeltaBex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MeltaBex.app.R;

public final class ActivityBookPageFlipBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to FrameLayout, so the layout's top element has to be
   * a FrameLayout or a subclass.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout addToBookshelfLayout;

  @NonNull
  public final LinearLayout bookDirectoryLayout;

  /**
   * The only RecyclerView here. This binding sets no adapter or layout manager on it, so the
   * caller has to attach them before it shows any items.
   */
  @NonNull
  public final RecyclerView bookFlipRecyclerView;

  @NonNull
  public final ImageButton bookFontBigImageButton;

  @NonNull
  public final TextView bookFontSizeTextview;

  @NonNull
  public final ImageButton bookFontSmallImageButton;

  @NonNull
  public final LinearLayout bookNextChapterLayout;

  @NonNull
  public final FrameLayout bookPageAnimationLayout;

  @NonNull
  public final LinearLayout bookPageFlipBackLayout;

  @NonNull
  public final LinearLayout bookPageFlipBackground;

  @NonNull
  public final SeekBar bookPageFlipSeekBar;

  /**
   * Typed as the platform Switch. findChildViewById is generic, and the cast happens on assignment
   * in bind, so a view with this id of another class throws ClassCastException rather than
   * yielding null.
   */
  @NonNull
  public final Switch bookPageFlipSwitch;

  @NonNull
  public final TextView bookPageNameTextview;

  @NonNull
  public final LinearLayout bookPreviousChapterLayout;

  @NonNull
  public final LinearLayout bookSlideDirectoryLayout;

  @NonNull
  public final LinearLayout bookSlideLinearLayout;

  @NonNull
  public final Button bookSlideNextChapterButton;

  @NonNull
  public final LinearLayout bookSlidePreviousChapterLayout;

  @NonNull
  public final ScrollView bookSlideScrollView;

  @NonNull
  public final TextView bookSlideTextView;

  @NonNull
  public final FrameLayout bookTitleLayout;

  @NonNull
  public final TextView chapterInfoText;

  /**
   * The five numbered image buttons are separate fields rather than an array. Code that treats
   * them alike has to name each of the five.
   */
  @NonNull
  public final ImageButton circleBg1ImageButton;

  @NonNull
  public final ImageButton circleBg2ImageButton;

  @NonNull
  public final ImageButton circleBg3ImageButton;

  @NonNull
  public final ImageButton circleBg4ImageButton;

  @NonNull
  public final ImageButton circleBg5ImageButton;

  @NonNull
  public final TextView textView;

  /**
   * Typed as plain View, so any widget class with this id satisfies bind. Callers get only View
   * methods on it without a cast.
   */
  @NonNull
  public final View topView;

  /**
   * Takes 30 arguments, the root plus one per public field, in field order, and bind passes them
   * positionally. Nine parameters are LinearLayouts and seven are ImageButtons, so swapping two of
   * the same type still compiles but binds the wrong views. Adding a view means editing the field,
   * this signature and the bind call together.
   */
  private ActivityBookPageFlipBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout addToBookshelfLayout, @NonNull LinearLayout bookDirectoryLayout,
      @NonNull RecyclerView bookFlipRecyclerView, @NonNull ImageButton bookFontBigImageButton,
      @NonNull TextView bookFontSizeTextview, @NonNull ImageButton bookFontSmallImageButton,
      @NonNull LinearLayout bookNextChapterLayout, @NonNull FrameLayout bookPageAnimationLayout,
      @NonNull LinearLayout bookPageFlipBackLayout, @NonNull LinearLayout bookPageFlipBackground,
      @NonNull SeekBar bookPageFlipSeekBar, @NonNull Switch bookPageFlipSwitch,
      @NonNull TextView bookPageNameTextview, @NonNull LinearLayout bookPreviousChapterLayout,
      @NonNull LinearLayout bookSlideDirectoryLayout, @NonNull LinearLayout bookSlideLinearLayout,
      @NonNull Button bookSlideNextChapterButton,
      @NonNull LinearLayout bookSlidePreviousChapterLayout, @NonNull ScrollView bookSlideScrollView,
      @NonNull TextView bookSlideTextView, @NonNull FrameLayout bookTitleLayout,
      @NonNull TextView chapterInfoText, @NonNull ImageButton circleBg1ImageButton,
      @NonNull ImageButton circleBg2ImageButton, @NonNull ImageButton circleBg3ImageButton,
      @NonNull ImageButton circleBg4ImageButton, @NonNull ImageButton circleBg5ImageButton,
      @NonNull TextView textView, @NonNull View topView) {
    // Plain assignments with no checks. The non-null guarantee rests on bind having tested every
    // view before calling.
    this.rootView = rootView;
    this.addToBookshelfLayout = addToBookshelfLayout;
    this.bookDirectoryLayout = bookDirectoryLayout;
    this.bookFlipRecyclerView = bookFlipRecyclerView;
    this.bookFontBigImageButton = bookFontBigImageButton;
    this.bookFontSizeTextview = bookFontSizeTextview;
    this.bookFontSmallImageButton = bookFontSmallImageButton;
    this.bookNextChapterLayout = bookNextChapterLayout;
    this.bookPageAnimationLayout = bookPageAnimationLayout;
    this.bookPageFlipBackLayout = bookPageFlipBackLayout;
    this.bookPageFlipBackground = bookPageFlipBackground;
    this.bookPageFlipSeekBar = bookPageFlipSeekBar;
    this.bookPageFlipSwitch = bookPageFlipSwitch;
    this.bookPageNameTextview = bookPageNameTextview;
    this.bookPreviousChapterLayout = bookPreviousChapterLayout;
    this.bookSlideDirectoryLayout = bookSlideDirectoryLayout;
    this.bookSlideLinearLayout = bookSlideLinearLayout;
    this.bookSlideNextChapterButton = bookSlideNextChapterButton;
    this.bookSlidePreviousChapterLayout = bookSlidePreviousChapterLayout;
    this.bookSlideScrollView = bookSlideScrollView;
    this.bookSlideTextView = bookSlideTextView;
    this.bookTitleLayout = bookTitleLayout;
    this.chapterInfoText = chapterInfoText;
    this.circleBg1ImageButton = circleBg1ImageButton;
    this.circleBg2ImageButton = circleBg2ImageButton;
    this.circleBg3ImageButton = circleBg3ImageButton;
    this.circleBg4ImageButton = circleBg4ImageButton;
    this.circleBg5ImageButton = circleBg5ImageButton;
    this.textView = textView;
    this.topView = topView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookPageFlipBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent, so the root is neither attached nor
    // given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookPageFlipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The parent is used only for layout params,
    // and the view is added explicitly below, so attachToParent true with a null parent fails at
    // parent.addView.
    View root = inflater.inflate(R.layout.activity_book_page_flip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookPageFlipBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // The lookups run in field order and each updates id first. This is what makes the reported
    // name match the first gap in the layout, not the last.
    missingId: {
      id = R.id.add_to_bookshelf_layout;
      LinearLayout addToBookshelfLayout = ViewBindings.findChildViewById(rootView, id);
      if (addToBookshelfLayout == null) {
        break missingId;
      }

      id = R.id.book_directory_layout;
      LinearLayout bookDirectoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookDirectoryLayout == null) {
        break missingId;
      }

      // findChildViewById returns null when no view with this id exists under rootView. That null
      // is the only failure this block detects; a wrong type instead fails at the assignment cast.
      id = R.id.book_flip_recyclerView;
      RecyclerView bookFlipRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bookFlipRecyclerView == null) {
        break missingId;
      }

      id = R.id.book_font_big_image_button;
      ImageButton bookFontBigImageButton = ViewBindings.findChildViewById(rootView, id);
      if (bookFontBigImageButton == null) {
        break missingId;
      }

      id = R.id.book_font_size_textview;
      TextView bookFontSizeTextview = ViewBindings.findChildViewById(rootView, id);
      if (bookFontSizeTextview == null) {
        break missingId;
      }

      id = R.id.book_font_small_image_button;
      ImageButton bookFontSmallImageButton = ViewBindings.findChildViewById(rootView, id);
      if (bookFontSmallImageButton == null) {
        break missingId;
      }

      id = R.id.book_next_chapter_layout;
      LinearLayout bookNextChapterLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookNextChapterLayout == null) {
        break missingId;
      }

      id = R.id.book_page_animation_layout;
      FrameLayout bookPageAnimationLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookPageAnimationLayout == null) {
        break missingId;
      }

      id = R.id.book_page_flip_back_layout;
      LinearLayout bookPageFlipBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookPageFlipBackLayout == null) {
        break missingId;
      }

      id = R.id.book_page_flip_background;
      LinearLayout bookPageFlipBackground = ViewBindings.findChildViewById(rootView, id);
      if (bookPageFlipBackground == null) {
        break missingId;
      }

      // Example: if this seek bar is missing, the ten earlier lookups have succeeded, id holds
      // R.id.book_page_flip_seekBar, and the exception message ends in id/book_page_flip_seekBar.
      // The remaining 19 lookups never run.
      id = R.id.book_page_flip_seekBar;
      SeekBar bookPageFlipSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (bookPageFlipSeekBar == null) {
        break missingId;
      }

      id = R.id.book_page_flip_switch;
      Switch bookPageFlipSwitch = ViewBindings.findChildViewById(rootView, id);
      if (bookPageFlipSwitch == null) {
        break missingId;
      }

      id = R.id.book_page_name_textview;
      TextView bookPageNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (bookPageNameTextview == null) {
        break missingId;
      }

      id = R.id.book_previous_chapter_layout;
      LinearLayout bookPreviousChapterLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookPreviousChapterLayout == null) {
        break missingId;
      }

      id = R.id.book_slide_directory_layout;
      LinearLayout bookSlideDirectoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookSlideDirectoryLayout == null) {
        break missingId;
      }

      id = R.id.book_slide_linearLayout;
      LinearLayout bookSlideLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookSlideLinearLayout == null) {
        break missingId;
      }

      id = R.id.book_slide_next_chapter_button;
      Button bookSlideNextChapterButton = ViewBindings.findChildViewById(rootView, id);
      if (bookSlideNextChapterButton == null) {
        break missingId;
      }

      id = R.id.book_slide_previous_chapter_layout;
      LinearLayout bookSlidePreviousChapterLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookSlidePreviousChapterLayout == null) {
        break missingId;
      }

      id = R.id.book_slide_scrollView;
      ScrollView bookSlideScrollView = ViewBindings.findChildViewById(rootView, id);
      if (bookSlideScrollView == null) {
        break missingId;
      }

      id = R.id.book_slide_textView;
      TextView bookSlideTextView = ViewBindings.findChildViewById(rootView, id);
      if (bookSlideTextView == null) {
        break missingId;
      }

      id = R.id.book_title_layout;
      FrameLayout bookTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookTitleLayout == null) {
        break missingId;
      }

      id = R.id.chapter_info_text;
      TextView chapterInfoText = ViewBindings.findChildViewById(rootView, id);
      if (chapterInfoText == null) {
        break missingId;
      }

      // The five circle buttons are checked in order from 1 to 5. If both 2 and 4 were absent,
      // only circle_bg2_image_button would be reported.
      id = R.id.circle_bg1_image_button;
      ImageButton circleBg1ImageButton = ViewBindings.findChildViewById(rootView, id);
      if (circleBg1ImageButton == null) {
        break missingId;
      }

      id = R.id.circle_bg2_image_button;
      ImageButton circleBg2ImageButton = ViewBindings.findChildViewById(rootView, id);
      if (circleBg2ImageButton == null) {
        break missingId;
      }

      id = R.id.circle_bg3_image_button;
      ImageButton circleBg3ImageButton = ViewBindings.findChildViewById(rootView, id);
      if (circleBg3ImageButton == null) {
        break missingId;
      }

      id = R.id.circle_bg4_image_button;
      ImageButton circleBg4ImageButton = ViewBindings.findChildViewById(rootView, id);
      if (circleBg4ImageButton == null) {
        break missingId;
      }

      id = R.id.circle_bg5_image_button;
      ImageButton circleBg5ImageButton = ViewBindings.findChildViewById(rootView, id);
      if (circleBg5ImageButton == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The last of the 29 lookups. R.id.topView is also looked up by the other two bindings here,
      // and that works because each bind searches only under the root it is given.
      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // Reached only after all 29 views were found. The FrameLayout cast throws ClassCastException
      // if the root is of another type, and the argument order has to match the constructor
      // exactly.
      return new ActivityBookPageFlipBinding((FrameLayout) rootView, addToBookshelfLayout,
          bookDirectoryLayout, bookFlipRecyclerView, bookFontBigImageButton, bookFontSizeTextview,
          bookFontSmallImageButton, bookNextChapterLayout, bookPageAnimationLayout,
          bookPageFlipBackLayout, bookPageFlipBackground, bookPageFlipSeekBar, bookPageFlipSwitch,
          bookPageNameTextview, bookPreviousChapterLayout, bookSlideDirectoryLayout,
          bookSlideLinearLayout, bookSlideNextChapterButton, bookSlidePreviousChapterLayout,
          bookSlideScrollView, bookSlideTextView, bookTitleLayout, chapterInfoText,
          circleBg1ImageButton, circleBg2ImageButton, circleBg3ImageButton, circleBg4ImageButton,
          circleBg5ImageButton, textView, topView);
    }
    // Runs only after a break. id still holds the failed view's id, and getResourceName resolves
    // it to its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
