/*
 * Binds the settings screen's buttons, switches and labels to typed public fields, so callers can
 * attach listeners and set text without lookups. The two inflate overloads inflate the settings
 * layout and pass its root to bind. bind checks sixteen IDs one by one and wraps the included app
 * bar in its own binding. It then either returns a binding whose fields are all non-null or
 * throws, naming the first missing ID. Nothing is cached; each call to inflate or bind creates a
 * new instance.
 */
package com.torneren.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.torneren.android.app.R;

import torneren.android.feature_common.databinding.AppbarMainBinding;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Returned by getRoot, it is the view passed to bind, narrowed to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adFragContainer;

  /**
   * A nested binding for the included app bar, so its inner views are reached through this field
   * rather than looked up again.
   */
  @NonNull
  public final AppbarMainBinding appbar;

  @NonNull
  public final SwitchCompat autoplaySwitch;

  @NonNull
  public final Button callStationBt;

  @NonNull
  public final TextView ccpaTv;

  @NonNull
  public final TextView conditionsTv;

  @NonNull
  public final Button configPushBt;

  @NonNull
  public final TextView privacyTv;

  @NonNull
  public final Button sendBugsBt;

  @NonNull
  public final Button sendTipsBt;

  @NonNull
  public final TextView serverValueTv;

  @NonNull
  public final TextView settingsScreenAboutLabelTV;

  @NonNull
  public final TextView settingsScreenConfigureLabelTV;

  @NonNull
  public final TextView settingsScreenContactUsLabelTV;

  @NonNull
  public final TextView versionLabelTv;

  @NonNull
  public final TextView versionValueTv;

  /**
   * Private so that callers must go through bind, which guarantees each argument was found before
   * construction.
   */
  private ActivitySettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout adFragContainer, @NonNull AppbarMainBinding appbar,
      @NonNull SwitchCompat autoplaySwitch, @NonNull Button callStationBt, @NonNull TextView ccpaTv,
      @NonNull TextView conditionsTv, @NonNull Button configPushBt, @NonNull TextView privacyTv,
      @NonNull Button sendBugsBt, @NonNull Button sendTipsBt, @NonNull TextView serverValueTv,
      @NonNull TextView settingsScreenAboutLabelTV,
      @NonNull TextView settingsScreenConfigureLabelTV,
      @NonNull TextView settingsScreenContactUsLabelTV, @NonNull TextView versionLabelTv,
      @NonNull TextView versionValueTv) {
    this.rootView = rootView;
    this.adFragContainer = adFragContainer;
    this.appbar = appbar;
    this.autoplaySwitch = autoplaySwitch;
    this.callStationBt = callStationBt;
    this.ccpaTv = ccpaTv;
    this.conditionsTv = conditionsTv;
    this.configPushBt = configPushBt;
    this.privacyTv = privacyTv;
    this.sendBugsBt = sendBugsBt;
    this.sendTipsBt = sendTipsBt;
    this.serverValueTv = serverValueTv;
    this.settingsScreenAboutLabelTV = settingsScreenAboutLabelTV;
    this.settingsScreenConfigureLabelTV = settingsScreenConfigureLabelTV;
    this.settingsScreenContactUsLabelTV = settingsScreenContactUsLabelTV;
    this.versionLabelTv = versionLabelTv;
    this.versionValueTv = versionValueTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching. The root's layout attributes then have no
    // container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root and not the parent. bind
    // casts that root, so passing true would break the cast. Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    // Any null lookup breaks out of this labeled block. The return is then skipped and the throw
    // after the block runs with id holding the ID that was not found.
    missingId: {
      // Only this ID comes from com.elnefen.android.kmbc.R, while the rest use the imported R. The
      // lookup succeeds only if the inflated layout carries the same integer ID.
      id = com.elnefen.android.kmbc.R.id.ad_frag_container;
      LinearLayout adFragContainer = rootView.findViewById(id);
      if (adFragContainer == null) {
        break missingId;
      }

      id = R.id.appbar;
      View appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }
      // Only runs once the include itself was found, so a missing app bar is reported under its
      // include ID.
      AppbarMainBinding binding_appbar = AppbarMainBinding.bind(appbar);

      id = R.id.autoplaySwitch;
      SwitchCompat autoplaySwitch = rootView.findViewById(id);
      if (autoplaySwitch == null) {
        break missingId;
      }

      id = R.id.callStationBt;
      Button callStationBt = rootView.findViewById(id);
      if (callStationBt == null) {
        break missingId;
      }

      id = R.id.ccpaTv;
      TextView ccpaTv = rootView.findViewById(id);
      if (ccpaTv == null) {
        break missingId;
      }

      id = R.id.conditionsTv;
      TextView conditionsTv = rootView.findViewById(id);
      if (conditionsTv == null) {
        break missingId;
      }

      id = R.id.configPushBt;
      Button configPushBt = rootView.findViewById(id);
      if (configPushBt == null) {
        break missingId;
      }

      id = R.id.privacyTv;
      TextView privacyTv = rootView.findViewById(id);
      if (privacyTv == null) {
        break missingId;
      }

      id = R.id.sendBugsBt;
      Button sendBugsBt = rootView.findViewById(id);
      if (sendBugsBt == null) {
        break missingId;
      }

      id = R.id.sendTipsBt;
      Button sendTipsBt = rootView.findViewById(id);
      if (sendTipsBt == null) {
        break missingId;
      }

      id = R.id.serverValueTv;
      TextView serverValueTv = rootView.findViewById(id);
      if (serverValueTv == null) {
        break missingId;
      }

      // The resource ID names use an underscore that the field names drop. For example,
      // settingsScreen_aboutLabelTV is exposed as settingsScreenAboutLabelTV.
      id = R.id.settingsScreen_aboutLabelTV;
      TextView settingsScreenAboutLabelTV = rootView.findViewById(id);
      if (settingsScreenAboutLabelTV == null) {
        break missingId;
      }

      id = R.id.settingsScreen_configureLabelTV;
      TextView settingsScreenConfigureLabelTV = rootView.findViewById(id);
      if (settingsScreenConfigureLabelTV == null) {
        break missingId;
      }

      id = R.id.settingsScreen_contactUsLabelTV;
      TextView settingsScreenContactUsLabelTV = rootView.findViewById(id);
      if (settingsScreenContactUsLabelTV == null) {
        break missingId;
      }

      id = R.id.versionLabelTv;
      TextView versionLabelTv = rootView.findViewById(id);
      if (versionLabelTv == null) {
        break missingId;
      }

      id = R.id.versionValueTv;
      TextView versionValueTv = rootView.findViewById(id);
      // This is the last of the sixteen checks, so getting past it means every required view
      // exists.
      if (versionValueTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a RelativeLayout, even when
      // every lookup succeeded.
      return new ActivitySettingsBinding((RelativeLayout) rootView, adFragContainer, binding_appbar,
          autoplaySwitch, callStationBt, ccpaTv, conditionsTv, configPushBt, privacyTv, sendBugsBt,
          sendTipsBt, serverValueTv, settingsScreenAboutLabelTV, settingsScreenConfigureLabelTV,
          settingsScreenContactUsLabelTV, versionLabelTv, versionValueTv);
    }
    // Turns the failing ID into its package:type/entry name. Resources.NotFoundException is thrown
    // instead if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException naming only the first missing view. A layout missing both
    // privacyTv and versionValueTv yields a message about privacyTv, since it is checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
