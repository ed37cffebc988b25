/*
 * Binds unit_filmstrip_item, a ConstraintLayout cell with a title, a branding text, an icon, a top
 * ruler view and a Fresco SimpleDraweeView image. Children are found by id in declared order, and
 * a binding exists only if all five are present. The root is cast to ConstraintLayout only after
 * that.
 */
package com.torneren.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torneren.android.app.R;

public final class UnitFilmstripItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView filmstripBrandingTv;

  @NonNull
  public final ImageView filmstripIconIv;

  /**
   * Fresco's image view. The layout must declare this class under filmstripImgIv, or the typed
   * assignment in bind fails with ClassCastException. Inflating it requires Fresco to have been
   * initialized first.
   */
  @NonNull
  public final SimpleDraweeView filmstripImgIv;

  /**
   * Typed as plain View, so any widget under this id satisfies the lookup; only its presence is
   * checked.
   */
  @NonNull
  public final View filmstripItemTopRuler;

  @NonNull
  public final TextView filmstripTitleTv;

  private UnitFilmstripItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView filmstripBrandingTv, @NonNull ImageView filmstripIconIv,
      @NonNull SimpleDraweeView filmstripImgIv, @NonNull View filmstripItemTopRuler,
      @NonNull TextView filmstripTitleTv) {
    this.rootView = rootView;
    this.filmstripBrandingTv = filmstripBrandingTv;
    this.filmstripIconIv = filmstripIconIv;
    this.filmstripImgIv = filmstripImgIv;
    this.filmstripItemTopRuler = filmstripItemTopRuler;
    this.filmstripTitleTv = filmstripTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnitFilmstripItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Layout attributes on the root take effect only when a parent is passed to the three-argument
    // form. Here the cell is inflated without one and comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnitFilmstripItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.unit_filmstrip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnitFilmstripItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = com.elnefen.android.kmbc.R.id.filmstripBrandingTv;
      TextView filmstripBrandingTv = rootView.findViewById(id);
      if (filmstripBrandingTv == null) {
        break missingId;
      }

      id = com.elnefen.android.kmbc.R.id.filmstripIconIv;
      ImageView filmstripIconIv = rootView.findViewById(id);
      if (filmstripIconIv == null) {
        break missingId;
      }

      id = com.elnefen.android.kmbc.R.id.filmstripImgIv;
      SimpleDraweeView filmstripImgIv = rootView.findViewById(id);
      if (filmstripImgIv == null) {
        break missingId;
      }

      // The ruler id comes from the app's R, while its neighbours use com.elnefen.android.kmbc.R.
      // Both must resolve to ids present in unit_filmstrip_item.
      id = R.id.filmstripItemTopRuler;
      View filmstripItemTopRuler = rootView.findViewById(id);
      if (filmstripItemTopRuler == null) {
        break missingId;
      }

      id = com.elnefen.android.kmbc.R.id.filmstripTitleTv;
      TextView filmstripTitleTv = rootView.findViewById(id);
      if (filmstripTitleTv == null) {
        break missingId;
      }

      return new UnitFilmstripItemBinding((ConstraintLayout) rootView, filmstripBrandingTv,
          filmstripIconIv, filmstripImgIv, filmstripItemTopRuler, filmstripTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
