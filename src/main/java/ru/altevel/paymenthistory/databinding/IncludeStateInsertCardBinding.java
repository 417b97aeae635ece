/*
 * Binds the include_state_insert_card layout, exposing a card types view and a sum view under a
 * LinearLayout root. Inflating goes through bind, which resolves both children and fails with a
 * NullPointerException naming the first one it cannot find. Callers that already hold the inflated
 * view can call bind directly.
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

import ru.altevel.base.presentation.ui.views.SumResultView;
import ru.altevel.payment.presentation.ui.view.CardTypesView;
import ru.altevel.paymenthistory.R;

public final class IncludeStateInsertCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardTypesView cardTypesView;

  @NonNull
  public final SumResultView insertCardPaymentSumView;

  @NonNull
  public final LinearLayout stateInsertCardLayout;

  private IncludeStateInsertCardBinding(@NonNull LinearLayout rootView,
      @NonNull CardTypesView cardTypesView, @NonNull SumResultView insertCardPaymentSumView,
      @NonNull LinearLayout stateInsertCardLayout) {
    this.rootView = rootView;
    this.cardTypesView = cardTypesView;
    this.insertCardPaymentSumView = insertCardPaymentSumView;
    this.stateInsertCardLayout = stateInsertCardLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeStateInsertCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeStateInsertCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater size the root for that parent.
    // Attaching happens separately just below, so the root is added at most once.
    View root = inflater.inflate(R.layout.include_state_insert_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeStateInsertCardBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order, cardTypesView first. If both views are absent, the error
    // reports R.id.cardTypesView, because the break happens before id is reassigned.
    missingId: {
      id = R.id.cardTypesView;
      CardTypesView cardTypesView = ViewBindings.findChildViewById(rootView, id);
      if (cardTypesView == null) {
        break missingId;
      }

      id = R.id.insertCardPaymentSumView;
      SumResultView insertCardPaymentSumView = ViewBindings.findChildViewById(rootView, id);
      if (insertCardPaymentSumView == null) {
        break missingId;
      }

      // stateInsertCardLayout and rootView are the same object, since the layout's outer
      // LinearLayout carries that ID and child lookups never match the root. A root of any other
      // type fails this cast.
      LinearLayout stateInsertCardLayout = (LinearLayout) rootView;

      return new IncludeStateInsertCardBinding((LinearLayout) rootView, cardTypesView,
          insertCardPaymentSumView, stateInsertCardLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
