/*
 * Wraps the selections pop-up layout, exposing its close icon, name and status texts, a title
 * RecyclerView and a GestureRecyclerView for details. Both inflate overloads create the view tree
 * and end in bind. bind checks each required child by ID and builds the holder only when all are
 * found.
 */
package com.MeltaBex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MeltaBex.app.R;
import com.bralefen.ebook.resource.uitls.GestureRecyclerView;

public final class PopSelectionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * In bind the lookup result is assigned to a GestureRecyclerView variable, so a view of another
   * class under gather_details throws ClassCastException there.
   */
  @NonNull
  public final GestureRecyclerView gatherDetails;

  @NonNull
  public final RecyclerView gatherTitle;

  @NonNull
  public final TextView popNameTv;

  @NonNull
  public final TextView popStatus;

  /**
   * Private, and bind is the only path to it, so no field is null.
   */
  private PopSelectionsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull GestureRecyclerView gatherDetails, @NonNull RecyclerView gatherTitle,
      @NonNull TextView popNameTv, @NonNull TextView popStatus) {
    this.rootView = rootView;
    this.close = close;
    this.gatherDetails = gatherDetails;
    this.gatherTitle = gatherTitle;
    this.popNameTv = popNameTv;
    this.popStatus = popStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSelectionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSelectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. When attachToParent is true, parent must be
    // non-null for addView below.
    View root = inflater.inflate(R.layout.pop_selections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSelectionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null from any lookup breaks out with id still set to that lookup's ID, skipping the
    // remaining searches and the constructor.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.gather_details;
      GestureRecyclerView gatherDetails = ViewBindings.findChildViewById(rootView, id);
      if (gatherDetails == null) {
        break missingId;
      }

      id = R.id.gather_title;
      RecyclerView gatherTitle = ViewBindings.findChildViewById(rootView, id);
      if (gatherTitle == null) {
        break missingId;
      }

      id = R.id.pop_name_tv;
      TextView popNameTv = ViewBindings.findChildViewById(rootView, id);
      if (popNameTv == null) {
        break missingId;
      }

      id = R.id.pop_status;
      TextView popStatus = ViewBindings.findChildViewById(rootView, id);
      if (popStatus == null) {
        break missingId;
      }

      return new PopSelectionsBinding((ConstraintLayout) rootView, close, gatherDetails,
          gatherTitle, popNameTv, popStatus);
    }
    // Example: with close found and gather_details missing, this builds "Missing required view
    // with ID: com.MeltaBex.app:id/gather_details" and throws it as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
