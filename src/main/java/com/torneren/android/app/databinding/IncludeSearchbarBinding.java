/*
 * Binds the include_searchbar layout. inflate builds the tree and passes the root to bind, which
 * finds five required views by id in a fixed order and stores them in a new instance. The first
 * view that cannot be found ends the lookups and is reported by its resource name in a
 * NullPointerException. The root must be a LinearLayout for the final cast to succeed.
 */
package com.torneren.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torneren.android.app.R;

public final class IncludeSearchbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView expandItemIcon;

  /**
   * Found by id like the other children, so it may be a nested LinearLayout, or the root itself if
   * the root carries this id, since findViewById also checks the view it is called on.
   */
  @NonNull
  public final LinearLayout searchBarRoot;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final Button searchExecuteBt;

  @NonNull
  public final TextView searchQueryReset;

  private IncludeSearchbarBinding(@NonNull LinearLayout rootView, @NonNull ImageView expandItemIcon,
      @NonNull LinearLayout searchBarRoot, @NonNull EditText searchEdit,
      @NonNull Button searchExecuteBt, @NonNull TextView searchQueryReset) {
    this.rootView = rootView;
    this.expandItemIcon = expandItemIcon;
    this.searchBarRoot = searchBarRoot;
    this.searchEdit = searchEdit;
    this.searchExecuteBt = searchExecuteBt;
    this.searchQueryReset = searchQueryReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSearchbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must not be null, because addView is called on it
   * directly.
   */
  @NonNull
  public static IncludeSearchbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attaching to the addView below, while passing parent still lets the inflater
    // give the root layout params that suit it.
    View root = inflater.inflate(R.layout.include_searchbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSearchbarBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    // With more than one view missing, only the first in this order is named: expand icon, bar
    // root, edit field, execute button, reset text.
    missingId: {
      id = R.id.expand_item_icon;
      ImageView expandItemIcon = rootView.findViewById(id);
      if (expandItemIcon == null) {
        break missingId;
      }

      id = R.id.search_bar_root;
      LinearLayout searchBarRoot = rootView.findViewById(id);
      if (searchBarRoot == null) {
        break missingId;
      }

      id = R.id.searchEdit;
      EditText searchEdit = rootView.findViewById(id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.searchExecuteBt;
      Button searchExecuteBt = rootView.findViewById(id);
      if (searchExecuteBt == null) {
        break missingId;
      }

      id = R.id.search_query_reset;
      TextView searchQueryReset = rootView.findViewById(id);
      if (searchQueryReset == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException when the layout's root is of another
      // type.
      return new IncludeSearchbarBinding((LinearLayout) rootView, expandItemIcon, searchBarRoot,
          searchEdit, searchExecuteBt, searchQueryReset);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
