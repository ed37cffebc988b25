/*
 * Binds the row_push_alert_switch layout, a RelativeLayout row holding a SwitchCompat with title
 * and description texts. The three-argument inflate builds the tree, optionally adds it to a
 * parent and passes it to bind. bind looks up the switch first and then the two texts, and throws
 * on the first one that is missing.
 */
package com.torneren.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.torneren.android.app.R;

public final class RowPushAlertSwitchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the AndroidX SwitchCompat, so the layout must use that widget under this id. A
   * platform Switch there would fail the typed assignment in bind with ClassCastException.
   */
  @NonNull
  public final SwitchCompat alertSwitch;

  @NonNull
  public final TextView alertSwitchDescriptionTv;

  @NonNull
  public final TextView alertSwitchTitleTv;

  private RowPushAlertSwitchBinding(@NonNull RelativeLayout rootView,
      @NonNull SwitchCompat alertSwitch, @NonNull TextView alertSwitchDescriptionTv,
      @NonNull TextView alertSwitchTitleTv) {
    this.rootView = rootView;
    this.alertSwitch = alertSwitch;
    this.alertSwitchDescriptionTv = alertSwitchDescriptionTv;
    this.alertSwitchTitleTv = alertSwitchTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPushAlertSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPushAlertSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only so the inflater can generate fitting layout params for the root.
    // Attachment happens below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.row_push_alert_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPushAlertSwitchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = com.elnefen.android.kmbc.R.id.alertSwitch;
      SwitchCompat alertSwitch = rootView.findViewById(id);
      if (alertSwitch == null) {
        break missingId;
      }

      id = com.elnefen.android.kmbc.R.id.alertSwitchDescriptionTv;
      TextView alertSwitchDescriptionTv = rootView.findViewById(id);
      if (alertSwitchDescriptionTv == null) {
        break missingId;
      }

      id = com.elnefen.android.kmbc.R.id.alertSwitchTitleTv;
      TextView alertSwitchTitleTv = rootView.findViewById(id);
      if (alertSwitchTitleTv == null) {
        break missingId;
      }

      return new RowPushAlertSwitchBinding((RelativeLayout) rootView, alertSwitch,
          alertSwitchDescriptionTv, alertSwitchTitleTv);
    }
    // id still holds the lookup that failed. If the switch was found but alertSwitchDescriptionTv
    // was not, the message names alertSwitchDescriptionTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
