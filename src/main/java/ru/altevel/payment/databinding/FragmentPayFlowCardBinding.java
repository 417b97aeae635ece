/*
 * Wraps the fragment_pay_flow_card layout: a CardTypesView, a SumResultView and a
 * CompletionResultView inside a root LinearLayout. inflate creates the tree and delegates to bind.
 * bind looks up the three children in order and passes the root twice, as rootView and as
 * rootLayout. Instances exist only after every lookup has succeeded, because the constructor is
 * private.
 */
package ru.altevel.payment.databinding;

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
import ru.altevel.payment.R;
import ru.altevel.payment.presentation.ui.view.CardTypesView;

public final class FragmentPayFlowCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardTypesView cardTypesView;

  @NonNull
  public final SumResultView paymentDetailsView;

  @NonNull
  public final CompletionResultView paymentDoneMessageView;

  /**
   * The same object as rootView. It is set from the root in bind, not found by ID.
   */
  @NonNull
  public final LinearLayout rootLayout;

  private FragmentPayFlowCardBinding(@NonNull LinearLayout rootView,
      @NonNull CardTypesView cardTypesView, @NonNull SumResultView paymentDetailsView,
      @NonNull CompletionResultView paymentDoneMessageView, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.cardTypesView = cardTypesView;
    this.paymentDetailsView = paymentDetailsView;
    this.paymentDoneMessageView = paymentDoneMessageView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayFlowCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayFlowCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout parameters. attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_pay_flow_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayFlowCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ID is stored before each search so that a break reports the right view. For example,
      // if cardTypesView is absent, id stays R.id.cardTypesView, and the two later lookups never
      // run.
      id = R.id.cardTypesView;
      CardTypesView cardTypesView = ViewBindings.findChildViewById(rootView, id);
      if (cardTypesView == null) {
        break missingId;
      }

      id = R.id.paymentDetailsView;
      SumResultView paymentDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailsView == null) {
        break missingId;
      }

      id = R.id.paymentDoneMessageView;
      CompletionResultView paymentDoneMessageView = ViewBindings.findChildViewById(rootView, id);
      if (paymentDoneMessageView == null) {
        break missingId;
      }

      // The root is always present, so it needs no null check. The cast fails with
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new FragmentPayFlowCardBinding((LinearLayout) rootView, cardTypesView,
          paymentDetailsView, paymentDoneMessageView, rootLayout);
    }
    // Converts the failing numeric ID into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
