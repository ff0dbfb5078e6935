/*
 * Binds activity_student_class: a LinearLayout root with the toolbar, a MaterialSearchBar, the
 * fragmentLayout frame and the bottom navigation. inflate turns the layout into views and passes
 * the root to bind. bind fetches bottomNavigation, fragmentLayout, searchBar and toolbar in that
 * order. A missing id stops bind with a NullPointerException naming it; otherwise all four fields
 * of the returned binding are set.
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
import com.mancj.materialsearchbar.MaterialSearchBar;

/**
 * Binds activity_student_class: toolbar, search bar, the fragmentLayout tab container and the
 * bottom navigation, under a LinearLayout root.
 */
public final class ActivityStudentClassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FrameLayout fragmentLayout;

  @NonNull
  public final MaterialSearchBar searchBar;

  @NonNull
  public final Toolbar toolbar;

  private ActivityStudentClassBinding(@NonNull LinearLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull FrameLayout fragmentLayout,
      @NonNull MaterialSearchBar searchBar, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.fragmentLayout = fragmentLayout;
    this.searchBar = searchBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudentClassBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and nothing attached, so the caller decides where the root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the addView below is the only place the root
    // joins parent; parent must be non-null when the flag is true.
    View root = inflater.inflate(R.layout.activity_student_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentClassBinding bind(@NonNull View rootView) {
    // The id of the lookup that failed names the missing view in the exception.
    int id;
    // Breaking out of this block is the only way to reach the throw; with all four views found,
    // the return leaves bind first. If searchBar were missing, bottomNavigation and fragmentLayout
    // would be found and discarded, and id would be R.id.searchBar.
    missingId: {
      id = R.id.bottomNavigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.fragmentLayout;
      FrameLayout fragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLayout == null) {
        break missingId;
      }

      id = R.id.searchBar;
      MaterialSearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast succeeds only for a LinearLayout root and throws ClassCastException for any
      // other.
      return new ActivityStudentClassBinding((LinearLayout) rootView, bottomNavigation,
          fragmentLayout, searchBar, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
