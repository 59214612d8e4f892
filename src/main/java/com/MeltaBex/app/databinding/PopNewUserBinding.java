/*
 * Wraps the new-user pop-up layout, exposing its title, two content text views, yes/no texts and
 * the layout around yes as typed fields. inflate creates the view tree and passes its root to
 * bind, which resolves each child by ID and fails on the first one missing. getRoot returns the
 * top ConstraintLayout.
 */
package com.MeltaBex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MeltaBex.app.R;

public final class PopNewUserBinding implements ViewBinding {
  /**
   * The root handed to bind, kept private and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView contentPermissions;

  @NonNull
  public final TextView no;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView yes;

  @NonNull
  public final LinearLayout yesLayout;

  /**
   * Assigned only from bind's lookups, so every public field refers to a view found below
   * rootView.
   */
  private PopNewUserBinding(@NonNull ConstraintLayout rootView, @NonNull TextView content,
      @NonNull TextView contentPermissions, @NonNull TextView no, @NonNull TextView title,
      @NonNull TextView yes, @NonNull LinearLayout yesLayout) {
    this.rootView = rootView;
    this.content = content;
    this.contentPermissions = contentPermissions;
    this.no = no;
    this.title = title;
    this.yes = yes;
    this.yesLayout = yesLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopNewUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root that gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopNewUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, and the parent only shapes layout params. attachToParent true with
    // a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.pop_new_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopNewUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order decides which ID the error names. If both no and yes are absent, the break happens at
    // no, so only no is reported.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_permissions;
      TextView contentPermissions = ViewBindings.findChildViewById(rootView, id);
      if (contentPermissions == null) {
        break missingId;
      }

      id = R.id.no;
      TextView no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.yes;
      TextView yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      id = R.id.yes_layout;
      LinearLayout yesLayout = ViewBindings.findChildViewById(rootView, id);
      if (yesLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout.
      return new PopNewUserBinding((ConstraintLayout) rootView, content, contentPermissions, no,
          title, yes, yesLayout);
    }
    // getResourceName gives the package:type/entry form, for example a name ending in
    // "id/yes_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
