/*
 * Binds unit_tabbox, whose root is a CustomLinearLayout around a platform TabHost with its
 * TabWidget and content FrameLayout, plus the tabs_vp_container LinearLayout. bind looks up
 * tabcontent, tabhost, tabs and then the container, failing on the first one absent. Only after
 * that does it cast the root, so getRoot returns the CustomLinearLayout type.
 */
package com.torneren.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torneren.android.app.R;
import com.torneren.android.app.customview.sizechangedlistener.CustomLinearLayout;

public final class UnitTabboxBinding implements ViewBinding {
  /**
   * Typed as CustomLinearLayout, so getRoot gives callers that class without a cast; the layout
   * root must be that class.
   */
  @NonNull
  private final CustomLinearLayout rootView;

  @NonNull
  public final FrameLayout tabcontent;

  @NonNull
  public final TabHost tabhost;

  @NonNull
  public final TabWidget tabs;

  @NonNull
  public final LinearLayout tabsVpContainer;

  private UnitTabboxBinding(@NonNull CustomLinearLayout rootView, @NonNull FrameLayout tabcontent,
      @NonNull TabHost tabhost, @NonNull TabWidget tabs, @NonNull LinearLayout tabsVpContainer) {
    this.rootView = rootView;
    this.tabcontent = tabcontent;
    this.tabhost = tabhost;
    this.tabs = tabs;
    this.tabsVpContainer = tabsVpContainer;
  }

  @Override
  @NonNull
  public CustomLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnitTabboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnitTabboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.unit_tabbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnitTabboxBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The three tab views use framework ids, which TabHost.setup needs to find its TabWidget and
      // content FrameLayout.
      id = android.R.id.tabcontent;
      FrameLayout tabcontent = rootView.findViewById(id);
      if (tabcontent == null) {
        break missingId;
      }

      id = android.R.id.tabhost;
      TabHost tabhost = rootView.findViewById(id);
      if (tabhost == null) {
        break missingId;
      }

      id = android.R.id.tabs;
      TabWidget tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tabs_vp_container;
      LinearLayout tabsVpContainer = rootView.findViewById(id);
      if (tabsVpContainer == null) {
        break missingId;
      }

      // A root that is a plain LinearLayout passes every lookup and then throws ClassCastException
      // here.
      return new UnitTabboxBinding((CustomLinearLayout) rootView, tabcontent, tabhost, tabs,
          tabsVpContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
