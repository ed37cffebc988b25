/*
 * Binds a layout that consists of a single MaterialCheckBox, exposed both as the root and as
 * chatCheckbox. Inflating goes through bind, which does no child lookups; it rejects a null view
 * and casts the root to the checkbox type.
 */
package com.torneren.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.torneren.android.app.R;

public final class ChatCheckboxBinding implements ViewBinding {
  @NonNull
  private final MaterialCheckBox rootView;

  @NonNull
  public final MaterialCheckBox chatCheckbox;

  private ChatCheckboxBinding(@NonNull MaterialCheckBox rootView,
      @NonNull MaterialCheckBox chatCheckbox) {
    this.rootView = rootView;
    this.chatCheckbox = chatCheckbox;
  }

  @Override
  @NonNull
  public MaterialCheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; when attachToParent is true, addView is called
    // on it, so it must then be non-null.
    View root = inflater.inflate(R.layout.chat_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatCheckboxBinding bind(@NonNull View rootView) {
    // Stands in for the missing-ID checks used elsewhere, since this binding looks up no children.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as the root; a root of another type fails here with ClassCastException.
    MaterialCheckBox chatCheckbox = (MaterialCheckBox) rootView;

    return new ChatCheckboxBinding((MaterialCheckBox) rootView, chatCheckbox);
  }
}
