/*
 * Wraps the article_detail_nativo_ad layout, whose root must be a FrameLayout; it exposes no child
 * views, so bind only casts the root.
 */
package com.torneren.android.feature_article_details.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.torneren.android.feature_article_details.R;

public final class ArticleDetailNativoAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ArticleDetailNativoAdBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleDetailNativoAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; with attachToParent true, the parent must be non-null, because the view
    // is added to it by hand.
    View root = inflater.inflate(R.layout.article_detail_nativo_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleDetailNativoAdBinding bind(@NonNull View rootView) {
    // Does no id lookups; a root that is not a FrameLayout fails here with a ClassCastException.
    return new ArticleDetailNativoAdBinding((FrameLayout) rootView);
  }
}
