/*
 * Binds R.layout.fragment_exam_score_distribution: a FrameLayout chart container and a button
 * under a ConstraintLayout root. inflate builds the tree and calls bind. bind looks up chartArea,
 * then chooseExamButton, and returns an instance holding both or throws naming the first missing
 * id.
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

public final class FragmentExamScoreDistributionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found as a child by id, so it is a different view from the root.
     */
    @NonNull
    public final FrameLayout chartArea;

    @NonNull
    public final Button chooseExamButton;

    private FragmentExamScoreDistributionBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout chartArea, @NonNull Button chooseExamButton) {
        this.rootView = rootView;
        this.chartArea = chartArea;
        this.chooseExamButton = chooseExamButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentExamScoreDistributionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentExamScoreDistributionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the layout root. The parent, if any, only supplies layout
        // parameters.
        View root = inflater.inflate(R.layout.fragment_exam_score_distribution, parent, false);
        // A true flag requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentExamScoreDistributionBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so a missing view can be named in the exception below.
        int id;
        // Lookups are confined to rootView's tree. The same id constants used in other layouts do
        // not interfere.
        missingId: {
            id = R.id.chartArea;
            FrameLayout chartArea = ViewBindings.findChildViewById(rootView, id);
            if (chartArea == null) {
                break missingId;
            }

            id = R.id.chooseExamButton;
            Button chooseExamButton = ViewBindings.findChildViewById(rootView, id);
            if (chooseExamButton == null) {
                break missingId;
            }

            // Reached only when both views were found. The cast requires a ConstraintLayout root.
            return new FragmentExamScoreDistributionBinding((ConstraintLayout) rootView, chartArea,
                    chooseExamButton);
        }
        // id still holds the lookup that failed, so the message names that exact view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
