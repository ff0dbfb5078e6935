/*
 * Binds R.layout.fragment_exam_statistic: a button and nine text views under a ConstraintLayout
 * root. inflate builds the tree and hands its root to bind. bind finds the ten children in
 * declaration order and returns an immutable instance only when every one exists, otherwise
 * throwing a NullPointerException naming the first missing id. The class only holds references; it
 * computes and displays nothing itself.
 */
package com.zendafen.education.student.score.management.scoredent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendafen.education.student.score.management.scoredent.R;

/**
 * Every field is assigned once in the constructor, so the references stay fixed for the life of
 * the instance.
 */
public final class FragmentExamStatisticBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button chooseExamButton;

    /**
     * Like the other text views here, this is only a display target. The caller sets its text.
     */
    @NonNull
    public final TextView firstQuartileTextView;

    @NonNull
    public final TextView maxTextView;

    @NonNull
    public final TextView meanTextView;

    @NonNull
    public final TextView medianTextView;

    @NonNull
    public final TextView minTextView;

    @NonNull
    public final TextView modeTextView;

    @NonNull
    public final TextView stdTextView;

    @NonNull
    public final TextView thirdQuartileTextView;

    @NonNull
    public final TextView varianceTextView;

    /**
     * Private; bind is the only caller, after all ten lookups succeed.
     */
    private FragmentExamStatisticBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button chooseExamButton, @NonNull TextView firstQuartileTextView,
            @NonNull TextView maxTextView, @NonNull TextView meanTextView,
            @NonNull TextView medianTextView, @NonNull TextView minTextView,
            @NonNull TextView modeTextView, @NonNull TextView stdTextView,
            @NonNull TextView thirdQuartileTextView, @NonNull TextView varianceTextView) {
        this.rootView = rootView;
        this.chooseExamButton = chooseExamButton;
        this.firstQuartileTextView = firstQuartileTextView;
        this.maxTextView = maxTextView;
        this.meanTextView = meanTextView;
        this.medianTextView = medianTextView;
        this.minTextView = minTextView;
        this.modeTextView = modeTextView;
        this.stdTextView = stdTextView;
        this.thirdQuartileTextView = thirdQuartileTextView;
        this.varianceTextView = varianceTextView;
    }

    /**
     * Returns the root bind received, cast to ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentExamStatisticBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentExamStatisticBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view equal to the layout root rather than the
        // parent.
        View root = inflater.inflate(R.layout.fragment_exam_statistic, parent, false);
        // When this is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind receives the layout root even when it was attached to parent.
        return bind(root);
    }

    @NonNull
    public static FragmentExamStatisticBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so a missing view can be named in the exception below.
        int id;
        // Lookups follow field order, which is alphabetical by name. A miss breaks out to the
        // throw after the block, and success returns from inside it.
        missingId: {
            id = R.id.chooseExamButton;
            Button chooseExamButton = ViewBindings.findChildViewById(rootView, id);
            if (chooseExamButton == null) {
                break missingId;
            }

            id = R.id.firstQuartileTextView;
            TextView firstQuartileTextView = ViewBindings.findChildViewById(rootView, id);
            if (firstQuartileTextView == null) {
                break missingId;
            }

            id = R.id.maxTextView;
            TextView maxTextView = ViewBindings.findChildViewById(rootView, id);
            if (maxTextView == null) {
                break missingId;
            }

            id = R.id.meanTextView;
            TextView meanTextView = ViewBindings.findChildViewById(rootView, id);
            if (meanTextView == null) {
                break missingId;
            }

            // If both medianTextView and stdTextView are missing, the block breaks here and only
            // medianTextView is named. Restoring it would then make the next bind report
            // stdTextView.
            id = R.id.medianTextView;
            TextView medianTextView = ViewBindings.findChildViewById(rootView, id);
            if (medianTextView == null) {
                break missingId;
            }

            id = R.id.minTextView;
            TextView minTextView = ViewBindings.findChildViewById(rootView, id);
            if (minTextView == null) {
                break missingId;
            }

            id = R.id.modeTextView;
            TextView modeTextView = ViewBindings.findChildViewById(rootView, id);
            if (modeTextView == null) {
                break missingId;
            }

            id = R.id.stdTextView;
            TextView stdTextView = ViewBindings.findChildViewById(rootView, id);
            if (stdTextView == null) {
                break missingId;
            }

            id = R.id.thirdQuartileTextView;
            TextView thirdQuartileTextView = ViewBindings.findChildViewById(rootView, id);
            if (thirdQuartileTextView == null) {
                break missingId;
            }

            id = R.id.varianceTextView;
            TextView varianceTextView = ViewBindings.findChildViewById(rootView, id);
            if (varianceTextView == null) {
                break missingId;
            }

            // Reached only with all ten views found. The cast throws ClassCastException if the
            // root is not a ConstraintLayout.
            return new FragmentExamStatisticBinding((ConstraintLayout) rootView, chooseExamButton,
                    firstQuartileTextView, maxTextView, meanTextView, medianTextView, minTextView,
                    modeTextView, stdTextView, thirdQuartileTextView, varianceTextView);
        }
        // Converts the failing int id into a package:id/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so a returned binding always has all ten views.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
