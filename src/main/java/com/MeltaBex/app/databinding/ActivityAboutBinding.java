/*
 * Binds the views of the activity_about layout to typed final fields. inflate builds the layout
 * and hands its root to bind. bind looks up eight views by id in a fixed order and either throws
 * with the first missing view's resource name or wraps them, with the LinearLayout root, in a new
 * instance. Callers can use inflate, or call bind on a root they inflated themselves. Every field
 * is set once in the private constructor and cannot be reassigned.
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

public final class ActivityAboutBinding implements ViewBinding {
  /**
   * The root that getRoot returns. bind casts the given view to LinearLayout, so the layout's top
   * element has to be a LinearLayout or a subclass.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView aboutLogo;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final View line;

  @NonNull
  public final TextView privacyPolicyEbookTextview;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final View topView;

  @NonNull
  public final TextView userAgreementTextview;

  /**
   * Private, so bind is the only way to build an instance, and it checks every view for null
   * before passing it in.
   */
  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull ImageView aboutLogo,
      @NonNull ImageView back, @NonNull TextView descriptionTextView, @NonNull View line,
      @NonNull TextView privacyPolicyEbookTextview, @NonNull TextView titleTextView,
      @NonNull View topView, @NonNull TextView userAgreementTextview) {
    this.rootView = rootView;
    this.aboutLogo = aboutLogo;
    this.back = back;
    this.descriptionTextView = descriptionTextView;
    this.line = line;
    this.privacyPolicyEbookTextview = privacyPolicyEbookTextview;
    this.titleTextView = titleTextView;
    this.topView = topView;
    this.userAgreementTextview = userAgreementTextview;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the concrete root without
   * a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given here, so the inflated root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params from the
    // parent without adding the view. Adding happens separately below, so a true attachToParent
    // needs a non-null parent, or parent.addView fails.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // id is assigned before each lookup, so a break leaves it naming the view that was not found.
    // For example, if back is absent, aboutLogo has already been found, the later six lookups are
    // skipped, and the message ends in id/back.
    missingId: {
      id = R.id.about_logo;
      ImageView aboutLogo = ViewBindings.findChildViewById(rootView, id);
      if (aboutLogo == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.privacy_policy_ebook_textview;
      TextView privacyPolicyEbookTextview = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyEbookTextview == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.user_agreement_textview;
      TextView userAgreementTextview = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementTextview == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view. The cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ActivityAboutBinding((LinearLayout) rootView, aboutLogo, back, descriptionTextView,
          line, privacyPolicyEbookTextview, titleTextView, topView, userAgreementTextview);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the exception
    // names the view instead of an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
