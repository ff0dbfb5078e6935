/*
 * Binds rv_item_grade, a ConstraintLayout row showing a score range (fromScore to toScore), a
 * grade letter and a grade point, plus an ImageButton. The inflate overloads create the row and
 * pass it to bind, which resolves the five children in a fixed order. An object is built only
 * after all five are found, and the private constructor keeps every other route closed, so each
 * field is non-null.
 */
package com.zendafen.education.student.score.management.scoredent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendafen.education.student.score.management.scoredent.R;

public final class RvItemGradeBinding implements ViewBinding {
  /**
   * Unlike the card-based items, this root is a ConstraintLayout, and getRoot returns that type,
   * so bind fails with a ClassCastException on any view whose top element is not one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fromScore;

  @NonNull
  public final TextView gradeLetter;

  @NonNull
  public final TextView gradePoint;

  @NonNull
  public final ImageButton moreButton;

  @NonNull
  public final TextView toScore;

  private RvItemGradeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView fromScore,
      @NonNull TextView gradeLetter, @NonNull TextView gradePoint,
      @NonNull ImageButton moreButton, @NonNull TextView toScore) {
    this.rootView = rootView;
    this.fromScore = fromScore;
    this.gradeLetter = gradeLetter;
    this.gradePoint = gradePoint;
    this.moreButton = moreButton;
    this.toScore = toScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemGradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params at this step; when attachToParent is true the row
    // is added on the next line, which needs a non-null parent.
    View root = inflater.inflate(R.layout.rv_item_grade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemGradeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Order is fromScore, gradeLetter, gradePoint, moreButton, toScore; the first miss ends the
    // search, so with gradePoint and toScore both missing the message names only gradePoint.
    missingId: {
      id = R.id.fromScore;
      TextView fromScore = ViewBindings.findChildViewById(rootView, id);
      if (fromScore == null) {
        break missingId;
      }

      id = R.id.gradeLetter;
      TextView gradeLetter = ViewBindings.findChildViewById(rootView, id);
      if (gradeLetter == null) {
        break missingId;
      }

      id = R.id.gradePoint;
      TextView gradePoint = ViewBindings.findChildViewById(rootView, id);
      if (gradePoint == null) {
        break missingId;
      }

      id = R.id.moreButton;
      // The generic lookup result is cast to ImageButton here, so a view with this id but another
      // widget type throws ClassCastException rather than breaking out.
      ImageButton moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.toScore;
      TextView toScore = ViewBindings.findChildViewById(rootView, id);
      if (toScore == null) {
        break missingId;
      }

      return new RvItemGradeBinding((ConstraintLayout) rootView, fromScore, gradeLetter,
          gradePoint, moreButton, toScore);
    }
    // getResourceName maps the stored id to its package:type/entry name, which is appended to the
    // message so the failing view can be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
