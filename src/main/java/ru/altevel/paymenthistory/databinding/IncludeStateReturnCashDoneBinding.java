/*
 * Gives typed access to the include_state_return_cash_done layout: a completion message view and a
 * sum view whose root LinearLayout is also exposed as stateCashDoneLayout. Both inflate overloads
 * inflate the layout unattached, optionally add it to the parent, and then hand the root to bind.
 * bind either returns a fully populated binding or throws, and it never leaves a partly filled
 * instance.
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

import ru.altevel.base.presentation.ui.views.CompletionResultView;
import ru.altevel.base.presentation.ui.views.SumResultView;
import ru.altevel.paymenthistory.R;

public final class IncludeStateReturnCashDoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CompletionResultView cashDonePaymentDoneMessageView;

  @NonNull
  public final SumResultView cashDonePaymentSumView;

  @NonNull
  public final LinearLayout stateCashDoneLayout;

  private IncludeStateReturnCashDoneBinding(@NonNull LinearLayout rootView,
      @NonNull CompletionResultView cashDonePaymentDoneMessageView,
      @NonNull SumResultView cashDonePaymentSumView, @NonNull LinearLayout stateCashDoneLayout) {
    this.rootView = rootView;
    this.cashDonePaymentDoneMessageView = cashDonePaymentDoneMessageView;
    this.cashDonePaymentSumView = cashDonePaymentSumView;
    this.stateCashDoneLayout = stateCashDoneLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeStateReturnCashDoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeStateReturnCashDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added after inflation instead,
    // while parent still supplies the layout params.
    View root = inflater.inflate(R.layout.include_state_return_cash_done, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeStateReturnCashDoneBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips the return, so control falls through to the error path
    // with id set to the view that was not found.
    missingId: {
      id = R.id.cashDonePaymentDoneMessageView;
      CompletionResultView cashDonePaymentDoneMessageView = ViewBindings.findChildViewById(rootView, id);
      if (cashDonePaymentDoneMessageView == null) {
        break missingId;
      }

      id = R.id.cashDonePaymentSumView;
      SumResultView cashDonePaymentSumView = ViewBindings.findChildViewById(rootView, id);
      if (cashDonePaymentSumView == null) {
        break missingId;
      }

      // Exposed under its own name but identical to rootView. It is cast rather than searched for,
      // because findChildViewById does not consider the root view itself.
      LinearLayout stateCashDoneLayout = (LinearLayout) rootView;

      return new IncludeStateReturnCashDoneBinding((LinearLayout) rootView,
          cashDonePaymentDoneMessageView, cashDonePaymentSumView, stateCashDoneLayout);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/entry, for
    // example one ending in id/cashDonePaymentSumView, so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
