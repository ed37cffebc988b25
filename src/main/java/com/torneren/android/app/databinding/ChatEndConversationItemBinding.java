/*
 * Binds the end-of-conversation chat item, a ConstraintLayout holding a bubble view, a close
 * button and a message text. Callers inflate the layout or bind an existing tree; both paths go
 * through bind. Bind fills the three child fields from lookups, and on the first failed lookup it
 * throws instead of returning a binding. The root appears twice, as getRoot's value and as
 * chatEndConversationRoot, and these are the same object.
 */
package com.torneren.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torneren.android.app.R;

public final class ChatEndConversationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Kept as a plain View because it is never cast, so callers get no widget-specific methods for
   * the bubble.
   */
  @NonNull
  public final View chatEndConversationBubble;

  @NonNull
  public final Button chatEndConversationCloseBT;

  @NonNull
  public final TextView chatEndConversationMessageTV;

  /**
   * Set from the root view itself, not from a lookup, so it is never a separate child.
   */
  @NonNull
  public final ConstraintLayout chatEndConversationRoot;

  private ChatEndConversationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View chatEndConversationBubble, @NonNull Button chatEndConversationCloseBT,
      @NonNull TextView chatEndConversationMessageTV,
      @NonNull ConstraintLayout chatEndConversationRoot) {
    this.rootView = rootView;
    this.chatEndConversationBubble = chatEndConversationBubble;
    this.chatEndConversationCloseBT = chatEndConversationCloseBT;
    this.chatEndConversationMessageTV = chatEndConversationMessageTV;
    this.chatEndConversationRoot = chatEndConversationRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatEndConversationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatEndConversationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters here; attaching is done afterwards when asked for,
    // and then the parent must be non-null.
    View root = inflater.inflate(R.layout.chat_end_conversation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds three children in order: bubble, close button, message. All their IDs come from
   * com.elnefen.android.kmbc.R, and the first one missing is named in the NullPointerException.
   */
  @NonNull
  public static ChatEndConversationItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.elnefen.android.kmbc.R.id.chatEndConversation_bubble;
      // No cast, so a view of any type with this ID passes the check.
      View chatEndConversationBubble = rootView.findViewById(id);
      if (chatEndConversationBubble == null) {
        break missingId;
      }

      id = com.elnefen.android.kmbc.R.id.chatEndConversation_closeBT;
      // This cast, and the one for the message view, throw ClassCastException if the found view
      // has a different type.
      Button chatEndConversationCloseBT = (Button) rootView.findViewById(id);
      if (chatEndConversationCloseBT == null) {
        break missingId;
      }

      id = com.elnefen.android.kmbc.R.id.chatEndConversation_messageTV;
      TextView chatEndConversationMessageTV = (TextView) rootView.findViewById(id);
      if (chatEndConversationMessageTV == null) {
        break missingId;
      }

      // Comes after the three lookups, so a missing child throws before the root is ever cast.
      ConstraintLayout chatEndConversationRoot = (ConstraintLayout) rootView;

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new ChatEndConversationItemBinding((ConstraintLayout) rootView,
          chatEndConversationBubble, chatEndConversationCloseBT, chatEndConversationMessageTV,
          chatEndConversationRoot);
    }
    // For example, if the bubble and close button exist but the message view does not, id holds
    // chatEndConversation_messageTV's ID and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
