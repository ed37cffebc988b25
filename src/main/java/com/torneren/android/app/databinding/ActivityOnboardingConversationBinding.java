/*
 * Binds the onboarding conversation screen, whose root is a ConstraintLayout, and exposes a close
 * button, an email entry field, a header with logo and text, a loading overlay, a message
 * RecyclerView and a progress bar. The inflate overloads create the view, optionally attach it to
 * a parent, and delegate to bind. bind checks the eight children in turn, using ids drawn from
 * several R classes, and builds the object only when all are found. The first absent id ends the
 * search and produces an exception naming it.
 */
package com.torneren.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torneren.android.app.R;

public final class ActivityOnboardingConversationBinding implements ViewBinding {
  /**
   * The root and onboardingConversationHeaderLayout are both ConstraintLayouts, but they are
   * distinct views: the header layout is a descendant found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button onboardingConversationCloseBT;

  @NonNull
  public final EditText onboardingConversationEmailEntryET;

  @NonNull
  public final ConstraintLayout onboardingConversationHeaderLayout;

  @NonNull
  public final ImageView onboardingConversationHeaderLogoIV;

  @NonNull
  public final TextView onboardingConversationHeaderTV;

  /**
   * A separate field from progressBar. bind checks only that each view exists somewhere under the
   * root, not how the two are nested.
   */
  @NonNull
  public final FrameLayout onboardingConversationLoadingView;

  @NonNull
  public final RecyclerView onboardingConversationRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * rootView and onboardingConversationHeaderLayout share the type ConstraintLayout, so swapping
   * them in a call would still compile. Argument order must match the bind call exactly.
   */
  private ActivityOnboardingConversationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button onboardingConversationCloseBT,
      @NonNull EditText onboardingConversationEmailEntryET,
      @NonNull ConstraintLayout onboardingConversationHeaderLayout,
      @NonNull ImageView onboardingConversationHeaderLogoIV,
      @NonNull TextView onboardingConversationHeaderTV,
      @NonNull FrameLayout onboardingConversationLoadingView,
      @NonNull RecyclerView onboardingConversationRecyclerView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.onboardingConversationCloseBT = onboardingConversationCloseBT;
    this.onboardingConversationEmailEntryET = onboardingConversationEmailEntryET;
    this.onboardingConversationHeaderLayout = onboardingConversationHeaderLayout;
    this.onboardingConversationHeaderLogoIV = onboardingConversationHeaderLogoIV;
    this.onboardingConversationHeaderTV = onboardingConversationHeaderTV;
    this.onboardingConversationLoadingView = onboardingConversationLoadingView;
    this.onboardingConversationRecyclerView = onboardingConversationRecyclerView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view without a parent. Any layout params on the layout's root are then not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false. Adding to parent happens explicitly below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_onboarding_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingConversationBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it always holds the id that just
    // failed, whichever R class that id came from.
    missingId: {
      id = com.elnefen.android.kmbc.R.id.onboardingConversation_closeBT;
      Button onboardingConversationCloseBT = rootView.findViewById(com.elnefen.android.kmbc.R.id.onboardingConversation_closeBT);
      if (onboardingConversationCloseBT == null) {
        break missingId;
      }

      // The found view is cast to EditText on assignment. A view that carries this id but has
      // another type would raise ClassCastException here, not the missing-id message.
      id = com.elnefen.android.kmbc.R.id.onboardingConversation_emailEntryET;
      EditText onboardingConversationEmailEntryET = rootView.findViewById(com.elnefen.android.kmbc.R.id.onboardingConversation_emailEntryET);
      if (onboardingConversationEmailEntryET == null) {
        break missingId;
      }

      // From here, the header ids come from this module's own R, while the lookups before and
      // after use other R classes. All of them are plain ints, so one getResourceName call can
      // name any of them.
      id = R.id.onboardingConversation_headerLayout;
      ConstraintLayout onboardingConversationHeaderLayout = rootView.findViewById(R.id.onboardingConversation_headerLayout);
      if (onboardingConversationHeaderLayout == null) {
        break missingId;
      }

      id = R.id.onboardingConversation_headerLogoIV;
      ImageView onboardingConversationHeaderLogoIV = rootView.findViewById(R.id.onboardingConversation_headerLogoIV);
      if (onboardingConversationHeaderLogoIV == null) {
        break missingId;
      }

      id = R.id.onboardingConversation_headerTV;
      TextView onboardingConversationHeaderTV = rootView.findViewById(R.id.onboardingConversation_headerTV);
      if (onboardingConversationHeaderTV == null) {
        break missingId;
      }

      id = com.elnefen.android.kmbc.R.id.onboardingConversation_loadingView;
      FrameLayout onboardingConversationLoadingView = rootView.findViewById(com.elnefen.android.kmbc.R.id.onboardingConversation_loadingView);
      if (onboardingConversationLoadingView == null) {
        break missingId;
      }

      id = com.elnefen.android.kmbc.R.id.onboardingConversation_recyclerView;
      RecyclerView onboardingConversationRecyclerView = rootView.findViewById(com.elnefen.android.kmbc.R.id.onboardingConversation_recyclerView);
      if (onboardingConversationRecyclerView == null) {
        break missingId;
      }

      // This id comes from com.elnefen.dialogflow.R. The ProgressBar must carry that id somewhere
      // in this layout's tree, or bind fails here.
      id = com.elnefen.dialogflow.R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(com.elnefen.dialogflow.R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityOnboardingConversationBinding((ConstraintLayout) rootView,
          onboardingConversationCloseBT, onboardingConversationEmailEntryET,
          onboardingConversationHeaderLayout, onboardingConversationHeaderLogoIV,
          onboardingConversationHeaderTV, onboardingConversationLoadingView,
          onboardingConversationRecyclerView, progressBar);
    }
    // Example: if only the progress bar is absent, the seven earlier lookups succeed, and id holds
    // the progressBar id from the dialogflow R class when the message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
