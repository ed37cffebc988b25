package com.torneren.android.feature_article_details.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.widget.FrameLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.torneren.android.feature_article_details.R;

public final class NativoVideoAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView nativoVideoAdChoicesIV;

  @NonNull
  public final TextView nativoVideoAuthorNameTV;

  @NonNull
  public final ImageView nativoVideoMuteIV;

  @NonNull
  public final ImageView nativoVideoPlayIV;

  @NonNull
  public final ImageView nativoVideoPreviewIV;

  @NonNull
  public final TextView nativoVideoPreviewTextTV;

  @NonNull
  public final ImageView nativoVideoRestartIV;

  @NonNull
  public final TextView nativoVideoSponsoredIndicator;

  @NonNull
  public final TextureView nativoVideoTextureView;

  @NonNull
  public final LinearLayout nativoVideoTextureViewContainer;

  @NonNull
  public final ProgressBar nativoVideoTextureViewProgressBar;

  @NonNull
  public final TextView nativoVideoTitle;

  private NativoVideoAdBinding(@NonNull FrameLayout rootView, @NonNull ImageView
      nativoVideoAdChoicesIV, @NonNull TextView nativoVideoAuthorNameTV, @NonNull ImageView
      nativoVideoMuteIV, @NonNull ImageView nativoVideoPlayIV, @NonNull ImageView
      nativoVideoPreviewIV, @NonNull TextView nativoVideoPreviewTextTV, @NonNull ImageView
      nativoVideoRestartIV, @NonNull TextView nativoVideoSponsoredIndicator, @NonNull TextureView
      nativoVideoTextureView, @NonNull LinearLayout nativoVideoTextureViewContainer, @NonNull
      ProgressBar nativoVideoTextureViewProgressBar, @NonNull TextView nativoVideoTitle) {
    this.rootView = rootView;
    this.nativoVideoAdChoicesIV = nativoVideoAdChoicesIV;
    this.nativoVideoAuthorNameTV = nativoVideoAuthorNameTV;
    this.nativoVideoMuteIV = nativoVideoMuteIV;
    this.nativoVideoPlayIV = nativoVideoPlayIV;
    this.nativoVideoPreviewIV = nativoVideoPreviewIV;
    this.nativoVideoPreviewTextTV = nativoVideoPreviewTextTV;
    this.nativoVideoRestartIV = nativoVideoRestartIV;
    this.nativoVideoSponsoredIndicator = nativoVideoSponsoredIndicator;
    this.nativoVideoTextureView = nativoVideoTextureView;
    this.nativoVideoTextureViewContainer = nativoVideoTextureViewContainer;
    this.nativoVideoTextureViewProgressBar = nativoVideoTextureViewProgressBar;
    this.nativoVideoTitle = nativoVideoTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativoVideoAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nativo_video_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativoVideoAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nativoVideoAdChoicesIV;
      ImageView nativoVideoAdChoicesIV = rootView.findViewById(id);
      if (nativoVideoAdChoicesIV == null) {
        break missingId;
      }

      id = R.id.nativoVideoAuthorNameTV;
      TextView nativoVideoAuthorNameTV = rootView.findViewById(id);
      if (nativoVideoAuthorNameTV == null) {
        break missingId;
      }

      id = R.id.nativoVideoMuteIV;
      ImageView nativoVideoMuteIV = rootView.findViewById(id);
      if (nativoVideoMuteIV == null) {
        break missingId;
      }

      id = R.id.nativoVideoPlayIV;
      ImageView nativoVideoPlayIV = rootView.findViewById(id);
      if (nativoVideoPlayIV == null) {
        break missingId;
      }

      id = R.id.nativoVideoPreviewIV;
      ImageView nativoVideoPreviewIV = rootView.findViewById(id);
      if (nativoVideoPreviewIV == null) {
        break missingId;
      }

      id = R.id.nativoVideoPreviewTextTV;
      TextView nativoVideoPreviewTextTV = rootView.findViewById(id);
      if (nativoVideoPreviewTextTV == null) {
        break missingId;
      }

      id = R.id.nativoVideoRestartIV;
      ImageView nativoVideoRestartIV = rootView.findViewById(id);
      if (nativoVideoRestartIV == null) {
        break missingId;
      }

      id = R.id.nativoVideoSponsoredIndicator;
      TextView nativoVideoSponsoredIndicator = rootView.findViewById(id);
      if (nativoVideoSponsoredIndicator == null) {
        break missingId;
      }

      id = R.id.nativoVideoTextureView;
      TextureView nativoVideoTextureView = rootView.findViewById(id);
      if (nativoVideoTextureView == null) {
        break missingId;
      }

      id = R.id.nativoVideoTextureView_container;
      LinearLayout nativoVideoTextureViewContainer = rootView.findViewById(id);
      if (nativoVideoTextureViewContainer == null) {
        break missingId;
      }

      id = R.id.nativoVideoTextureView_progress_bar;
      ProgressBar nativoVideoTextureViewProgressBar = rootView.findViewById(id);
      if (nativoVideoTextureViewProgressBar == null) {
        break missingId;
      }

      id = R.id.nativoVideoTitle;
      TextView nativoVideoTitle = rootView.findViewById(id);
      if (nativoVideoTitle == null) {
        break missingId;
      }


      return new NativoVideoAdBinding((FrameLayout) rootView, nativoVideoAdChoicesIV,
          nativoVideoAuthorNameTV, nativoVideoMuteIV, nativoVideoPlayIV, nativoVideoPreviewIV,
          nativoVideoPreviewTextTV, nativoVideoRestartIV, nativoVideoSponsoredIndicator,
          nativoVideoTextureView, nativoVideoTextureViewContainer,
          nativoVideoTextureViewProgressBar, nativoVideoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
