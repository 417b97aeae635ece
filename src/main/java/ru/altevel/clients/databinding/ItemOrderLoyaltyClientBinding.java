/*
 * Wraps the views of one loyalty-client row layout so callers get typed references to its
 * background and its four text fields instead of looking each one up by ID. Callers either inflate
 * R.layout.item_order_loyalty_client, optionally adding it to a parent, or hand an existing view
 * to bind. Both paths end in bind, which resolves each child and builds the immutable holder. A
 * missing child makes bind throw rather than return a partial binding.
 */
package ru.altevel.clients.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.clients.R;

public final class ItemOrderLoyaltyClientBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cellBackground;

  @NonNull
  public final TextView loyaltyClientsBalls;

  @NonNull
  public final TextView loyaltyClientsDiscounts;

  @NonNull
  public final TextView loyaltyClientsName;

  @NonNull
  public final TextView loyaltyClientsPhone;

  private ItemOrderLoyaltyClientBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cellBackground, @NonNull TextView loyaltyClientsBalls,
      @NonNull TextView loyaltyClientsDiscounts, @NonNull TextView loyaltyClientsName,
      @NonNull TextView loyaltyClientsPhone) {
    this.rootView = rootView;
    this.cellBackground = cellBackground;
    this.loyaltyClientsBalls = loyaltyClientsBalls;
    this.loyaltyClientsDiscounts = loyaltyClientsDiscounts;
    this.loyaltyClientsName = loyaltyClientsName;
    this.loyaltyClientsPhone = loyaltyClientsPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderLoyaltyClientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderLoyaltyClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout parameters;
    // attaching is done by hand below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_order_loyalty_client, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderLoyaltyClientBinding bind(@NonNull View rootView) {
    // The root must itself be a ConstraintLayout, otherwise this cast throws ClassCastException
    // before any child lookup happens.
    ConstraintLayout cellBackground = (ConstraintLayout) rootView;
    int id;
    // id always holds the ID of the lookup just tried, so a break leaves the first missing one in
    // it; for example, if only the discounts view is absent, id is R.id.loyaltyClientsDiscounts
    // when control reaches the throw below.
    missingId: {
      id = R.id.loyaltyClientsBalls;
      TextView loyaltyClientsBalls = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyClientsBalls == null) {
        break missingId;
      }

      id = R.id.loyaltyClientsDiscounts;
      TextView loyaltyClientsDiscounts = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyClientsDiscounts == null) {
        break missingId;
      }

      id = R.id.loyaltyClientsName;
      TextView loyaltyClientsName = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyClientsName == null) {
        break missingId;
      }

      id = R.id.loyaltyClientsPhone;
      TextView loyaltyClientsPhone = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyClientsPhone == null) {
        break missingId;
      }

      return new ItemOrderLoyaltyClientBinding((ConstraintLayout) rootView, cellBackground,
          loyaltyClientsBalls, loyaltyClientsDiscounts, loyaltyClientsName, loyaltyClientsPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
