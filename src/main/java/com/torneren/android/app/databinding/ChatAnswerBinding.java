/*
 * Binds a layout whose only view is a Button, so the root and the answer button are one object.
 * Bind makes no child lookups; it only rejects a null view and casts the root.
 */
package com.torneren.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torneren.android.app.R;

public final class ChatAnswerBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button answerBt;

  private ChatAnswerBinding(@NonNull Button rootView, @NonNull Button answerBt) {
    this.rootView = rootView;
    this.answerBt = answerBt;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatAnswerBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-ID path, so this check alone turns a null argument
    // into a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A cast rather than a lookup: a root that is not a Button throws ClassCastException.
    Button answerBt = (Button) rootView;

    return new ChatAnswerBinding((Button) rootView, answerBt);
  }
}
