/*
 * Binds the GPA system screen's layout to typed fields: three text views for a default grade, its
 * letter and its point, edit and image buttons, a floating action button, a RecyclerView for
 * grades, a linear layout, four more labelled text views and a toolbar. The inflate overloads
 * create the view tree and pass its root to bind. bind walks through thirteen lookups in a fixed
 * order, and the first absent view stops it with an exception that names that view. A binding is
 * built only when all thirteen are present, so no field of a returned binding is null. Callers use
 * getRoot as the activity content and the fields to fill in grades.
 */
package com.zendafen.education.student.score.management.scoredent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendafen.education.student.score.management.scoredent.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityGpaSystemBinding implements ViewBinding {
    /**
     * The three defaultGrade fields are distinct TextViews found by their own IDs; bind fails if
     * any one is missing, not just the group.
     */
    public final TextView defaultGrade;
    public final TextView defaultGradeLetter;
    public final TextView defaultGradePoint;
    public final ImageButton editButton;
    public final FloatingActionButton fab;
    /**
     * The RecyclerView is only located here; this class sets no adapter or layout manager on it.
     */
    public final RecyclerView gradeRecyclerView;
    public final ImageButton imageButton;
    public final LinearLayout linearLayout;
    public final TextView textView11;
    public final TextView textView12;
    public final TextView textView7;
    public final TextView textView9;
    public final Toolbar toolbar;
    /**
     * The layout's root view; bind casts the given view to CoordinatorLayout, so another root type
     * throws ClassCastException only after all thirteen children were found.
     */
    private final CoordinatorLayout rootView;

    /**
     * Private so that instances come only from bind, which checks every argument before calling
     * it.
     */
    private ActivityGpaSystemBinding(CoordinatorLayout rootView, TextView defaultGrade, TextView defaultGradeLetter,
                                     TextView defaultGradePoint, ImageButton editButton, FloatingActionButton fab,
                                     RecyclerView gradeRecyclerView, ImageButton imageButton, LinearLayout linearLayout,
                                     TextView textView11, TextView textView12, TextView textView7, TextView textView9,
                                     Toolbar toolbar) {
        this.rootView = rootView;
        this.defaultGrade = defaultGrade;
        this.defaultGradeLetter = defaultGradeLetter;
        this.defaultGradePoint = defaultGradePoint;
        this.editButton = editButton;
        this.fab = fab;
        this.gradeRecyclerView = gradeRecyclerView;
        this.imageButton = imageButton;
        this.linearLayout = linearLayout;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView7 = textView7;
        this.textView9 = textView9;
        this.toolbar = toolbar;
    }

    /**
     * Shorthand for inflating with no parent and no attaching; the tree is returned detached.
     */
    public static ActivityGpaSystemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityGpaSystemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the parent only shapes layout parameters; attaching happens
        // in the branch below, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_gpa_system, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static ActivityGpaSystemBinding bind(View rootView) {
        // id is overwritten before each lookup, so at the throw below it holds the ID of the first
        // view that returned null and no later lookups run.
        int id = R.id.defaultGrade;
        TextView defaultGrade = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (defaultGrade != null) {
            id = R.id.defaultGradeLetter;
            TextView defaultGradeLetter = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (defaultGradeLetter != null) {
                id = R.id.defaultGradePoint;
                TextView defaultGradePoint = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (defaultGradePoint != null) {
                    id = R.id.editButton;
                    ImageButton editButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                    if (editButton != null) {
                        id = R.id.fab;
                        // The casts assume each ID maps to the expected widget type; a view of
                        // another type under a matching ID throws ClassCastException instead of
                        // the missing view error.
                        FloatingActionButton fab = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
                        if (fab != null) {
                            id = R.id.gradeRecyclerView;
                            RecyclerView gradeRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                            if (gradeRecyclerView != null) {
                                id = R.id.imageButton;
                                ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                                if (imageButton != null) {
                                    id = R.id.linearLayout;
                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (linearLayout != null) {
                                        id = R.id.textView11;
                                        TextView textView11 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (textView11 != null) {
                                            id = R.id.textView12;
                                            TextView textView12 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (textView12 != null) {
                                                id = R.id.textView7;
                                                TextView textView7 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (textView7 != null) {
                                                    id = R.id.textView9;
                                                    TextView textView9 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (textView9 != null) {
                                                        id = R.id.toolbar;
                                                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
                                                        if (toolbar != null) {
                                                            // Reached only when all thirteen lookups succeeded,
                                                            // the order of the arguments matching the private
                                                            // constructor's parameters one for one.
                                                            return new ActivityGpaSystemBinding((CoordinatorLayout) rootView,
                                                                    defaultGrade, defaultGradeLetter, defaultGradePoint,
                                                                    editButton, fab, gradeRecyclerView, imageButton,
                                                                    linearLayout, textView11, textView12, textView7,
                                                                    textView9, toolbar);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // For example, if defaultGrade, defaultGradeLetter and defaultGradePoint are found but
        // editButton is not, id is R.id.editButton and the message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the CoordinatorLayout that bind received, the same object every time for this
     * binding.
     */
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }
}
