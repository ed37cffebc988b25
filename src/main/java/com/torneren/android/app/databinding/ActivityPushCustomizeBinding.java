/*
 * Binds the push-alert customisation screen, whose root is a RelativeLayout, and exposes an ad
 * container, an alerts list, an included app bar, an AppBarLayout, a content container and a
 * header text. bind looks each child up in order and throws on the first one missing. The app bar
 * is first found as a plain view and then wrapped in its own nested binding, so this object holds
 * a binding for that part rather than the view itself.
 */
package com.torneren.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.torneren.android.app.R;
import com.torneren.android.app.customview.ExpandableHeightListView;

import torneren.android.feature_common.databinding.AppbarMainBinding;

public final class ActivityPushCustomizeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adFragContainer;

  /**
   * A custom ListView subclass found by id like the platform widgets; bind only checks its
   * presence and type.
   */
  @NonNull
  public final ExpandableHeightListView alertsListview;

  /**
   * A nested binding for the included app bar layout; its child views are reached through this
   * object, not through fields here.
   */
  @NonNull
  public final AppbarMainBinding appbar;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final CoordinatorLayout mainContentContainer;

  @NonNull
  public final TextView pushCustomizeAlertsHeaderTV;

  private ActivityPushCustomizeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout adFragContainer, @NonNull ExpandableHeightListView alertsListview,
      @NonNull AppbarMainBinding appbar, @NonNull AppBarLayout appbarLayout,
      @NonNull CoordinatorLayout mainContentContainer,
      @NonNull TextView pushCustomizeAlertsHeaderTV) {
    this.rootView = rootView;
    this.adFragContainer = adFragContainer;
    this.alertsListview = alertsListview;
    this.appbar = appbar;
    this.appbarLayout = appbarLayout;
    this.mainContentContainer = mainContentContainer;
    this.pushCustomizeAlertsHeaderTV = pushCustomizeAlertsHeaderTV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPushCustomizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushCustomizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_push_customize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPushCustomizeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.elnefen.android.kmbc.R.id.ad_frag_container;
      LinearLayout adFragContainer = rootView.findViewById(com.elnefen.android.kmbc.R.id.ad_frag_container);
      if (adFragContainer == null) {
        break missingId;
      }

      id = com.elnefen.android.kmbc.R.id.alertsListview;
      ExpandableHeightListView alertsListview = rootView.findViewById(com.elnefen.android.kmbc.R.id.alertsListview);
      if (alertsListview == null) {
        break missingId;
      }

      id = R.id.appbar;
      // The included layout is looked up as a plain View, because its typed access comes from the
      // nested binding created next.
      View appbar = rootView.findViewById(R.id.appbar);
      if (appbar == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. Anything it throws propagates directly
      // and does not go through the missing-id message at the end of this method.
      AppbarMainBinding binding_appbar = AppbarMainBinding.bind(appbar);

      id = R.id.appbarLayout;
      AppBarLayout appbarLayout = rootView.findViewById(R.id.appbarLayout);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.mainContentContainer;
      CoordinatorLayout mainContentContainer = rootView.findViewById(R.id.mainContentContainer);
      if (mainContentContainer == null) {
        break missingId;
      }

      id = com.elnefen.android.kmbc.R.id.pushCustomizeAlertsHeaderTV;
      TextView pushCustomizeAlertsHeaderTV = rootView.findViewById(com.elnefen.android.kmbc.R.id.pushCustomizeAlertsHeaderTV);
      if (pushCustomizeAlertsHeaderTV == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityPushCustomizeBinding((RelativeLayout) rootView, adFragContainer,
          alertsListview, binding_appbar, appbarLayout, mainContentContainer,
          pushCustomizeAlertsHeaderTV);
    }
    // Example: if the appbar view is present but pushCustomizeAlertsHeaderTV is not, id holds the
    // header's id after the break, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
