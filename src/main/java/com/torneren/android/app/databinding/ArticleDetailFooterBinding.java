/*
 * Binds the article detail footer: a ConstraintLayout root that holds a list container, a title
 * and a top ruler view. The inflate overloads pass the inflated tree to bind. Bind takes the root
 * as-is, then checks the three children in order, throwing a NullPointerException that names the
 * first one missing.
 */
package com.torneren.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torneren.android.app.R;

public final class ArticleDetailFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, exposed as a named field alongside getRoot.
   */
  @NonNull
  public final ConstraintLayout articleFooter;

  @NonNull
  public final LinearLayout articleFooterListContainer;

  @NonNull
  public final TextView articleFooterTitle;

  /**
   * Kept as a plain View, so callers get no widget-specific methods for the ruler.
   */
  @NonNull
  public final View articleFooterTopRuler;

  private ArticleDetailFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout articleFooter, @NonNull LinearLayout articleFooterListContainer,
      @NonNull TextView articleFooterTitle, @NonNull View articleFooterTopRuler) {
    this.rootView = rootView;
    this.articleFooter = articleFooter;
    this.articleFooterListContainer = articleFooterListContainer;
    this.articleFooterTitle = articleFooterTitle;
    this.articleFooterTopRuler = articleFooterTopRuler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleDetailFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleDetailFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters; attaching is separate and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.article_detail_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleDetailFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken before any id is assigned; this is allowed because it needs no check, and every
      // break below comes after id is set.
      ConstraintLayout articleFooter = (ConstraintLayout) rootView;

      id = R.id.articleFooterListContainer;
      LinearLayout articleFooterListContainer = (LinearLayout) rootView.findViewById(id);
      if (articleFooterListContainer == null) {
        break missingId;
      }

      id = R.id.articleFooterTitle;
      TextView articleFooterTitle = (TextView) rootView.findViewById(id);
      if (articleFooterTitle == null) {
        break missingId;
      }

      id = R.id.articleFooterTopRuler;
      // No cast is made, so any view type with this ID is accepted.
      View articleFooterTopRuler = rootView.findViewById(id);
      if (articleFooterTopRuler == null) {
        break missingId;
      }

      return new ArticleDetailFooterBinding((ConstraintLayout) rootView, articleFooter,
          articleFooterListContainer, articleFooterTitle, articleFooterTopRuler);
    }
    // For example, if the list container is present but the title is absent, the message names
    // articleFooterTitle's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
