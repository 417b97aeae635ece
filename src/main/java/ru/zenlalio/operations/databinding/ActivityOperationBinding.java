/*
 * Wraps the activity_operation layout, whose root FrameLayout is also the operations container, so
 * both fields refer to the same view. inflate loads the layout and hands the root to bind, which
 * checks it for null and casts it.
 */
package ru.zenlalio.operations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.zenlalio.operations.R;

public final class ActivityOperationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout operationsContainer;

  private ActivityOperationBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout operationsContainer) {
    this.rootView = rootView;
    this.operationsContainer = operationsContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout parameters, and attaching is done by hand below,
    // so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOperationBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the container, so this cast throws ClassCastException if the given view
    // is not a FrameLayout.
    FrameLayout operationsContainer = (FrameLayout) rootView;

    return new ActivityOperationBinding((FrameLayout) rootView, operationsContainer);
  }
}
