/*
 * Wraps the gallery-browsing layout, whose root is a RelativeLayout, and exposes its app bar,
 * close and share buttons, title, content container and slide RecyclerView as typed final fields.
 * Both inflate overloads end in bind, which looks up every required child and only then calls the
 * private constructor, so a returned object never holds a null view. A layout missing any of the
 * six children makes bind throw instead of returning a partial object.
 */
package com.torneren.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.torneren.android.app.R;

public final class ActivityBrowseGalleryBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, kept so getRoot can return it to whoever attaches it,
   * for example as an activity's content view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ImageButton galleryAppbarClose;

  @NonNull
  public final Button galleryAppbarShare;

  @NonNull
  public final TextView galleryAppbarTitle;

  @NonNull
  public final CoordinatorLayout mainContentContainer;

  @NonNull
  public final RecyclerView slideRecycler;

  private ActivityBrowseGalleryBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull ImageButton galleryAppbarClose,
      @NonNull Button galleryAppbarShare, @NonNull TextView galleryAppbarTitle,
      @NonNull CoordinatorLayout mainContentContainer, @NonNull RecyclerView slideRecycler) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.galleryAppbarClose = galleryAppbarClose;
    this.galleryAppbarShare = galleryAppbarShare;
    this.galleryAppbarTitle = galleryAppbarTitle;
    this.mainContentContainer = mainContentContainer;
    this.slideRecycler = slideRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrowseGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because the method calls addView on it
   * directly.
   */
  @NonNull
  public static ActivityBrowseGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the root can take layout params from parent without joining it
    // yet; the explicit addView below then does the attaching before bind runs.
    View root = inflater.inflate(R.layout.activity_browse_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrowseGalleryBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id it is about to look up before calling findViewById. When a lookup
    // returns null and breaks out of the labelled block, id therefore names the first missing
    // view.
    missingId: {
      id = R.id.appbarLayout;
      AppBarLayout appbarLayout = rootView.findViewById(R.id.appbarLayout);
      if (appbarLayout == null) {
        break missingId;
      }

      id = com.elnefen.android.kmbc.R.id.galleryAppbarClose;
      ImageButton galleryAppbarClose = rootView.findViewById(com.elnefen.android.kmbc.R.id.galleryAppbarClose);
      if (galleryAppbarClose == null) {
        break missingId;
      }

      id = com.elnefen.android.kmbc.R.id.galleryAppbarShare;
      Button galleryAppbarShare = rootView.findViewById(com.elnefen.android.kmbc.R.id.galleryAppbarShare);
      if (galleryAppbarShare == null) {
        break missingId;
      }

      id = com.elnefen.android.kmbc.R.id.galleryAppbarTitle;
      TextView galleryAppbarTitle = rootView.findViewById(com.elnefen.android.kmbc.R.id.galleryAppbarTitle);
      if (galleryAppbarTitle == null) {
        break missingId;
      }

      id = R.id.mainContentContainer;
      CoordinatorLayout mainContentContainer = rootView.findViewById(R.id.mainContentContainer);
      if (mainContentContainer == null) {
        break missingId;
      }

      id = com.elnefen.android.kmbc.R.id.slideRecycler;
      RecyclerView slideRecycler = rootView.findViewById(com.elnefen.android.kmbc.R.id.slideRecycler);
      if (slideRecycler == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout; any other root type fails here with
      // ClassCastException, even when every child was found.
      return new ActivityBrowseGalleryBinding((RelativeLayout) rootView, appbarLayout,
          galleryAppbarClose, galleryAppbarShare, galleryAppbarTitle, mainContentContainer,
          slideRecycler);
    }
    // Example: if only galleryAppbarShare is absent, id still holds that id after the break, and
    // getResourceName expands it to a full package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
