/*
 * Binds the unit_weather_weather layout, exposing the radar container, the two count buttons and
 * the included weather feature as non-null fields. Both inflate overloads inflate the layout and
 * pass its root to bind. bind checks four ids in order and throws on the first one it cannot find,
 * so a returned binding never holds a null view. The root is typed as CustomLinearLayout.
 */
package com.torneren.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torneren.android.app.R;
import com.torneren.android.app.customview.sizechangedlistener.CustomLinearLayout;

public final class UnitWeatherWeatherBinding implements ViewBinding {
  @NonNull
  private final CustomLinearLayout rootView;

  @NonNull
  public final LinearLayout viewInteractiveRadar;

  @NonNull
  public final Button weatherAlertsCount;

  @NonNull
  public final Button weatherClosingsCount;

  /**
   * A nested binding built in bind from the included view, giving typed access to the feature
   * layout's own children.
   */
  @NonNull
  public final LayoutWeatherFeatureBinding weatherFeature;

  /**
   * Private so that instances come only from bind, after all four lookups have succeeded.
   */
  private UnitWeatherWeatherBinding(@NonNull CustomLinearLayout rootView,
      @NonNull LinearLayout viewInteractiveRadar, @NonNull Button weatherAlertsCount,
      @NonNull Button weatherClosingsCount, @NonNull LayoutWeatherFeatureBinding weatherFeature) {
    this.rootView = rootView;
    this.viewInteractiveRadar = viewInteractiveRadar;
    this.weatherAlertsCount = weatherAlertsCount;
    this.weatherClosingsCount = weatherClosingsCount;
    this.weatherFeature = weatherFeature;
  }

  @Override
  @NonNull
  public CustomLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnitWeatherWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnitWeatherWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; attaching is done explicitly below so
    // that bind always receives the inflated root.
    View root = inflater.inflate(R.layout.unit_weather_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnitWeatherWeatherBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block to the throw below, and id still holds the id that
    // was not found. For example, if weatherClosingsCount is absent, the radar and alerts lookups
    // pass and the message names the closings id.
    missingId: {
      id = com.elnefen.android.kmbc.R.id.viewInteractiveRadar;
      LinearLayout viewInteractiveRadar = rootView.findViewById(id);
      if (viewInteractiveRadar == null) {
        break missingId;
      }

      id = com.elnefen.android.kmbc.R.id.weatherAlertsCount;
      Button weatherAlertsCount = rootView.findViewById(id);
      if (weatherAlertsCount == null) {
        break missingId;
      }

      id = com.elnefen.android.kmbc.R.id.weatherClosingsCount;
      Button weatherClosingsCount = rootView.findViewById(id);
      if (weatherClosingsCount == null) {
        break missingId;
      }

      id = com.elnefen.android.kmbc.R.id.weatherFeature;
      View weatherFeature = rootView.findViewById(id);
      if (weatherFeature == null) {
        break missingId;
      }
      // Runs only after the null check; the nested bind performs its own lookups and may throw for
      // the feature layout's children.
      LayoutWeatherFeatureBinding binding_weatherFeature = LayoutWeatherFeatureBinding.bind(weatherFeature);

      // The cast requires the layout root to be a CustomLinearLayout; any other type raises
      // ClassCastException.
      return new UnitWeatherWeatherBinding((CustomLinearLayout) rootView, viewInteractiveRadar,
          weatherAlertsCount, weatherClosingsCount, binding_weatherFeature);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
