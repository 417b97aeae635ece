/*
 * Binds one row of the loyalty client list from fragment_dialog_loyalty_clients_item, a
 * ConstraintLayout with four TextViews. inflate creates the row and bind resolves the four
 * required text views, exposing the root both through getRoot and as cellBackground.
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

public final class FragmentDialogLoyaltyClientsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate child: bind sets it to the root itself, so any change made through it, such as
   * its background, applies to the whole row.
   */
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

  private FragmentDialogLoyaltyClientsItemBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentDialogLoyaltyClientsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogLoyaltyClientsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With the one-argument inflate, parent is null and the row gets no layout parameters from a
    // parent; passing the list's parent supplies them while attachToParent false keeps the row
    // unattached.
    View root = inflater.inflate(R.layout.fragment_dialog_loyalty_clients_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogLoyaltyClientsItemBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a root of another type throws ClassCastException
    // instead of the missing-id exception.
    ConstraintLayout cellBackground = (ConstraintLayout) rootView;

    int id;
    // Children are checked in the order balls, discounts, name, phone; the first null one ends the
    // block and id keeps its resource id for the message.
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

      return new FragmentDialogLoyaltyClientsItemBinding((ConstraintLayout) rootView, cellBackground,
          loyaltyClientsBalls, loyaltyClientsDiscounts, loyaltyClientsName, loyaltyClientsPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
