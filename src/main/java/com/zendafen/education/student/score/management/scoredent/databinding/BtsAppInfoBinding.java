/*
 * Binds bts_app_info, a LinearLayout with the appInfoContent text and the facebookPageButton and
 * websiteButton buttons. inflate passes the inflated root to bind, which resolves the three ids in
 * that order. bind returns a binding only when every one is found; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.zendafen.education.student.score.management.scoredent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendafen.education.student.score.management.scoredent.R;

/**
 * Binds bts_app_info, the about sheet: app information text and the website and Facebook buttons.
 */
public final class BtsAppInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appInfoContent;

  @NonNull
  public final Button facebookPageButton;

  @NonNull
  public final Button websiteButton;

  private BtsAppInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView appInfoContent,
      @NonNull Button facebookPageButton, @NonNull Button websiteButton) {
    this.rootView = rootView;
    this.appInfoContent = appInfoContent;
    this.facebookPageButton = facebookPageButton;
    this.websiteButton = websiteButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtsAppInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes give no layout params and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtsAppInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bts_app_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtsAppInfoBinding bind(@NonNull View rootView) {
    // The id of the lookup that failed names the missing view in the exception.
    int id;
    // Lookups run appInfoContent, facebookPageButton, websiteButton, and the first null breaks
    // here to the throw. So a layout with neither button reports facebookPageButton, not
    // websiteButton.
    missingId: {
      id = R.id.appInfoContent;
      TextView appInfoContent = ViewBindings.findChildViewById(rootView, id);
      if (appInfoContent == null) {
        break missingId;
      }

      id = R.id.facebookPageButton;
      Button facebookPageButton = ViewBindings.findChildViewById(rootView, id);
      if (facebookPageButton == null) {
        break missingId;
      }

      id = R.id.websiteButton;
      Button websiteButton = ViewBindings.findChildViewById(rootView, id);
      if (websiteButton == null) {
        break missingId;
      }

      // Requires a LinearLayout root; another root type fails with ClassCastException.
      return new BtsAppInfoBinding((LinearLayout) rootView, appInfoContent, facebookPageButton,
          websiteButton);
    }
    // getResourceName expands the int id to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
