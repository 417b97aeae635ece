/*
 * Binds the list_item_subscription_tariff_payment_item row: a ConstraintLayout with a border
 * image, a radio button, a LinearLayout panel and four texts for the tariff name, price and
 * options title and description. inflate builds the row and delegates to bind. bind looks up the
 * seven children in a fixed order and builds the holder only if all are present. Otherwise it
 * throws a NullPointerException naming the first absent id. The root is reached through getRoot,
 * and tariffPanelView is a separate nested layout found by id.
 */
package ru.altevel.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.settings.R;

public final class ListItemSubscriptionTariffPaymentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bordersImageView;

  /**
   * A RadioButton held per row. Nothing here links it to other rows, so keeping only one checked
   * across a list is left to the caller.
   */
  @NonNull
  public final RadioButton checkedRadioButton;

  @NonNull
  public final TextView tariffNameTextView;

  @NonNull
  public final TextView tariffOptionsDescTextView;

  @NonNull
  public final TextView tariffOptionsTitleTextView;

  /**
   * A LinearLayout child found by id, distinct from the ConstraintLayout root, since
   * findChildViewById never returns the root.
   */
  @NonNull
  public final LinearLayout tariffPanelView;

  @NonNull
  public final TextView tariffPriceTextView;

  private ListItemSubscriptionTariffPaymentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bordersImageView, @NonNull RadioButton checkedRadioButton,
      @NonNull TextView tariffNameTextView, @NonNull TextView tariffOptionsDescTextView,
      @NonNull TextView tariffOptionsTitleTextView, @NonNull LinearLayout tariffPanelView,
      @NonNull TextView tariffPriceTextView) {
    this.rootView = rootView;
    this.bordersImageView = bordersImageView;
    this.checkedRadioButton = checkedRadioButton;
    this.tariffNameTextView = tariffNameTextView;
    this.tariffOptionsDescTextView = tariffOptionsDescTextView;
    this.tariffOptionsTitleTextView = tariffOptionsTitleTextView;
    this.tariffPanelView = tariffPanelView;
    this.tariffPriceTextView = tariffPriceTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSubscriptionTariffPaymentItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSubscriptionTariffPaymentItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is not done by the inflater, because it would then return the parent. The explicit
    // addView below keeps the row as the inflated result and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_subscription_tariff_payment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSubscriptionTariffPaymentItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order is bordersImageView, checkedRadioButton, tariffNameTextView,
      // tariffOptionsDescTextView, tariffOptionsTitleTextView, tariffPanelView,
      // tariffPriceTextView. For example, if only tariffPanelView is absent, five lookups succeed,
      // id becomes R.id.tariffPanelView, and tariffPriceTextView is never searched.
      id = R.id.bordersImageView;
      ImageView bordersImageView = ViewBindings.findChildViewById(rootView, id);
      if (bordersImageView == null) {
        break missingId;
      }

      id = R.id.checkedRadioButton;
      RadioButton checkedRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (checkedRadioButton == null) {
        break missingId;
      }

      id = R.id.tariffNameTextView;
      TextView tariffNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (tariffNameTextView == null) {
        break missingId;
      }

      id = R.id.tariffOptionsDescTextView;
      TextView tariffOptionsDescTextView = ViewBindings.findChildViewById(rootView, id);
      if (tariffOptionsDescTextView == null) {
        break missingId;
      }

      id = R.id.tariffOptionsTitleTextView;
      TextView tariffOptionsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (tariffOptionsTitleTextView == null) {
        break missingId;
      }

      // The cast to LinearLayout is implied by the assignment. A view with this id of another type
      // would throw ClassCastException rather than be treated as missing.
      id = R.id.tariffPanelView;
      LinearLayout tariffPanelView = ViewBindings.findChildViewById(rootView, id);
      if (tariffPanelView == null) {
        break missingId;
      }

      id = R.id.tariffPriceTextView;
      TextView tariffPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (tariffPriceTextView == null) {
        break missingId;
      }

      // The root cast runs only after all seven children are found. A wrong root type therefore
      // throws ClassCastException instead of a missing-view error.
      return new ListItemSubscriptionTariffPaymentItemBinding((ConstraintLayout) rootView,
          bordersImageView, checkedRadioButton, tariffNameTextView, tariffOptionsDescTextView,
          tariffOptionsTitleTextView, tariffPanelView, tariffPriceTextView);
    }
    // getResourceName renders the failed id in package:type/entry form, so the message ends with
    // the missing view's id entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
