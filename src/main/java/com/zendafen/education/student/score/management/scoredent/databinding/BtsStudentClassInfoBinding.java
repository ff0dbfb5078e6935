/*
 * Binds the bts_student_class_info layout to its LinearLayout root and the classInfoEditText and
 * classNameEditText inputs. inflate creates the tree, optionally adds it to a parent, and calls
 * bind. bind looks up the info field and then the name field, throwing with the first absent ID,
 * so a returned binding always holds both.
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
 * 학급명 텍스트 바인딩
 */
public final class BtsStudentClassInfoBinding implements ViewBinding {
  /**
   * Private, reached through getRoot for adding to a container or dialog.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText classInfoEditText;

  @NonNull
  public final TextInputEditText classNameEditText;

  private BtsStudentClassInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText classInfoEditText,
      @NonNull TextInputEditText classNameEditText) {
    this.rootView = rootView;
    this.classInfoEditText = classInfoEditText;
    this.classNameEditText = classNameEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtsStudentClassInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the XML root's layout_ attributes are not turned into layout
    // parameters until the caller adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtsStudentClassInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.bts_student_class_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtsStudentClassInfoBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Each ID is stored before its lookup so that a break leaves the failed ID in id.
    missingId: {
      id = R.id.classInfoEditText;
      TextInputEditText classInfoEditText = ViewBindings.findChildViewById(rootView, id);
      if (classInfoEditText == null) {
        break missingId;
      }

      id = R.id.classNameEditText;
      TextInputEditText classNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (classNameEditText == null) {
        break missingId;
      }

      // ClassCastException results if the root is not a LinearLayout.
      return new BtsStudentClassInfoBinding((LinearLayout) rootView, classInfoEditText,
          classNameEditText);
    }
    // With both inputs absent, classInfoEditText is the one named, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
