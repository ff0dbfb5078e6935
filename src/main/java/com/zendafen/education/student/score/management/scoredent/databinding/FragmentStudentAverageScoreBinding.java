/*
 * Binds the fragment_student_average_score layout, which holds an AppLovin MaxAdView alongside two
 * choice buttons, a LinearLayout, an image button and a RecyclerView. inflate builds the tree and
 * calls bind. bind resolves the six children by ID, starting with the ad view, and throws
 * NullPointerException naming the first one it cannot find. Only a complete lookup reaches the
 * private constructor, so every public field of a returned binding is set.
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

import com.applovin.mediation.ads.MaxAdView;
import com.zendafen.education.student.score.management.scoredent.R;

public final class FragmentStudentAverageScoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Required like the other views; a layout without the ad view makes bind throw before any other
   * view is checked.
   */
  @NonNull
  public final MaxAdView adView;

  @NonNull
  public final Button chooseExamGroup;

  @NonNull
  public final Button chooseStudent;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final ImageButton moreButton;

  @NonNull
  public final RecyclerView scoreRecyclerView;

  /**
   * Private; bind supplies each argument only after finding it non-null.
   */
  private FragmentStudentAverageScoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaxAdView adView, @NonNull Button chooseExamGroup, @NonNull Button chooseStudent,
      @NonNull LinearLayout linearLayout4, @NonNull ImageButton moreButton,
      @NonNull RecyclerView scoreRecyclerView) {
    this.rootView = rootView;
    this.adView = adView;
    this.chooseExamGroup = chooseExamGroup;
    this.chooseStudent = chooseStudent;
    this.linearLayout4 = linearLayout4;
    this.moreButton = moreButton;
    this.scoreRecyclerView = scoreRecyclerView;
  }

  /**
   * Returns the inflated top view, for example as the view a fragment hands back when it creates
   * its UI.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudentAverageScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudentAverageScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout parameters; attaching is a separate step below.
    View root = inflater.inflate(R.layout.fragment_student_average_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudentAverageScoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Order matters only for the error: adView is tried first, so a layout missing both adView and
    // moreButton reports adView.
    missingId: {
      id = R.id.adView;
      MaxAdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.chooseExamGroup;
      Button chooseExamGroup = ViewBindings.findChildViewById(rootView, id);
      if (chooseExamGroup == null) {
        break missingId;
      }

      id = R.id.chooseStudent;
      Button chooseStudent = ViewBindings.findChildViewById(rootView, id);
      if (chooseStudent == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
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

      // The root must itself be a ConstraintLayout, since it is cast rather than searched.
      return new FragmentStudentAverageScoreBinding((ConstraintLayout) rootView, adView,
          chooseExamGroup, chooseStudent, linearLayout4, moreButton, scoreRecyclerView);
    }
    // id names the failed lookup, and getResourceName turns it into text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
