/*
 * Binds the layout_feature_switcher layout, whose root also serves as the dialog container.
 * inflate builds the tree, and bind finds four required children by id in order, failing with a
 * NullPointerException that names the first one missing. The root is cast to FrameLayout and
 * stored twice: as the private root returned by getRoot and as the public featureSwitcherDialog
 * field.
 */
package com.torneren.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torneren.android.app.R;

public final class LayoutFeatureSwitcherBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button featureCancelButton;

  @NonNull
  public final Button featureOkayButton;

  /**
   * The same object as the root, not a separate child; bind sets it from the cast, not from a
   * lookup.
   */
  @NonNull
  public final FrameLayout featureSwitcherDialog;

  @NonNull
  public final EditText featureUrl;

  @NonNull
  public final TextView tutorialFeature;

  private LayoutFeatureSwitcherBinding(@NonNull FrameLayout rootView,
      @NonNull Button featureCancelButton, @NonNull Button featureOkayButton,
      @NonNull FrameLayout featureSwitcherDialog, @NonNull EditText featureUrl,
      @NonNull TextView tutorialFeature) {
    this.rootView = rootView;
    this.featureCancelButton = featureCancelButton;
    this.featureOkayButton = featureOkayButton;
    this.featureSwitcherDialog = featureSwitcherDialog;
    this.featureUrl = featureUrl;
    this.tutorialFeature = tutorialFeature;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeatureSwitcherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent with attachToParent true makes addView throw a NullPointerException.
   */
  @NonNull
  public static LayoutFeatureSwitcherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_feature_switcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeatureSwitcherBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.feature_cancel_button;
      Button featureCancelButton = rootView.findViewById(id);
      if (featureCancelButton == null) {
        break missingId;
      }

      id = R.id.feature_okay_button;
      Button featureOkayButton = rootView.findViewById(id);
      if (featureOkayButton == null) {
        break missingId;
      }

      // No lookup for the dialog: the root itself is used, so this step cannot break out of the
      // block, and id still holds the okay button's id here. A root that is not a FrameLayout
      // throws ClassCastException here, before the two remaining lookups.
      FrameLayout featureSwitcherDialog = (FrameLayout) rootView;

      id = R.id.feature_url;
      EditText featureUrl = rootView.findViewById(id);
      if (featureUrl == null) {
        break missingId;
      }

      id = R.id.tutorial_feature;
      TextView tutorialFeature = rootView.findViewById(id);
      if (tutorialFeature == null) {
        break missingId;
      }

      // rootView and featureSwitcherDialog end up as the same FrameLayout reference.
      return new LayoutFeatureSwitcherBinding((FrameLayout) rootView, featureCancelButton,
          featureOkayButton, featureSwitcherDialog, featureUrl, tutorialFeature);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
