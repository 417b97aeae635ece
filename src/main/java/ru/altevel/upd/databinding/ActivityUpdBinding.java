/*
 * Binds the activity_upd layout to typed view fields. inflate builds the view tree without
 * attaching it and can add it to a parent. bind then looks up each child by id and throws as soon
 * as a required one is absent. The left container and the guideline are optional, so bind accepts
 * trees that lack them, while the full and right containers must exist.
 */
package ru.altevel.upd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.upd.R;

public final class ActivityUpdBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Holds the same object as the root; bind assigns it directly because a child lookup does not
   * match the root itself.
   */
  @NonNull
  public final View activityUpdLayout;

  @NonNull
  public final FrameLayout fragmentContainerFull;

  /**
   * Null when the inflated tree has no view with this id, so callers must check it before use; the
   * guideline field below follows the same rule.
   */
  @Nullable
  public final FrameLayout fragmentContainerLeft;

  @NonNull
  public final CoordinatorLayout fragmentContainerRight;

  @Nullable
  public final Guideline guideline;

  private ActivityUpdBinding(@NonNull View rootView, @NonNull View activityUpdLayout,
      @NonNull FrameLayout fragmentContainerFull, @Nullable FrameLayout fragmentContainerLeft,
      @NonNull CoordinatorLayout fragmentContainerRight, @Nullable Guideline guideline) {
    this.rootView = rootView;
    this.activityUpdLayout = activityUpdLayout;
    this.fragmentContainerFull = fragmentContainerFull;
    this.fragmentContainerLeft = fragmentContainerLeft;
    this.fragmentContainerRight = fragmentContainerRight;
    this.guideline = guideline;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the parent only supplies layout params; attaching is
    // done by the explicit addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_upd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and its id is reported.
    int id;
    missingId: {
      View activityUpdLayout = rootView;
      id = R.id.fragment_container_full;
      FrameLayout fragmentContainerFull = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerFull == null) {
        break missingId;
      }

      FrameLayout fragmentContainerLeft = ViewBindings.findChildViewById(rootView,
          R.id.fragment_container_left);

      id = R.id.fragment_container_right;
      CoordinatorLayout fragmentContainerRight = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerRight == null) {
        break missingId;
      }

      Guideline guideline = ViewBindings.findChildViewById(rootView, R.id.guideline);

      return new ActivityUpdBinding((View) rootView, activityUpdLayout, fragmentContainerFull,
          fragmentContainerLeft, fragmentContainerRight, guideline);
    }
    // id still holds the last id tried, so the message names the first required view found
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
