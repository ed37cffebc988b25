/*
 * Binds the loading_container_top_margin layout. inflate builds the tree and passes the root to
 * bind, which looks up fourteen required views by id in a fixed order. These include error and
 * timeout views, a loading view, a progress bar and a nothing-saved group, all held in public
 * final fields. The root must be a FrameLayout and is stored both as the private root and as
 * loadingContainerRoot. The first lookup that finds nothing stops bind with a NullPointerException
 * naming that id.
 */
package com.torneren.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torneren.android.app.R;

public final class LoadingContainerTopMarginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout errorContainer;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final TextView errorMessageHeader;

  @NonNull
  public final TextView errorRefreshMessage;

  @NonNull
  public final RelativeLayout errorTimeoutContainer;

  /**
   * The root itself, set by casting in bind and never by lookup; it is the same reference that
   * getRoot returns.
   */
  @NonNull
  public final FrameLayout loadingContainerRoot;

  @NonNull
  public final RelativeLayout loadingView;

  @NonNull
  public final LinearLayout nothingSaved;

  /**
   * Typed as a TextView, so callers work with it through TextView methods.
   */
  @NonNull
  public final TextView nothingSavedStarIcon;

  /**
   * Looked up by an id from another package's R class, the same id GallerySlideBinding uses for
   * its progress bar.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView timeoutImage;

  @NonNull
  public final TextView timeoutMessage;

  @NonNull
  public final TextView timeoutRefreshMessage;

  @NonNull
  public final TextView timeoutTextHeader;

  /**
   * Private; only bind calls it, after every lookup has returned a view.
   */
  private LoadingContainerTopMarginBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout errorContainer, @NonNull ImageView errorImage,
      @NonNull TextView errorMessage, @NonNull TextView errorMessageHeader,
      @NonNull TextView errorRefreshMessage, @NonNull RelativeLayout errorTimeoutContainer,
      @NonNull FrameLayout loadingContainerRoot, @NonNull RelativeLayout loadingView,
      @NonNull LinearLayout nothingSaved, @NonNull TextView nothingSavedStarIcon,
      @NonNull ProgressBar progressBar, @NonNull ImageView timeoutImage,
      @NonNull TextView timeoutMessage, @NonNull TextView timeoutRefreshMessage,
      @NonNull TextView timeoutTextHeader) {
    this.rootView = rootView;
    this.errorContainer = errorContainer;
    this.errorImage = errorImage;
    this.errorMessage = errorMessage;
    this.errorMessageHeader = errorMessageHeader;
    this.errorRefreshMessage = errorRefreshMessage;
    this.errorTimeoutContainer = errorTimeoutContainer;
    this.loadingContainerRoot = loadingContainerRoot;
    this.loadingView = loadingView;
    this.nothingSaved = nothingSaved;
    this.nothingSavedStarIcon = nothingSavedStarIcon;
    this.progressBar = progressBar;
    this.timeoutImage = timeoutImage;
    this.timeoutMessage = timeoutMessage;
    this.timeoutRefreshMessage = timeoutRefreshMessage;
    this.timeoutTextHeader = timeoutTextHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static LoadingContainerTopMarginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static LoadingContainerTopMarginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then adding by hand gives the root layout params
    // suited to the parent while attaching it only once.
    View root = inflater.inflate(R.layout.loading_container_top_margin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingContainerTopMarginBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // Ids here come from three R classes: this app's, com.elnefen.dialogflow.R and
      // com.elnefen.android.kmbc.R. Each view must carry the id from the class used for it.
      id = com.elnefen.dialogflow.R.id.error_container;
      // This lookup and the one for errorTimeoutContainer use ids from a different R class and
      // with different entry names than LoadingContainerSearchBinding uses for its fields of the
      // same names, so changing one layout's ids does not carry over to the other.
      RelativeLayout errorContainer = rootView.findViewById(id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.error_image;
      ImageView errorImage = rootView.findViewById(id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = rootView.findViewById(id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.error_message_header;
      TextView errorMessageHeader = rootView.findViewById(id);
      if (errorMessageHeader == null) {
        break missingId;
      }

      id = R.id.error_refresh_message;
      TextView errorRefreshMessage = rootView.findViewById(id);
      if (errorRefreshMessage == null) {
        break missingId;
      }

      id = com.elnefen.dialogflow.R.id.error_timeout_container;
      RelativeLayout errorTimeoutContainer = rootView.findViewById(id);
      if (errorTimeoutContainer == null) {
        break missingId;
      }

      // No lookup here: the root is reused, so nothing can be missing, and id keeps the
      // errorTimeoutContainer id. A root that is not a FrameLayout throws ClassCastException here,
      // before the remaining eight lookups.
      FrameLayout loadingContainerRoot = (FrameLayout) rootView;

      id = com.elnefen.dialogflow.R.id.loadingView;
      RelativeLayout loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = com.elnefen.android.kmbc.R.id.nothing_saved;
      LinearLayout nothingSaved = rootView.findViewById(id);
      if (nothingSaved == null) {
        break missingId;
      }

      id = R.id.nothing_saved_star_icon;
      TextView nothingSavedStarIcon = rootView.findViewById(id);
      if (nothingSavedStarIcon == null) {
        break missingId;
      }

      id = com.elnefen.dialogflow.R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // With several views absent only the first in order is reported: if nothingSaved and
      // timeoutImage are both missing, bind leaves at the nothingSaved check and the message names
      // nothing_saved.
      id = R.id.timeout_image;
      ImageView timeoutImage = rootView.findViewById(id);
      if (timeoutImage == null) {
        break missingId;
      }

      id = R.id.timeout_message;
      TextView timeoutMessage = rootView.findViewById(id);
      if (timeoutMessage == null) {
        break missingId;
      }

      id = R.id.timeout_refresh_message;
      TextView timeoutRefreshMessage = rootView.findViewById(id);
      if (timeoutRefreshMessage == null) {
        break missingId;
      }

      id = R.id.timeout_text_header;
      TextView timeoutTextHeader = rootView.findViewById(id);
      if (timeoutTextHeader == null) {
        break missingId;
      }

      // This cast repeats the earlier one, so by now it cannot fail; rootView and
      // loadingContainerRoot end up as the same reference.
      return new LoadingContainerTopMarginBinding((FrameLayout) rootView, errorContainer,
          errorImage, errorMessage, errorMessageHeader, errorRefreshMessage, errorTimeoutContainer,
          loadingContainerRoot, loadingView, nothingSaved, nothingSavedStarIcon, progressBar,
          timeoutImage, timeoutMessage, timeoutRefreshMessage, timeoutTextHeader);
    }
    // Reached only through a break, with id naming the first view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
