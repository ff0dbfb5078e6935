/*
 * Exposes the views of one rv_item_score card: text views for a name, a score and a score comment,
 * and an ImageButton for editing. Callers inflate the card, or hand an existing one to bind, and
 * then set text or click listeners through these fields. bind finds all four children before it
 * calls the private constructor, so no object exists with a missing view.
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

public final class RvItemScoreBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageButton editButton;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView scoreComment;

  private RvItemScoreBinding(@NonNull MaterialCardView rootView, @NonNull ImageButton editButton,
      @NonNull TextView name, @NonNull TextView score, @NonNull TextView scoreComment) {
    this.rootView = rootView;
    this.editButton = editButton;
    this.name = name;
    this.score = score;
    this.scoreComment = scoreComment;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false returns a detached card whose layout_ attributes on the top
    // element are not applied, since there is no parent to build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the explicit addView below means the method always returns the
    // card itself, which bind needs as its root.
    View root = inflater.inflate(R.layout.rv_item_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemScoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Lookups run editButton, name, score, then scoreComment, and the first null leaves the block;
    // with both name and scoreComment missing, only name is reported.
    missingId: {
      id = R.id.editButton;
      // This assignment casts the found view to ImageButton, so a view with this id but another
      // type fails with a ClassCastException rather than a missing-view message.
      ImageButton editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.scoreComment;
      TextView scoreComment = ViewBindings.findChildViewById(rootView, id);
      if (scoreComment == null) {
        break missingId;
      }

      return new RvItemScoreBinding((MaterialCardView) rootView, editButton, name, score,
          scoreComment);
    }
    // This code runs only after a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
