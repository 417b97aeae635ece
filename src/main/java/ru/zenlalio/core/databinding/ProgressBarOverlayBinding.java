/*
 * Wraps the progress_bar_overlay layout, whose root FrameLayout is itself the overlay, so getRoot
 * and progressBarOverlay return the same object. Unlike bindings with child views, bind does no id
 * lookup and cannot report a missing view; it only rejects null and casts.
 */
package ru.zenlalio.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.zenlalio.core.R;

public final class ProgressBarOverlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout progressBarOverlay;

  private ProgressBarOverlayBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout progressBarOverlay) {
    this.rootView = rootView;
    this.progressBarOverlay = progressBarOverlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressBarOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressBarOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.progress_bar_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressBarOverlayBinding bind(@NonNull View rootView) {
    // Throws a NullPointerException whose message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    FrameLayout progressBarOverlay = (FrameLayout) rootView;

    return new ProgressBarOverlayBinding((FrameLayout) rootView, progressBarOverlay);
  }
}
