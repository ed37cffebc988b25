package com.torneren.android.feature_article_details.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torneren.android.feature_article_details.R;

public final class ArticleHeaderTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout headerOverlayContainer;

  @NonNull
  public final ImageView headerOverlayIconImg;

  @NonNull
  public final TextView headerOverlaySubtitleTv;

  @NonNull
  public final TextView headerOverlayTitleTv;

  @NonNull
  public final TextView imageCopyrightTv;

  @NonNull
  public final SimpleDraweeView topImage;

  private ArticleHeaderTopBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout headerOverlayContainer, @NonNull ImageView headerOverlayIconImg,
      @NonNull TextView headerOverlaySubtitleTv, @NonNull TextView headerOverlayTitleTv,
      @NonNull TextView imageCopyrightTv, @NonNull SimpleDraweeView topImage) {
    this.rootView = rootView;
    this.headerOverlayContainer = headerOverlayContainer;
    this.headerOverlayIconImg = headerOverlayIconImg;
    this.headerOverlaySubtitleTv = headerOverlaySubtitleTv;
    this.headerOverlayTitleTv = headerOverlayTitleTv;
    this.imageCopyrightTv = imageCopyrightTv;
    this.topImage = topImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleHeaderTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.article_header_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleHeaderTopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.headerOverlayContainer;
      FrameLayout headerOverlayContainer = rootView.findViewById(id);
      if (headerOverlayContainer == null) {
        break missingId;
      }

      id = R.id.headerOverlayIconImg;
      ImageView headerOverlayIconImg = rootView.findViewById(id);
      if (headerOverlayIconImg == null) {
        break missingId;
      }

      id = R.id.headerOverlaySubtitleTv;
      TextView headerOverlaySubtitleTv = rootView.findViewById(id);
      if (headerOverlaySubtitleTv == null) {
        break missingId;
      }

      id = R.id.headerOverlayTitleTv;
      TextView headerOverlayTitleTv = rootView.findViewById(id);
      if (headerOverlayTitleTv == null) {
        break missingId;
      }

      id = R.id.imageCopyrightTv;
      TextView imageCopyrightTv = rootView.findViewById(id);
      if (imageCopyrightTv == null) {
        break missingId;
      }

      id = R.id.topImage;
      SimpleDraweeView topImage = rootView.findViewById(id);
      if (topImage == null) {
        break missingId;
      }

      return new ArticleHeaderTopBinding((LinearLayout) rootView, headerOverlayContainer,
          headerOverlayIconImg, headerOverlaySubtitleTv, headerOverlayTitleTv, imageCopyrightTv,
          topImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
