/*
 * Binds the sunset layout, a LinearLayout holding a single required button. Callers inflate the
 * layout or bind an existing tree, and in both cases bind either returns a binding with that
 * button set or throws a NullPointerException naming its ID.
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

public final class ActivitySunsetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button okSunsetBtn;

  /**
   * Private, so bind is the only way to construct one, and okSunsetBtn is always the non-null view
   * it found.
   */
  private ActivitySunsetBinding(@NonNull LinearLayout rootView, @NonNull Button okSunsetBtn) {
    this.rootView = rootView;
    this.okSunsetBtn = okSunsetBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySunsetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySunsetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; a true attachToParent makes the next step call
    // addView on it, so it must then be non-null.
    View root = inflater.inflate(R.layout.activity_sunset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySunsetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The button's ID comes from com.elnefen.android.kmbc.R, not the app's R that supplies the
      // layout.
      id = com.elnefen.android.kmbc.R.id.okSunsetBtn;
      Button okSunsetBtn = (Button) rootView.findViewById(id);
      if (okSunsetBtn == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new ActivitySunsetBinding((LinearLayout) rootView, okSunsetBtn);
    }
    // Reached only when the button lookup returns null, so the message always names okSunsetBtn's
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
