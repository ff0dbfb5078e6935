/*
 * Holds typed references into the rv_item_file card: text views for the file name and file
 * information, and an ImageButton. Callers inflate the card through one of the inflate overloads,
 * or pass an existing card to bind, and then fill the fields directly. bind confirms each child
 * before calling the private constructor, so every instance has all three references set.
 */
package com.zendafen.education.student.score.management.scoredent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendafen.education.student.score.management.scoredent.R;
import com.google.android.material.card.MaterialCardView;

public final class RvItemFileBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView fileInformation;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final ImageButton moreButton;

  private RvItemFileBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView fileInformation, @NonNull TextView fileName,
      @NonNull ImageButton moreButton) {
    this.rootView = rootView;
    this.fileInformation = fileInformation;
    this.fileName = fileName;
    this.moreButton = moreButton;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemFileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach means the card comes back detached, and layout_ attributes on its
    // top element are not turned into layout params until it is placed somewhere that supplies
    // them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false even when a parent is given; attaching
    // happens on the next lines, so inflate always returns the card itself rather than the parent.
    View root = inflater.inflate(R.layout.rv_item_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemFileBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Each step writes id before it searches, so after a break id still holds the one that failed;
    // for example, a missing fileName leaves id set to R.id.fileName for the message below.
    missingId: {
      id = R.id.fileInformation;
      TextView fileInformation = ViewBindings.findChildViewById(rootView, id);
      if (fileInformation == null) {
        break missingId;
      }

      id = R.id.fileName;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.moreButton;
      ImageButton moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      // The cast assumes the card is the layout's top view; a view of another type fails here with
      // a ClassCastException even though all three children were found.
      return new RvItemFileBinding((MaterialCardView) rootView, fileInformation, fileName,
          moreButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
