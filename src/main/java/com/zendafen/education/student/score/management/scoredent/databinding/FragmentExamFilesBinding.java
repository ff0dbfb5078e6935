/*
 * Binds R.layout.fragment_exam_files, exposing its floating action button and recycler view under
 * a ConstraintLayout root. inflate creates the tree and calls bind, which checks the two children
 * in order and throws naming the first missing one. An instance therefore exists only with both
 * views present.
 */
package com.zendafen.education.student.score.management.scoredent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendafen.education.student.score.management.scoredent.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentExamFilesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final RecyclerView filesRecyclerView;

    /**
     * Private; only bind constructs instances, after both lookups succeed.
     */
    private FragmentExamFilesBinding(@NonNull ConstraintLayout rootView,
            @NonNull FloatingActionButton fab, @NonNull RecyclerView filesRecyclerView) {
        this.rootView = rootView;
        this.fab = fab;
        this.filesRecyclerView = filesRecyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentExamFilesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentExamFilesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here so the returned view is the layout root. Any attaching is
        // done by hand below.
        View root = inflater.inflate(R.layout.fragment_exam_files, parent, false);
        // When attachToParent is true, parent must be non-null, because it is dereferenced here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentExamFilesBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so a missing view can be named in the exception below.
        int id;
        // fab is looked up first. If both ids are missing, only fab is reported.
        missingId: {
            id = R.id.fab;
            FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
            if (fab == null) {
                break missingId;
            }

            id = R.id.filesRecyclerView;
            RecyclerView filesRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (filesRecyclerView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
            return new FragmentExamFilesBinding((ConstraintLayout) rootView, fab,
                    filesRecyclerView);
        }
        // Resolves the failing int id to its resource name so the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
