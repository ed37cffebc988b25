/*
 * Binds the mrec_ad layout, whose root LinearLayout is exposed both as the binding root and as
 * mrecAdContainer. Only one child, mrecAd, is looked up, and bind throws with that view's resource
 * name if it is absent.
 */
package com.torneren.android.feature_article_details.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torneren.android.feature_article_details.R;

public final class MrecAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mrecAd;

  /**
   * Refers to the same object as the root view, so changes made through either reference affect
   * one layout.
   */
  @NonNull
  public final LinearLayout mrecAdContainer;

  private MrecAdBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mrecAd,
      @NonNull LinearLayout mrecAdContainer) {
    this.rootView = rootView;
    this.mrecAd = mrecAd;
    this.mrecAdContainer = mrecAdContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MrecAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MrecAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, if given, only supplies layout params during inflation; attaching is done
    // separately so that bind receives the inflated root.
    View root = inflater.inflate(R.layout.mrec_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MrecAdBinding bind(@NonNull View rootView) {
    // With a single lookup, no labeled block is needed; the throw sits directly inside the null
    // check.
    int id = R.id.mrecAd;
    LinearLayout mrecAd = rootView.findViewById(id);
    if (mrecAd == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root layout itself serves as the ad container.
    LinearLayout mrecAdContainer = (LinearLayout) rootView;

    // The root and mrecAdContainer fields both receive the cast root; a root that is not a
    // LinearLayout would already have failed with ClassCastException at the cast.
    return new MrecAdBinding(mrecAdContainer, mrecAd, mrecAdContainer);
  }
}
