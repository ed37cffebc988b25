/*
 * Binds the location walkthrough screen: a disclaimer, a top title, enable and later buttons, and
 * left and right guidelines under a ConstraintLayout root. Both inflate overloads give the
 * inflated tree to bind. bind looks up all six views in a fixed order and stops at the first one
 * missing. The constructor runs only when every lookup succeeds, so each public field is non-null
 * in any instance.
 */
package com.torneren.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.torneren.android.app.R;

public final class FragmentWalkthroughLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView onboardingLocationDisclaimerTV;

  @NonNull
  public final Button onboardingLocationEnableBt;

  /**
   * Guideline is a ConstraintLayout helper view; it is looked up and required like the buttons and
   * texts, and a layout without it cannot be bound.
   */
  @NonNull
  public final Guideline onboardingLocationGuidelineLeft;

  @NonNull
  public final Guideline onboardingLocationGuidelineRight;

  @NonNull
  public final Button onboardingLocationLaterBt;

  @NonNull
  public final TextView onboardingLocationTopTitleTV;

  /**
   * Private, so instances come only from bind, after every view was checked for null.
   */
  private FragmentWalkthroughLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView onboardingLocationDisclaimerTV, @NonNull Button onboardingLocationEnableBt,
      @NonNull Guideline onboardingLocationGuidelineLeft,
      @NonNull Guideline onboardingLocationGuidelineRight, @NonNull Button onboardingLocationLaterBt,
      @NonNull TextView onboardingLocationTopTitleTV) {
    this.rootView = rootView;
    this.onboardingLocationDisclaimerTV = onboardingLocationDisclaimerTV;
    this.onboardingLocationEnableBt = onboardingLocationEnableBt;
    this.onboardingLocationGuidelineLeft = onboardingLocationGuidelineLeft;
    this.onboardingLocationGuidelineRight = onboardingLocationGuidelineRight;
    this.onboardingLocationLaterBt = onboardingLocationLaterBt;
    this.onboardingLocationTopTitleTV = onboardingLocationTopTitleTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalkthroughLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalkthroughLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params for that parent but
    // returns the root itself, which bind needs. When attachToParent is true, parent must be
    // non-null for the addView call below.
    View root = inflater.inflate(R.layout.fragment_walkthrough_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalkthroughLocationBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // The order is disclaimer, enable button, left guideline, right guideline, later button,
    // title. For example, if both guidelines are missing, the exception names only the left one,
    // because the first break exits the block.
    missingId: {
      id = com.elnefen.android.kmbc.R.id.onboardingLocationDisclaimerTV;
      TextView onboardingLocationDisclaimerTV = rootView.findViewById(id);
      if (onboardingLocationDisclaimerTV == null) {
        break missingId;
      }

      id = com.elnefen.android.kmbc.R.id.onboardingLocationEnableBt;
      Button onboardingLocationEnableBt = rootView.findViewById(id);
      if (onboardingLocationEnableBt == null) {
        break missingId;
      }

      // A Guideline lookup that fails is handled exactly like the others: break with id set, then
      // the named exception.
      id = R.id.onboardingLocationGuidelineLeft;
      Guideline onboardingLocationGuidelineLeft = rootView.findViewById(id);
      if (onboardingLocationGuidelineLeft == null) {
        break missingId;
      }

      id = R.id.onboardingLocationGuidelineRight;
      Guideline onboardingLocationGuidelineRight = rootView.findViewById(id);
      if (onboardingLocationGuidelineRight == null) {
        break missingId;
      }

      id = com.elnefen.android.kmbc.R.id.onboardingLocationLaterBt;
      Button onboardingLocationLaterBt = rootView.findViewById(id);
      if (onboardingLocationLaterBt == null) {
        break missingId;
      }

      id = com.elnefen.android.kmbc.R.id.onboardingLocationTopTitleTV;
      TextView onboardingLocationTopTitleTV = rootView.findViewById(id);
      if (onboardingLocationTopTitleTV == null) {
        break missingId;
      }

      // The root is cast only after all six lookups. A missing view is therefore reported first,
      // and only a complete tree with a non-ConstraintLayout root reaches the ClassCastException.
      return new FragmentWalkthroughLocationBinding((ConstraintLayout) rootView,
          onboardingLocationDisclaimerTV, onboardingLocationEnableBt,
          onboardingLocationGuidelineLeft, onboardingLocationGuidelineRight,
          onboardingLocationLaterBt, onboardingLocationTopTitleTV);
    }
    // Reports the id that failed by its full resource name, not as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
