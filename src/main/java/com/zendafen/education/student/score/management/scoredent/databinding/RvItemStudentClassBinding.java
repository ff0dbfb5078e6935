/*
 * Binds rv_item_student_class, a MaterialCardView showing a class name and class stat next to an
 * ImageButton, so callers reach those views through final fields. inflate creates the card and
 * passes it to bind, which also works on an existing card. bind checks the three children, then
 * builds the object; studentClassCardView is filled from the root rather than from a lookup.
 */
package com.zendafen.education.student.score.management.scoredent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendafen.education.student.score.management.scoredent.R;
import com.google.android.material.card.MaterialCardView;

public final class RvItemStudentClassBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView className;

  @NonNull
  public final TextView classStat;

  @NonNull
  public final ImageButton moreButton;

  /**
   * This field and getRoot refer to the same MaterialCardView object, because bind assigns both
   * from rootView.
   */
  @NonNull
  public final MaterialCardView studentClassCardView;

  private RvItemStudentClassBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView className, @NonNull TextView classStat, @NonNull ImageButton moreButton,
      @NonNull MaterialCardView studentClassCardView) {
    this.rootView = rootView;
    this.className = className;
    this.classStat = classStat;
    this.moreButton = moreButton;
    this.studentClassCardView = studentClassCardView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemStudentClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemStudentClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when a parent is given, so inflate returns the card itself and the
    // parent only shapes its layout params.
    View root = inflater.inflate(R.layout.rv_item_student_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemStudentClassBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Lookups run className, classStat, then moreButton; with classStat and moreButton both
    // missing, the message names only classStat.
    missingId: {
      id = R.id.className;
      TextView className = ViewBindings.findChildViewById(rootView, id);
      if (className == null) {
        break missingId;
      }

      id = R.id.classStat;
      TextView classStat = ViewBindings.findChildViewById(rootView, id);
      if (classStat == null) {
        break missingId;
      }

      id = R.id.moreButton;
      ImageButton moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      // No search is made for this view: the root is cast and used directly, so it cannot be
      // missing, and a wrong root type fails with ClassCastException here.
      MaterialCardView studentClassCardView = (MaterialCardView) rootView;

      return new RvItemStudentClassBinding((MaterialCardView) rootView, className, classStat,
          moreButton, studentClassCardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
