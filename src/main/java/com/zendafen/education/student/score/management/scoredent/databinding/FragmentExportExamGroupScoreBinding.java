/*
 * Holds typed references to the views of the fragment_export_exam_group_score layout: a choose
 * button and label for the exam group, a choose button and label for the file name, an export
 * button, two cards and two further labels. The inflate overloads create the tree and pass it to
 * bind. bind finds the nine children by ID in a fixed order and fails on the first one that is
 * absent, so only a complete set reaches the private constructor. getRoot hands back the top
 * ConstraintLayout.
 */
package com.zendafen.education.student.score.management.scoredent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendafen.education.student.score.management.scoredent.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentExportExamGroupScoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button examGroupChooseButton;

  @NonNull
  public final TextView examGroupTextView;

  @NonNull
  public final Button exportButton;

  @NonNull
  public final Button fileNameChooseButton;

  @NonNull
  public final TextView fileNameTextView;

  @NonNull
  public final MaterialCardView materialCardView1;

  @NonNull
  public final MaterialCardView materialCardView2;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  /**
   * Only bind calls this, after every lookup has succeeded, which is why each public field can be
   * declared non-null.
   */
  private FragmentExportExamGroupScoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button examGroupChooseButton, @NonNull TextView examGroupTextView,
      @NonNull Button exportButton, @NonNull Button fileNameChooseButton,
      @NonNull TextView fileNameTextView, @NonNull MaterialCardView materialCardView1,
      @NonNull MaterialCardView materialCardView2, @NonNull TextView textView10,
      @NonNull TextView textView11) {
    this.rootView = rootView;
    this.examGroupChooseButton = examGroupChooseButton;
    this.examGroupTextView = examGroupTextView;
    this.exportButton = exportButton;
    this.fileNameChooseButton = fileNameChooseButton;
    this.fileNameTextView = fileNameTextView;
    this.materialCardView1 = materialCardView1;
    this.materialCardView2 = materialCardView2;
    this.textView10 = textView10;
    this.textView11 = textView11;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExportExamGroupScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExportExamGroupScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_export_exam_group_score, parent, false);
    // Attaching is done here rather than by the inflater; a true flag needs a non-null parent,
    // since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExportExamGroupScoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call to the
    // shared error path below.
    missingId: {
      id = R.id.exam_group_choose_button;
      Button examGroupChooseButton = ViewBindings.findChildViewById(rootView, id);
      if (examGroupChooseButton == null) {
        break missingId;
      }

      id = R.id.exam_group_text_view;
      TextView examGroupTextView = ViewBindings.findChildViewById(rootView, id);
      if (examGroupTextView == null) {
        break missingId;
      }

      id = R.id.exportButton;
      Button exportButton = ViewBindings.findChildViewById(rootView, id);
      if (exportButton == null) {
        break missingId;
      }

      id = R.id.fileNameChooseButton;
      Button fileNameChooseButton = ViewBindings.findChildViewById(rootView, id);
      if (fileNameChooseButton == null) {
        break missingId;
      }

      id = R.id.fileNameTextView;
      TextView fileNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (fileNameTextView == null) {
        break missingId;
      }

      id = R.id.materialCardView1;
      MaterialCardView materialCardView1 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView1 == null) {
        break missingId;
      }

      id = R.id.materialCardView2;
      MaterialCardView materialCardView2 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView2 == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; a root of another type
      // would throw ClassCastException here even though all the children were found.
      return new FragmentExportExamGroupScoreBinding((ConstraintLayout) rootView,
          examGroupChooseButton, examGroupTextView, exportButton, fileNameChooseButton,
          fileNameTextView, materialCardView1, materialCardView2, textView10, textView11);
    }
    // Reached only by a break, with id holding the ID of the first missing child, for example
    // R.id.exam_group_text_view when only the first button exists; its resource name goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
