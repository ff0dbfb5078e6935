/*
 * Binds bts_change_password_auth, a LinearLayout holding three TextInputEditText fields for the
 * old password, the new password and its retyped copy. inflate creates the tree and hands it to
 * bind, which looks the fields up in that order. bind returns a binding only when all three exist,
 * and otherwise throws a NullPointerException with the missing id's name.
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
 * Binds bts_change_password_auth: old, new and retyped password fields.
 */
public final class BtsChangePasswordAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText oldPasswordEditText;

  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final TextInputEditText retypePasswordEditText;

  private BtsChangePasswordAuthBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText oldPasswordEditText, @NonNull TextInputEditText passwordEditText,
      @NonNull TextInputEditText retypePasswordEditText) {
    this.rootView = rootView;
    this.oldPasswordEditText = oldPasswordEditText;
    this.passwordEditText = passwordEditText;
    this.retypePasswordEditText = retypePasswordEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtsChangePasswordAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtsChangePasswordAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while the root stays unattached; the attachToParent check
    // below adds it, and needs parent non-null.
    View root = inflater.inflate(R.layout.bts_change_password_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtsChangePasswordAuthBinding bind(@NonNull View rootView) {
    // The id of the lookup that failed names the missing view in the exception.
    int id;
    // Any missing field ends the block early. If only retypePasswordEditText is absent, the first
    // two are found and dropped, and id is R.id.retypePasswordEditText when the throw runs.
    missingId: {
      id = R.id.oldPasswordEditText;
      // The search covers rootView's descendants only, and a view with this id that is not a
      // TextInputEditText throws ClassCastException at this assignment.
      TextInputEditText oldPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (oldPasswordEditText == null) {
        break missingId;
      }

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

      return new BtsChangePasswordAuthBinding((LinearLayout) rootView, oldPasswordEditText,
          passwordEditText, retypePasswordEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
