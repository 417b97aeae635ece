/*
 * Binds the fragment_reset_registration layout, whose FrameLayout root is exposed twice: once
 * through getRoot and once as dialogContainer. bind does no child lookups, so it fails only on a
 * null root or one that is not a FrameLayout.
 */
package ru.altevel.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.altevel.settings.R;

public final class FragmentResetRegistrationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the very same FrameLayout object as rootView, not a child, so changes made through
   * either field affect one view.
   */
  @NonNull
  public final FrameLayout dialogContainer;

  private FragmentResetRegistrationBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout dialogContainer) {
    this.rootView = rootView;
    this.dialogContainer = dialogContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResetRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResetRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root comes back for bind. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_reset_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResetRegistrationBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView, since @NonNull is not checked at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup is done: the root itself is cast and used as dialogContainer, and a
    // non-FrameLayout root throws ClassCastException here.
    FrameLayout dialogContainer = (FrameLayout) rootView;

    return new FragmentResetRegistrationBinding((FrameLayout) rootView, dialogContainer);
  }
}
