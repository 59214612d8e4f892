/*
 * Binds the activity_splash layout to typed fields: logo image and text, the ad container views, a
 * progress bar and a top spacer view. Both inflate overloads inflate R.layout.activity_splash and
 * pass the root to bind. bind looks up each child by id in a fixed order and takes splashLayout
 * from the root itself. A missing child raises a NullPointerException naming its id, and a root
 * that is not a RelativeLayout throws ClassCastException. Instances exist only through bind, so
 * every public field is non-null once one is returned.
 */
package com.MeltaBex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MeltaBex.app.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView logoMin;

  @NonNull
  public final TextView logoMinText;

  @NonNull
  public final FrameLayout splashAdFrameLayout;

  @NonNull
  public final LinearLayout splashAdLinearLayout;

  @NonNull
  public final ImageView splashAdLogo;

  @NonNull
  public final ProgressBar splashAdProgressBar;

  @NonNull
  public final TextView splashAdText;

  @NonNull
  public final RelativeLayout splashLayout;

  @NonNull
  public final View topView;

  /**
   * Private, so the only way to get an instance is through bind, after all lookups have succeeded.
   */
  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull ImageView logoMin,
      @NonNull TextView logoMinText, @NonNull FrameLayout splashAdFrameLayout,
      @NonNull LinearLayout splashAdLinearLayout, @NonNull ImageView splashAdLogo,
      @NonNull ProgressBar splashAdProgressBar, @NonNull TextView splashAdText,
      @NonNull RelativeLayout splashLayout, @NonNull View topView) {
    this.rootView = rootView;
    this.logoMin = logoMin;
    this.logoMinText = logoMinText;
    this.splashAdFrameLayout = splashAdFrameLayout;
    this.splashAdLinearLayout = splashAdLinearLayout;
    this.splashAdLogo = splashAdLogo;
    this.splashAdProgressBar = splashAdProgressBar;
    this.splashAdText = splashAdText;
    this.splashLayout = splashLayout;
    this.topView = topView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached until the caller
    // adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root and not the parent;
    // attaching, when asked for, is done by addView below.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // id is updated before every lookup, so after a break it names the first view missing in
      // this order. If both logo_min and splash_ad_text are absent, only logo_min is reported.
      id = R.id.logo_min;
      ImageView logoMin = ViewBindings.findChildViewById(rootView, id);
      if (logoMin == null) {
        break missingId;
      }

      id = R.id.logo_min_text;
      TextView logoMinText = ViewBindings.findChildViewById(rootView, id);
      if (logoMinText == null) {
        break missingId;
      }

      id = R.id.splash_ad_frameLayout;
      FrameLayout splashAdFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (splashAdFrameLayout == null) {
        break missingId;
      }

      id = R.id.splash_ad_linearLayout;
      LinearLayout splashAdLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (splashAdLinearLayout == null) {
        break missingId;
      }

      id = R.id.splash_ad_logo;
      ImageView splashAdLogo = ViewBindings.findChildViewById(rootView, id);
      if (splashAdLogo == null) {
        break missingId;
      }

      id = R.id.splash_ad_progressBar;
      ProgressBar splashAdProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (splashAdProgressBar == null) {
        break missingId;
      }

      id = R.id.splash_ad_text;
      TextView splashAdText = ViewBindings.findChildViewById(rootView, id);
      if (splashAdText == null) {
        break missingId;
      }

      // splashLayout is the root itself, not a child, so it is cast instead of searched and can
      // never be the reported missing id. A root that is not a RelativeLayout throws
      // ClassCastException here, before topView is looked up.
      RelativeLayout splashLayout = (RelativeLayout) rootView;

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // rootView and splashLayout receive the same object, so getRoot() and splashLayout refer to
      // one view.
      return new ActivitySplashBinding((RelativeLayout) rootView, logoMin, logoMinText,
          splashAdFrameLayout, splashAdLinearLayout, splashAdLogo, splashAdProgressBar,
          splashAdText, splashLayout, topView);
    }
    // Runs only after a break; getResourceName converts the integer id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
