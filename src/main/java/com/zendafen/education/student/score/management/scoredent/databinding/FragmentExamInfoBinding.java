/*
 * Binds R.layout.fragment_exam_info: two text views, a floating action button and two
 * MaterialCardView containers under a ConstraintLayout root. inflate creates the tree and calls
 * bind. bind resolves the five children in declaration order. It returns an immutable holder only
 * when all five exist, and otherwise throws a NullPointerException naming the first absent id.
 */
package com.zendafen.education.student.score.management.scoredent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendafen.education.student.score.management.scoredent.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentExamInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound only; this class never writes text, so the caller fills in the content.
     */
    @NonNull
    public final TextView examInformation;

    @NonNull
    public final TextView examName;

    @NonNull
    public final FloatingActionButton floatingActionButton;

    /**
     * Both cards are required. Removing either from the layout makes every bind call throw.
     */
    @NonNull
    public final MaterialCardView materialCardView3;

    @NonNull
    public final MaterialCardView materialCardView4;

    /**
     * Private; bind is the only caller and passes only non-null views.
     */
    private FragmentExamInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView examInformation, @NonNull TextView examName,
            @NonNull FloatingActionButton floatingActionButton,
            @NonNull MaterialCardView materialCardView3, @NonNull MaterialCardView materialCardView4) {
        this.rootView = rootView;
        this.examInformation = examInformation;
        this.examName = examName;
        this.floatingActionButton = floatingActionButton;
        this.materialCardView3 = materialCardView3;
        this.materialCardView4 = materialCardView4;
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
    public static FragmentExamInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentExamInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false means the returned view is this layout's root, not the parent.
        View root = inflater.inflate(R.layout.fragment_exam_info, parent, false);
        // When this is true, parent must be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentExamInfoBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so a missing view can be named in the exception below.
        int id;
        // A failed lookup breaks to the throw below. A full match returns from inside the block.
        missingId: {
            id = R.id.examInformation;
            TextView examInformation = ViewBindings.findChildViewById(rootView, id);
            if (examInformation == null) {
                break missingId;
            }

            id = R.id.examName;
            TextView examName = ViewBindings.findChildViewById(rootView, id);
            if (examName == null) {
                break missingId;
            }

            // If floatingActionButton is missing, the two text views found earlier are discarded
            // and the message names floatingActionButton.
            id = R.id.floatingActionButton;
            FloatingActionButton floatingActionButton = ViewBindings.findChildViewById(rootView, id);
            if (floatingActionButton == null) {
                break missingId;
            }

            id = R.id.materialCardView3;
            MaterialCardView materialCardView3 = ViewBindings.findChildViewById(rootView, id);
            if (materialCardView3 == null) {
                break missingId;
            }

            id = R.id.materialCardView4;
            MaterialCardView materialCardView4 = ViewBindings.findChildViewById(rootView, id);
            if (materialCardView4 == null) {
                break missingId;
            }

            // Reached only after all five lookups succeed. The cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new FragmentExamInfoBinding((ConstraintLayout) rootView, examInformation,
                    examName, floatingActionButton, materialCardView3, materialCardView4);
        }
        // getResourceName gives a package:id/entry string for the id that failed, which becomes
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
