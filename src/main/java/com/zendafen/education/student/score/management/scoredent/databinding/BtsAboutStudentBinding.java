/*
 * Binds bts_about_student, a LinearLayout holding the student's birthday text, image and
 * information text. The inflate methods create the tree, and bind checks studentBirthday,
 * studentImage and studentInformation in turn. It returns a binding holding all three, or throws a
 * NullPointerException that names the first id it could not find.
 */
package com.zendafen.education.student.score.management.scoredent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendafen.education.student.score.management.scoredent.R;

/**
 * Binds bts_about_student: the student's image, birthday and information.
 */
public final class BtsAboutStudentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView studentBirthday;

  @NonNull
  public final ImageView studentImage;

  @NonNull
  public final TextView studentInformation;

  private BtsAboutStudentBinding(@NonNull LinearLayout rootView, @NonNull TextView studentBirthday,
      @NonNull ImageView studentImage, @NonNull TextView studentInformation) {
    this.rootView = rootView;
    this.studentBirthday = studentBirthday;
    this.studentImage = studentImage;
    this.studentInformation = studentInformation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtsAboutStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtsAboutStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for the root's layout params; attaching is done by the check
    // below when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bts_about_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtsAboutStudentBinding bind(@NonNull View rootView) {
    // The id of the lookup that failed names the missing view in the exception.
    int id;
    // A null from any lookup leaves this block and skips the constructor; id then names that
    // lookup, for example R.id.studentImage when the birthday text was found but the image was
    // not.
    missingId: {
      id = R.id.studentBirthday;
      TextView studentBirthday = ViewBindings.findChildViewById(rootView, id);
      if (studentBirthday == null) {
        break missingId;
      }

      id = R.id.studentImage;
      ImageView studentImage = ViewBindings.findChildViewById(rootView, id);
      if (studentImage == null) {
        break missingId;
      }

      id = R.id.studentInformation;
      TextView studentInformation = ViewBindings.findChildViewById(rootView, id);
      if (studentInformation == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to pass; another type throws
      // ClassCastException.
      return new BtsAboutStudentBinding((LinearLayout) rootView, studentBirthday, studentImage,
          studentInformation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
