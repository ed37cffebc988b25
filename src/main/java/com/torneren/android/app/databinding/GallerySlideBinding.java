/*
 * Gives typed access to the views of the gallery_slide layout. The two inflate methods build the
 * view tree and pass its root to bind. bind looks up eleven required children by id in a fixed
 * order and stores them in public final fields of a new instance. It stops at the first child that
 * findViewById cannot reach and reports that child's resource name in a NullPointerException. The
 * root must be a ConstraintLayout, because bind casts it before building the instance, and getRoot
 * returns that same root.
 */
package com.torneren.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.torneren.android.app.R;
import com.torneren.android.app.customview.HTVArticleHeaderView;

public final class GallerySlideBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space galleryBottomMarginSpacer;

  @NonNull
  public final Guideline gallerySlideGuidelineLeft;

  @NonNull
  public final Guideline gallerySlideGuidelineRight;

  @NonNull
  public final HTVArticleHeaderView gallerySlideTopHeader;

  @NonNull
  public final FrameLayout galleryTopHalf;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button slideButton;

  @NonNull
  public final TextView slideCaption;

  @NonNull
  public final TextView slideCopyright;

  @NonNull
  public final TextView slideCount;

  @NonNull
  public final TextView slideTitle;

  /**
   * Private, so bind is the only way to create an instance, and it does so only after every lookup
   * has returned a view.
   */
  private GallerySlideBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space galleryBottomMarginSpacer, @NonNull Guideline gallerySlideGuidelineLeft,
      @NonNull Guideline gallerySlideGuidelineRight,
      @NonNull HTVArticleHeaderView gallerySlideTopHeader, @NonNull FrameLayout galleryTopHalf,
      @NonNull ProgressBar progressBar, @NonNull Button slideButton,
      @NonNull TextView slideCaption, @NonNull TextView slideCopyright,
      @NonNull TextView slideCount, @NonNull TextView slideTitle) {
    this.rootView = rootView;
    this.galleryBottomMarginSpacer = galleryBottomMarginSpacer;
    this.gallerySlideGuidelineLeft = gallerySlideGuidelineLeft;
    this.gallerySlideGuidelineRight = gallerySlideGuidelineRight;
    this.gallerySlideTopHeader = gallerySlideTopHeader;
    this.galleryTopHalf = galleryTopHalf;
    this.progressBar = progressBar;
    this.slideButton = slideButton;
    this.slideCaption = slideCaption;
    this.slideCopyright = slideCopyright;
    this.slideCount = slideCount;
    this.slideTitle = slideTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is left detached.
   */
  @NonNull
  public static GallerySlideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true, a null parent makes
   * parent.addView throw a NullPointerException.
   */
  @NonNull
  public static GallerySlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root that suit it,
    // while false keeps the inflater from attaching, so the root is added only once, by the
    // addView below.
    View root = inflater.inflate(R.layout.gallery_slide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a root inflated elsewhere; findViewById checks the given view and all its
   * descendants, so each required id may sit at any depth in that tree.
   */
  @NonNull
  public static GallerySlideBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    // Lookups run in a fixed order, so when several views are missing only the first is reported:
    // if slideButton and slideTitle are both absent, id still holds the slideButton id when the
    // block is left.
    missingId: {
      id = R.id.galleryBottomMarginSpacer;
      Space galleryBottomMarginSpacer = rootView.findViewById(id);
      if (galleryBottomMarginSpacer == null) {
        break missingId;
      }

      id = R.id.gallerySlideGuidelineLeft;
      Guideline gallerySlideGuidelineLeft = rootView.findViewById(id);
      if (gallerySlideGuidelineLeft == null) {
        break missingId;
      }

      id = R.id.gallerySlideGuidelineRight;
      Guideline gallerySlideGuidelineRight = rootView.findViewById(id);
      if (gallerySlideGuidelineRight == null) {
        break missingId;
      }

      // From here the ids of the header, progress bar and slide text and button views come from R
      // classes of other packages rather than this app's R; the layout must use those same ids or
      // these lookups fail.
      id = com.elnefen.android.kmbc.R.id.gallerySlide_topHeader;
      HTVArticleHeaderView gallerySlideTopHeader = rootView.findViewById(id);
      if (gallerySlideTopHeader == null) {
        break missingId;
      }

      id = R.id.gallery_top_half;
      FrameLayout galleryTopHalf = rootView.findViewById(id);
      if (galleryTopHalf == null) {
        break missingId;
      }

      id = com.elnefen.dialogflow.R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = com.elnefen.android.kmbc.R.id.slideButton;
      Button slideButton = rootView.findViewById(id);
      if (slideButton == null) {
        break missingId;
      }

      id = com.elnefen.android.kmbc.R.id.slideCaption;
      TextView slideCaption = rootView.findViewById(id);
      if (slideCaption == null) {
        break missingId;
      }

      id = com.elnefen.android.kmbc.R.id.slideCopyright;
      TextView slideCopyright = rootView.findViewById(id);
      if (slideCopyright == null) {
        break missingId;
      }

      id = com.elnefen.android.kmbc.R.id.slideCount;
      TextView slideCount = rootView.findViewById(id);
      if (slideCount == null) {
        break missingId;
      }

      id = com.elnefen.android.kmbc.R.id.slideTitle;
      TextView slideTitle = rootView.findViewById(id);
      if (slideTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, even
      // when every child was found.
      return new GallerySlideBinding((ConstraintLayout) rootView, galleryBottomMarginSpacer,
          gallerySlideGuidelineLeft, gallerySlideGuidelineRight, gallerySlideTopHeader,
          galleryTopHalf, progressBar, slideButton, slideCaption, slideCopyright, slideCount,
          slideTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
