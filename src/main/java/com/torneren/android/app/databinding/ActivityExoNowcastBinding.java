/*
 * Binds a layout whose root is a FrameLayout and exposes its one required child, a countdown
 * TextView. The inflate overloads create the view and pass it to bind, which throws if that child
 * cannot be found.
 */
package com.torneren.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torneren.android.app.R;

public final class ActivityExoNowcastBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView countdownTv;

  private ActivityExoNowcastBinding(@NonNull FrameLayout rootView, @NonNull TextView countdownTv) {
    this.rootView = rootView;
    this.countdownTv = countdownTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExoNowcastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExoNowcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. If attachToParent is true, parent must be non-null for the addView call
    // that follows.
    View root = inflater.inflate(R.layout.activity_exo_nowcast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExoNowcastBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required lookup, so a failed bind always reports R.id.countdownTv as the
      // missing view.
      id = R.id.countdownTv;
      TextView countdownTv = rootView.findViewById(R.id.countdownTv);
      if (countdownTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout. The lookup alone does not check the
      // root's type.
      return new ActivityExoNowcastBinding((FrameLayout) rootView, countdownTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
