/*
 * Wraps the views of the fragment_export_average_score layout so callers reach its two buttons,
 * file-name label, card and second label through typed fields instead of repeated lookups. Either
 * inflate overload builds the view tree and hands it to bind. bind resolves each child by ID and
 * only then calls the private constructor, so an instance exists only when all five children were
 * found. getRoot returns the top ConstraintLayout, which is the view a fragment hands back as its
 * UI.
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

public final class FragmentExportAverageScoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button exportButton;

  @NonNull
  public final Button fileNameChooseButton;

  @NonNull
  public final TextView fileNameTextView;

  @NonNull
  public final MaterialCardView materialCardView2;

  @NonNull
  public final TextView textView10;

  /**
   * Private, so bind is the only path to an instance; it stores the references without checking
   * them and relies on bind having rejected nulls.
   */
  private FragmentExportAverageScoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button exportButton, @NonNull Button fileNameChooseButton,
      @NonNull TextView fileNameTextView, @NonNull MaterialCardView materialCardView2,
      @NonNull TextView textView10) {
    this.rootView = rootView;
    this.exportButton = exportButton;
    this.fileNameChooseButton = fileNameChooseButton;
    this.fileNameTextView = fileNameTextView;
    this.materialCardView2 = materialCardView2;
    this.textView10 = textView10;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExportAverageScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExportAverageScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root;
    // attaching stays false here and is done by the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_export_average_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExportAverageScoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the missing
    // view; for example, if fileNameTextView is absent, id is R.id.fileNameTextView and the card
    // and label after it are never searched.
    missingId: {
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

      return new FragmentExportAverageScoreBinding((ConstraintLayout) rootView, exportButton,
          fileNameChooseButton, fileNameTextView, materialCardView2, textView10);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
