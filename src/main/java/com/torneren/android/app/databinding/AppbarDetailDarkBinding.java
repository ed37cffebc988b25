/*
 * Binds a dark detail app bar whose root is the HTVContentAppbar custom view, holding a back
 * arrow, a share image and a title. Both inflate overloads lead to bind, which finds the three
 * children in a fixed order and constructs the binding only when all three exist. Otherwise it
 * throws a NullPointerException naming the first missing ID.
 */
package com.torneren.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torneren.android.app.R;
import com.torneren.android.app.customview.appbar.HTVContentAppbar;

public final class AppbarDetailDarkBinding implements ViewBinding {
  /**
   * Typed as the custom app bar view, so getRoot gives callers that type's methods without a cast.
   */
  @NonNull
  private final HTVContentAppbar rootView;

  @NonNull
  public final TextView appbarBackArrow;

  @NonNull
  public final ImageView appbarShareIV;

  @NonNull
  public final TextView appbarTitleTV;

  private AppbarDetailDarkBinding(@NonNull HTVContentAppbar rootView,
      @NonNull TextView appbarBackArrow, @NonNull ImageView appbarShareIV,
      @NonNull TextView appbarTitleTV) {
    this.rootView = rootView;
    this.appbarBackArrow = appbarBackArrow;
    this.appbarShareIV = appbarShareIV;
    this.appbarTitleTV = appbarTitleTV;
  }

  @Override
  @NonNull
  public HTVContentAppbar getRoot() {
    return rootView;
  }

  @NonNull
  public static AppbarDetailDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppbarDetailDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only supplies layout parameters; attaching happens
    // below when asked for, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.appbar_detail_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppbarDetailDarkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order of the checks is back arrow, share image, title; the exception names whichever of
      // these fails first.
      id = R.id.appbar_back_arrow;
      TextView appbarBackArrow = (TextView) rootView.findViewById(id);
      if (appbarBackArrow == null) {
        break missingId;
      }

      id = R.id.appbarShareIV;
      ImageView appbarShareIV = (ImageView) rootView.findViewById(id);
      if (appbarShareIV == null) {
        break missingId;
      }

      id = R.id.appbarTitleTV;
      TextView appbarTitleTV = (TextView) rootView.findViewById(id);
      if (appbarTitleTV == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not an
      // HTVContentAppbar.
      return new AppbarDetailDarkBinding((HTVContentAppbar) rootView, appbarBackArrow, appbarShareIV,
          appbarTitleTV);
    }
    // id still holds the failed lookup's ID, for example appbarTitleTV's when only the title is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
