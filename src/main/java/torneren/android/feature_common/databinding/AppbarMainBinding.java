/*
 * inflate creates the app bar layout detached, adds it to the parent only when asked, and hands it
 * to bind. bind finds the tray FrameLayout, the title text and the saved-content button in that
 * order. It throws a NullPointerException naming the first id it cannot find, and casts the root
 * to Toolbar only after all three are found.
 */
package torneren.android.feature_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import torneren.android.feature_common.R;

/**
 * Holds typed references to the views of R.layout.appbar_main, the main screens' app bar, with a
 * Toolbar as root.
 */
public final class AppbarMainBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final FrameLayout actionbarTrayFrag;

  @NonNull
  public final TextView appbarTitleTV;

  @NonNull
  public final Button savedContentButton;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private AppbarMainBinding(@NonNull Toolbar rootView, @NonNull FrameLayout actionbarTrayFrag,
      @NonNull TextView appbarTitleTV, @NonNull Button savedContentButton) {
    this.rootView = rootView;
    this.actionbarTrayFrag = actionbarTrayFrag;
    this.appbarTitleTV = appbarTitleTV;
    this.savedContentButton = savedContentButton;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static AppbarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the parent must be non-null, because it receives the view through
    // addView.
    View root = inflater.inflate(R.layout.appbar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppbarMainBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the throw below names the missing view; the labeled block
    // exits early on a miss.
    int id;
    missingId: {
      // Example: if only savedContentButton is absent, the first two lookups pass and the message
      // ends in id/savedContentButton.
      id = R.id.actionbar_tray_frag;
      FrameLayout actionbarTrayFrag = rootView.findViewById(id);
      if (actionbarTrayFrag == null) {
        break missingId;
      }

      id = R.id.appbarTitleTV;
      TextView appbarTitleTV = rootView.findViewById(id);
      if (appbarTitleTV == null) {
        break missingId;
      }

      id = R.id.savedContentButton;
      Button savedContentButton = rootView.findViewById(id);
      if (savedContentButton == null) {
        break missingId;
      }

      return new AppbarMainBinding((Toolbar) rootView, actionbarTrayFrag, appbarTitleTV,
          savedContentButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
