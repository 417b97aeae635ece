/*
 * Binds the item_payment_history_details layout, which has eight required children under a
 * ConstraintLayout root: seven text views and one AppCompatImageView named itemBlocked. The
 * inflate overloads create the hierarchy and pass it to bind, and bind can also wrap an existing
 * view. bind searches for the children in a fixed order and returns a binding only if every one is
 * found. Otherwise it throws a NullPointerException naming the first absent ID, so a returned
 * binding never has null fields.
 */
package ru.altevel.paymenthistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.paymenthistory.R;

public final class ItemPaymentHistoryDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView discountTextView;

  @NonNull
  public final AppCompatImageView itemBlocked;

  @NonNull
  public final TextView modifiersPriceTextView;

  @NonNull
  public final TextView modifiersTextView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView positionTextView;

  @NonNull
  public final TextView quantityTextView;

  @NonNull
  public final TextView sumTextView;

  private ItemPaymentHistoryDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView discountTextView, @NonNull AppCompatImageView itemBlocked,
      @NonNull TextView modifiersPriceTextView, @NonNull TextView modifiersTextView,
      @NonNull TextView nameTextView, @NonNull TextView positionTextView,
      @NonNull TextView quantityTextView, @NonNull TextView sumTextView) {
    this.rootView = rootView;
    this.discountTextView = discountTextView;
    this.itemBlocked = itemBlocked;
    this.modifiersPriceTextView = modifiersPriceTextView;
    this.modifiersTextView = modifiersTextView;
    this.nameTextView = nameTextView;
    this.positionTextView = positionTextView;
    this.quantityTextView = quantityTextView;
    this.sumTextView = sumTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout params but is not attached by the
    // inflater. The addView call that follows is the only place attaching happens.
    View root = inflater.inflate(R.layout.item_payment_history_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentHistoryDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The eight lookups share one pattern: assign id, search below rootView, and break on null.
    // Because id is reassigned before each search, the error path reports exactly the view that
    // stopped the sequence. For example, with discount and itemBlocked present but
    // modifiersPriceTextView absent, the message names R.id.modifiersPriceTextView and the later
    // five are never searched.
    missingId: {
      id = R.id.discountTextView;
      TextView discountTextView = ViewBindings.findChildViewById(rootView, id);
      if (discountTextView == null) {
        break missingId;
      }

      id = R.id.itemBlocked;
      AppCompatImageView itemBlocked = ViewBindings.findChildViewById(rootView, id);
      if (itemBlocked == null) {
        break missingId;
      }

      id = R.id.modifiersPriceTextView;
      TextView modifiersPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (modifiersPriceTextView == null) {
        break missingId;
      }

      id = R.id.modifiersTextView;
      TextView modifiersTextView = ViewBindings.findChildViewById(rootView, id);
      if (modifiersTextView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.positionTextView;
      TextView positionTextView = ViewBindings.findChildViewById(rootView, id);
      if (positionTextView == null) {
        break missingId;
      }

      id = R.id.quantityTextView;
      TextView quantityTextView = ViewBindings.findChildViewById(rootView, id);
      if (quantityTextView == null) {
        break missingId;
      }

      id = R.id.sumTextView;
      TextView sumTextView = ViewBindings.findChildViewById(rootView, id);
      if (sumTextView == null) {
        break missingId;
      }

      // This line is reached only after all eight lookups succeed. The root itself is cast rather
      // than searched for, and a non-ConstraintLayout root throws ClassCastException at this
      // point.
      return new ItemPaymentHistoryDetailsBinding((ConstraintLayout) rootView, discountTextView,
          itemBlocked, modifiersPriceTextView, modifiersTextView, nameTextView, positionTextView,
          quantityTextView, sumTextView);
    }
    // Shared failure exit for every break above; id holds the ID of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
