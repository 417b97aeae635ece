/*
 * Binds the settings activity layout to typed view fields so callers do not call findViewById
 * themselves. Both inflate overloads inflate R.layout.activity_settings and pass the root to bind.
 * bind looks up the fragment containers and the guideline by ID, and throws if a required one is
 * absent. On a returned binding the full and right containers are always set, while the left
 * container and the guideline may be null and must be null-checked.
 */
package ru.altevel.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.settings.R;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * This is the same object as the root view, because bind passes rootView for both arguments, so
   * it is the whole inflated layout and not a child of it.
   */
  @NonNull
  public final View activityUpdLayout;

  @NonNull
  public final FrameLayout fragmentContainerFull;

  /**
   * Null when the inflated layout variant has no view with this ID; bind does not treat its
   * absence as an error.
   */
  @Nullable
  public final FrameLayout fragmentContainerLeft;

  @NonNull
  public final FrameLayout fragmentContainerRight;

  @Nullable
  public final Guideline guideline;

  private ActivitySettingsBinding(@NonNull View rootView, @NonNull View activityUpdLayout,
      @NonNull FrameLayout fragmentContainerFull, @Nullable FrameLayout fragmentContainerLeft,
      @NonNull FrameLayout fragmentContainerRight, @Nullable Guideline guideline) {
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
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that parent only supplies layout params; attaching
    // happens in addView below. If attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last required ID that was looked up, so on break it names the first
    // missing required view. The optional lookups never assign id and never lead to the throw.
    missingId: {
      id = R.id.fragment_container_full;
      FrameLayout fragmentContainerFull = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerFull == null) {
        break missingId;
      }

      // Optional: not present in every layout variant
      FrameLayout fragmentContainerLeft = ViewBindings.findChildViewById(rootView, R.id.fragment_container_left);

      id = R.id.fragment_container_right;
      FrameLayout fragmentContainerRight = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerRight == null) {
        break missingId;
      }

      // Optional: not present in every layout variant
      Guideline guideline = ViewBindings.findChildViewById(rootView, R.id.guideline);

      return new ActivitySettingsBinding(rootView, rootView, fragmentContainerFull,
          fragmentContainerLeft, fragmentContainerRight, guideline);
    }
    // Turns the stored int back into its resource name, such as id/fragment_container_right with
    // its package prefix, so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
