/*
 * Binds a walkthrough screen with an OK button and a thanks text under a LinearLayout root.
 * inflate creates the tree and passes it to bind. bind finds both views by id in order, stopping
 * at the first one that is missing. Unlike the chat item bindings, no public field repeats the
 * root, which is reachable only through getRoot.
 */
package com.torneren.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torneren.android.app.R;

public final class FragmentWalkthroughHamburgerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button okButton;

  @NonNull
  public final TextView thanksForDownloadingText;

  private FragmentWalkthroughHamburgerBinding(@NonNull LinearLayout rootView,
      @NonNull Button okButton, @NonNull TextView thanksForDownloadingText) {
    this.rootView = rootView;
    this.okButton = okButton;
    this.thanksForDownloadingText = thanksForDownloadingText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalkthroughHamburgerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalkthroughHamburgerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind sees the LinearLayout root itself; addView below
    // handles attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_walkthrough_hamburger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalkthroughHamburgerBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // Lookups run okButton first, then thanksForDownloadingText. If both are missing, only
    // okButton is reported, because the first break ends the block.
    missingId: {
      id = com.elnefen.android.kmbc.R.id.okButton;
      Button okButton = rootView.findViewById(id);
      if (okButton == null) {
        break missingId;
      }

      id = com.elnefen.android.kmbc.R.id.thanksForDownloadingText;
      TextView thanksForDownloadingText = rootView.findViewById(id);
      if (thanksForDownloadingText == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after both views were found, so a wrong root type shows
      // up as a ClassCastException here rather than as a missing-view error.
      return new FragmentWalkthroughHamburgerBinding((LinearLayout) rootView, okButton,
          thanksForDownloadingText);
    }
    // id holds whichever lookup failed last, and getResourceName gives its readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
