/*
 * Binds the bts_score_info layout to its LinearLayout root, three TextView fields and two
 * TextInputEditText fields. The TextViews are examGroupInfo, examInfo and studentInfo; the inputs
 * are scoreEditText and scoreCommentEditText. inflate builds the tree and passes it to bind. bind
 * resolves the five children in alphabetical order of their IDs and throws with the name of the
 * first absent one. A returned binding always has all five references set.
 */
package com.zendafen.education.student.score.management.scoredent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendafen.education.student.score.management.scoredent.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * 점수 입력을 위한 바텀시트 바인딩
 */
public final class BtsScoreInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot; callers add this view, not a child, to their container.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * examGroupInfo, examInfo and studentInfo are plain TextView references, unlike the two
   * TextInputEditText input fields.
   */
  @NonNull
  public final TextView examGroupInfo;

  @NonNull
  public final TextView examInfo;

  @NonNull
  public final TextInputEditText scoreCommentEditText;

  @NonNull
  public final TextInputEditText scoreEditText;

  @NonNull
  public final TextView studentInfo;

  private BtsScoreInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView examGroupInfo,
      @NonNull TextView examInfo, @NonNull TextInputEditText scoreCommentEditText,
      @NonNull TextInputEditText scoreEditText, @NonNull TextView studentInfo) {
    this.rootView = rootView;
    this.examGroupInfo = examGroupInfo;
    this.examInfo = examInfo;
    this.scoreCommentEditText = scoreCommentEditText;
    this.scoreEditText = scoreEditText;
    this.studentInfo = studentInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtsScoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtsScoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build layout parameters. Attaching is done by
    // addView below, so a non-null parent must accompany attachToParent set to true.
    View root = inflater.inflate(R.layout.bts_score_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtsScoreInfoBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // A break on any null lookup skips construction; id keeps the ID just searched for the message
    // after the block.
    missingId: {
      id = R.id.examGroupInfo;
      TextView examGroupInfo = ViewBindings.findChildViewById(rootView, id);
      if (examGroupInfo == null) {
        break missingId;
      }

      id = R.id.examInfo;
      TextView examInfo = ViewBindings.findChildViewById(rootView, id);
      if (examInfo == null) {
        break missingId;
      }

      id = R.id.scoreCommentEditText;
      TextInputEditText scoreCommentEditText = ViewBindings.findChildViewById(rootView, id);
      if (scoreCommentEditText == null) {
        break missingId;
      }

      id = R.id.scoreEditText;
      TextInputEditText scoreEditText = ViewBindings.findChildViewById(rootView, id);
      if (scoreEditText == null) {
        break missingId;
      }

      id = R.id.studentInfo;
      TextView studentInfo = ViewBindings.findChildViewById(rootView, id);
      if (studentInfo == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new BtsScoreInfoBinding((LinearLayout) rootView, examGroupInfo, examInfo,
          scoreCommentEditText, scoreEditText, studentInfo);
    }
    // Example: with examGroupInfo and examInfo found but scoreCommentEditText absent, id equals
    // scoreCommentEditText, and that name is reported even if scoreEditText and studentInfo are
    // absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
