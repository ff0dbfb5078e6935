/*
 * Binds activity_settings, whose LinearLayout root holds the toolbar, the settingsArea frame and a
 * MaxAdView banner. The inflate overloads and bind share one path. inflate produces the root, and
 * bind looks up adView, settingsArea and toolbar in order, building the binding only when none is
 * null.
 */
package com.zendafen.education.student.score.management.scoredent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendafen.education.student.score.management.scoredent.R;
import com.applovin.mediation.ads.MaxAdView;

/**
 * Binds activity_settings: toolbar, the settings fragment container and the banner.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaxAdView adView;

  @NonNull
  public final FrameLayout settingsArea;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySettingsBinding(@NonNull LinearLayout rootView, @NonNull MaxAdView adView,
      @NonNull FrameLayout settingsArea, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.adView = adView;
    this.settingsArea = settingsArea;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards means the root is added to parent at most
    // once, and only when asked.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // The id of the lookup that failed names the missing view in the exception.
    int id;
    // The first id not found among rootView's descendants jumps past the constructor call to the
    // throw below; the root itself is never matched, since findChildViewById looks only beneath
    // it.
    missingId: {
      id = R.id.adView;
      MaxAdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.settingsArea;
      FrameLayout settingsArea = ViewBindings.findChildViewById(rootView, id);
      if (settingsArea == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivitySettingsBinding((LinearLayout) rootView, adView, settingsArea, toolbar);
    }
    // id holds the lookup that failed, for example R.id.settingsArea when only the banner was
    // found, and its resource name becomes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
