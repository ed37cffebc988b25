/*
 * Binds the typing-indicator chat item, a single SimpleDraweeView inside a ConstraintLayout root.
 * Both inflate overloads pass the inflated root to bind. bind requires the image view, casts the
 * root and builds the binding, or else throws with the missing view's resource name.
 */
package com.torneren.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torneren.android.app.R;

public final class ChatTypingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView typingBubbleIV;

  /**
   * Same ConstraintLayout as rootView, since bind passes the cast root for both fields.
   */
  @NonNull
  public final ConstraintLayout typingBubbleRoot;

  private ChatTypingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView typingBubbleIV, @NonNull ConstraintLayout typingBubbleRoot) {
    this.rootView = rootView;
    this.typingBubbleIV = typingBubbleIV;
    this.typingBubbleRoot = typingBubbleRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatTypingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not set up for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatTypingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item root that bind expects. Attaching
    // happens manually when requested, and in that case a non-null parent is required.
    View root = inflater.inflate(R.layout.chat_typing_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatTypingItemBinding bind(@NonNull View rootView) {
    // Looks up the required view; if it is missing it is reported by its resource name.
    int id;
    // Breaking out of this block means typingBubble_IV was not found; control drops to the throw
    // below.
    missingId: {
      id = com.elnefen.android.kmbc.R.id.typingBubble_IV;
      SimpleDraweeView typingBubbleIV = rootView.findViewById(id);
      if (typingBubbleIV == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with a ClassCastException, after the
      // image view was already found.
      ConstraintLayout typingBubbleRoot = (ConstraintLayout) rootView;

      return new ChatTypingItemBinding((ConstraintLayout) rootView, typingBubbleIV,
          typingBubbleRoot);
    }
    // Converts the stored id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
