/*
 * Binds the search screen's views, including two included layouts, to typed public fields. The
 * inflate overloads create the search layout and hand its root to bind. bind runs twelve lookups
 * in a fixed order and wraps the app bar and loading container in their own bindings. It then
 * returns a binding whose fields are all non-null, or throws for the first ID it cannot find. The
 * class keeps no state beyond these final references.
 */
package com.torneren.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.torneren.android.app.R;
import com.torneren.android.app.customview.SearchBar;

import torneren.android.feature_common.databinding.AppbarMainBinding;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout adFragContainer;

  @NonNull
  public final AppbarMainBinding appbar;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final FrameLayout contentContainer;

  /**
   * Typed as a nested binding and not as a view, so the included loading layout's children are
   * reached through it.
   */
  @NonNull
  public final LoadingContainerSearchBinding loadingContainer;

  @NonNull
  public final RelativeLayout loadingSpinner;

  @NonNull
  public final RelativeLayout noResults;

  @NonNull
  public final ImageView noResultsGraphic;

  @NonNull
  public final TextView noResultsText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchBar searchBarContainer;

  /**
   * Kept as a plain View because no subtype is needed, so any view class carrying this ID is
   * accepted.
   */
  @NonNull
  public final View sep;

  /**
   * Private so that the only way to get an instance is through bind, after every lookup has
   * succeeded.
   */
  private ActivitySearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout adFragContainer, @NonNull AppbarMainBinding appbar,
      @NonNull AppBarLayout appbarLayout, @NonNull FrameLayout contentContainer,
      @NonNull LoadingContainerSearchBinding loadingContainer,
      @NonNull RelativeLayout loadingSpinner, @NonNull RelativeLayout noResults,
      @NonNull ImageView noResultsGraphic, @NonNull TextView noResultsText,
      @NonNull RecyclerView recyclerView, @NonNull SearchBar searchBarContainer,
      @NonNull View sep) {
    this.rootView = rootView;
    this.adFragContainer = adFragContainer;
    this.appbar = appbar;
    this.appbarLayout = appbarLayout;
    this.contentContainer = contentContainer;
    this.loadingContainer = loadingContainer;
    this.loadingSpinner = loadingSpinner;
    this.noResults = noResults;
    this.noResultsGraphic = noResultsGraphic;
    this.noResultsText = noResultsText;
    this.recyclerView = recyclerView;
    this.searchBarContainer = searchBarContainer;
    this.sep = sep;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes are not applied against any container and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout root itself, which is
    // what bind must receive. With true it would return the parent. Attaching, when asked, happens
    // on the next line instead.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    // Each null result breaks out of this labeled block, so control skips the return and falls
    // through to the throw with id set to the failing ID.
    missingId: {
      // IDs from com.elnefen.android.kmbc.R are mixed with the imported R. A lookup succeeds only
      // if the inflated layout carries the same integer ID.
      id = com.elnefen.android.kmbc.R.id.ad_frag_container;
      LinearLayout adFragContainer = rootView.findViewById(id);
      if (adFragContainer == null) {
        break missingId;
      }

      id = R.id.appbar;
      View appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }
      // The nested binding is made only after the include itself was found. A missing include
      // therefore fails under the app bar's ID here.
      AppbarMainBinding binding_appbar = AppbarMainBinding.bind(appbar);

      id = R.id.appbarLayout;
      AppBarLayout appbarLayout = rootView.findViewById(id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.content_container;
      FrameLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.loading_container;
      View loadingContainer = rootView.findViewById(id);
      if (loadingContainer == null) {
        break missingId;
      }
      // Works like the app bar case: the included view is found by its include ID before being
      // wrapped.
      LoadingContainerSearchBinding binding_loadingContainer = LoadingContainerSearchBinding.bind(loadingContainer);

      id = com.elnefen.android.kmbc.R.id.loadingSpinner;
      RelativeLayout loadingSpinner = rootView.findViewById(id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = com.elnefen.android.kmbc.R.id.noResults;
      RelativeLayout noResults = rootView.findViewById(id);
      if (noResults == null) {
        break missingId;
      }

      id = R.id.no_results_graphic;
      ImageView noResultsGraphic = rootView.findViewById(id);
      if (noResultsGraphic == null) {
        break missingId;
      }

      id = R.id.no_results_text;
      TextView noResultsText = rootView.findViewById(id);
      if (noResultsText == null) {
        break missingId;
      }

      id = com.elnefen.android.kmbc.R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.elnefen.android.kmbc.R.id.searchBarContainer;
      SearchBar searchBarContainer = rootView.findViewById(id);
      if (searchBarContainer == null) {
        break missingId;
      }

      id = R.id.sep;
      // This is the last lookup, so reaching the return below means all twelve checks passed.
      View sep = rootView.findViewById(id);
      if (sep == null) {
        break missingId;
      }

      // Throws ClassCastException if bind was called on a view that is not a CoordinatorLayout.
      return new ActivitySearchBinding((CoordinatorLayout) rootView, adFragContainer,
          binding_appbar, appbarLayout, contentContainer, binding_loadingContainer, loadingSpinner,
          noResults, noResultsGraphic, noResultsText, recyclerView, searchBarContainer, sep);
    }
    // Resolves the failing ID to its package:type/entry name for the message.
    // Resources.NotFoundException is thrown instead if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // Because lookups run in declaration order, a layout missing both sep and recyclerView reports
    // only recyclerView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
