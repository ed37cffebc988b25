/*
 * Binds the location update walkthrough screen under a ScrollView root: agree, app settings and
 * close app buttons, disclaimer, status and top title texts, and left and right guidelines. Both
 * inflate overloads feed the inflated tree to bind. bind checks all eight views in a fixed order,
 * stopping at the first one missing, before building the binding. No public field repeats the
 * root; getRoot returns it typed as ScrollView.
 */
package com.torneren.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.torneren.android.app.R;

public final class FragmentWalkthroughLocationUpdateBinding implements ViewBinding {
  /**
   * The ScrollView root is what getRoot returns. The guidelines being looked up under it means
   * they sit somewhere in its subtree, since findViewById searches the root and all of its
   * descendants.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button locationUpdateAgreeBt;

  @NonNull
  public final Button locationUpdateAppSettingsBt;

  @NonNull
  public final Button locationUpdateCloseAppBt;

  @NonNull
  public final TextView locationUpdateDisclaimerTV;

  /**
   * The two guidelines are required like the other views; a layout lacking either cannot be bound.
   */
  @NonNull
  public final Guideline locationUpdateGuidelineLeft;

  @NonNull
  public final Guideline locationUpdateGuidelineRight;

  @NonNull
  public final TextView locationUpdateStatusTV;

  @NonNull
  public final TextView locationUpdateTopTitleTV;

  /**
   * Private, so every instance comes from bind, with all eight views already checked for null.
   */
  private FragmentWalkthroughLocationUpdateBinding(@NonNull ScrollView rootView,
      @NonNull Button locationUpdateAgreeBt, @NonNull Button locationUpdateAppSettingsBt,
      @NonNull Button locationUpdateCloseAppBt, @NonNull TextView locationUpdateDisclaimerTV,
      @NonNull Guideline locationUpdateGuidelineLeft,
      @NonNull Guideline locationUpdateGuidelineRight, @NonNull TextView locationUpdateStatusTV,
      @NonNull TextView locationUpdateTopTitleTV) {
    this.rootView = rootView;
    this.locationUpdateAgreeBt = locationUpdateAgreeBt;
    this.locationUpdateAppSettingsBt = locationUpdateAppSettingsBt;
    this.locationUpdateCloseAppBt = locationUpdateCloseAppBt;
    this.locationUpdateDisclaimerTV = locationUpdateDisclaimerTV;
    this.locationUpdateGuidelineLeft = locationUpdateGuidelineLeft;
    this.locationUpdateGuidelineRight = locationUpdateGuidelineRight;
    this.locationUpdateStatusTV = locationUpdateStatusTV;
    this.locationUpdateTopTitleTV = locationUpdateTopTitleTV;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalkthroughLocationUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the ScrollView root gets no container-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalkthroughLocationUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the ScrollView itself for bind; the manual
    // addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_walkthrough_location_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalkthroughLocationUpdateBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // The order is agree, app settings, close app, disclaimer, left guideline, right guideline,
    // status, title. If several views are missing, the exception names the earliest in that order;
    // for example, a missing close app button is reported even if the title is also absent.
    missingId: {
      id = com.elnefen.android.kmbc.R.id.locationUpdateAgreeBt;
      Button locationUpdateAgreeBt = rootView.findViewById(id);
      if (locationUpdateAgreeBt == null) {
        break missingId;
      }

      id = com.elnefen.android.kmbc.R.id.locationUpdateAppSettingsBt;
      Button locationUpdateAppSettingsBt = rootView.findViewById(id);
      if (locationUpdateAppSettingsBt == null) {
        break missingId;
      }

      id = com.elnefen.android.kmbc.R.id.locationUpdateCloseAppBt;
      Button locationUpdateCloseAppBt = rootView.findViewById(id);
      if (locationUpdateCloseAppBt == null) {
        break missingId;
      }

      id = com.elnefen.android.kmbc.R.id.locationUpdateDisclaimerTV;
      TextView locationUpdateDisclaimerTV = rootView.findViewById(id);
      if (locationUpdateDisclaimerTV == null) {
        break missingId;
      }

      id = R.id.locationUpdateGuidelineLeft;
      Guideline locationUpdateGuidelineLeft = rootView.findViewById(id);
      if (locationUpdateGuidelineLeft == null) {
        break missingId;
      }

      id = R.id.locationUpdateGuidelineRight;
      Guideline locationUpdateGuidelineRight = rootView.findViewById(id);
      if (locationUpdateGuidelineRight == null) {
        break missingId;
      }

      id = com.elnefen.android.kmbc.R.id.locationUpdateStatusTV;
      TextView locationUpdateStatusTV = rootView.findViewById(id);
      if (locationUpdateStatusTV == null) {
        break missingId;
      }

      // The title is checked last, so it is reported only when all seven earlier views were found.
      id = R.id.locationUpdateTopTitleTV;
      TextView locationUpdateTopTitleTV = rootView.findViewById(id);
      if (locationUpdateTopTitleTV == null) {
        break missingId;
      }

      // The ScrollView cast comes after every lookup, so a wrong root type surfaces as a
      // ClassCastException only for an otherwise complete tree.
      return new FragmentWalkthroughLocationUpdateBinding((ScrollView) rootView,
          locationUpdateAgreeBt, locationUpdateAppSettingsBt, locationUpdateCloseAppBt,
          locationUpdateDisclaimerTV, locationUpdateGuidelineLeft, locationUpdateGuidelineRight,
          locationUpdateStatusTV, locationUpdateTopTitleTV);
    }
    // getResourceName turns the last assigned id, the one that failed, into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
