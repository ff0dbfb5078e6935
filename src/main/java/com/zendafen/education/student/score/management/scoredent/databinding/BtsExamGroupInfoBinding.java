/*
 * Binds the bts_exam_group_info layout to a LinearLayout root and three TextInputEditText fields
 * for credit, info and name. The inflate overloads create the view tree and pass it to bind. bind
 * looks the three fields up in that order and returns an instance only when all are present;
 * otherwise it throws with the resource name of the first absent one. The fields are final and
 * public, so callers read and write the inputs directly.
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
 * 시험 그룹 입력 텍스트 바인딩 클래스
 */
public final class BtsExamGroupInfoBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which is what a caller places in its container or dialog.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText examGroupCreditEditText;

  @NonNull
  public final TextInputEditText examGroupInfoEditText;

  @NonNull
  public final TextInputEditText examGroupNameEditText;

  private BtsExamGroupInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText examGroupCreditEditText,
      @NonNull TextInputEditText examGroupInfoEditText,
      @NonNull TextInputEditText examGroupNameEditText) {
    this.rootView = rootView;
    this.examGroupCreditEditText = examGroupCreditEditText;
    this.examGroupInfoEditText = examGroupInfoEditText;
    this.examGroupNameEditText = examGroupNameEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtsExamGroupInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtsExamGroupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout parameters but never attaches. Attachment happens only
    // through addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bts_exam_group_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtsExamGroupInfoBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // A break skips the return and falls through to the error code after the block, so the
    // constructor runs only when every lookup has succeeded.
    missingId: {
      id = R.id.exam_group_credit_edit_text;
      TextInputEditText examGroupCreditEditText = ViewBindings.findChildViewById(rootView, id);
      if (examGroupCreditEditText == null) {
        break missingId;
      }

      id = R.id.exam_group_info_edit_text;
      TextInputEditText examGroupInfoEditText = ViewBindings.findChildViewById(rootView, id);
      if (examGroupInfoEditText == null) {
        break missingId;
      }

      id = R.id.exam_group_name_edit_text;
      TextInputEditText examGroupNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (examGroupNameEditText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new BtsExamGroupInfoBinding((LinearLayout) rootView, examGroupCreditEditText,
          examGroupInfoEditText, examGroupNameEditText);
    }
    // Example: if the credit field is found but both the info and name fields are absent, the
    // break happens at the info check, id still equals exam_group_info_edit_text, and that name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
