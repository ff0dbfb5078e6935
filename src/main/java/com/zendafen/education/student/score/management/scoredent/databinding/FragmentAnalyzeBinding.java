/*
 * Holds typed references to the thirteen child views of R.layout.fragment_analyze under a
 * NestedScrollView root, so callers use fields instead of repeated id lookups. Callers either call
 * inflate, which builds the tree and then delegates to bind, or call bind directly on a tree
 * already inflated from the same layout. bind resolves the children in a fixed order. It either
 * returns one immutable instance holding them all or throws on the first id it cannot find, so a
 * constructed instance has no null field.
 */
package com.zendafen.education.student.score.management.scoredent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendafen.education.student.score.management.scoredent.R;

public final class FragmentAnalyzeBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. bind casts the root to NestedScrollView, so
     * the layout's top element must be that type.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final TextView examGroupGradeDistribution;

    @NonNull
    public final TextView examScoreDistribution;

    @NonNull
    public final TextView examStatistic;

    @NonNull
    public final TextView exportAverageScore;

    @NonNull
    public final TextView exportExamGroupScore;

    @NonNull
    public final TextView gradeDistribution;

    /**
     * The three help buttons are separate required views, each found by its own id. Removing any
     * one from the layout makes every bind call throw.
     */
    @NonNull
    public final ImageButton helpButton1;

    @NonNull
    public final ImageButton helpButton2;

    @NonNull
    public final ImageButton helpButton3;

    @NonNull
    public final TextView studentScoreDistribution;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textView4;

    /**
     * Private, so instances come only from bind, which has already checked that every argument was
     * found.
     */
    private FragmentAnalyzeBinding(@NonNull NestedScrollView rootView,
            @NonNull TextView examGroupGradeDistribution, @NonNull TextView examScoreDistribution,
            @NonNull TextView examStatistic, @NonNull TextView exportAverageScore,
            @NonNull TextView exportExamGroupScore, @NonNull TextView gradeDistribution,
            @NonNull ImageButton helpButton1, @NonNull ImageButton helpButton2,
            @NonNull ImageButton helpButton3, @NonNull TextView studentScoreDistribution,
            @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4) {
        this.rootView = rootView;
        this.examGroupGradeDistribution = examGroupGradeDistribution;
        this.examScoreDistribution = examScoreDistribution;
        this.examStatistic = examStatistic;
        this.exportAverageScore = exportAverageScore;
        this.exportExamGroupScore = exportExamGroupScore;
        this.gradeDistribution = gradeDistribution;
        this.helpButton1 = helpButton1;
        this.helpButton2 = helpButton2;
        this.helpButton3 = helpButton3;
        this.studentScoreDistribution = studentScoreDistribution;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
    }

    /**
     * Returns the same view bind received, which is the view a caller adds to its hierarchy.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * The no-parent form leaves the root detached and gives it no layout parameters from a
     * container, so the caller must add it somewhere itself.
     */
    @NonNull
    public static FragmentAnalyzeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, because it is
     * dereferenced to add the root.
     */
    @NonNull
    public static FragmentAnalyzeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes attachToRoot false even when a parent is given. The parent still supplies layout
        // parameters, and LayoutInflater then returns the layout's own root rather than the
        // parent, which is what bind needs.
        View root = inflater.inflate(R.layout.fragment_analyze, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view inflated from this layout. The final cast throws ClassCastException if
     * rootView is not a NestedScrollView.
     */
    @NonNull
    public static FragmentAnalyzeBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so a missing view can be named in the exception below.
        int id;
        // Each failed lookup breaks out of this labeled block to the throw below, while success
        // returns from inside it. Code after the block therefore runs only when a view is missing.
        missingId: {
            // ViewBindings.findChildViewById searches below rootView rather than matching rootView
            // itself, and yields null when nothing matches.
            id = R.id.exam_group_grade_distribution;
            TextView examGroupGradeDistribution = ViewBindings.findChildViewById(rootView, id);
            if (examGroupGradeDistribution == null) {
                break missingId;
            }

            id = R.id.examScoreDistribution;
            TextView examScoreDistribution = ViewBindings.findChildViewById(rootView, id);
            if (examScoreDistribution == null) {
                break missingId;
            }

            id = R.id.examStatistic;
            TextView examStatistic = ViewBindings.findChildViewById(rootView, id);
            // Lookups stop at the first miss. For example, if examStatistic is absent, id keeps
            // its value, the later views are never searched, and only examStatistic is named.
            if (examStatistic == null) {
                break missingId;
            }

            id = R.id.exportAverageScore;
            TextView exportAverageScore = ViewBindings.findChildViewById(rootView, id);
            if (exportAverageScore == null) {
                break missingId;
            }

            id = R.id.export_exam_group_score;
            TextView exportExamGroupScore = ViewBindings.findChildViewById(rootView, id);
            if (exportExamGroupScore == null) {
                break missingId;
            }

            id = R.id.gradeDistribution;
            TextView gradeDistribution = ViewBindings.findChildViewById(rootView, id);
            if (gradeDistribution == null) {
                break missingId;
            }

            id = R.id.helpButton1;
            ImageButton helpButton1 = ViewBindings.findChildViewById(rootView, id);
            if (helpButton1 == null) {
                break missingId;
            }

            id = R.id.helpButton2;
            ImageButton helpButton2 = ViewBindings.findChildViewById(rootView, id);
            if (helpButton2 == null) {
                break missingId;
            }

            id = R.id.helpButton3;
            ImageButton helpButton3 = ViewBindings.findChildViewById(rootView, id);
            if (helpButton3 == null) {
                break missingId;
            }

            id = R.id.studentScoreDistribution;
            TextView studentScoreDistribution = ViewBindings.findChildViewById(rootView, id);
            if (studentScoreDistribution == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.textView3;
            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.textView4;
            TextView textView4 = ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            // Reached only after all thirteen lookups succeeded, so every field of the new
            // instance is non-null.
            return new FragmentAnalyzeBinding((NestedScrollView) rootView, examGroupGradeDistribution,
                    examScoreDistribution, examStatistic, exportAverageScore, exportExamGroupScore,
                    gradeDistribution, helpButton1, helpButton2, helpButton3,
                    studentScoreDistribution, textView2, textView3, textView4);
        }
        // getResourceName turns the int id into a readable name of the form package:id/entry. It
        // throws Resources.NotFoundException if the id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null is what lets callers rely on the @NonNull result.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
