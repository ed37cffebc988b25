/*
 * Binds the simplest chat bubble, a single message text inside a ConstraintLayout root. inflate
 * builds the tree and passes it to bind. bind requires the message view, casts the root and builds
 * the binding. A missing message view throws a NullPointerException carrying its resource name.
 */
package com.torneren.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torneren.android.app.R;

public final class ChatTextItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chatBubbleMessageTV;

  /**
   * Same object as rootView, exposed publicly as well as through getRoot.
   */
  @NonNull
  public final ConstraintLayout chatBubbleRoot;

  private ChatTextItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chatBubbleMessageTV, @NonNull ConstraintLayout chatBubbleRoot) {
    this.rootView = rootView;
    this.chatBubbleMessageTV = chatBubbleMessageTV;
    this.chatBubbleRoot = chatBubbleRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so bind gets the item root; the item is added to parent below
    // only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.chat_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatTextItemBinding bind(@NonNull View rootView) {
    // Looks up the required view; if it is missing it is reported by its resource name.
    int id;
    // With one required view, the only way out through the break is a missing
    // chatBubble_messageTV.
    missingId: {
      id = com.elnefen.android.kmbc.R.id.chatBubble_messageTV;
      TextView chatBubbleMessageTV = rootView.findViewById(id);
      if (chatBubbleMessageTV == null) {
        break missingId;
      }

      // Cast after the lookup, so a missing message view is reported before a wrong root type
      // causes a ClassCastException.
      ConstraintLayout chatBubbleRoot = (ConstraintLayout) rootView;

      return new ChatTextItemBinding((ConstraintLayout) rootView, chatBubbleMessageTV,
          chatBubbleRoot);
    }
    // id still holds the message view's id here, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
