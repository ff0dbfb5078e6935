/*
 * Binds rv_item_sectioned, a LinearLayout holding a single text view named sectioned, so callers
 * can set that text without a lookup. Both inflate overloads create the view and pass it to bind;
 * bind can also be used on a view inflated elsewhere. An instance exists only after the child is
 * found, so sectioned is never null.
 */
package com.zendafen.education.student.score.management.scoredent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendafen.education.student.score.management.scoredent.R;

public final class RvItemSectionedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sectioned;

  private RvItemSectionedBinding(@NonNull LinearLayout rootView, @NonNull TextView sectioned) {
    this.rootView = rootView;
    this.sectioned = sectioned;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemSectionedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent to build layout params from, layout_ attributes on the top element are not
    // applied, and the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemSectionedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; when attachToParent is true the view is added on
    // the next line, so a null parent with a true flag throws there.
    View root = inflater.inflate(R.layout.rv_item_sectioned, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemSectionedBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.sectioned;
      TextView sectioned = ViewBindings.findChildViewById(rootView, id);
      if (sectioned == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; any other root type throws a
      // ClassCastException at this point.
      return new RvItemSectionedBinding((LinearLayout) rootView, sectioned);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
