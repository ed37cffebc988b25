/*
 * Binds searchhit_row, a LinearLayout with heading, title and text views for one search result
 * row. bind resolves the three TextViews by id and then exposes the root a second time as
 * searchhitRow, so that field and getRoot refer to one view.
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

import com.torneren.android.app.R;

public final class SearchhitRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hitHeadingTv;

  @NonNull
  public final TextView hitTextTv;

  @NonNull
  public final TextView hitTitleTv;

  /**
   * The same view as rootView; no separate lookup backs it.
   */
  @NonNull
  public final LinearLayout searchhitRow;

  private SearchhitRowBinding(@NonNull LinearLayout rootView, @NonNull TextView hitHeadingTv,
      @NonNull TextView hitTextTv, @NonNull TextView hitTitleTv,
      @NonNull LinearLayout searchhitRow) {
    this.rootView = rootView;
    this.hitHeadingTv = hitHeadingTv;
    this.hitTextTv = hitTextTv;
    this.hitTitleTv = hitTitleTv;
    this.searchhitRow = searchhitRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchhitRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchhitRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps one path for both cases.
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.searchhit_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchhitRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = com.elnefen.android.kmbc.R.id.hitHeadingTv;
      TextView hitHeadingTv = rootView.findViewById(id);
      if (hitHeadingTv == null) {
        break missingId;
      }

      // Lookups run heading, text, title, and only the first missing view in this order reaches
      // the error message.
      id = com.elnefen.android.kmbc.R.id.hitTextTv;
      TextView hitTextTv = rootView.findViewById(id);
      if (hitTextTv == null) {
        break missingId;
      }

      id = com.elnefen.android.kmbc.R.id.hitTitleTv;
      TextView hitTitleTv = rootView.findViewById(id);
      if (hitTitleTv == null) {
        break missingId;
      }

      // The root cast comes after all lookups. A wrong-type root with a missing child therefore
      // reports the missing id, while a complete root that is not a LinearLayout throws
      // ClassCastException.
      LinearLayout searchhitRow = (LinearLayout) rootView;

      return new SearchhitRowBinding((LinearLayout) rootView, hitHeadingTv, hitTextTv, hitTitleTv,
          searchhitRow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
