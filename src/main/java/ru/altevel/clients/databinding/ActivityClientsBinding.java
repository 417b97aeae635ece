/*
 * Binds the views of the activity_clients layout. inflate builds the view tree and bind looks up
 * children by id, returning an object that holds typed references to them. The root
 * ConstraintLayout is exposed both through getRoot and as activitySettingsLayout. Only the left
 * container is required; the right container and the guideline are null when the inflated variant
 * lacks them.
 */
package ru.altevel.clients.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.clients.R;

public final class ActivityClientsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout activitySettingsLayout;

  @NonNull
  public final FrameLayout clientsFragmentContainerLeft;

  @Nullable
  public final CoordinatorLayout clientsFragmentContainerRight;

  @Nullable
  public final Guideline settingsGuideline;

  private ActivityClientsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activitySettingsLayout,
      @NonNull FrameLayout clientsFragmentContainerLeft,
      @Nullable CoordinatorLayout clientsFragmentContainerRight,
      @Nullable Guideline settingsGuideline) {
    this.rootView = rootView;
    this.activitySettingsLayout = activitySettingsLayout;
    this.clientsFragmentContainerLeft = clientsFragmentContainerLeft;
    this.clientsFragmentContainerRight = clientsFragmentContainerRight;
    this.settingsGuideline = settingsGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClientsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply layout parameters while the view is
    // added by hand below; with attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_clients, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClientsBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException instead of the missing-id error.
    ConstraintLayout activitySettingsLayout = (ConstraintLayout) rootView;

    int id;
    // The labelled block lets a failed required lookup break out to one error path, where id still
    // holds the resource id that was not found.
    missingId: {
      id = R.id.clients_fragment_container_left;
      FrameLayout clientsFragmentContainerLeft = ViewBindings.findChildViewById(rootView, id);
      if (clientsFragmentContainerLeft == null) {
        break missingId;
      }

      // The right container and the guideline exist only in some layout variants.
      id = R.id.clients_fragment_container_right;
      CoordinatorLayout clientsFragmentContainerRight = ViewBindings.findChildViewById(rootView, id);

      id = R.id.settingsGuideline;
      Guideline settingsGuideline = ViewBindings.findChildViewById(rootView, id);

      return new ActivityClientsBinding((ConstraintLayout) rootView, activitySettingsLayout,
          clientsFragmentContainerLeft, clientsFragmentContainerRight, settingsGuideline);
    }
    // Only the left container can reach this path, so the message always carries the resource name
    // of clients_fragment_container_left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
