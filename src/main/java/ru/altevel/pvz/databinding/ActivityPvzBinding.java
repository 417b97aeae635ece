/*
 * Wraps the inflated activity_pvz layout, whose root is a FrameLayout, in a typed holder. Both
 * inflate overloads end in bind, which exposes the same view twice: as getRoot and as
 * pvzContainer. The container is the root itself, not a child looked up by id.
 */
package ru.altevel.pvz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.altevel.pvz.R;

public final class ActivityPvzBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout pvzContainer;

  private ActivityPvzBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout pvzContainer) {
    this.rootView = rootView;
    this.pvzContainer = pvzContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPvzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPvzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, so the view joins parent only through the addView below,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pvz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPvzBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup here, only a cast, so bind throws ClassCastException when the given
    // view is not a FrameLayout.
    FrameLayout pvzContainer = (FrameLayout) rootView;

    return new ActivityPvzBinding((FrameLayout) rootView, pvzContainer);
  }
}
