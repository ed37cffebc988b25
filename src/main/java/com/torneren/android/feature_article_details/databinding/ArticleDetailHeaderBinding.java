/*
 * Gives typed access to the views of the article_detail_header layout, whose root must be a
 * LinearLayout. inflate builds the layout without attaching it, adds it to the parent only when
 * asked, and passes the root to bind. bind looks up each required view by id in a fixed order and
 * stops at the first one it cannot find, throwing a NullPointerException that names that id. When
 * all are found, bind also wraps the nested viciniEligibilityView in its own
 * ViciniEligibilityBinding and stores every result in a final field.
 */
package com.torneren.android.feature_article_details.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.facebook.drawee.view.SimpleDraweeView;
import com.torneren.android.app.customview.HTVArticleHeaderView;
import com.torneren.android.feature_article_details.R;
import com.torneren.android.feature_article_details.ui.map.HTVMapView;

public final class ArticleDetailHeaderBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts to LinearLayout, so a root of any other type fails with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView articleAuthorImg;

  @NonNull
  public final TextView articleAuthorNameTv;

  @NonNull
  public final TextView articleAuthorTitleTv;

  @NonNull
  public final TextView articleDateTv;

  @NonNull
  public final FrameLayout articleHeaderAdContainer;

  @NonNull
  public final TextView articleHeaderAdLabel;

  @NonNull
  public final TextView articleSubtitleTv;

  @NonNull
  public final TextView articleTitleTv;

  @NonNull
  public final TextView articleWorkTypeTv;

  /**
   * Typed only as View, so any kind of view with this id satisfies the lookup.
   */
  @NonNull
  public final View authorBottomDivider;

  @NonNull
  public final SimpleDraweeView detailBrandingImg;

  @NonNull
  public final TextView detailBrandingTv;

  @NonNull
  public final HTVArticleHeaderView detailHeaderTopHeader;

  @NonNull
  public final HTVMapView htvMapView;

  @NonNull
  public final TextView nextStoryLabel;

  @NonNull
  public final FrameLayout topImageContainer;

  /**
   * Holds a nested binding rather than a view; its root is the view found under the
   * viciniEligibilityView id.
   */
  @NonNull
  public final ViciniEligibilityBinding viciniEligibilityView;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ArticleDetailHeaderBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView
      articleAuthorImg, @NonNull TextView articleAuthorNameTv, @NonNull TextView
      articleAuthorTitleTv, @NonNull TextView articleDateTv, @NonNull FrameLayout
      articleHeaderAdContainer, @NonNull TextView articleHeaderAdLabel, @NonNull TextView
      articleSubtitleTv, @NonNull TextView articleTitleTv, @NonNull TextView articleWorkTypeTv,
      @NonNull View authorBottomDivider, @NonNull SimpleDraweeView detailBrandingImg, @NonNull
      TextView detailBrandingTv, @NonNull HTVArticleHeaderView detailHeaderTopHeader, @NonNull
      HTVMapView htvMapView, @NonNull TextView nextStoryLabel, @NonNull FrameLayout
      topImageContainer, @NonNull ViciniEligibilityBinding viciniEligibilityView) {
    this.rootView = rootView;
    this.articleAuthorImg = articleAuthorImg;
    this.articleAuthorNameTv = articleAuthorNameTv;
    this.articleAuthorTitleTv = articleAuthorTitleTv;
    this.articleDateTv = articleDateTv;
    this.articleHeaderAdContainer = articleHeaderAdContainer;
    this.articleHeaderAdLabel = articleHeaderAdLabel;
    this.articleSubtitleTv = articleSubtitleTv;
    this.articleTitleTv = articleTitleTv;
    this.articleWorkTypeTv = articleWorkTypeTv;
    this.authorBottomDivider = authorBottomDivider;
    this.detailBrandingImg = detailBrandingImg;
    this.detailBrandingTv = detailBrandingTv;
    this.detailHeaderTopHeader = detailHeaderTopHeader;
    this.htvMapView = htvMapView;
    this.nextStoryLabel = nextStoryLabel;
    this.topImageContainer = topImageContainer;
    this.viciniEligibilityView = viciniEligibilityView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, with the parent only supplying layout params; when attachToParent
    // is true, the parent must not be null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.article_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleDetailHeaderBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Labeled block: any failed lookup breaks out to the throw below and skips the construction.
    missingId: {
      // Lookups run in this order, so when several views are absent the error names the first of
      // them in this sequence.
      id = R.id.articleAuthorImg;
      SimpleDraweeView articleAuthorImg = rootView.findViewById(id);
      if (articleAuthorImg == null) {
        break missingId;
      }

      id = R.id.articleAuthorNameTv;
      TextView articleAuthorNameTv = rootView.findViewById(id);
      if (articleAuthorNameTv == null) {
        break missingId;
      }

      id = R.id.articleAuthorTitleTv;
      TextView articleAuthorTitleTv = rootView.findViewById(id);
      if (articleAuthorTitleTv == null) {
        break missingId;
      }

      id = R.id.articleDateTv;
      TextView articleDateTv = rootView.findViewById(id);
      if (articleDateTv == null) {
        break missingId;
      }

      id = R.id.articleHeaderAdContainer;
      FrameLayout articleHeaderAdContainer = rootView.findViewById(id);
      if (articleHeaderAdContainer == null) {
        break missingId;
      }

      id = R.id.articleHeaderAdLabel;
      TextView articleHeaderAdLabel = rootView.findViewById(id);
      if (articleHeaderAdLabel == null) {
        break missingId;
      }

      id = R.id.articleSubtitleTv;
      TextView articleSubtitleTv = rootView.findViewById(id);
      if (articleSubtitleTv == null) {
        break missingId;
      }

      id = R.id.articleTitleTv;
      TextView articleTitleTv = rootView.findViewById(id);
      if (articleTitleTv == null) {
        break missingId;
      }

      id = R.id.articleWorkTypeTv;
      TextView articleWorkTypeTv = rootView.findViewById(id);
      if (articleWorkTypeTv == null) {
        break missingId;
      }

      id = R.id.authorBottomDivider;
      View authorBottomDivider = rootView.findViewById(id);
      if (authorBottomDivider == null) {
        break missingId;
      }

      id = R.id.detailBrandingImg;
      SimpleDraweeView detailBrandingImg = rootView.findViewById(id);
      if (detailBrandingImg == null) {
        break missingId;
      }

      id = R.id.detailBrandingTv;
      TextView detailBrandingTv = rootView.findViewById(id);
      if (detailBrandingTv == null) {
        break missingId;
      }

      id = R.id.detailHeaderTopHeader;
      HTVArticleHeaderView detailHeaderTopHeader = rootView.findViewById(id);
      if (detailHeaderTopHeader == null) {
        break missingId;
      }

      id = R.id.htvMapView;
      HTVMapView htvMapView = rootView.findViewById(id);
      if (htvMapView == null) {
        break missingId;
      }

      id = R.id.nextStoryLabel;
      TextView nextStoryLabel = rootView.findViewById(id);
      if (nextStoryLabel == null) {
        break missingId;
      }

      id = R.id.topImageContainer;
      FrameLayout topImageContainer = rootView.findViewById(id);
      if (topImageContainer == null) {
        break missingId;
      }

      // Only the nested root is checked for presence here; ViciniEligibilityBinding.bind then
      // casts it to LinearLayout.
      id = R.id.viciniEligibilityView;
      View viciniEligibilityViewView = rootView.findViewById(id);
      if (viciniEligibilityViewView == null) {
        break missingId;
      }
      ViciniEligibilityBinding viciniEligibilityView =
          ViciniEligibilityBinding.bind(viciniEligibilityViewView);

      // Reached only when all seventeen lookups succeeded; the root cast happens last.
      return new ArticleDetailHeaderBinding((LinearLayout) rootView, articleAuthorImg,
          articleAuthorNameTv, articleAuthorTitleTv, articleDateTv, articleHeaderAdContainer,
          articleHeaderAdLabel, articleSubtitleTv, articleTitleTv, articleWorkTypeTv,
          authorBottomDivider, detailBrandingImg, detailBrandingTv, detailHeaderTopHeader,
          htvMapView, nextStoryLabel, topImageContainer, viciniEligibilityView);
    }
    // getResourceName turns the numeric id into its full resource name. For example, an absent
    // nextStoryLabel gives a message ending in id/nextStoryLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
