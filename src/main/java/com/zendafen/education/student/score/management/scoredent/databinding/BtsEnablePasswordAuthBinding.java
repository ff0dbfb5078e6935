/*
 * Wraps the bts_enable_password_auth layout so callers reach its root LinearLayout and its two
 * TextInputEditText fields without looking them up by ID themselves. Either inflate overload
 * builds the view tree and hands it to bind. bind resolves passwordEditText, then
 * retypePasswordEditText, and fails with the resource name of the first one it cannot find. bind
 * can also be called on a tree inflated elsewhere.
 */
package com.zendafen.education.student.score.management.scoredent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendafen.education.student.score.management.scoredent.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * 비밀번호 입력 바텀시트 시 전달되는 바인딩
 */
public final class BtsEnablePasswordAuthBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, so callers add this root, not one of its
   * children, to a container or dialog.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final TextInputEditText retypePasswordEditText;

  private BtsEnablePasswordAuthBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText passwordEditText,
      @NonNull TextInputEditText retypePasswordEditText) {
    this.rootView = rootView;
    this.passwordEditText = passwordEditText;
    this.retypePasswordEditText = retypePasswordEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtsEnablePasswordAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtsEnablePasswordAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachment off lets the inflater build layout parameters from parent
    // without adding the view yet. The addView below does the attaching, so when attachToParent is
    // true a non-null parent must be given.
    View root = inflater.inflate(R.layout.bts_enable_password_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtsEnablePasswordAuthBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.passwordEditText;
      TextInputEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.retypePasswordEditText;
      TextInputEditText retypePasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (retypePasswordEditText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the tree passed to bind does not have a LinearLayout
      // at its root.
      return new BtsEnablePasswordAuthBinding((LinearLayout) rootView, passwordEditText,
          retypePasswordEditText);
    }
    // id is assigned just before each lookup, so after a break it still holds the ID that failed.
    // If both fields are absent, passwordEditText is reported because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
