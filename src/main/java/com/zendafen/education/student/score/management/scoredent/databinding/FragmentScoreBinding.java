/*
 * Binds the fragment_score layout: two choice buttons, a LinearLayout, an image button and a
 * RecyclerView become final fields of one object. Inflation and binding are split, so a caller
 * that already has the view can call bind directly, while inflate creates the tree first and then
 * delegates to bind. bind checks the five IDs in declaration order and throws on the first missing
 * one, so a returned binding always has every field set.
 */
package com.zendafen.education.student.score.management.scoredent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendafen.education.student.score.management.scoredent.R;

public final class FragmentScoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button chooseExam;

  @NonNull
  public final Button chooseStudent;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final ImageButton moreButton;

  @NonNull
  public final RecyclerView scoreRecyclerView;

  private FragmentScoreBinding(@NonNull ConstraintLayout rootView, @NonNull Button chooseExam,
      @NonNull Button chooseStudent, @NonNull LinearLayout linearLayout2,
      @NonNull ImageButton moreButton, @NonNull RecyclerView scoreRecyclerView) {
    this.rootView = rootView;
    this.chooseExam = chooseExam;
    this.chooseStudent = chooseStudent;
    this.linearLayout2 = linearLayout2;
    this.moreButton = moreButton;
    this.scoreRecyclerView = scoreRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it shapes the root's layout parameters even if attachToParent is
   * false.
   */
  @NonNull
  public static FragmentScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order chooseExam, chooseStudent, linearLayout2, moreButton,
    // scoreRecyclerView; if several views are missing, only the first in this order is reported.
    missingId: {
      id = R.id.chooseExam;
      Button chooseExam = ViewBindings.findChildViewById(rootView, id);
      if (chooseExam == null) {
        break missingId;
      }

      id = R.id.chooseStudent;
      Button chooseStudent = ViewBindings.findChildViewById(rootView, id);
      if (chooseStudent == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.moreButton;
      ImageButton moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.scoreRecyclerView;
      RecyclerView scoreRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (scoreRecyclerView == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up, so the layout's outermost element must be a
      // ConstraintLayout.
      return new FragmentScoreBinding((ConstraintLayout) rootView, chooseExam, chooseStudent,
          linearLayout2, moreButton, scoreRecyclerView);
    }
    // getResourceName turns the numeric id into its readable resource name for the message; the
    // exception type is NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
