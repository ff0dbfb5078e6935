/*
 * Binds the bts_grade_info layout, whose root is a ConstraintLayout, to six children. These are
 * edit texts for from, to, grade letter and grade point, plus TextInputLayout views for from and
 * to. inflate builds the tree, optionally attaches it to a parent, and calls bind. bind checks the
 * children in the order fromTextInput, fromTextInputLayout, gradeLetterTextInput,
 * gradePointTextInput, toTextInput, toTextInputLayout, and throws with the resource name of the
 * first one absent. An instance therefore exists only when all six are present.
 */
package com.zendafen.education.student.score.management.scoredent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendafen.education.student.score.management.scoredent.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * 성적 평가 단위 설정을 위한 바텀시트 바인딩 클래스
 */
public final class BtsGradeInfoBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, unlike the LinearLayout roots of the other bindings here, so
   * getRoot returns that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText fromTextInput;

  /**
   * Unlike gradeLetterTextInput and gradePointTextInput, the from and to inputs are each paired
   * with a TextInputLayout reference, so callers can reach the layout view as well as its text
   * field.
   */
  @NonNull
  public final TextInputLayout fromTextInputLayout;

  @NonNull
  public final TextInputEditText gradeLetterTextInput;

  @NonNull
  public final TextInputEditText gradePointTextInput;

  @NonNull
  public final TextInputEditText toTextInput;

  @NonNull
  public final TextInputLayout toTextInputLayout;

  private BtsGradeInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText fromTextInput, @NonNull TextInputLayout fromTextInputLayout,
      @NonNull TextInputEditText gradeLetterTextInput,
      @NonNull TextInputEditText gradePointTextInput, @NonNull TextInputEditText toTextInput,
      @NonNull TextInputLayout toTextInputLayout) {
    this.rootView = rootView;
    this.fromTextInput = fromTextInput;
    this.fromTextInputLayout = fromTextInputLayout;
    this.gradeLetterTextInput = gradeLetterTextInput;
    this.gradePointTextInput = gradePointTextInput;
    this.toTextInput = toTextInput;
    this.toTextInputLayout = toTextInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtsGradeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtsGradeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent for layout parameters but attaches nothing. addView below does
    // that, so a non-null parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.bts_grade_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtsGradeInfoBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Every lookup sets id before searching, and a null result breaks past the return to the error
    // code with that id intact.
    missingId: {
      id = R.id.fromTextInput;
      TextInputEditText fromTextInput = ViewBindings.findChildViewById(rootView, id);
      if (fromTextInput == null) {
        break missingId;
      }

      // findChildViewById's result type is taken from the variable it is assigned to. A view found
      // with this ID but of another class throws ClassCastException here instead of leading to the
      // missing-view message.
      id = R.id.fromTextInputLayout;
      TextInputLayout fromTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (fromTextInputLayout == null) {
        break missingId;
      }

      id = R.id.gradeLetterTextInput;
      TextInputEditText gradeLetterTextInput = ViewBindings.findChildViewById(rootView, id);
      if (gradeLetterTextInput == null) {
        break missingId;
      }

      id = R.id.gradePointTextInput;
      TextInputEditText gradePointTextInput = ViewBindings.findChildViewById(rootView, id);
      if (gradePointTextInput == null) {
        break missingId;
      }

      id = R.id.toTextInput;
      TextInputEditText toTextInput = ViewBindings.findChildViewById(rootView, id);
      if (toTextInput == null) {
        break missingId;
      }

      id = R.id.toTextInputLayout;
      TextInputLayout toTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (toTextInputLayout == null) {
        break missingId;
      }

      // The cast requires the bound tree's root to be a ConstraintLayout; any other root throws
      // ClassCastException.
      return new BtsGradeInfoBinding((ConstraintLayout) rootView, fromTextInput,
          fromTextInputLayout, gradeLetterTextInput, gradePointTextInput, toTextInput,
          toTextInputLayout);
    }
    // Example: if fromTextInput and fromTextInputLayout are found but gradeLetterTextInput is
    // absent, id equals gradeLetterTextInput and that name is reported, whatever the state of the
    // three later views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
