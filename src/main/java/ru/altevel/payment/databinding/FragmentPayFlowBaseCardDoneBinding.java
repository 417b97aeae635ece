/*
 * Wraps the fragment_pay_flow_base_card_done layout: a header TextView, a SumResultView and a
 * CompletionResultView under a root LinearLayout. inflate builds the tree and delegates to bind.
 * bind resolves the three children by ID and reuses the root as rootLayout. Both inflate overloads
 * and direct bind calls end in the same checks, so every instance has all four views non-null.
 */
package ru.altevel.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.base.presentation.ui.views.CompletionResultView;
import ru.altevel.base.presentation.ui.views.SumResultView;
import ru.altevel.payment.R;

public final class FragmentPayFlowBaseCardDoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final SumResultView paymentDetailsView;

  @NonNull
  public final CompletionResultView paymentDoneMessageView;

  /**
   * Refers to the same LinearLayout that getRoot returns. bind assigns the root to it and does not
   * look for a separate child.
   */
  @NonNull
  public final LinearLayout rootLayout;

  private FragmentPayFlowBaseCardDoneBinding(@NonNull LinearLayout rootView,
      @NonNull TextView headerTextView, @NonNull SumResultView paymentDetailsView,
      @NonNull CompletionResultView paymentDoneMessageView, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.headerTextView = headerTextView;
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
  public static FragmentPayFlowBaseCardDoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayFlowBaseCardDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. With attachToParent true, parent must not be
    // null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_pay_flow_base_card_done, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayFlowBaseCardDoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run header, details, then done message, with id updated first each time. If
      // the header is present but paymentDetailsView is absent, the break leaves id as
      // R.id.paymentDetailsView, and the done message is not searched.
      id = R.id.headerTextView;
      TextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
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

      // No lookup is needed for the root. The cast throws ClassCastException if the layout's root
      // is not a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new FragmentPayFlowBaseCardDoneBinding((LinearLayout) rootView, headerTextView,
          paymentDetailsView, paymentDoneMessageView, rootLayout);
    }
    // Reached only after a break. The resource name of the first absent child goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
