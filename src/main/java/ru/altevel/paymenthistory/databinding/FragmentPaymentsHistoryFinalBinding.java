/*
 * Binds a layout whose root LinearLayout holds three included sub-layouts, wrapping each in its
 * own binding type so callers reach them as nested bindings. bind finds each include's root by id
 * and passes it to that include's bind. It then uses the root itself as rootLayout, and stops at
 * the first missing id with a NullPointerException.
 */
package ru.altevel.paymenthistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.paymenthistory.R;

public final class FragmentPaymentsHistoryFinalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeStateCardDoneBinding cardEndView;

  @NonNull
  public final IncludeStateInsertCardBinding cardStartView;

  @NonNull
  public final IncludeStateReturnCashDoneBinding cashView;

  /**
   * Refers to the same object as rootView; there is no separate view for it, so both names point
   * to one layout.
   */
  @NonNull
  public final LinearLayout rootLayout;

  private FragmentPaymentsHistoryFinalBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeStateCardDoneBinding cardEndView,
      @NonNull IncludeStateInsertCardBinding cardStartView,
      @NonNull IncludeStateReturnCashDoneBinding cashView, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.cardEndView = cardEndView;
    this.cardStartView = cardStartView;
    this.cashView = cashView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentsHistoryFinalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentsHistoryFinalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_payments_history_final, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentsHistoryFinalBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported below.
    int id;
    // Lookups go cardEndView, cardStartView, then cashView, and the first one absent is the one
    // reported.
    missingId: {
      id = R.id.cardEndView;
      // Looked up as a plain View, because the include's own binding class does the typed lookups
      // beneath it.
      View cardEndView = ViewBindings.findChildViewById(rootView, id);
      if (cardEndView == null) {
        break missingId;
      }
      // The nested bind runs before the next outer lookup, so any exception it raises comes out
      // here and the later includes are never looked up.
      IncludeStateCardDoneBinding binding_cardEndView = IncludeStateCardDoneBinding.bind(cardEndView);

      id = R.id.cardStartView;
      View cardStartView = ViewBindings.findChildViewById(rootView, id);
      if (cardStartView == null) {
        break missingId;
      }
      IncludeStateInsertCardBinding binding_cardStartView = IncludeStateInsertCardBinding.bind(cardStartView);

      id = R.id.cashView;
      View cashView = ViewBindings.findChildViewById(rootView, id);
      if (cashView == null) {
        break missingId;
      }
      IncludeStateReturnCashDoneBinding binding_cashView = IncludeStateReturnCashDoneBinding.bind(cashView);

      // Not looked up by id; it is the root cast directly, so no missing-id check covers it.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new FragmentPaymentsHistoryFinalBinding((LinearLayout) rootView, binding_cardEndView,
          binding_cardStartView, binding_cashView, rootLayout);
    }
    // Only reached through a break, with id set to the include that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
