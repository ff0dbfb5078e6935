/*
 * Binds the exam information screen's layout to typed fields: an app bar with a toolbar, a bottom
 * navigation bar, a constraint layout and a frame that holds fragments. inflate builds the tree
 * and bind resolves the five children in order. bind either returns a binding with every view set
 * or throws an exception that names the first view it could not find.
 */
package com.zendafen.education.student.score.management.scoredent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendafen.education.student.score.management.scoredent.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityExamInfoBinding implements ViewBinding {
    public final AppBarLayout appbar;
    public final BottomNavigationView bottomNavigationView;
    public final ConstraintLayout constraintLayout;
    public final FrameLayout fragmentPlaceHolder;
    public final Toolbar toolbar;
    /**
     * Layout root; bind casts it to CoordinatorLayout, so the layout's top element must be of that
     * type.
     */
    private final CoordinatorLayout rootView;

    private ActivityExamInfoBinding(CoordinatorLayout rootView, AppBarLayout appbar, BottomNavigationView bottomNavigationView, ConstraintLayout constraintLayout, FrameLayout fragmentPlaceHolder, Toolbar toolbar) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.bottomNavigationView = bottomNavigationView;
        this.constraintLayout = constraintLayout;
        this.fragmentPlaceHolder = fragmentPlaceHolder;
        this.toolbar = toolbar;
    }

    public static ActivityExamInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, then attaches by hand when asked; a true attachToParent with a
     * null parent ends in NullPointerException.
     */
    public static ActivityExamInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_exam_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static ActivityExamInfoBinding bind(View rootView) {
        // Lookups run in the order appbar, bottomNavigationView, constraintLayout,
        // fragmentPlaceHolder, toolbar, and id is updated before each one so the error below can
        // name the failed lookup.
        int id = R.id.appbar;
        AppBarLayout appbar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
        if (appbar != null) {
            id = R.id.bottomNavigationView;
            BottomNavigationView bottomNavigationView = (BottomNavigationView) ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigationView != null) {
                id = R.id.constraintLayout;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (constraintLayout != null) {
                    id = R.id.fragmentPlaceHolder;
                    FrameLayout fragmentPlaceHolder = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                    if (fragmentPlaceHolder != null) {
                        id = R.id.toolbar;
                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
                        if (toolbar != null) {
                            // Every reference passed here was checked non-null above, which is why
                            // the fields can be used without null checks.
                            return new ActivityExamInfoBinding((CoordinatorLayout) rootView, appbar, bottomNavigationView, constraintLayout, fragmentPlaceHolder, toolbar);
                        }
                    }
                }
            }
        }

        // Turns the numeric ID into its resource name for the message; with only the toolbar
        // missing, id equals R.id.toolbar and that name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public CoordinatorLayout getRoot() {
        return this.rootView;
    }
}
