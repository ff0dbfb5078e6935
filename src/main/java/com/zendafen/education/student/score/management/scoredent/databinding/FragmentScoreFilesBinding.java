/*
 * Binds the fragment_score_files layout, exposing its floating action button and its RecyclerView
 * of files. inflate builds the tree and passes it to bind, which requires both children by ID
 * before constructing the object and otherwise throws NullPointerException naming the first one
 * missing.
 */
package com.zendafen.education.student.score.management.scoredent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendafen.education.student.score.management.scoredent.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentScoreFilesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final RecyclerView filesRecyclerView;

  /**
   * Reached only from bind, once fab and filesRecyclerView have both been found.
   */
  private FragmentScoreFilesBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fab, @NonNull RecyclerView filesRecyclerView) {
    this.rootView = rootView;
    this.fab = fab;
    this.filesRecyclerView = filesRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScoreFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, the root is added to parent after inflation, so parent must then be
   * non-null.
   */
  @NonNull
  public static FragmentScoreFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_score_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScoreFilesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // fab is checked first: when both views are absent the message names fab, and
    // filesRecyclerView is not searched.
    missingId: {
      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.filesRecyclerView;
      RecyclerView filesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (filesRecyclerView == null) {
        break missingId;
      }

      // Succeeds only if the root is a ConstraintLayout; otherwise the cast throws.
      return new FragmentScoreFilesBinding((ConstraintLayout) rootView, fab, filesRecyclerView);
    }
    // id still holds the ID whose lookup returned null, so the message points at the exact view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
