/*
 * Binds the fragment_student_score_distribution layout: a FrameLayout area, two choice buttons and
 * a LinearLayout become typed fields. inflate builds the tree and passes it to bind. bind finds
 * the four children by ID in order and throws NullPointerException naming the first absent one; if
 * all are present, it calls the private constructor. getRoot returns the top ConstraintLayout.
 */
package com.zendafen.education.student.score.management.scoredent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendafen.education.student.score.management.scoredent.R;

public final class FragmentStudentScoreDistributionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain FrameLayout container; the binding puts nothing in it, so its content comes from
   * whatever uses this field.
   */
  @NonNull
  public final FrameLayout chartArea;

  @NonNull
  public final Button chooseExamGroup;

  @NonNull
  public final Button chooseStudent;

  @NonNull
  public final LinearLayout linearLayout3;

  /**
   * Private, so instances only come from bind, with all four views already resolved.
   */
  private FragmentStudentScoreDistributionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout chartArea, @NonNull Button chooseExamGroup,
      @NonNull Button chooseStudent, @NonNull LinearLayout linearLayout3) {
    this.rootView = rootView;
    this.chartArea = chartArea;
    this.chooseExamGroup = chooseExamGroup;
    this.chooseStudent = chooseStudent;
    this.linearLayout3 = linearLayout3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudentScoreDistributionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudentScoreDistributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so attachToParent alone decides whether the root ends up in
    // parent, which must then be non-null.
    View root = inflater.inflate(R.layout.fragment_student_score_distribution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudentScoreDistributionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // chartArea is checked first; for example, a layout lacking both chartArea and linearLayout3
    // reports only chartArea.
    missingId: {
      id = R.id.chartArea;
      FrameLayout chartArea = ViewBindings.findChildViewById(rootView, id);
      if (chartArea == null) {
        break missingId;
      }

      id = R.id.chooseExamGroup;
      Button chooseExamGroup = ViewBindings.findChildViewById(rootView, id);
      if (chooseExamGroup == null) {
        break missingId;
      }

      id = R.id.chooseStudent;
      Button chooseStudent = ViewBindings.findChildViewById(rootView, id);
      if (chooseStudent == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      // The root is cast, not looked up, so it must be a ConstraintLayout.
      return new FragmentStudentScoreDistributionBinding((ConstraintLayout) rootView, chartArea,
          chooseExamGroup, chooseStudent, linearLayout3);
    }
    // id holds the ID of the lookup that returned null, which gives the message its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
