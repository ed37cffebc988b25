/*
 * Binds the layout_saved_content layout, a FrameLayout whose root is also exposed as modalRoot.
 * bind casts the root, then finds the cancel button, the okay button and the tutorial text by id,
 * in that order. The first one not found stops the lookups and is named in a NullPointerException;
 * otherwise a new instance holds all of them.
 */
package com.torneren.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torneren.android.app.R;

public final class LayoutSavedContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as the private root, taken by casting rather than by id lookup.
   */
  @NonNull
  public final FrameLayout modalRoot;

  @NonNull
  public final Button saveCancelButton;

  @NonNull
  public final Button saveOkayButton;

  @NonNull
  public final TextView tutorialCopy;

  private LayoutSavedContentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout modalRoot, @NonNull Button saveCancelButton,
      @NonNull Button saveOkayButton, @NonNull TextView tutorialCopy) {
    this.rootView = rootView;
    this.modalRoot = modalRoot;
    this.saveCancelButton = saveCancelButton;
    this.saveOkayButton = saveOkayButton;
    this.tutorialCopy = tutorialCopy;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSavedContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSavedContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.layout_saved_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSavedContentBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // The cast comes first, so a root of the wrong type throws ClassCastException before any id
      // is checked. No break comes before the first assignment to id, so id is always set when the
      // message is built.
      FrameLayout modalRoot = (FrameLayout) rootView;

      id = R.id.save_cancel_button;
      Button saveCancelButton = rootView.findViewById(id);
      if (saveCancelButton == null) {
        break missingId;
      }

      id = R.id.save_okay_button;
      Button saveOkayButton = rootView.findViewById(id);
      if (saveOkayButton == null) {
        break missingId;
      }

      id = R.id.tutorial_copy;
      TextView tutorialCopy = rootView.findViewById(id);
      if (tutorialCopy == null) {
        break missingId;
      }

      return new LayoutSavedContentBinding((FrameLayout) rootView, modalRoot, saveCancelButton,
          saveOkayButton, tutorialCopy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
