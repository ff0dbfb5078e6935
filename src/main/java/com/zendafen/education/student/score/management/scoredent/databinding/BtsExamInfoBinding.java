/*
 * Binds the bts_exam_info layout to its LinearLayout root and four TextInputEditText fields for
 * credits, date, information and name. Callers get an instance either from inflate, which creates
 * the views and then calls bind, or from bind on an existing tree. bind checks the fields in that
 * order and throws NullPointerException naming the first one absent, so a returned binding always
 * has every field set. No other state is kept beyond the final references.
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
 * 시험 정보 입력 바텀시트 바인딩 클래스
 */
public final class BtsExamInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot; the fields below are children found beneath this view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText examCreditsEditText;

  @NonNull
  public final TextInputEditText examDateEditText;

  @NonNull
  public final TextInputEditText examInformationEditText;

  @NonNull
  public final TextInputEditText examNameEditText;

  private BtsExamInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText examCreditsEditText, @NonNull TextInputEditText examDateEditText,
      @NonNull TextInputEditText examInformationEditText,
      @NonNull TextInputEditText examNameEditText) {
    this.rootView = rootView;
    this.examCreditsEditText = examCreditsEditText;
    this.examDateEditText = examDateEditText;
    this.examInformationEditText = examInformationEditText;
    this.examNameEditText = examNameEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtsExamInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout_ attributes are not turned into layout parameters
    // until the caller adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtsExamInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below rather than to the inflater; parent is only used here
    // for layout parameters, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.bts_exam_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtsExamInfoBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Each lookup first stores its ID in id, then breaks out on a null result; this ordering is
    // what lets the error code after the block know which view was absent.
    missingId: {
      id = R.id.examCreditsEditText;
      TextInputEditText examCreditsEditText = ViewBindings.findChildViewById(rootView, id);
      if (examCreditsEditText == null) {
        break missingId;
      }

      id = R.id.examDateEditText;
      TextInputEditText examDateEditText = ViewBindings.findChildViewById(rootView, id);
      if (examDateEditText == null) {
        break missingId;
      }

      id = R.id.examInformationEditText;
      TextInputEditText examInformationEditText = ViewBindings.findChildViewById(rootView, id);
      if (examInformationEditText == null) {
        break missingId;
      }

      id = R.id.examNameEditText;
      TextInputEditText examNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (examNameEditText == null) {
        break missingId;
      }

      // ClassCastException results here if the bound tree's root is not a LinearLayout.
      return new BtsExamInfoBinding((LinearLayout) rootView, examCreditsEditText, examDateEditText,
          examInformationEditText, examNameEditText);
    }
    // Example: if credits and date are found but information is absent, id equals
    // examInformationEditText at the break, and that name is reported even if examNameEditText is
    // also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
