/*
 * Binds the seventeen named child views of the fragment_my layout, under a LinearLayout root, to
 * public final fields: LinearLayout rows, image views, a card and several text views. Both inflate
 * overloads produce the root and pass it to bind. bind looks up each ID beneath the root in the
 * same order as the fields are declared and throws on the first one missing. The private
 * constructor runs only when all seventeen are found, so a caller never sees a partly filled
 * binding.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MeltaBex.app.R;

public final class FragmentMyBinding implements ViewBinding {
  /**
   * The root view itself, kept private and exposed only through getRoot, which returns it typed as
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This and the other fields are typed by what bind's lookup asks for. If the layout declares a
   * different class under the same ID, the lookup in bind fails with ClassCastException rather
   * than reporting a missing view.
   */
  @NonNull
  public final LinearLayout about;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final CardView avatarCard;

  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView bookCoinsBalanceText;

  @NonNull
  public final TextView charge;

  @NonNull
  public final LinearLayout customerService;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayout readingInterestLayout;

  @NonNull
  public final TextView redPacketBalanceText;

  @NonNull
  public final LinearLayout setting;

  @NonNull
  public final TextView signInNow;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final LinearLayout transactionRecordLayout;

  @NonNull
  public final LinearLayout userBookInfoLayout;

  @NonNull
  public final TextView userId;

  @NonNull
  public final LinearLayout yjfk;

  /**
   * Constructor arguments follow the same order as the fields and the lookups in bind, so adding a
   * view means changing all three places together.
   */
  private FragmentMyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout about,
      @NonNull ImageView avatar, @NonNull CardView avatarCard, @NonNull TextView balance,
      @NonNull TextView bookCoinsBalanceText, @NonNull TextView charge,
      @NonNull LinearLayout customerService, @NonNull ImageView imageView2,
      @NonNull LinearLayout readingInterestLayout, @NonNull TextView redPacketBalanceText,
      @NonNull LinearLayout setting, @NonNull TextView signInNow, @NonNull TextView statusTv,
      @NonNull LinearLayout transactionRecordLayout, @NonNull LinearLayout userBookInfoLayout,
      @NonNull TextView userId, @NonNull LinearLayout yjfk) {
    this.rootView = rootView;
    this.about = about;
    this.avatar = avatar;
    this.avatarCard = avatarCard;
    this.balance = balance;
    this.bookCoinsBalanceText = bookCoinsBalanceText;
    this.charge = charge;
    this.customerService = customerService;
    this.imageView2 = imageView2;
    this.readingInterestLayout = readingInterestLayout;
    this.redPacketBalanceText = redPacketBalanceText;
    this.setting = setting;
    this.signInNow = signInNow;
    this.statusTv = statusTv;
    this.transactionRecordLayout = transactionRecordLayout;
    this.userBookInfoLayout = userBookInfoLayout;
    this.userId = userId;
    this.yjfk = yjfk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and calling addView separately keeps root as the
    // fragment_my view itself. Inflating with true would return the parent, and bind would then
    // search and cast from that instead.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to that lookup's ID.
    // For example, a layout lacking only user_id passes the first fifteen checks and reports
    // user_id. If yjfk were also absent it would still report user_id, because checking stops at
    // the first miss.
    missingId: {
      id = R.id.about;
      LinearLayout about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatarCard;
      CardView avatarCard = ViewBindings.findChildViewById(rootView, id);
      if (avatarCard == null) {
        break missingId;
      }

      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.book_coins_balance_text;
      TextView bookCoinsBalanceText = ViewBindings.findChildViewById(rootView, id);
      if (bookCoinsBalanceText == null) {
        break missingId;
      }

      id = R.id.charge;
      TextView charge = ViewBindings.findChildViewById(rootView, id);
      if (charge == null) {
        break missingId;
      }

      id = R.id.customer_service;
      LinearLayout customerService = ViewBindings.findChildViewById(rootView, id);
      if (customerService == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.reading_interest_layout;
      LinearLayout readingInterestLayout = ViewBindings.findChildViewById(rootView, id);
      if (readingInterestLayout == null) {
        break missingId;
      }

      id = R.id.red_packet_balance_text;
      TextView redPacketBalanceText = ViewBindings.findChildViewById(rootView, id);
      if (redPacketBalanceText == null) {
        break missingId;
      }

      id = R.id.setting;
      LinearLayout setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.sign_in_now;
      TextView signInNow = ViewBindings.findChildViewById(rootView, id);
      if (signInNow == null) {
        break missingId;
      }

      id = R.id.statusTv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.transaction_record_layout;
      LinearLayout transactionRecordLayout = ViewBindings.findChildViewById(rootView, id);
      if (transactionRecordLayout == null) {
        break missingId;
      }

      id = R.id.user_book_info_layout;
      LinearLayout userBookInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userBookInfoLayout == null) {
        break missingId;
      }

      id = R.id.user_id;
      TextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      id = R.id.yjfk;
      LinearLayout yjfk = ViewBindings.findChildViewById(rootView, id);
      if (yjfk == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups return non-null views. The root cast assumes bind
      // was given a LinearLayout.
      return new FragmentMyBinding((LinearLayout) rootView, about, avatar, avatarCard, balance,
          bookCoinsBalanceText, charge, customerService, imageView2, readingInterestLayout,
          redPacketBalanceText, setting, signInNow, statusTv, transactionRecordLayout,
          userBookInfoLayout, userId, yjfk);
    }
    // The ID is resolved to its resource name only on this failure path, so a successful bind
    // never queries Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
