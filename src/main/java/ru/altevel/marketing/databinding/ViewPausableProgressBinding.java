/*
 * Wraps the three progress views found by ID under a FrameLayout root, so callers get them as
 * fields. The inflate overloads inflate the layout and then call bind, while bind works on any
 * view that already has this layout. A binding is built only once all three views are found;
 * otherwise bind throws, naming the first ID it could not find.
 */
package ru.altevel.marketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.marketing.R;

/**
 * A view binding for the view_pausable_progress XML layout file.
 * This class provides direct access to the views defined in the layout.
 */
public final class ViewPausableProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View backProgress;

  @NonNull
  public final View frontProgressView;

  @NonNull
  public final View maxProgressView;

  private ViewPausableProgressBinding(@NonNull FrameLayout rootView, @NonNull View backProgress,
      @NonNull View frontProgressView, @NonNull View maxProgressView) {
    this.rootView = rootView;
    this.backProgress = backProgress;
    this.frontProgressView = frontProgressView;
    this.maxProgressView = maxProgressView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPausableProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPausableProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself, which is what bind needs. When a
    // parent is given, it still sets the layout parameters.
    View root = inflater.inflate(R.layout.view_pausable_progress, parent, false);
    // Callers that pass attachToParent true must also pass a non-null parent, since addView is
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPausableProgressBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it holds the ID of the missing view. The
    // views are checked in the order backProgress, frontProgressView, maxProgressView.
    missingId: {
      id = R.id.backProgress;
      View backProgress = ViewBindings.findChildViewById(rootView, id);
      if (backProgress == null) {
        break missingId;
      }

      id = R.id.frontProgressView;
      View frontProgressView = ViewBindings.findChildViewById(rootView, id);
      if (frontProgressView == null) {
        break missingId;
      }

      id = R.id.maxProgressView;
      View maxProgressView = ViewBindings.findChildViewById(rootView, id);
      if (maxProgressView == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; otherwise bind throws ClassCastException.
      return new ViewPausableProgressBinding((FrameLayout) rootView, backProgress,
          frontProgressView, maxProgressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
