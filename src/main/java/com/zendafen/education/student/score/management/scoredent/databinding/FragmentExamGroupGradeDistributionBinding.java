/*
 * Binds R.layout.fragment_exam_group_grade_distribution: a FrameLayout chart container and a
 * button under a ConstraintLayout root. inflate builds the tree and defers to bind. bind finds
 * chartArea, then chooseExamGroupButton, and either returns an instance holding both or throws
 * naming the first id not found.
 */
package com.zendafen.education.student.score.management.scoredent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendafen.education.student.score.management.scoredent.R;

public final class FragmentExamGroupGradeDistributionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Unlike the grade distribution binding, this chartArea is a child found by id and is distinct
     * from the root.
     */
    @NonNull
    public final FrameLayout chartArea;

    /**
     * Declared as Button, so a view with this id of an unrelated class makes bind throw
     * ClassCastException instead of the missing-view exception.
     */
    @NonNull
    public final Button chooseExamGroupButton;

    private FragmentExamGroupGradeDistributionBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout chartArea, @NonNull Button chooseExamGroupButton) {
        this.rootView = rootView;
        this.chartArea = chartArea;
        this.chooseExamGroupButton = chooseExamGroupButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentExamGroupGradeDistributionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentExamGroupGradeDistributionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view equal to the layout root.
        View root = inflater.inflate(R.layout.fragment_exam_group_grade_distribution, parent, false);
        // Requires a non-null parent whenever this flag is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentExamGroupGradeDistributionBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so a missing view can be named in the exception below.
        int id;
        // A miss breaks out to the throw after the block. Success returns from inside it.
        missingId: {
            id = R.id.chartArea;
            FrameLayout chartArea = ViewBindings.findChildViewById(rootView, id);
            if (chartArea == null) {
                break missingId;
            }

            id = R.id.chooseExamGroupButton;
            Button chooseExamGroupButton = ViewBindings.findChildViewById(rootView, id);
            if (chooseExamGroupButton == null) {
                break missingId;
            }

            // Reached only with both views found. The cast requires a ConstraintLayout root.
            return new FragmentExamGroupGradeDistributionBinding((ConstraintLayout) rootView,
                    chartArea, chooseExamGroupButton);
        }
        // Names the id still held in id, which is the first one that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
