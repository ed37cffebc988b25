/*
 * Gives typed access to the nativo_video_ad layout: a FrameLayout root and the LinearLayout
 * registered under nativoVideoTextureView_container. inflate creates the layout detached, adds it
 * to the parent only when asked, and passes it to bind. bind looks up the container and fails fast
 * when it is absent.
 */
package com.torneren.android.feature_article_details.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.torneren.android.feature_article_details.R;

public final class NativoVideoAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout nativoVideoTextureViewContainer;

  private NativoVideoAdBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout nativoVideoTextureViewContainer) {
    this.rootView = rootView;
    this.nativoVideoTextureViewContainer = nativoVideoTextureViewContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativoVideoAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.nativo_video_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativoVideoAdBinding bind(@NonNull View rootView) {
    // A missing container throws a NullPointerException naming the id's resource, before the root
    // is ever cast to FrameLayout.
    int id = R.id.nativoVideoTextureView_container;
    LinearLayout nativoVideoTextureViewContainer = rootView.findViewById(id);
    if (nativoVideoTextureViewContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new NativoVideoAdBinding((FrameLayout) rootView, nativoVideoTextureViewContainer);
  }
}
