/*
 * Holds typed references to the views of one chat multi-select item layout: a bubble, a done
 * button, an options list and a title, all under a ConstraintLayout root. Both inflate overloads
 * end in bind. bind finds each view by id, casts the root, and passes everything to the private
 * constructor, so an instance exists only when every required view was found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torneren.android.app.R;

public final class ChatMultiSelectItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View chatMultiSelectBubble;

  @NonNull
  public final Button chatMultiSelectDoneBT;

  @NonNull
  public final RecyclerView chatMultiSelectOptionsRecycler;

  /**
   * Same object as rootView, because bind passes the cast root for both; this gives callers the
   * root as a public field as well as through getRoot.
   */
  @NonNull
  public final ConstraintLayout chatMultiSelectRoot;

  @NonNull
  public final TextView chatMultiSelectTitleTV;

  private ChatMultiSelectItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View chatMultiSelectBubble, @NonNull Button chatMultiSelectDoneBT,
      @NonNull RecyclerView chatMultiSelectOptionsRecycler,
      @NonNull ConstraintLayout chatMultiSelectRoot, @NonNull TextView chatMultiSelectTitleTV) {
    this.rootView = rootView;
    this.chatMultiSelectBubble = chatMultiSelectBubble;
    this.chatMultiSelectDoneBT = chatMultiSelectDoneBT;
    this.chatMultiSelectOptionsRecycler = chatMultiSelectOptionsRecycler;
    this.chatMultiSelectRoot = chatMultiSelectRoot;
    this.chatMultiSelectTitleTV = chatMultiSelectTitleTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMultiSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMultiSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built for it, but the inflater never
    // attaches. Attaching is done by hand below, so bind always receives the item root rather than
    // the parent. An attachToParent of true needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_multi_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMultiSelectItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // A break out of this labeled block skips the constructor and falls to the throw, with id
    // still holding the id whose lookup just returned null.
    missingId: {
      id = com.elnefen.android.kmbc.R.id.chatMultiSelect_bubble;
      View chatMultiSelectBubble = rootView.findViewById(id);
      if (chatMultiSelectBubble == null) {
        break missingId;
      }

      id = com.elnefen.android.kmbc.R.id.chatMultiSelect_doneBT;
      Button chatMultiSelectDoneBT = rootView.findViewById(id);
      if (chatMultiSelectDoneBT == null) {
        break missingId;
      }

      id = com.elnefen.android.kmbc.R.id.chatMultiSelect_optionsRecycler;
      RecyclerView chatMultiSelectOptionsRecycler = rootView.findViewById(id);
      if (chatMultiSelectOptionsRecycler == null) {
        break missingId;
      }

      // This cast runs before the title lookup. A root that is not a ConstraintLayout therefore
      // fails here with a ClassCastException, even when the title is also missing.
      ConstraintLayout chatMultiSelectRoot = (ConstraintLayout) rootView;

      id = com.elnefen.android.kmbc.R.id.chatMultiSelect_titleTV;
      TextView chatMultiSelectTitleTV = rootView.findViewById(id);
      if (chatMultiSelectTitleTV == null) {
        break missingId;
      }

      return new ChatMultiSelectItemBinding((ConstraintLayout) rootView, chatMultiSelectBubble,
          chatMultiSelectDoneBT, chatMultiSelectOptionsRecycler, chatMultiSelectRoot,
          chatMultiSelectTitleTV);
    }
    // Turns the failed integer id into its full resource name. For example, a missing title is
    // reported by the name of chatMultiSelect_titleTV, not by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
