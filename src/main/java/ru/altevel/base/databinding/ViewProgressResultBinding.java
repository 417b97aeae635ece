/*
 * Wraps the progress result layout, whose root is a FrameLayout with no bound children. inflate
 * creates the view detached or adds it to the parent manually and then hands it to bind, which
 * only checks and casts the root.
 */
package ru.altevel.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.altevel.base.R;

public final class ViewProgressResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ViewProgressResultBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProgressResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the FrameLayout stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProgressResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that bind receives this layout's FrameLayout root rather than the parent.
    View root = inflater.inflate(R.layout.view_progress_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProgressResultBinding bind(@NonNull View rootView) {
    // This explicit null check is the only validation, since no child views are looked up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewProgressResultBinding((FrameLayout) rootView);
  }
}
