/*
 * Binds the rv_item_average_score layout, a MaterialCardView with three text views, to final
 * fields so callers can fill grade_1, grade_2 and name without repeated lookups. Both inflate
 * overloads create the card and pass it to bind, which resolves the three children in a fixed
 * order. An object is built only after all three are found, and the constructor is private, so
 * every instance has passed those checks.
 */
package com.zendafen.education.student.score.management.scoredent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendafen.education.student.score.management.scoredent.R;
import com.google.android.material.card.MaterialCardView;

public final class RvItemAverageScoreBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView grade1;

  @NonNull
  public final TextView grade2;

  @NonNull
  public final TextView name;

  private RvItemAverageScoreBinding(@NonNull MaterialCardView rootView, @NonNull TextView grade1,
      @NonNull TextView grade2, @NonNull TextView name) {
    this.rootView = rootView;
    this.grade1 = grade1;
    this.grade2 = grade2;
    this.name = name;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemAverageScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemAverageScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so it only supplies layout params; attaching
    // happens below, and a true flag with a null parent ends in a NullPointerException from
    // addView.
    View root = inflater.inflate(R.layout.rv_item_average_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemAverageScoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Lookups run grade_1, grade_2, then name, and the first miss breaks out, so if both grade_2
    // and name are absent the message names only grade_2.
    missingId: {
      id = R.id.grade_1;
      TextView grade1 = ViewBindings.findChildViewById(rootView, id);
      if (grade1 == null) {
        break missingId;
      }

      id = R.id.grade_2;
      TextView grade2 = ViewBindings.findChildViewById(rootView, id);
      if (grade2 == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new RvItemAverageScoreBinding((MaterialCardView) rootView, grade1, grade2, name);
    }
    // getResourceName turns the numeric id back into its package:type/entry form, so the message
    // shows a readable name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
