/*
 * Holds typed references to a chat question-answer item: a bubble, an options list and a question
 * text under a ConstraintLayout root. inflate produces the view tree and hands it to bind. bind
 * finds the three children by id, stopping at the first one that is missing. Only after all three
 * lookups succeed is the root cast and the binding built.
 */
package com.torneren.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torneren.android.app.R;

public final class ChatQuestionAnswerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View chatQuestionAnswerBubble;

  @NonNull
  public final RecyclerView chatQuestionAnswerOptionsRecycler;

  @NonNull
  public final TextView chatQuestionAnswerQuestionTV;

  /**
   * Refers to the same ConstraintLayout as rootView, since bind passes the cast root twice.
   */
  @NonNull
  public final ConstraintLayout chatQuestionAnswerRoot;

  private ChatQuestionAnswerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View chatQuestionAnswerBubble,
      @NonNull RecyclerView chatQuestionAnswerOptionsRecycler,
      @NonNull TextView chatQuestionAnswerQuestionTV,
      @NonNull ConstraintLayout chatQuestionAnswerRoot) {
    this.rootView = rootView;
    this.chatQuestionAnswerBubble = chatQuestionAnswerBubble;
    this.chatQuestionAnswerOptionsRecycler = chatQuestionAnswerOptionsRecycler;
    this.chatQuestionAnswerQuestionTV = chatQuestionAnswerQuestionTV;
    this.chatQuestionAnswerRoot = chatQuestionAnswerRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatQuestionAnswerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the caller is responsible for adding
    // getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatQuestionAnswerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the item root itself. The manual
    // addView then attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.chat_question_answer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatQuestionAnswerItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks to the code after this block, leaving id set to the view that was
    // not found.
    missingId: {
      id = com.elnefen.android.kmbc.R.id.chatQuestionAnswer_bubble;
      View chatQuestionAnswerBubble = rootView.findViewById(id);
      if (chatQuestionAnswerBubble == null) {
        break missingId;
      }

      id = com.elnefen.android.kmbc.R.id.chatQuestionAnswer_optionsRecycler;
      RecyclerView chatQuestionAnswerOptionsRecycler = rootView.findViewById(id);
      if (chatQuestionAnswerOptionsRecycler == null) {
        break missingId;
      }

      id = com.elnefen.android.kmbc.R.id.chatQuestionAnswer_questionTV;
      TextView chatQuestionAnswerQuestionTV = rootView.findViewById(id);
      if (chatQuestionAnswerQuestionTV == null) {
        break missingId;
      }

      // The root is cast only after the three lookups, so a missing child is reported before any
      // ClassCastException from a root of the wrong type.
      ConstraintLayout chatQuestionAnswerRoot = (ConstraintLayout) rootView;

      return new ChatQuestionAnswerItemBinding((ConstraintLayout) rootView,
          chatQuestionAnswerBubble, chatQuestionAnswerOptionsRecycler, chatQuestionAnswerQuestionTV,
          chatQuestionAnswerRoot);
    }
    // getResourceName makes the message readable, e.g. it names chatQuestionAnswer_questionTV when
    // the question text is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
