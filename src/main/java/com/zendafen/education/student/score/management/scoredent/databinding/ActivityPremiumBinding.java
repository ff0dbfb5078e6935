/*
 * Gives typed, non-null access to the ten views of the activity_premium layout, whose root is a
 * LinearLayout. Both inflate overloads build the view tree and pass its root to bind. bind looks
 * each view up by id in a fixed order and throws on the first one missing. The private constructor
 * runs only after all ten are found, so a binding never exists with a field unset. Each field is
 * final and points into the one tree the binding was made from.
 */
package com.zendafen.education.student.score.management.scoredent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendafen.education.student.score.management.scoredent.R;
import com.applovin.mediation.ads.MaxAdView;
import com.google.android.material.card.MaterialCardView;

/**
 * Binds activity_premium: the premium card, the reward-ad button, the other-options card and the
 * banner.
 */
public final class ActivityPremiumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaxAdView adView;

  @NonNull
  public final Button buyPremiumButton;

  @NonNull
  public final TextView featureTextView;

  @NonNull
  public final Button manageSubscriptionButton;

  @NonNull
  public final MaterialCardView otherCardView;

  @NonNull
  public final MaterialCardView premiumCardView;

  @NonNull
  public final TextView pricingTextView;

  @NonNull
  public final Button refreshButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button watchAdsButton;

  /**
   * Stores the views as given; it is reachable only from bind, once every lookup has returned a
   * view.
   */
  private ActivityPremiumBinding(@NonNull LinearLayout rootView, @NonNull MaxAdView adView,
      @NonNull Button buyPremiumButton, @NonNull TextView featureTextView,
      @NonNull Button manageSubscriptionButton, @NonNull MaterialCardView otherCardView,
      @NonNull MaterialCardView premiumCardView, @NonNull TextView pricingTextView,
      @NonNull Button refreshButton, @NonNull Toolbar toolbar, @NonNull Button watchAdsButton) {
    this.rootView = rootView;
    this.adView = adView;
    this.buyPremiumButton = buyPremiumButton;
    this.featureTextView = featureTextView;
    this.manageSubscriptionButton = manageSubscriptionButton;
    this.otherCardView = otherCardView;
    this.premiumCardView = premiumCardView;
    this.pricingTextView = pricingTextView;
    this.refreshButton = refreshButton;
    this.toolbar = toolbar;
    this.watchAdsButton = watchAdsButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes in the XML yield no layout params,
    // and the root is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; false keeps
    // the inflater from attaching it, which the check below does instead.
    View root = inflater.inflate(R.layout.activity_premium, parent, false);
    // A true flag needs a non-null parent; the one-argument overload passes null with false, so it
    // never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumBinding bind(@NonNull View rootView) {
    // The id of the lookup that failed names the missing view in the exception.
    int id;
    // Any null lookup breaks out of this labeled block and skips the return, so control falls to
    // the throw with id still set to the failed lookup. For example, if refreshButton is absent,
    // the seven views found before it are dropped and the message names refreshButton.
    missingId: {
      id = R.id.adView;
      // findChildViewById searches only below rootView and returns null when no descendant has the
      // id; the result is cast to the variable's type, so a view of another class throws
      // ClassCastException here.
      MaxAdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.buyPremiumButton;
      Button buyPremiumButton = ViewBindings.findChildViewById(rootView, id);
      if (buyPremiumButton == null) {
        break missingId;
      }

      id = R.id.featureTextView;
      TextView featureTextView = ViewBindings.findChildViewById(rootView, id);
      if (featureTextView == null) {
        break missingId;
      }

      id = R.id.manageSubscriptionButton;
      Button manageSubscriptionButton = ViewBindings.findChildViewById(rootView, id);
      if (manageSubscriptionButton == null) {
        break missingId;
      }

      id = R.id.otherCardView;
      MaterialCardView otherCardView = ViewBindings.findChildViewById(rootView, id);
      if (otherCardView == null) {
        break missingId;
      }

      id = R.id.premiumCardView;
      MaterialCardView premiumCardView = ViewBindings.findChildViewById(rootView, id);
      if (premiumCardView == null) {
        break missingId;
      }

      id = R.id.pricingTextView;
      TextView pricingTextView = ViewBindings.findChildViewById(rootView, id);
      if (pricingTextView == null) {
        break missingId;
      }

      id = R.id.refreshButton;
      Button refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.watchAdsButton;
      Button watchAdsButton = ViewBindings.findChildViewById(rootView, id);
      if (watchAdsButton == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; any other root fails this cast with ClassCastException
      // even when all ten views were found.
      return new ActivityPremiumBinding((LinearLayout) rootView, adView, buyPremiumButton,
          featureTextView, manageSubscriptionButton, otherCardView, premiumCardView,
          pricingTextView, refreshButton, toolbar, watchAdsButton);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry, so the
    // message tells which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
