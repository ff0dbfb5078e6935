/*
 * Binds R.layout.fragment_exam, giving typed access to a back button, two recycler views, a
 * floating action button, a linear layout and a text view under a ConstraintLayout root. inflate
 * builds the tree and passes its root to bind. bind finds the six children in declaration order
 * and either wraps them in one immutable instance or throws a NullPointerException naming the
 * first id it could not find.
 */
package com.zendafen.education.student.score.management.scoredent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendafen.education.student.score.management.scoredent.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentExamBinding implements ViewBinding {
    /**
     * getRoot is the only way out for this root. The cast in bind requires the layout's top
     * element to be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton backButton;

    /**
     * The two RecyclerView fields are told apart only by id. Swapping the ids in the layout would
     * silently swap which list each field refers to.
     */
    @NonNull
    public final RecyclerView examGroupRecyclerView;

    @NonNull
    public final RecyclerView examRecyclerView;

    /**
     * findChildViewById returns a generic type that is assigned without a check. A view with this
     * id of an unrelated class therefore fails with ClassCastException in bind, not with the
     * missing-view message.
     */
    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final LinearLayout linearLayout5;

    @NonNull
    public final TextView navigationTextView;

    /**
     * Private; bind is its only caller and passes views already checked for null.
     */
    private FragmentExamBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton backButton,
            @NonNull RecyclerView examGroupRecyclerView, @NonNull RecyclerView examRecyclerView,
            @NonNull FloatingActionButton fab, @NonNull LinearLayout linearLayout5,
            @NonNull TextView navigationTextView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.examGroupRecyclerView = examGroupRecyclerView;
        this.examRecyclerView = examRecyclerView;
        this.fab = fab;
        this.linearLayout5 = linearLayout5;
        this.navigationTextView = navigationTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentExamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentExamBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the returned view is the layout root. The parent, when given,
        // only supplies layout parameters.
        View root = inflater.inflate(R.layout.fragment_exam, parent, false);
        if (attachToParent) {
            // Callers passing true must also pass a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentExamBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so a missing view can be named in the exception below.
        int id;
        // A miss breaks out of this block to the throw below. A full match returns from inside it
        // and never reaches that code.
        missingId: {
            id = R.id.backButton;
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            // backButton is checked first, so if it and any later view are both missing, only
            // backButton is named.
            if (backButton == null) {
                break missingId;
            }

            id = R.id.examGroupRecyclerView;
            RecyclerView examGroupRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (examGroupRecyclerView == null) {
                break missingId;
            }

            id = R.id.examRecyclerView;
            RecyclerView examRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (examRecyclerView == null) {
                break missingId;
            }

            id = R.id.fab;
            FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
            if (fab == null) {
                break missingId;
            }

            id = R.id.linearLayout5;
            LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout5 == null) {
                break missingId;
            }

            id = R.id.navigationTextView;
            TextView navigationTextView = ViewBindings.findChildViewById(rootView, id);
            if (navigationTextView == null) {
                break missingId;
            }

            // Reached only after all six lookups found a view. The cast throws ClassCastException
            // if the root is not a ConstraintLayout.
            return new FragmentExamBinding((ConstraintLayout) rootView, backButton,
                    examGroupRecyclerView, examRecyclerView, fab, linearLayout5, navigationTextView);
        }
        // id still holds the constant that failed, so the message names exactly that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
