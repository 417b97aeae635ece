/*
 * Binds the list_item_settings_top_list_regular row: a ConstraintLayout with a check image, an
 * options image and three text views for status, address and name. inflate creates the row and
 * hands it to bind. bind finds the five children in a fixed order. The first missing child ends
 * the bind with a NullPointerException that carries its resource name, so no holder with null
 * fields is ever returned.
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

public final class ListItemSettingsTopListRegularBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkedImageView;

  @NonNull
  public final TextView connectionStatusView;

  @NonNull
  public final TextView deviceAddress;

  @NonNull
  public final TextView nameView;

  /**
   * An ImageView, so callers set any click listener on it themselves.
   */
  @NonNull
  public final ImageView optionsButton;

  private ListItemSettingsTopListRegularBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkedImageView, @NonNull TextView connectionStatusView,
      @NonNull TextView deviceAddress, @NonNull TextView nameView,
      @NonNull ImageView optionsButton) {
    this.rootView = rootView;
    this.checkedImageView = checkedImageView;
    this.connectionStatusView = connectionStatusView;
    this.deviceAddress = deviceAddress;
    this.nameView = nameView;
    this.optionsButton = optionsButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSettingsTopListRegularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSettingsTopListRegularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below. Asking the inflater to attach would return the parent
    // instead of the row.
    View root = inflater.inflate(R.layout.list_item_settings_top_list_regular, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSettingsTopListRegularBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order is checkedImageView, connectionStatusView, deviceAddress, nameView, optionsButton.
      // For example, if deviceAddress and optionsButton are both absent, the message names
      // deviceAddress, and nameView and optionsButton are never searched.
      id = R.id.checkedImageView;
      ImageView checkedImageView = ViewBindings.findChildViewById(rootView, id);
      if (checkedImageView == null) {
        break missingId;
      }

      id = R.id.connectionStatusView;
      TextView connectionStatusView = ViewBindings.findChildViewById(rootView, id);
      if (connectionStatusView == null) {
        break missingId;
      }

      id = R.id.deviceAddress;
      TextView deviceAddress = ViewBindings.findChildViewById(rootView, id);
      if (deviceAddress == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.optionsButton;
      ImageView optionsButton = ViewBindings.findChildViewById(rootView, id);
      if (optionsButton == null) {
        break missingId;
      }

      // The root is cast only after all children are found. A non-ConstraintLayout root thus
      // throws ClassCastException instead of a missing-view error.
      return new ListItemSettingsTopListRegularBinding((ConstraintLayout) rootView,
          checkedImageView, connectionStatusView, deviceAddress, nameView, optionsButton);
    }
    // The id still holds the failed lookup, and getResourceName renders it as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
