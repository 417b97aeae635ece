/*
 * Binds the list_item_settings_top_list_custom_add row: a ConstraintLayout root with a check image
 * and name and address texts. inflate creates it and delegates to bind. bind treats the root
 * itself as addCustomDevice and then resolves the three children in order. Holders are built only
 * when every lookup succeeds.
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

public final class ListItemSettingsTopListCustomAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, taken by casting the root. A lookup would not work
   * because findChildViewById does not match the root.
   */
  @NonNull
  public final ConstraintLayout addCustomDevice;

  @NonNull
  public final ImageView checkedImageView;

  @NonNull
  public final TextView deviceAddress;

  @NonNull
  public final TextView nameView;

  private ListItemSettingsTopListCustomAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addCustomDevice, @NonNull ImageView checkedImageView,
      @NonNull TextView deviceAddress, @NonNull TextView nameView) {
    this.rootView = rootView;
    this.addCustomDevice = addCustomDevice;
    this.checkedImageView = checkedImageView;
    this.deviceAddress = deviceAddress;
    this.nameView = nameView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSettingsTopListCustomAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSettingsTopListCustomAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given for layout params only. Attachment, if requested, happens through addView
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_settings_top_list_custom_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSettingsTopListCustomAddBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup. A root that is not a ConstraintLayout fails at once with
      // ClassCastException, before missing children could be reported.
      ConstraintLayout addCustomDevice = (ConstraintLayout) rootView;

      // Lookup order is checkedImageView, deviceAddress, nameView. The first null stops the scan,
      // and id keeps that view's id for the message.
      id = R.id.checkedImageView;
      ImageView checkedImageView = ViewBindings.findChildViewById(rootView, id);
      if (checkedImageView == null) {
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

      // rootView is cast again here, and it is the same object as addCustomDevice.
      return new ListItemSettingsTopListCustomAddBinding((ConstraintLayout) rootView,
          addCustomDevice, checkedImageView, deviceAddress, nameView);
    }
    // Reached only through a break, so id always names the failed child, for example
    // id/deviceAddress when only that one is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
