/*
 * Binds the list_item_settings_kitchen_place row: a ConstraintLayout holding a check image plus
 * printer and workshop name texts. inflate creates the row unattached, optionally adds it to the
 * parent, then calls bind. bind resolves the three children in a fixed order and stops at the
 * first one missing. The root is exposed twice, through getRoot and as
 * fragmentSettingsTerminalsFrameLayout, so both refer to one view.
 */
package ru.altevel.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.settings.R;

public final class ListItemSettingsKitchenPlaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkedImageView;

  /**
   * This is the same object as rootView. It is taken by casting the root, not by lookup, because
   * findChildViewById skips the root itself.
   */
  @NonNull
  public final ConstraintLayout fragmentSettingsTerminalsFrameLayout;

  @NonNull
  public final TextView printerNameTextView;

  @NonNull
  public final TextView workshopNameTextView;

  private ListItemSettingsKitchenPlaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkedImageView,
      @NonNull ConstraintLayout fragmentSettingsTerminalsFrameLayout,
      @NonNull TextView printerNameTextView, @NonNull TextView workshopNameTextView) {
    this.rootView = rootView;
    this.checkedImageView = checkedImageView;
    this.fragmentSettingsTerminalsFrameLayout = fragmentSettingsTerminalsFrameLayout;
    this.printerNameTextView = printerNameTextView;
    this.workshopNameTextView = workshopNameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSettingsKitchenPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSettingsKitchenPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is left to the explicit addView so that
    // bind receives the row.
    View root = inflater.inflate(R.layout.list_item_settings_kitchen_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSettingsKitchenPlaceBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run as checkedImageView, printerNameTextView, workshopNameTextView. For example, if
    // printerNameTextView is absent, id holds R.id.printerNameTextView when the break fires, and
    // workshopNameTextView is never searched.
    missingId: {
      id = R.id.checkedImageView;
      ImageView checkedImageView = ViewBindings.findChildViewById(rootView, id);
      if (checkedImageView == null) {
        break missingId;
      }

      // This cast sits between lookups. A root that is not a ConstraintLayout throws
      // ClassCastException here, after checkedImageView was found but before the name texts are
      // checked.
      ConstraintLayout fragmentSettingsTerminalsFrameLayout = (ConstraintLayout) rootView;

      id = R.id.printerNameTextView;
      TextView printerNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (printerNameTextView == null) {
        break missingId;
      }

      id = R.id.workshopNameTextView;
      TextView workshopNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (workshopNameTextView == null) {
        break missingId;
      }

      return new ListItemSettingsKitchenPlaceBinding((ConstraintLayout) rootView, checkedImageView,
          fragmentSettingsTerminalsFrameLayout, printerNameTextView, workshopNameTextView);
    }
    // Runs only after a break, so id is always the first failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
