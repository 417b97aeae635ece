/*
 * Holds typed references to the views of the include_state_card_done layout: a completion message
 * view and a sum view inside a LinearLayout root. Both inflate overloads end in bind, and bind can
 * also be called directly on a view that is already inflated. bind looks up every required child
 * before constructing anything, so each field of a returned instance is non-null.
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

public final class IncludeStateCardDoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CompletionResultView cardDonePaymentDoneMessageView;

  @NonNull
  public final SumResultView cardDonePaymentSumView;

  @NonNull
  public final LinearLayout stateCardDoneLayout;

  private IncludeStateCardDoneBinding(@NonNull LinearLayout rootView,
      @NonNull CompletionResultView cardDonePaymentDoneMessageView,
      @NonNull SumResultView cardDonePaymentSumView,
      @NonNull LinearLayout stateCardDoneLayout) {
    this.rootView = rootView;
    this.cardDonePaymentDoneMessageView = cardDonePaymentDoneMessageView;
    this.cardDonePaymentSumView = cardDonePaymentSumView;
    this.stateCardDoneLayout = stateCardDoneLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeStateCardDoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeStateCardDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it, but attaching is left
    // to the next step, so the root is added to parent only once.
    View root = inflater.inflate(R.layout.include_state_card_done, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeStateCardDoneBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding that lookup's ID, so the
    // exception below names the first missing view. For example, if only the sum view is absent,
    // id is R.id.cardDonePaymentSumView.
    missingId: {
      id = R.id.cardDonePaymentDoneMessageView;
      CompletionResultView cardDonePaymentDoneMessageView = ViewBindings.findChildViewById(rootView, id);
      if (cardDonePaymentDoneMessageView == null) {
        break missingId;
      }

      id = R.id.cardDonePaymentSumView;
      SumResultView cardDonePaymentSumView = ViewBindings.findChildViewById(rootView, id);
      if (cardDonePaymentSumView == null) {
        break missingId;
      }

      // The layout field is the root itself rather than a child, because findChildViewById
      // searches only below rootView. A root that is not a LinearLayout throws ClassCastException
      // here.
      LinearLayout stateCardDoneLayout = (LinearLayout) rootView;

      return new IncludeStateCardDoneBinding((LinearLayout) rootView, cardDonePaymentDoneMessageView,
          cardDonePaymentSumView, stateCardDoneLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
