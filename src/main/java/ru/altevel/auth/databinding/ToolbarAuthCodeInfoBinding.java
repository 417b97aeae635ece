/*
 * Binds a small toolbar layout whose LinearLayout root serves as infoButton and holds the
 * infoButtonIV image button. Unlike the other bindings here, bind has only one lookup, so it
 * checks it directly instead of using a labeled block.
 */
package ru.altevel.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.auth.R;

public final class ToolbarAuthCodeInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout infoButton;

  @NonNull
  public final ImageButton infoButtonIV;

  private ToolbarAuthCodeInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout infoButton, @NonNull ImageButton infoButtonIV) {
    this.rootView = rootView;
    this.infoButton = infoButton;
    this.infoButtonIV = infoButtonIV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarAuthCodeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarAuthCodeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_auth_code_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarAuthCodeInfoBinding bind(@NonNull View rootView) {
    // Cast first, so a root of another type throws ClassCastException before the search. The
    // result is passed twice to the constructor, as the root and as infoButton.
    LinearLayout rootView_ = (LinearLayout) rootView;
    int id = R.id.infoButtonIV;
    ImageButton infoButtonIV = ViewBindings.findChildViewById(rootView, id);
    // The only required child; without it, the message carries its resource name, ending in
    // id/infoButtonIV.
    if (infoButtonIV == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ToolbarAuthCodeInfoBinding(rootView_, rootView_, infoButtonIV);
  }
}
