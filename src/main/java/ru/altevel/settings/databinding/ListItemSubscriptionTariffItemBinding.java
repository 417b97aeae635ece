/*
 * Binds the list_item_subscription_tariff_item row: a LinearLayout holding three buttons and two
 * texts for a tariff's name and status. inflate builds the row unattached, adds it to the parent
 * if asked, and calls bind. bind resolves all five children in order and aborts at the first
 * missing one. Callers then set texts and wire the buttons through the public fields.
 */
package ru.altevel.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.settings.R;

public final class ListItemSubscriptionTariffItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three Button fields are independent views found by separate ids. Hiding or disabling one
   * has no effect on the others.
   */
  @NonNull
  public final Button buttonConnectModule;

  @NonNull
  public final Button buttonProlongModule;

  @NonNull
  public final Button buttonProlongTariff;

  @NonNull
  public final TextView tariffNameTextView;

  @NonNull
  public final TextView tariffStatusTextView;

  private ListItemSubscriptionTariffItemBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonConnectModule, @NonNull Button buttonProlongModule,
      @NonNull Button buttonProlongTariff, @NonNull TextView tariffNameTextView,
      @NonNull TextView tariffStatusTextView) {
    this.rootView = rootView;
    this.buttonConnectModule = buttonConnectModule;
    this.buttonProlongModule = buttonProlongModule;
    this.buttonProlongTariff = buttonProlongTariff;
    this.tariffNameTextView = tariffNameTextView;
    this.tariffStatusTextView = tariffStatusTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSubscriptionTariffItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSubscriptionTariffItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. Attaching manually keeps the row as the
    // value passed to bind.
    View root = inflater.inflate(R.layout.list_item_subscription_tariff_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSubscriptionTariffItemBinding bind(@NonNull View rootView) {
    int id;
    // Buttons are checked before the texts: buttonConnectModule, buttonProlongModule,
    // buttonProlongTariff, tariffNameTextView, tariffStatusTextView. If buttonProlongTariff is
    // missing, the message names it and neither text is searched.
    missingId: {
      id = R.id.buttonConnectModule;
      Button buttonConnectModule = ViewBindings.findChildViewById(rootView, id);
      if (buttonConnectModule == null) {
        break missingId;
      }

      id = R.id.buttonProlongModule;
      Button buttonProlongModule = ViewBindings.findChildViewById(rootView, id);
      if (buttonProlongModule == null) {
        break missingId;
      }

      id = R.id.buttonProlongTariff;
      Button buttonProlongTariff = ViewBindings.findChildViewById(rootView, id);
      if (buttonProlongTariff == null) {
        break missingId;
      }

      id = R.id.tariffNameTextView;
      TextView tariffNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (tariffNameTextView == null) {
        break missingId;
      }

      id = R.id.tariffStatusTextView;
      TextView tariffStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (tariffStatusTextView == null) {
        break missingId;
      }

      // The LinearLayout cast runs last. A root of another type passes every lookup and then
      // throws ClassCastException here.
      return new ListItemSubscriptionTariffItemBinding((LinearLayout) rootView, buttonConnectModule,
          buttonProlongModule, buttonProlongTariff, tariffNameTextView, tariffStatusTextView);
    }
    // Only reached after a break, so id is the first absent child. getResourceName formats it as
    // package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
