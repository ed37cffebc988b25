/*
 * Binds the severe-weather screen's layout to typed fields so callers reach its views without
 * their own lookups. Callers either inflate the layout through one of the two inflate overloads or
 * hand an existing tree to bind. Both paths end in bind, which looks up each required view in a
 * fixed order and builds the binding only once all of them are found. If any lookup fails, no
 * binding is made and a NullPointerException names the missing ID. The nested app bar is wrapped
 * in its own AppbarMainBinding instead of being stored as a raw view.
 */
package com.torneren.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.torneren.android.app.R;

import torneren.android.feature_common.databinding.AppbarMainBinding;

public final class ActivitySevereWeatherBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind casts the supplied view to RelativeLayout, so
   * a tree with a different root type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adFragContainer;

  /**
   * Holds a nested binding for the included app bar, not the view itself, so its inner views are
   * reached through this object.
   */
  @NonNull
  public final AppbarMainBinding appbar;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final SwitchCompat followMeSwitch;

  @NonNull
  public final TextView followmeTitle;

  @NonNull
  public final RelativeLayout lightningnearbyRl;

  @NonNull
  public final SwitchCompat lightningnearbySwitch;

  @NonNull
  public final TextView lightningnearbyTitle;

  @NonNull
  public final CoordinatorLayout mainContentContainer;

  @NonNull
  public final Button saveBt;

  @NonNull
  public final TextView severeWeatherDescriptionTv;

  @NonNull
  public final TextView severeWeatherHeaderTV;

  @NonNull
  public final FrameLayout severeWeatherLoadingUI;

  @NonNull
  public final RelativeLayout stormapproachingRl;

  @NonNull
  public final SwitchCompat stormapproachingSwitch;

  @NonNull
  public final TextView stormapproachingTitle;

  @NonNull
  public final LinearLayout warningsLl;

  /**
   * The three ZIP entry boxes are separate fields, each found by its own ID and checked on its
   * own; a layout missing any one of them fails binding.
   */
  @NonNull
  public final EditText zipBox1;

  @NonNull
  public final EditText zipBox2;

  @NonNull
  public final EditText zipBox3;

  /**
   * Private, so bind is the only way to construct one, and every field here has passed a non-null
   * check there.
   */
  private ActivitySevereWeatherBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout adFragContainer, @NonNull AppbarMainBinding appbar,
      @NonNull AppBarLayout appbarLayout, @NonNull SwitchCompat followMeSwitch,
      @NonNull TextView followmeTitle, @NonNull RelativeLayout lightningnearbyRl,
      @NonNull SwitchCompat lightningnearbySwitch, @NonNull TextView lightningnearbyTitle,
      @NonNull CoordinatorLayout mainContentContainer, @NonNull Button saveBt,
      @NonNull TextView severeWeatherDescriptionTv, @NonNull TextView severeWeatherHeaderTV,
      @NonNull FrameLayout severeWeatherLoadingUI, @NonNull RelativeLayout stormapproachingRl,
      @NonNull SwitchCompat stormapproachingSwitch, @NonNull TextView stormapproachingTitle,
      @NonNull LinearLayout warningsLl, @NonNull EditText zipBox1, @NonNull EditText zipBox2,
      @NonNull EditText zipBox3) {
    this.rootView = rootView;
    this.adFragContainer = adFragContainer;
    this.appbar = appbar;
    this.appbarLayout = appbarLayout;
    this.followMeSwitch = followMeSwitch;
    this.followmeTitle = followmeTitle;
    this.lightningnearbyRl = lightningnearbyRl;
    this.lightningnearbySwitch = lightningnearbySwitch;
    this.lightningnearbyTitle = lightningnearbyTitle;
    this.mainContentContainer = mainContentContainer;
    this.saveBt = saveBt;
    this.severeWeatherDescriptionTv = severeWeatherDescriptionTv;
    this.severeWeatherHeaderTV = severeWeatherHeaderTV;
    this.severeWeatherLoadingUI = severeWeatherLoadingUI;
    this.stormapproachingRl = stormapproachingRl;
    this.stormapproachingSwitch = stormapproachingSwitch;
    this.stormapproachingTitle = stormapproachingTitle;
    this.warningsLl = warningsLl;
    this.zipBox1 = zipBox1;
    this.zipBox2 = zipBox2;
    this.zipBox3 = zipBox3;
  }

  /**
   * Returns the concrete RelativeLayout rather than plain View, so callers need no cast to use
   * RelativeLayout methods.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with no parent, so the root gets no layout
   * parameters from a parent.
   */
  @NonNull
  public static ActivitySevereWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySevereWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can build layout parameters from it without
    // attaching; attaching, if asked for, happens in the next step.
    View root = inflater.inflate(R.layout.activity_severe_weather, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the same lookups as binding an existing tree, so an inflated layout that lacks a
    // required view throws here.
    return bind(root);
  }

  @NonNull
  public static ActivitySevereWeatherBinding bind(@NonNull View rootView) {
    // Holds the ID of the most recent lookup, so after any break it names the view that was not
    // found.
    int id;
    // Each break leaves this block and falls through to the exception below; only the return at
    // the end of the block leaves without throwing.
    missingId: {
      // IDs here come from two R classes, com.elnefen.android.kmbc.R and the app's R. Each lookup
      // uses the one it names, so moving a view between resource sets means changing that
      // reference.
      id = com.elnefen.android.kmbc.R.id.ad_frag_container;
      LinearLayout adFragContainer = (LinearLayout) rootView.findViewById(id);
      if (adFragContainer == null) {
        break missingId;
      }

      id = R.id.appbar;
      // Looked up as a plain View because it is only passed on to AppbarMainBinding.bind, not
      // stored directly.
      View appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }
      // The nested binding is created before the remaining lookups, so a failure later on discards
      // it along with the rest.
      AppbarMainBinding binding_appbar = AppbarMainBinding.bind(appbar);

      id = R.id.appbarLayout;
      // Each cast on a lookup result throws ClassCastException if the view with that ID has a
      // different type.
      AppBarLayout appbarLayout = (AppBarLayout) rootView.findViewById(id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = com.elnefen.android.kmbc.R.id.followMeSwitch;
      SwitchCompat followMeSwitch = (SwitchCompat) rootView.findViewById(id);
      if (followMeSwitch == null) {
        break missingId;
      }

      id = R.id.followme_title;
      TextView followmeTitle = (TextView) rootView.findViewById(id);
      if (followmeTitle == null) {
        break missingId;
      }

      id = com.elnefen.android.kmbc.R.id.lightningnearby_Rl;
      RelativeLayout lightningnearbyRl = (RelativeLayout) rootView.findViewById(id);
      if (lightningnearbyRl == null) {
        break missingId;
      }

      id = com.elnefen.android.kmbc.R.id.lightningnearby_switch;
      SwitchCompat lightningnearbySwitch = (SwitchCompat) rootView.findViewById(id);
      if (lightningnearbySwitch == null) {
        break missingId;
      }

      id = com.elnefen.android.kmbc.R.id.lightningnearby_title;
      TextView lightningnearbyTitle = (TextView) rootView.findViewById(id);
      if (lightningnearbyTitle == null) {
        break missingId;
      }

      id = R.id.mainContentContainer;
      CoordinatorLayout mainContentContainer = (CoordinatorLayout) rootView.findViewById(id);
      if (mainContentContainer == null) {
        break missingId;
      }

      id = com.elnefen.android.kmbc.R.id.saveBt;
      Button saveBt = (Button) rootView.findViewById(id);
      if (saveBt == null) {
        break missingId;
      }

      id = com.elnefen.android.kmbc.R.id.severeWeatherDescriptionTv;
      TextView severeWeatherDescriptionTv = (TextView) rootView.findViewById(id);
      if (severeWeatherDescriptionTv == null) {
        break missingId;
      }

      id = com.elnefen.android.kmbc.R.id.severeWeatherHeaderTV;
      TextView severeWeatherHeaderTV = (TextView) rootView.findViewById(id);
      if (severeWeatherHeaderTV == null) {
        break missingId;
      }

      id = com.elnefen.android.kmbc.R.id.severeWeather_loadingUI;
      FrameLayout severeWeatherLoadingUI = (FrameLayout) rootView.findViewById(id);
      if (severeWeatherLoadingUI == null) {
        break missingId;
      }

      id = com.elnefen.android.kmbc.R.id.stormapproaching_Rl;
      RelativeLayout stormapproachingRl = (RelativeLayout) rootView.findViewById(id);
      if (stormapproachingRl == null) {
        break missingId;
      }

      id = com.elnefen.android.kmbc.R.id.stormapproaching_Switch;
      SwitchCompat stormapproachingSwitch = (SwitchCompat) rootView.findViewById(id);
      if (stormapproachingSwitch == null) {
        break missingId;
      }

      id = com.elnefen.android.kmbc.R.id.stormapproaching_title;
      TextView stormapproachingTitle = (TextView) rootView.findViewById(id);
      if (stormapproachingTitle == null) {
        break missingId;
      }

      id = com.elnefen.android.kmbc.R.id.warnings_ll;
      LinearLayout warningsLl = (LinearLayout) rootView.findViewById(id);
      if (warningsLl == null) {
        break missingId;
      }

      id = com.elnefen.android.kmbc.R.id.zipBox1;
      EditText zipBox1 = (EditText) rootView.findViewById(id);
      if (zipBox1 == null) {
        break missingId;
      }

      id = com.elnefen.android.kmbc.R.id.zipBox2;
      EditText zipBox2 = (EditText) rootView.findViewById(id);
      if (zipBox2 == null) {
        break missingId;
      }

      id = com.elnefen.android.kmbc.R.id.zipBox3;
      EditText zipBox3 = (EditText) rootView.findViewById(id);
      if (zipBox3 == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed; the root cast here throws
      // ClassCastException if the tree's root is not a RelativeLayout.
      return new ActivitySevereWeatherBinding((RelativeLayout) rootView, adFragContainer,
          binding_appbar, appbarLayout, followMeSwitch, followmeTitle, lightningnearbyRl,
          lightningnearbySwitch, lightningnearbyTitle, mainContentContainer, saveBt,
          severeWeatherDescriptionTv, severeWeatherHeaderTV, severeWeatherLoadingUI,
          stormapproachingRl, stormapproachingSwitch, stormapproachingTitle, warningsLl, zipBox1,
          zipBox2, zipBox3);
    }
    // getResourceName gives the full package:type/entry name; for example, a missing
    // followme_title produces a message ending in id/followme_title from the app's package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
