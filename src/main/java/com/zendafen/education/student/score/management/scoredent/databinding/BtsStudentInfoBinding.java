/*
 * Binds the bts_student_info layout to its LinearLayout root and three TextInputEditText fields
 * for birthday, information and name. The inflate overloads create the tree and delegate to bind,
 * which can also take a tree inflated elsewhere. bind looks the fields up in that order and throws
 * NullPointerException with the resource name of the first absent one. A returned instance
 * therefore always has all three inputs set.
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
 * 학생 정보 입력을 위한 바텀시트 바인딩
 */
public final class BtsStudentInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot; the three fields are looked up beneath this view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText studentBirthdayEditText;

  @NonNull
  public final TextInputEditText studentInformationEditText;

  @NonNull
  public final TextInputEditText studentNameEditText;

  private BtsStudentInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText studentBirthdayEditText,
      @NonNull TextInputEditText studentInformationEditText,
      @NonNull TextInputEditText studentNameEditText) {
    this.rootView = rootView;
    this.studentBirthdayEditText = studentBirthdayEditText;
    this.studentInformationEditText = studentInformationEditText;
    this.studentNameEditText = studentNameEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtsStudentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtsStudentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout parameters here. The view is attached by addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bts_student_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtsStudentInfoBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // A null result breaks past the return to the message code, with id still holding the ID that
    // was just searched.
    missingId: {
      id = R.id.studentBirthdayEditText;
      TextInputEditText studentBirthdayEditText = ViewBindings.findChildViewById(rootView, id);
      if (studentBirthdayEditText == null) {
        break missingId;
      }

      id = R.id.studentInformationEditText;
      TextInputEditText studentInformationEditText = ViewBindings.findChildViewById(rootView, id);
      if (studentInformationEditText == null) {
        break missingId;
      }

      id = R.id.studentNameEditText;
      TextInputEditText studentNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (studentNameEditText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound tree's root is not a LinearLayout.
      return new BtsStudentInfoBinding((LinearLayout) rootView, studentBirthdayEditText,
          studentInformationEditText, studentNameEditText);
    }
    // Example: if studentBirthdayEditText is found but studentInformationEditText is absent, id
    // equals studentInformationEditText and that name is reported, whether or not
    // studentNameEditText exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
