/*
 * Binds the analyze screen's layout to typed fields so callers reach the app bar, the fragment
 * area and the toolbar without repeated lookups. Both inflate overloads build the view tree and
 * hand its root to bind. bind looks up each required child in turn and either returns a binding
 * that holds all of them or throws, so a returned binding never holds a null view.
 */
package com.zendafen.education.student.score.management.scoredent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendafen.education.student.score.management.scoredent.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityAnalyzeBinding implements ViewBinding {
    public final AppBarLayout appbar;
    public final FrameLayout fragmentArea;
    public final Toolbar toolbar;
    /**
     * Top view of the layout, handed out by getRoot; bind casts the given view to
     * CoordinatorLayout, so a root of another type fails with ClassCastException.
     */
    private final CoordinatorLayout rootView;

    private ActivityAnalyzeBinding(CoordinatorLayout rootView, AppBarLayout appbar, FrameLayout fragmentArea, Toolbar toolbar) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.fragmentArea = fragmentArea;
        this.toolbar = toolbar;
    }

    public static ActivityAnalyzeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAnalyzeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the parent only supplies layout parameters; attaching is done
        // by hand below, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_analyze, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static ActivityAnalyzeBinding bind(View rootView) {
        // id always holds the last ID looked up, so a failed check reports the first missing view;
        // with appbar and fragmentArea found but toolbar absent, the message carries the toolbar
        // resource name.
        int id = R.id.appbar;
        AppBarLayout appbar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
        if (appbar != null) {
            id = R.id.fragmentArea;
            FrameLayout fragmentArea = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (fragmentArea != null) {
                id = R.id.toolbar;
                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
                if (toolbar != null) {
                    return new ActivityAnalyzeBinding((CoordinatorLayout) rootView, appbar, fragmentArea, toolbar);
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public CoordinatorLayout getRoot() {
        return this.rootView;
    }
}
