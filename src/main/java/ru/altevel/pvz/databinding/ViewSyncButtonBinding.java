/*
 * Binds view_sync_button, whose root LinearLayout is itself the sync button. inflate builds the
 * view, optionally adds it to parent, and passes it to bind. bind checks for null, casts the root,
 * and stores it as both rootView and syncButton, so the two accessors return the same object.
 */
package ru.altevel.pvz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.altevel.pvz.R;

public final class ViewSyncButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout syncButton;

  private ViewSyncButtonBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout syncButton) {
    this.rootView = rootView;
    this.syncButton = syncButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSyncButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSyncButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and joins parent only if attachToParent is true.
    View root = inflater.inflate(R.layout.view_sync_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSyncButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup by id. The button reference is the root cast, so a root that is not a LinearLayout
    // fails with ClassCastException here.
    LinearLayout syncButton = (LinearLayout) rootView;

    return new ViewSyncButtonBinding((LinearLayout) rootView, syncButton);
  }
}
