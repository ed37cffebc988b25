/*
 * Wraps the views of the unit_weather layout in typed, final fields so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind looks up ten children in a fixed order, wraps the included weather feature in its own
 * binding, and only then constructs the instance. If any child is absent, bind throws instead of
 * returning a partly filled binding, so every public field is non-null once an instance exists.
 */
package com.torneren.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torneren.android.app.R;
import com.torneren.android.app.customview.sizechangedlistener.CustomRelativeLayout;

public final class UnitWeatherBinding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView backgroundImage;

  @NonNull
  public final LinearLayout sponsorAdContainer;

  @NonNull
  public final TextView sponsorText;

  @NonNull
  public final View topBorderDivider;

  @NonNull
  public final LinearLayout viewInteractiveRadar;

  @NonNull
  public final Button weatherAlertsCount;

  @NonNull
  public final Button weatherClosingsCount;

  /**
   * Holds a nested binding rather than a raw view, so the included feature's own children are
   * reachable through it; bind creates it from the view found under the weatherFeature id.
   */
  @NonNull
  public final LayoutWeatherFeatureBinding weatherFeature;

  @NonNull
  public final TextView weatherLocation;

  @NonNull
  public final LinearLayout weatherSummaryContent;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument.
   */
  private UnitWeatherBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull SimpleDraweeView backgroundImage, @NonNull LinearLayout sponsorAdContainer,
      @NonNull TextView sponsorText, @NonNull View topBorderDivider,
      @NonNull LinearLayout viewInteractiveRadar, @NonNull Button weatherAlertsCount,
      @NonNull Button weatherClosingsCount, @NonNull LayoutWeatherFeatureBinding weatherFeature,
      @NonNull TextView weatherLocation, @NonNull LinearLayout weatherSummaryContent) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.sponsorAdContainer = sponsorAdContainer;
    this.sponsorText = sponsorText;
    this.topBorderDivider = topBorderDivider;
    this.viewInteractiveRadar = viewInteractiveRadar;
    this.weatherAlertsCount = weatherAlertsCount;
    this.weatherClosingsCount = weatherClosingsCount;
    this.weatherFeature = weatherFeature;
    this.weatherLocation = weatherLocation;
    this.weatherSummaryContent = weatherSummaryContent;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    // Returns the layout root that bind received, typed as CustomRelativeLayout rather than plain
    // View.
    return rootView;
  }

  @NonNull
  public static UnitWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnitWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachment even when a parent is given. The parent still supplies layout
    // params, and the attach happens separately below so that the layout root, not the parent,
    // reaches bind.
    View root = inflater.inflate(R.layout.unit_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnitWeatherBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one shared exit: a break skips the return and
    // falls through to the throw, with id still holding the id that was not found. For example, if
    // sponsorText is missing, the backgroundImage and sponsorAdContainer lookups succeed, id is
    // left at the sponsorText id, and that id's name goes into the message.
    missingId: {
      id = com.elnefen.android.kmbc.R.id.backgroundImage;
      SimpleDraweeView backgroundImage = rootView.findViewById(id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = com.elnefen.android.kmbc.R.id.sponsorAdContainer;
      LinearLayout sponsorAdContainer = rootView.findViewById(id);
      if (sponsorAdContainer == null) {
        break missingId;
      }

      id = com.elnefen.android.kmbc.R.id.sponsorText;
      TextView sponsorText = rootView.findViewById(id);
      if (sponsorText == null) {
        break missingId;
      }

      id = R.id.top_border_divider;
      View topBorderDivider = rootView.findViewById(id);
      if (topBorderDivider == null) {
        break missingId;
      }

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
      // Bound only after the null check, since the nested bind needs a real view; it runs its own
      // lookups and can throw for children of the included layout.
      LayoutWeatherFeatureBinding binding_weatherFeature = LayoutWeatherFeatureBinding.bind(weatherFeature);

      id = com.elnefen.android.kmbc.R.id.weatherLocation;
      TextView weatherLocation = rootView.findViewById(id);
      if (weatherLocation == null) {
        break missingId;
      }

      id = R.id.weather_summary_content;
      LinearLayout weatherSummaryContent = rootView.findViewById(id);
      if (weatherSummaryContent == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CustomRelativeLayout; any other root type raises
      // ClassCastException here instead of the missing-view exception.
      return new UnitWeatherBinding((CustomRelativeLayout) rootView, backgroundImage,
          sponsorAdContainer, sponsorText, topBorderDivider, viewInteractiveRadar,
          weatherAlertsCount, weatherClosingsCount, binding_weatherFeature, weatherLocation,
          weatherSummaryContent);
    }
    // Turns the numeric id into its resource name so that the exception message identifies which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
