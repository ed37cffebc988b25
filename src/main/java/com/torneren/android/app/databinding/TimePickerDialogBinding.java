/*
 * Binds time_picker_dialog, a LinearLayout holding a TabHost, start and end groups that each carry
 * a TimePicker, and set and cancel buttons. Both inflate overloads feed bind, which resolves nine
 * children in a fixed order and throws on the first one missing. The ids come from three sources:
 * the app's R, com.elnefen.android.kmbc.R and the platform's android.R.
 */
package com.torneren.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torneren.android.app.R;

public final class TimePickerDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bCancelTimeRange;

  @NonNull
  public final Button bSetTimeRange;

  @NonNull
  public final LinearLayout endTimeGroup;

  @NonNull
  public final TimePicker endTimePicker;

  @NonNull
  public final LinearLayout startTimeGroup;

  @NonNull
  public final TimePicker startTimePicker;

  /**
   * This TabHost is inflated from XML, so TabHost.setup must be called on it before tabs are
   * added.
   */
  @NonNull
  public final TabHost tabHost;

  @NonNull
  public final FrameLayout tabcontent;

  @NonNull
  public final TabWidget tabs;

  private TimePickerDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button bCancelTimeRange, @NonNull Button bSetTimeRange,
      @NonNull LinearLayout endTimeGroup, @NonNull TimePicker endTimePicker,
      @NonNull LinearLayout startTimeGroup, @NonNull TimePicker startTimePicker,
      @NonNull TabHost tabHost, @NonNull FrameLayout tabcontent, @NonNull TabWidget tabs) {
    this.rootView = rootView;
    this.bCancelTimeRange = bCancelTimeRange;
    this.bSetTimeRange = bSetTimeRange;
    this.endTimeGroup = endTimeGroup;
    this.endTimePicker = endTimePicker;
    this.startTimeGroup = startTimeGroup;
    this.startTimePicker = startTimePicker;
    this.tabHost = tabHost;
    this.tabcontent = tabcontent;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimePickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.time_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimePickerDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bCancelTimeRange;
      Button bCancelTimeRange = rootView.findViewById(id);
      if (bCancelTimeRange == null) {
        break missingId;
      }

      id = R.id.bSetTimeRange;
      Button bSetTimeRange = rootView.findViewById(id);
      if (bSetTimeRange == null) {
        break missingId;
      }

      id = R.id.endTimeGroup;
      LinearLayout endTimeGroup = rootView.findViewById(id);
      if (endTimeGroup == null) {
        break missingId;
      }

      // Both pickers take their ids from com.elnefen.android.kmbc.R while their enclosing groups
      // use the app's R. Each id must exist in the resource set named here and appear in this
      // layout.
      id = com.elnefen.android.kmbc.R.id.endTimePicker;
      TimePicker endTimePicker = rootView.findViewById(id);
      if (endTimePicker == null) {
        break missingId;
      }

      id = R.id.startTimeGroup;
      LinearLayout startTimeGroup = rootView.findViewById(id);
      if (startTimeGroup == null) {
        break missingId;
      }

      id = com.elnefen.android.kmbc.R.id.startTimePicker;
      TimePicker startTimePicker = rootView.findViewById(id);
      if (startTimePicker == null) {
        break missingId;
      }

      id = R.id.tabHost;
      TabHost tabHost = rootView.findViewById(id);
      if (tabHost == null) {
        break missingId;
      }

      // tabcontent and tabs use the platform ids because TabHost.setup finds its TabWidget and
      // content FrameLayout by exactly android.R.id.tabs and android.R.id.tabcontent. App-defined
      // ids here would let bind pass but break setup.
      id = android.R.id.tabcontent;
      FrameLayout tabcontent = rootView.findViewById(id);
      if (tabcontent == null) {
        break missingId;
      }

      id = android.R.id.tabs;
      TabWidget tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      return new TimePickerDialogBinding((LinearLayout) rootView, bCancelTimeRange, bSetTimeRange,
          endTimeGroup, endTimePicker, startTimeGroup, startTimePicker, tabHost, tabcontent, tabs);
    }
    // Example: if only the end picker is missing, the two buttons and endTimeGroup pass, id holds
    // endTimePicker's value, and the message names that entry. The later views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
