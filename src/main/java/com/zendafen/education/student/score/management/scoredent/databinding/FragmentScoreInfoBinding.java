/*
 * Binds the fragment_score_info layout: two labels, a floating action button and two cards are
 * found by ID, while the field linearLayout8 is the root ConstraintLayout itself. inflate produces
 * the view tree and defers to bind. bind checks five IDs in order and throws on the first absent
 * one, and only after all pass does the private constructor run. linearLayout8 and getRoot both
 * return the same view object.
 */
package com.zendafen.education.student.score.management.scoredent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendafen.education.student.score.management.scoredent.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentScoreInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView examAndStudentInfo;

  @NonNull
  public final FloatingActionButton floatingActionButton;

  /**
   * The same object as rootView, not a separate child; bind assigns it from the root without any
   * lookup.
   */
  @NonNull
  public final ConstraintLayout linearLayout8;

  @NonNull
  public final MaterialCardView materialCardView5;

  @NonNull
  public final MaterialCardView materialCardView6;

  @NonNull
  public final TextView scoreInfo;

  private FragmentScoreInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView examAndStudentInfo, @NonNull FloatingActionButton floatingActionButton,
      @NonNull ConstraintLayout linearLayout8, @NonNull MaterialCardView materialCardView5,
      @NonNull MaterialCardView materialCardView6, @NonNull TextView scoreInfo) {
    this.rootView = rootView;
    this.examAndStudentInfo = examAndStudentInfo;
    this.floatingActionButton = floatingActionButton;
    this.linearLayout8 = linearLayout8;
    this.materialCardView5 = materialCardView5;
    this.materialCardView6 = materialCardView6;
    this.scoreInfo = scoreInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates fragment_score_info without attaching; the flag below decides whether the root
    // joins parent.
    View root = inflater.inflate(R.layout.fragment_score_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScoreInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.examAndStudentInfo;
      TextView examAndStudentInfo = ViewBindings.findChildViewById(rootView, id);
      if (examAndStudentInfo == null) {
        break missingId;
      }

      id = R.id.floatingActionButton;
      FloatingActionButton floatingActionButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButton == null) {
        break missingId;
      }

      // This view needs no lookup because the root serves as linearLayout8, so it can never be the
      // one reported as missing below.
      ConstraintLayout linearLayout8 = (ConstraintLayout) rootView;

      id = R.id.materialCardView5;
      MaterialCardView materialCardView5 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView5 == null) {
        break missingId;
      }

      id = R.id.materialCardView6;
      MaterialCardView materialCardView6 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView6 == null) {
        break missingId;
      }

      id = R.id.scoreInfo;
      TextView scoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (scoreInfo == null) {
        break missingId;
      }

      // rootView is in effect passed twice, once as the root and once as linearLayout8.
      return new FragmentScoreInfoBinding((ConstraintLayout) rootView, examAndStudentInfo,
          floatingActionButton, linearLayout8, materialCardView5, materialCardView6, scoreInfo);
    }
    // If, say, floatingActionButton is absent, id is R.id.floatingActionButton here, and the three
    // views after it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
