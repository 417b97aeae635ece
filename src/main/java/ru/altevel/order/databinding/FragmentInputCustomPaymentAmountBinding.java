/*
 * Wraps the fragment_input_custom_payment_amount layout. inflate builds it, and bind collects
 * amountToPaidView, leftTextView and paymentSumTextView from under the LinearLayout root, throwing
 * a NullPointerException that names the first missing id. rootInputCustomLL is not a separate
 * child but the root itself, so it and getRoot return the same object.
 */
package ru.altevel.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.base.presentation.ui.views.SumResultView;
import ru.altevel.order.R;

public final class FragmentInputCustomPaymentAmountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SumResultView amountToPaidView;

  @NonNull
  public final TextView leftTextView;

  @NonNull
  public final TextView paymentSumTextView;

  /**
   * Same object as rootView, so changes made through it apply to the whole layout.
   */
  @NonNull
  public final LinearLayout rootInputCustomLL;

  private FragmentInputCustomPaymentAmountBinding(@NonNull LinearLayout rootView,
      @NonNull SumResultView amountToPaidView, @NonNull TextView leftTextView,
      @NonNull TextView paymentSumTextView, @NonNull LinearLayout rootInputCustomLL) {
    this.rootView = rootView;
    this.amountToPaidView = amountToPaidView;
    this.leftTextView = leftTextView;
    this.paymentSumTextView = paymentSumTextView;
    this.rootInputCustomLL = rootInputCustomLL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInputCustomPaymentAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInputCustomPaymentAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root, which bind needs to cast.
    // Attaching, if asked for, happens by addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_input_custom_payment_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInputCustomPaymentAmountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.amountToPaidView;
      SumResultView amountToPaidView = ViewBindings.findChildViewById(rootView, id);
      if (amountToPaidView == null) {
        break missingId;
      }

      id = R.id.leftTextView;
      TextView leftTextView = ViewBindings.findChildViewById(rootView, id);
      if (leftTextView == null) {
        break missingId;
      }

      id = R.id.paymentSumTextView;
      TextView paymentSumTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentSumTextView == null) {
        break missingId;
      }

      // Not looked up: this id belongs to the root, which the child search does not include, so
      // the root is cast and reused. A root that is not a LinearLayout throws ClassCastException
      // here.
      LinearLayout rootInputCustomLL = (LinearLayout) rootView;

      return new FragmentInputCustomPaymentAmountBinding((LinearLayout) rootView, amountToPaidView,
          leftTextView, paymentSumTextView, rootInputCustomLL);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
