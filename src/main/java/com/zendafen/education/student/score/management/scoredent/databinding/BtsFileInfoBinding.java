/*
 * Binds the bts_file_info layout to its LinearLayout root and the fileInfoEditText and
 * fileNameEditText inputs. inflate creates the tree, optionally adds it to a parent, and calls
 * bind. bind looks up the info field before the name field and throws with the first absent ID, so
 * an instance exists only when both are present.
 */
package com.zendafen.education.student.score.management.scoredent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendafen.education.student.score.management.scoredent.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * 파일 입력에 대한 바인딩 클래스
 */
public final class BtsFileInfoBinding implements ViewBinding {
  /**
   * Held privately and handed out by getRoot for placing in a container or dialog.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText fileInfoEditText;

  @NonNull
  public final TextInputEditText fileNameEditText;

  private BtsFileInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText fileInfoEditText, @NonNull TextInputEditText fileNameEditText) {
    this.rootView = rootView;
    this.fileInfoEditText = fileInfoEditText;
    this.fileNameEditText = fileNameEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtsFileInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtsFileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters only; the view is attached by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bts_file_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtsFileInfoBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // A null lookup breaks past the return to the message-building code, with id left at the ID
    // just searched.
    missingId: {
      id = R.id.fileInfoEditText;
      TextInputEditText fileInfoEditText = ViewBindings.findChildViewById(rootView, id);
      if (fileInfoEditText == null) {
        break missingId;
      }

      id = R.id.fileNameEditText;
      TextInputEditText fileNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (fileNameEditText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new BtsFileInfoBinding((LinearLayout) rootView, fileInfoEditText, fileNameEditText);
    }
    // If both inputs are absent, fileInfoEditText is named because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
