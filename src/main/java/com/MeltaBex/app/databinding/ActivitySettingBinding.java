/*
 * Holds typed references to the views of the activity_setting layout, so callers reach its
 * switches, back image, version text and two plain views without repeated id lookups. Both inflate
 * overloads build the tree from R.layout.activity_setting and hand its root to bind. bind finds
 * every required child by id before it calls the private constructor, so a returned instance has
 * no null field. A missing child ends bind with a NullPointerException that names the id, and a
 * root that is not a LinearLayout fails the cast in bind.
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
import com.kyleduo.switchbutton.SwitchButton;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchButton adRecommend;

  @NonNull
  public final ImageView back;

  @NonNull
  public final SwitchButton contentRecommend;

  @NonNull
  public final View line;

  @NonNull
  public final View topView;

  @NonNull
  public final SwitchButton unlockManager;

  @NonNull
  public final TextView versionName;

  /**
   * Private, so instances come only from bind, after every argument has been found non-null.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull SwitchButton adRecommend,
      @NonNull ImageView back, @NonNull SwitchButton contentRecommend, @NonNull View line,
      @NonNull View topView, @NonNull SwitchButton unlockManager, @NonNull TextView versionName) {
    this.rootView = rootView;
    this.adRecommend = adRecommend;
    this.back = back;
    this.contentRecommend = contentRecommend;
    this.line = line;
    this.topView = topView;
    this.unlockManager = unlockManager;
    this.versionName = versionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is not attached; the
    // caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true. Here the parent only supplies
    // layout params, and the explicit addView below does the attaching, so bind receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      // parent is @Nullable, but passing attachToParent true with a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in a fixed order, and id is reassigned before each one. After a break it holds
      // the first id not found: with both back and line absent, the message names back.
      id = R.id.ad_recommend;
      SwitchButton adRecommend = ViewBindings.findChildViewById(rootView, id);
      if (adRecommend == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.content_recommend;
      SwitchButton contentRecommend = ViewBindings.findChildViewById(rootView, id);
      if (contentRecommend == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.unlock_manager;
      SwitchButton unlockManager = ViewBindings.findChildViewById(rootView, id);
      if (unlockManager == null) {
        break missingId;
      }

      id = R.id.version_name;
      TextView versionName = ViewBindings.findChildViewById(rootView, id);
      if (versionName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException even when every child was found.
      return new ActivitySettingBinding((LinearLayout) rootView, adRecommend, back,
          contentRecommend, line, topView, unlockManager, versionName);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
