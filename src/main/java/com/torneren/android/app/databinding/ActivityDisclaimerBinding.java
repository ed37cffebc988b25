/*
 * Binds a layout whose root is a FrameLayout and exposes that root a second time as
 * disclaimerRoot. bind looks up no children, so it cannot fail on a missing id, only on a null or
 * non-FrameLayout root.
 */
package com.torneren.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torneren.android.app.R;

public final class ActivityDisclaimerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout disclaimerRoot;

  private ActivityDisclaimerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout disclaimerRoot) {
    this.rootView = rootView;
    this.disclaimerRoot = disclaimerRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDisclaimerBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this explicit check is what keeps both fields non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // disclaimerRoot and rootView refer to the same object, so a change made through one is seen
    // through the other.
    FrameLayout disclaimerRoot = (FrameLayout) rootView;

    return new ActivityDisclaimerBinding((FrameLayout) rootView, disclaimerRoot);
  }
}
