/*
 * Wraps the inflated modal_push_revoked layout so callers reach its quit, no and ok buttons and
 * its content text through typed fields instead of repeated lookups. Both inflate overloads end in
 * bind, which finds each child by id, and an instance exists only once every child has resolved.
 * The root LinearLayout is also stored as permissionsChangedModal, so getRoot and that field
 * return one view.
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

public final class ModalPushRevokedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button modalQuit;

  /**
   * Holds the same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final LinearLayout permissionsChangedModal;

  @NonNull
  public final TextView pushRevokedModalContent1;

  @NonNull
  public final Button pushRevokedModalNoBt;

  @NonNull
  public final Button pushRevokedModalOkBt;

  private ModalPushRevokedBinding(@NonNull LinearLayout rootView, @NonNull Button modalQuit,
      @NonNull LinearLayout permissionsChangedModal, @NonNull TextView pushRevokedModalContent1,
      @NonNull Button pushRevokedModalNoBt, @NonNull Button pushRevokedModalOkBt) {
    this.rootView = rootView;
    this.modalQuit = modalQuit;
    this.permissionsChangedModal = permissionsChangedModal;
    this.pushRevokedModalContent1 = pushRevokedModalContent1;
    this.pushRevokedModalNoBt = pushRevokedModalNoBt;
    this.pushRevokedModalOkBt = pushRevokedModalOkBt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalPushRevokedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalPushRevokedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent while
    // leaving attachment to the addView below, so attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.modal_push_revoked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalPushRevokedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-view error.
      LinearLayout permissionsChangedModal = (LinearLayout) rootView;

      id = com.elnefen.android.kmbc.R.id.modalQuit;
      Button modalQuit = rootView.findViewById(id);
      if (modalQuit == null) {
        break missingId;
      }

      id = com.elnefen.android.kmbc.R.id.pushRevokedModal_content1;
      TextView pushRevokedModalContent1 = rootView.findViewById(id);
      if (pushRevokedModalContent1 == null) {
        break missingId;
      }

      id = com.elnefen.android.kmbc.R.id.pushRevokedModal_NoBt;
      Button pushRevokedModalNoBt = rootView.findViewById(id);
      if (pushRevokedModalNoBt == null) {
        break missingId;
      }

      id = com.elnefen.android.kmbc.R.id.pushRevokedModal_OkBt;
      Button pushRevokedModalOkBt = rootView.findViewById(id);
      if (pushRevokedModalOkBt == null) {
        break missingId;
      }

      return new ModalPushRevokedBinding((LinearLayout) rootView, modalQuit,
          permissionsChangedModal, pushRevokedModalContent1, pushRevokedModalNoBt,
          pushRevokedModalOkBt);
    }
    // getResourceName turns the numeric id into its full package:type/entry name. Only the first
    // absent view in lookup order is named: if both content1 and NoBt are missing, the message
    // names content1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
