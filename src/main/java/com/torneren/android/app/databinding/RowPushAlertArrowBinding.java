/*
 * Gives typed access to the title, the description and the right-arrow image of one
 * row_push_alert_arrow row. inflate builds the view tree and hands it to bind, which resolves the
 * three children by id. bind returns an instance only when all of them are present and throws
 * otherwise, so every public field of a returned binding is set.
 */
package com.torneren.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torneren.android.app.R;

public final class RowPushAlertArrowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView alertArrowDescriptionTv;

  @NonNull
  public final TextView alertArrowTitleTv;

  @NonNull
  public final ImageView arrowRight;

  private RowPushAlertArrowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView alertArrowDescriptionTv, @NonNull TextView alertArrowTitleTv,
      @NonNull ImageView arrowRight) {
    this.rootView = rootView;
    this.alertArrowDescriptionTv = alertArrowDescriptionTv;
    this.alertArrowTitleTv = alertArrowTitleTv;
    this.arrowRight = arrowRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPushAlertArrowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root RelativeLayout's layout attributes have no container to
    // be resolved against, and the row comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPushAlertArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_push_alert_arrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPushAlertArrowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // findViewById searches the root and all of its descendants, so a matching id anywhere in
      // the row satisfies the lookup. Lookups stop at the first null.
      id = com.elnefen.android.kmbc.R.id.alertArrowDescriptionTv;
      TextView alertArrowDescriptionTv = rootView.findViewById(id);
      if (alertArrowDescriptionTv == null) {
        break missingId;
      }

      id = com.elnefen.android.kmbc.R.id.alertArrowTitleTv;
      TextView alertArrowTitleTv = rootView.findViewById(id);
      if (alertArrowTitleTv == null) {
        break missingId;
      }

      id = R.id.arrow_right;
      ImageView arrowRight = rootView.findViewById(id);
      if (arrowRight == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout. Any other root type throws
      // ClassCastException here, after all three lookups have passed.
      return new RowPushAlertArrowBinding((RelativeLayout) rootView, alertArrowDescriptionTv,
          alertArrowTitleTv, arrowRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
