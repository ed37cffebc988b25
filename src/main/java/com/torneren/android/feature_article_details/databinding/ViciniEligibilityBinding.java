/*
 * Wraps a LinearLayout root with no child references. Its only factory is bind, which
 * ArticleDetailHeaderBinding calls for its nested view.
 */
package com.torneren.android.feature_article_details.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViciniEligibilityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViciniEligibilityBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViciniEligibilityBinding bind(@NonNull View rootView) {
    return new ViciniEligibilityBinding((LinearLayout) rootView);
  }
}
