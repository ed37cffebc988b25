package com.torneren.android.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the root of R.layout.layout_weather_feature, the weather card's feature story, included
 * by unit_weather and unit_weather_weather; the card looks up its views by id.
 */
public final class LayoutWeatherFeatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutWeatherFeatureBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWeatherFeatureBinding bind(@NonNull View rootView) {
    return new LayoutWeatherFeatureBinding((LinearLayout) rootView);
  }
}
