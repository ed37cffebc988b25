/*
 * Binds a test screen whose root is a ScrollView, holding two text views and four buttons, and
 * exposes each as a typed field. The inflate overloads inflate the layout, optionally add it to a
 * parent, and hand it to bind. bind finds all six children in a fixed order and builds the object
 * only if every one is present; otherwise it throws with the name of the first absent id.
 */
package com.torneren.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torneren.android.app.R;

public final class ActivityDialogFlowTestBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView dfTestBodyTV;

  @NonNull
  public final Button dfTestOpenChatBt;

  @NonNull
  public final Button dfTestSendDummyMsgsBt;

  @NonNull
  public final Button dfTestSendWelcomeBt;

  @NonNull
  public final Button dfTestStartSessionBt;

  @NonNull
  public final TextView dfTestTitleTV;

  /**
   * The constructor is private, so instances come only from bind, and only after all six lookups
   * have succeeded.
   */
  private ActivityDialogFlowTestBinding(@NonNull ScrollView rootView,
      @NonNull TextView dfTestBodyTV, @NonNull Button dfTestOpenChatBt,
      @NonNull Button dfTestSendDummyMsgsBt, @NonNull Button dfTestSendWelcomeBt,
      @NonNull Button dfTestStartSessionBt, @NonNull TextView dfTestTitleTV) {
    this.rootView = rootView;
    this.dfTestBodyTV = dfTestBodyTV;
    this.dfTestOpenChatBt = dfTestOpenChatBt;
    this.dfTestSendDummyMsgsBt = dfTestSendDummyMsgsBt;
    this.dfTestSendWelcomeBt = dfTestSendWelcomeBt;
    this.dfTestStartSessionBt = dfTestStartSessionBt;
    this.dfTestTitleTV = dfTestTitleTV;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDialogFlowTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialogFlowTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when a parent is given. Attaching happens in the next
    // step, before bind sees the view.
    View root = inflater.inflate(R.layout.activity_dialog_flow_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDialogFlowTestBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which id is reported when several are missing. For example, with
    // both dfTest_openChatBt and dfTest_titleTV absent, the break happens at the open-chat button,
    // and the message names only that id.
    missingId: {
      id = com.elnefen.android.kmbc.R.id.dfTest_bodyTV;
      TextView dfTestBodyTV = rootView.findViewById(com.elnefen.android.kmbc.R.id.dfTest_bodyTV);
      if (dfTestBodyTV == null) {
        break missingId;
      }

      id = com.elnefen.android.kmbc.R.id.dfTest_openChatBt;
      Button dfTestOpenChatBt = rootView.findViewById(com.elnefen.android.kmbc.R.id.dfTest_openChatBt);
      if (dfTestOpenChatBt == null) {
        break missingId;
      }

      id = com.elnefen.android.kmbc.R.id.dfTest_sendDummyMsgsBt;
      Button dfTestSendDummyMsgsBt = rootView.findViewById(com.elnefen.android.kmbc.R.id.dfTest_sendDummyMsgsBt);
      if (dfTestSendDummyMsgsBt == null) {
        break missingId;
      }

      id = com.elnefen.android.kmbc.R.id.dfTest_sendWelcomeBt;
      Button dfTestSendWelcomeBt = rootView.findViewById(com.elnefen.android.kmbc.R.id.dfTest_sendWelcomeBt);
      if (dfTestSendWelcomeBt == null) {
        break missingId;
      }

      id = com.elnefen.android.kmbc.R.id.dfTest_startSessionBt;
      Button dfTestStartSessionBt = rootView.findViewById(com.elnefen.android.kmbc.R.id.dfTest_startSessionBt);
      if (dfTestStartSessionBt == null) {
        break missingId;
      }

      id = R.id.dfTest_titleTV;
      TextView dfTestTitleTV = rootView.findViewById(R.id.dfTest_titleTV);
      if (dfTestTitleTV == null) {
        break missingId;
      }

      // The layout's root must be a ScrollView, or this cast throws ClassCastException.
      return new ActivityDialogFlowTestBinding((ScrollView) rootView, dfTestBodyTV,
          dfTestOpenChatBt, dfTestSendDummyMsgsBt, dfTestSendWelcomeBt, dfTestStartSessionBt,
          dfTestTitleTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // This method throws rather than returning null, so callers cannot null-check the result; the
    // layout must contain every id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
