/*
 * Binds rv_item_student, a MaterialCardView with a student image and a student name, to final
 * fields that callers fill directly. The inflate overloads create the card and hand it to bind, or
 * a card that already exists goes straight to bind. bind resolves the image first and then the
 * name, and calls the private constructor only when both are present.
 */
package com.zendafen.education.student.score.management.scoredent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendafen.education.student.score.management.scoredent.R;
import com.google.android.material.card.MaterialCardView;

public final class RvItemStudentBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView studentImage;

  @NonNull
  public final TextView studentName;

  private RvItemStudentBinding(@NonNull MaterialCardView rootView, @NonNull ImageView studentImage,
      @NonNull TextView studentName) {
    this.rootView = rootView;
    this.studentImage = studentImage;
    this.studentName = studentName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent but never attaches, so layout params come from the parent while
    // the addView below decides attachment; inflate always returns the card itself.
    View root = inflater.inflate(R.layout.rv_item_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemStudentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // If both views are missing, only studentImage is named, because its lookup runs first and
    // breaks out before studentName is searched.
    missingId: {
      id = R.id.studentImage;
      // The result is cast to ImageView at this assignment, so a view with this id but another
      // type throws ClassCastException here rather than breaking out.
      ImageView studentImage = ViewBindings.findChildViewById(rootView, id);
      if (studentImage == null) {
        break missingId;
      }

      id = R.id.studentName;
      TextView studentName = ViewBindings.findChildViewById(rootView, id);
      if (studentName == null) {
        break missingId;
      }

      return new RvItemStudentBinding((MaterialCardView) rootView, studentImage, studentName);
    }
    // Reached only after a break; id holds the lookup that failed, and getResourceName turns it
    // into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
