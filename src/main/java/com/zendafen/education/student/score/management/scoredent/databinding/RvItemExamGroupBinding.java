/*
 * Binds rv_item_exam_group, a MaterialCardView showing a group's name, credits and exam count
 * beside an ImageButton, so callers reach all four children through final fields. The inflate
 * overloads create the card and pass it to bind, which checks each child in turn. If any child is
 * missing, bind throws before a constructor call, so a partly bound object cannot exist.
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

public final class RvItemExamGroupBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView examGroupCredits;

  @NonNull
  public final TextView examGroupName;

  @NonNull
  public final ImageButton moreButton;

  @NonNull
  public final TextView numberOfExam;

  private RvItemExamGroupBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView examGroupCredits, @NonNull TextView examGroupName,
      @NonNull ImageButton moreButton, @NonNull TextView numberOfExam) {
    this.rootView = rootView;
    this.examGroupCredits = examGroupCredits;
    this.examGroupName = examGroupName;
    this.moreButton = moreButton;
    this.numberOfExam = numberOfExam;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemExamGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemExamGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not handed to the inflater; the parent only shapes the layout params, and
    // when the flag is true the card is added by hand, so the parent must then be non-null.
    View root = inflater.inflate(R.layout.rv_item_exam_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemExamGroupBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The lookup order is credits, name, button, count; with both examGroupCredits and
    // numberOfExam missing, only examGroupCredits is reported because the first miss leaves the
    // block.
    missingId: {
      id = R.id.examGroupCredits;
      TextView examGroupCredits = ViewBindings.findChildViewById(rootView, id);
      if (examGroupCredits == null) {
        break missingId;
      }

      id = R.id.examGroupName;
      TextView examGroupName = ViewBindings.findChildViewById(rootView, id);
      if (examGroupName == null) {
        break missingId;
      }

      id = R.id.moreButton;
      // The id moreButton is looked up only under this card's root, so other layouts can reuse the
      // same id without a clash.
      ImageButton moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.numberOfExam;
      TextView numberOfExam = ViewBindings.findChildViewById(rootView, id);
      if (numberOfExam == null) {
        break missingId;
      }

      return new RvItemExamGroupBinding((MaterialCardView) rootView, examGroupCredits,
          examGroupName, moreButton, numberOfExam);
    }
    // The resource name is taken only after a miss, so a successful bind never pays for the string
    // lookup or the concatenation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
