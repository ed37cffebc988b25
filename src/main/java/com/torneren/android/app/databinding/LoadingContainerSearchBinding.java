/*
 * Binds the loading_container_search layout. inflate builds the tree and passes its root to bind.
 * bind looks up ten required views by id in a fixed order: two RelativeLayout containers, two
 * ImageViews and six TextViews. It returns an instance holding all of them. The first view not
 * found stops the lookups and is named in a NullPointerException. The root must be a FrameLayout
 * for the final cast.
 */
package com.torneren.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torneren.android.app.R;

public final class LoadingContainerSearchBinding implements ViewBinding {
  /**
   * Unlike the children below, the root is not looked up by id; it is the inflated view itself,
   * returned by getRoot.
   */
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

  @NonNull
  public final ImageView timeoutImage;

  @NonNull
  public final TextView timeoutMessage;

  @NonNull
  public final TextView timeoutRefreshMessage;

  @NonNull
  public final TextView timeoutTextHeader;

  /**
   * Private, so bind is the only path to an instance, and every field is non-null once it is
   * built.
   */
  private LoadingContainerSearchBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout errorContainer, @NonNull ImageView errorImage,
      @NonNull TextView errorMessage, @NonNull TextView errorMessageHeader,
      @NonNull TextView errorRefreshMessage, @NonNull RelativeLayout errorTimeoutContainer,
      @NonNull ImageView timeoutImage, @NonNull TextView timeoutMessage,
      @NonNull TextView timeoutRefreshMessage, @NonNull TextView timeoutTextHeader) {
    this.rootView = rootView;
    this.errorContainer = errorContainer;
    this.errorImage = errorImage;
    this.errorMessage = errorMessage;
    this.errorMessageHeader = errorMessageHeader;
    this.errorRefreshMessage = errorRefreshMessage;
    this.errorTimeoutContainer = errorTimeoutContainer;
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
   * Equivalent to calling the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static LoadingContainerSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, a null parent makes addView throw a NullPointerException.
   */
  @NonNull
  public static LoadingContainerSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false means the inflater never attaches, and the addView below does it instead, so the root
    // is added once. The parent is still passed so it can shape the root's layout params.
    View root = inflater.inflate(R.layout.loading_container_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also be called on a tree inflated elsewhere; findViewById checks the given view and all
   * its descendants, so a required view nested at any depth is found.
   */
  @NonNull
  public static LoadingContainerSearchBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // This id and the one for errorTimeoutContainer are read from com.elnefen.android.kmbc.R, the
      // rest from this app's R. The layout must give each view the id from the class used for it.
      id = com.elnefen.android.kmbc.R.id.errorContainer;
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

      id = com.elnefen.android.kmbc.R.id.errorTimeoutContainer;
      RelativeLayout errorTimeoutContainer = rootView.findViewById(id);
      if (errorTimeoutContainer == null) {
        break missingId;
      }

      // Only the first missing view in order is reported: if both errorImage and timeoutImage are
      // absent, id still holds the error_image id when the block is left.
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

      // The FrameLayout cast runs only after all ten lookups succeed, so a wrong root type shows
      // up as ClassCastException rather than as a missing-view error.
      return new LoadingContainerSearchBinding((FrameLayout) rootView, errorContainer, errorImage,
          errorMessage, errorMessageHeader, errorRefreshMessage, errorTimeoutContainer, timeoutImage,
          timeoutMessage, timeoutRefreshMessage, timeoutTextHeader);
    }
    // Reached only by a break, with id set to the view that was not found; getResourceName gives
    // its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
