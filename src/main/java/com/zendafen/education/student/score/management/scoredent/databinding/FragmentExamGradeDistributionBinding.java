/*
 * Binds R.layout.fragment_exam_grade_distribution, whose root FrameLayout is itself the chart
 * area. No child lookup is made, so bind cannot fail on a missing view. It only checks for null
 * and casts, and both fields end up referring to the same view object.
 */
package com.zendafen.education.student.score.management.scoredent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zendafen.education.student.score.management.scoredent.R;

public final class FragmentExamGradeDistributionBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Same object as rootView, not a child of it. Changes made through either reference affect one
     * view.
     */
    @NonNull
    public final FrameLayout chartArea;

    private FragmentExamGradeDistributionBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout chartArea) {
        this.rootView = rootView;
        this.chartArea = chartArea;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentExamGradeDistributionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentExamGradeDistributionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the root is returned unattached, and parent only contributes
        // layout parameters.
        View root = inflater.inflate(R.layout.fragment_exam_grade_distribution, parent, false);
        // A true flag with a null parent fails here on the dereference.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentExamGradeDistributionBinding bind(@NonNull View rootView) {
        // Casting null succeeds in Java. Without this check, a null root would produce an instance
        // whose @NonNull fields are null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if rootView is not a FrameLayout.
        FrameLayout chartArea = (FrameLayout) rootView;

        return new FragmentExamGradeDistributionBinding((FrameLayout) rootView, chartArea);
    }
}
