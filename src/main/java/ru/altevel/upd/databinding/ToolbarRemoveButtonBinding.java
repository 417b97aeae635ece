/*
 * Binds the toolbar remove button, whose layout has a LinearLayout as its only view: bind treats
 * the root itself as removeButton, so both fields hold the same object and no child lookup is
 * done.
 */
package ru.altevel.upd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.altevel.upd.R;

public final class ToolbarRemoveButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout removeButton;

  private ToolbarRemoveButtonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout removeButton) {
    this.rootView = rootView;
    this.removeButton = removeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarRemoveButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarRemoveButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand so the inflater always returns the button root; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_remove_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarRemoveButtonBinding bind(@NonNull View rootView) {
    // Casting null does not throw in Java, so without this check a null root would yield a binding
    // with null in both non-null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout removeButton = (LinearLayout) rootView;

    return new ToolbarRemoveButtonBinding((LinearLayout) rootView, removeButton);
  }
}
