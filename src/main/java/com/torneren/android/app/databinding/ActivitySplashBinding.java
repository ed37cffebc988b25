/*
 * Binds the splash layout, which holds a non-swipeable pager and a progress bar inside a
 * FrameLayout root. As in the other bindings, both inflate overloads end in bind, which checks the
 * two child views in order and throws a NullPointerException naming the first one it cannot find.
 */
package com.torneren.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torneren.android.app.R;
import com.torneren.android.app.customview.walkthrough.NonSwipeableViewPager;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NonSwipeableViewPager welcomePager;

  @NonNull
  public final ProgressBar welcomePagerIndicator;

  /**
   * This is the root view itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final FrameLayout welcomeTutorialRoot;

  private ActivitySplashBinding(@NonNull FrameLayout rootView,
      @NonNull NonSwipeableViewPager welcomePager, @NonNull ProgressBar welcomePagerIndicator,
      @NonNull FrameLayout welcomeTutorialRoot) {
    this.rootView = rootView;
    this.welcomePager = welcomePager;
    this.welcomePagerIndicator = welcomePagerIndicator;
    this.welcomeTutorialRoot = welcomeTutorialRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters here; it is attached separately when
    // attachToParent is true, which therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The pager is looked up before the indicator, so if both are missing, the error names the
      // pager.
      id = R.id.welcomePager;
      NonSwipeableViewPager welcomePager = (NonSwipeableViewPager) rootView.findViewById(id);
      if (welcomePager == null) {
        break missingId;
      }

      id = R.id.welcomePagerIndicator;
      ProgressBar welcomePagerIndicator = (ProgressBar) rootView.findViewById(id);
      if (welcomePagerIndicator == null) {
        break missingId;
      }

      // Taken from the root with a cast instead of a lookup, so it has no missing-view check of
      // its own.
      FrameLayout welcomeTutorialRoot = (FrameLayout) rootView;

      return new ActivitySplashBinding((FrameLayout) rootView, welcomePager, welcomePagerIndicator,
          welcomeTutorialRoot);
    }
    // The message names the last ID tried, for example the indicator's ID when only the indicator
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
