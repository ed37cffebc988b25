/*
 * Binds a recommended-gallery item: an image, a slide count text and a title under a LinearLayout
 * root. Both inflate overloads give the inflated tree to bind. bind checks the three views in
 * order and throws a NullPointerException naming the first missing one. The private constructor
 * then stores the views in final fields.
 */
package com.torneren.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torneren.android.app.R;

public final class GalleryRecommendedItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A SimpleDraweeView, so image loading goes through that view type rather than a plain
   * ImageView; bind requires it like the two texts.
   */
  @NonNull
  public final SimpleDraweeView recGalleryImage;

  @NonNull
  public final TextView recGallerySlideCount;

  @NonNull
  public final TextView recGalleryTitle;

  private GalleryRecommendedItemBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView recGalleryImage, @NonNull TextView recGallerySlideCount,
      @NonNull TextView recGalleryTitle) {
    this.rootView = rootView;
    this.recGalleryImage = recGalleryImage;
    this.recGallerySlideCount = recGallerySlideCount;
    this.recGalleryTitle = recGalleryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryRecommendedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form without a parent; the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryRecommendedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so bind gets the LinearLayout root instead of the
    // parent. When attachToParent is true, the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.gallery_recommended_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryRecommendedItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // The order is image, slide count, title. Each break leaves id on the view that was not found,
    // e.g. the slide count's id when only that view is missing.
    missingId: {
      id = com.elnefen.android.kmbc.R.id.recGalleryImage;
      SimpleDraweeView recGalleryImage = rootView.findViewById(id);
      if (recGalleryImage == null) {
        break missingId;
      }

      id = com.elnefen.android.kmbc.R.id.recGallerySlideCount;
      TextView recGallerySlideCount = rootView.findViewById(id);
      if (recGallerySlideCount == null) {
        break missingId;
      }

      id = com.elnefen.android.kmbc.R.id.recGalleryTitle;
      TextView recGalleryTitle = rootView.findViewById(id);
      if (recGalleryTitle == null) {
        break missingId;
      }

      // The cast runs after all three lookups. A root that is not a LinearLayout throws
      // ClassCastException here, only once the children were all found.
      return new GalleryRecommendedItemBinding((LinearLayout) rootView, recGalleryImage,
          recGallerySlideCount, recGalleryTitle);
    }
    // Turns the failed id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
