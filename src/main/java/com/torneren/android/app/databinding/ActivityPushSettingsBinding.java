/*
 * Gives the push settings screen typed, non-null references to its views so callers skip their own
 * lookups. Both inflate overloads build the layout and pass its root to bind. bind finds each
 * required child by ID in a fixed order. It either builds the binding from all of them or throws,
 * naming the first ID it could not find. Every field is final, so the binding reflects the view
 * tree as it was when bind ran.
 */
package com.torneren.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.torneren.android.app.R;

import torneren.android.feature_common.databinding.AppbarMainBinding;

public final class ActivityPushSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppbarMainBinding appbar;

  @NonNull
  public final TextView brazeDeviceIdText;

  @NonNull
  public final TextView brazeNotificationIdText;

  @NonNull
  public final TextView firebaseInstanceIdText;

  @NonNull
  public final ScrollView layoutRoot;

  @NonNull
  public final SwitchCompat pushEnabledSwitch;

  @NonNull
  public final SwitchCompat pushQuietModeSwitch;

  @NonNull
  public final SwitchCompat pushSoundSwitch;

  @NonNull
  public final SwitchCompat pushVibrateSwitch;

  @NonNull
  public final TextView quietModeValues;

  /**
   * Private so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ActivityPushSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppbarMainBinding appbar, @NonNull TextView brazeDeviceIdText,
      @NonNull TextView brazeNotificationIdText, @NonNull TextView firebaseInstanceIdText,
      @NonNull ScrollView layoutRoot, @NonNull SwitchCompat pushEnabledSwitch,
      @NonNull SwitchCompat pushQuietModeSwitch, @NonNull SwitchCompat pushSoundSwitch,
      @NonNull SwitchCompat pushVibrateSwitch, @NonNull TextView quietModeValues) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.brazeDeviceIdText = brazeDeviceIdText;
    this.brazeNotificationIdText = brazeNotificationIdText;
    this.firebaseInstanceIdText = firebaseInstanceIdText;
    this.layoutRoot = layoutRoot;
    this.pushEnabledSwitch = pushEnabledSwitch;
    this.pushQuietModeSwitch = pushQuietModeSwitch;
    this.pushSoundSwitch = pushSoundSwitch;
    this.pushVibrateSwitch = pushVibrateSwitch;
    this.quietModeValues = quietModeValues;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPushSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root element's layout attributes are not resolved against
    // any container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attachToRoot false even when attaching, because with true LayoutInflater returns the
    // parent instead of the layout root that bind needs. Passing parent still lets the root get
    // layout parameters suited to that parent.
    View root = inflater.inflate(R.layout.activity_push_settings, parent, false);
    if (attachToParent) {
      // A null parent is not allowed when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPushSettingsBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block, which skips the return and reaches the throw below
    // with id still holding the ID that was not found.
    missingId: {
      id = R.id.appbar;
      View appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }
      AppbarMainBinding binding_appbar = AppbarMainBinding.bind(appbar);

      // These IDs come from com.elnefen.android.kmbc.R, not the imported R. A lookup succeeds only
      // if the inflated layout carries the same integer ID.
      id = com.elnefen.android.kmbc.R.id.brazeDeviceIdText;
      TextView brazeDeviceIdText = rootView.findViewById(id);
      if (brazeDeviceIdText == null) {
        break missingId;
      }

      id = com.elnefen.android.kmbc.R.id.brazeNotificationIdText;
      TextView brazeNotificationIdText = rootView.findViewById(id);
      if (brazeNotificationIdText == null) {
        break missingId;
      }

      id = com.elnefen.android.kmbc.R.id.firebaseInstanceIdText;
      TextView firebaseInstanceIdText = rootView.findViewById(id);
      if (firebaseInstanceIdText == null) {
        break missingId;
      }

      id = R.id.layout_root;
      // The lookup result must be a ScrollView, so this is a descendant and not the RelativeLayout
      // root returned by getRoot.
      ScrollView layoutRoot = rootView.findViewById(id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = com.elnefen.android.kmbc.R.id.pushEnabledSwitch;
      SwitchCompat pushEnabledSwitch = rootView.findViewById(id);
      if (pushEnabledSwitch == null) {
        break missingId;
      }

      id = com.elnefen.android.kmbc.R.id.pushQuietModeSwitch;
      SwitchCompat pushQuietModeSwitch = rootView.findViewById(id);
      if (pushQuietModeSwitch == null) {
        break missingId;
      }

      id = com.elnefen.android.kmbc.R.id.pushSoundSwitch;
      SwitchCompat pushSoundSwitch = rootView.findViewById(id);
      if (pushSoundSwitch == null) {
        break missingId;
      }

      id = com.elnefen.android.kmbc.R.id.pushVibrateSwitch;
      SwitchCompat pushVibrateSwitch = rootView.findViewById(id);
      if (pushVibrateSwitch == null) {
        break missingId;
      }

      id = com.elnefen.android.kmbc.R.id.quietModeValues;
      TextView quietModeValues = rootView.findViewById(id);
      if (quietModeValues == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was given a view whose class is not
      // RelativeLayout.
      return new ActivityPushSettingsBinding((RelativeLayout) rootView, binding_appbar,
          brazeDeviceIdText, brazeNotificationIdText, firebaseInstanceIdText, layoutRoot,
          pushEnabledSwitch, pushQuietModeSwitch, pushSoundSwitch, pushVibrateSwitch,
          quietModeValues);
    }
    // getResourceName gives the full package:type/entry form of the ID. It throws
    // Resources.NotFoundException instead if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported. For example, a layout lacking just the vibrate
    // switch produces a message ending in id/pushVibrateSwitch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
