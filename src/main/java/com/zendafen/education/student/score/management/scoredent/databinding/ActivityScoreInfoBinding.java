/*
 * Binds the three views of activity_score_info, a LinearLayout holding the toolbar, the fragment
 * placeholder and the bottom navigation. inflate builds the tree and hands it to bind. bind
 * resolves bottomNavigationView, fragmentPlaceHolder and toolbar in that order. It either returns
 * a binding with all three set or throws a NullPointerException naming the first one absent.
 */
package com.zendafen.education.student.score.management.scoredent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendafen.education.student.score.management.scoredent.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Binds activity_score_info: toolbar, fragment placeholder and bottom navigation.
 */
public final class ActivityScoreInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final FrameLayout fragmentPlaceHolder;

  @NonNull
  public final Toolbar toolbar;

  private ActivityScoreInfoBinding(@NonNull LinearLayout rootView,
      @NonNull BottomNavigationView bottomNavigationView, @NonNull FrameLayout fragmentPlaceHolder,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
    this.fragmentPlaceHolder = fragmentPlaceHolder;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params sized for that
    // parent; a true attachToParent then adds it, and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_score_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScoreInfoBinding bind(@NonNull View rootView) {
    // The id of the lookup that failed names the missing view in the exception.
    int id;
    // Each failed lookup exits this block early, so reaching the return means all three views
    // exist. For example, a layout lacking fragmentPlaceHolder stops after bottomNavigationView
    // and throws with id set to R.id.fragmentPlaceHolder.
    missingId: {
      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.fragmentPlaceHolder;
      FrameLayout fragmentPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPlaceHolder == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a LinearLayout; otherwise this throws
      // ClassCastException.
      return new ActivityScoreInfoBinding((LinearLayout) rootView, bottomNavigationView,
          fragmentPlaceHolder, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
