/*
 * Exposes the parts of one rv_item_exam card: text views for the exam name and exam info, and an
 * ImageButton. inflate creates the card, optionally adds it to a parent, and hands it to bind;
 * bind can also be called alone on a card that already exists, such as a reused list item view.
 * Objects come only from bind, so all three fields are non-null once an instance exists.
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

public final class RvItemExamBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView examInfo;

  @NonNull
  public final TextView examName;

  @NonNull
  public final ImageButton moreButton;

  private RvItemExamBinding(@NonNull MaterialCardView rootView, @NonNull TextView examInfo,
      @NonNull TextView examName, @NonNull ImageButton moreButton) {
    this.rootView = rootView;
    this.examInfo = examInfo;
    this.examName = examName;
    this.moreButton = moreButton;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent, but not letting it attach, lets the card get layout params
    // that fit that parent; whether it is added stays under the caller's control.
    View root = inflater.inflate(R.layout.rv_item_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemExamBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The order is examInfo, examName, moreButton; when several are missing, the exception names
    // whichever comes first, for example examInfo when both it and moreButton are absent.
    missingId: {
      id = R.id.examInfo;
      TextView examInfo = ViewBindings.findChildViewById(rootView, id);
      if (examInfo == null) {
        break missingId;
      }

      id = R.id.examName;
      TextView examName = ViewBindings.findChildViewById(rootView, id);
      if (examName == null) {
        break missingId;
      }

      id = R.id.moreButton;
      // The lookup's result is cast to ImageButton at this assignment, so a view with this id but
      // another type throws ClassCastException here instead of breaking out.
      ImageButton moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      return new RvItemExamBinding((MaterialCardView) rootView, examInfo, examName, moreButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
