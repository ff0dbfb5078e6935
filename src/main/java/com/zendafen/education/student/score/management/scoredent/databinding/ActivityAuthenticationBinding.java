/*
 * Binds the authentication screen's layout to typed fields: a card with an image, two text views,
 * a password field inside its input layout, and an unlock button. Either inflate overload inflates
 * the layout and passes the root to bind. bind looks up all eight children in a fixed order and
 * stops at the first one that is absent, naming it in the thrown exception. Every field of a
 * binding that bind returns is therefore non-null, and callers can wire the password field and
 * button straight away.
 */
package com.zendafen.education.student.score.management.scoredent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendafen.education.student.score.management.scoredent.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityAuthenticationBinding implements ViewBinding {
    public final ConstraintLayout cardLayout;
    public final ImageView imageView;
    public final MaterialCardView materialCardView;
    public final TextInputEditText passwordEditText;
    public final TextInputLayout passwordInputLayout;
    public final TextView textView6;
    public final TextView textView8;
    public final Button unlockButton;
    /**
     * Top of the view tree; bind casts the given root to NestedScrollView, so it only accepts
     * views of that type.
     */
    private final NestedScrollView rootView;

    private ActivityAuthenticationBinding(NestedScrollView rootView, ConstraintLayout cardLayout, ImageView imageView,
                                          MaterialCardView materialCardView, TextInputEditText passwordEditText,
                                          TextInputLayout passwordInputLayout, TextView textView6, TextView textView8, Button unlockButton) {
        this.rootView = rootView;
        this.cardLayout = cardLayout;
        this.imageView = imageView;
        this.materialCardView = materialCardView;
        this.passwordEditText = passwordEditText;
        this.passwordInputLayout = passwordInputLayout;
        this.textView6 = textView6;
        this.textView8 = textView8;
        this.unlockButton = unlockButton;
    }

    /**
     * Passes a null parent with no attaching, so the inflated tree gets no parent layout
     * parameters and stays detached until the caller adds it.
     */
    public static ActivityAuthenticationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAuthenticationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and then calling addView gives the same tree either
        // way; when attachToParent is true the parent must not be null, or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_authentication, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static ActivityAuthenticationBinding bind(View rootView) {
        // Each lookup reassigns id before it runs, so when any check fails id still names the view
        // that was not found, and later lookups are skipped.
        int id = R.id.cardLayout;
        ConstraintLayout cardLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (cardLayout != null) {
            id = R.id.imageView;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {
                id = R.id.materialCardView;
                MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
                if (materialCardView != null) {
                    id = R.id.passwordEditText;
                    TextInputEditText passwordEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                    if (passwordEditText != null) {
                        id = R.id.passwordInputLayout;
                        TextInputLayout passwordInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                        if (passwordInputLayout != null) {
                            id = R.id.textView6;
                            TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (textView6 != null) {
                                id = R.id.textView8;
                                TextView textView8 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (textView8 != null) {
                                    id = R.id.unlockButton;
                                    Button unlockButton = (Button) ViewBindings.findChildViewById(rootView, id);
                                    if (unlockButton != null) {
                                        // Reached only once all eight lookups have returned a
                                        // view; the casts in the lookups throw ClassCastException
                                        // if a view with a matching ID has a different type.
                                        return new ActivityAuthenticationBinding((NestedScrollView) rootView, cardLayout,
                                                imageView, materialCardView, passwordEditText,
                                                passwordInputLayout, textView6, textView8, unlockButton);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // For example, if passwordEditText is found but passwordInputLayout is not, id is
        // R.id.passwordInputLayout here and the message ends with that resource's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the NestedScrollView that bind received, which is the view a caller passes to
     * setContentView.
     */
    public NestedScrollView getRoot() {
        return this.rootView;
    }
}
