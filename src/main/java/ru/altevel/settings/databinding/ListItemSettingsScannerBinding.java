/*
 * Binds the list_item_settings_scanner row: a ConstraintLayout with a check image, an options
 * image and four text views. The inflate overloads produce the row and pass it to bind. bind must
 * find all six children before it builds the holder. Any absent child aborts the whole bind with a
 * NullPointerException that carries the resource name, so a partly filled holder never exists.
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

public final class ListItemSettingsScannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkedImageView;

  @NonNull
  public final TextView connectionStatusView;

  /**
   * Typed as a TextView, so callers set its text or visibility rather than a checked state.
   */
  @NonNull
  public final TextView deviceDisabled;

  @NonNull
  public final TextView deviceMode;

  @NonNull
  public final TextView nameView;

  /**
   * An ImageView, not a Button, so any click handling is attached by the caller.
   */
  @NonNull
  public final ImageView optionsButton;

  private ListItemSettingsScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkedImageView, @NonNull TextView connectionStatusView,
      @NonNull TextView deviceDisabled, @NonNull TextView deviceMode, @NonNull TextView nameView,
      @NonNull ImageView optionsButton) {
    this.rootView = rootView;
    this.checkedImageView = checkedImageView;
    this.connectionStatusView = connectionStatusView;
    this.deviceDisabled = deviceDisabled;
    this.deviceMode = deviceMode;
    this.nameView = nameView;
    this.optionsButton = optionsButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSettingsScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSettingsScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, because attaching would make the inflater return the parent
    // instead of the row.
    View root = inflater.inflate(R.layout.list_item_settings_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSettingsScannerBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in the order checkedImageView, connectionStatusView, deviceDisabled,
    // deviceMode, nameView, optionsButton. If both nameView and optionsButton are missing, the
    // error names only nameView, since the break fires before optionsButton is searched.
    missingId: {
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

      id = R.id.deviceDisabled;
      TextView deviceDisabled = ViewBindings.findChildViewById(rootView, id);
      if (deviceDisabled == null) {
        break missingId;
      }

      id = R.id.deviceMode;
      TextView deviceMode = ViewBindings.findChildViewById(rootView, id);
      if (deviceMode == null) {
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

      // The root cast happens only once all six children are found. A wrong root type therefore
      // surfaces as ClassCastException, not as a missing-view message.
      return new ListItemSettingsScannerBinding((ConstraintLayout) rootView, checkedImageView,
          connectionStatusView, deviceDisabled, deviceMode, nameView, optionsButton);
    }
    // getResourceName turns the saved id into package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
