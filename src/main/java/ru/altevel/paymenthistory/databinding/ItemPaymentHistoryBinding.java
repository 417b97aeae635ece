/*
 * Holds references to the six views of one item_payment_history row: four text views, an icon
 * ImageView and a centering Guideline, all under a ConstraintLayout root. The layout is inflated
 * either standalone or against a parent, and in both cases bind then validates and collects the
 * children. Unlike some sibling bindings, no child field aliases the root, so the root is
 * reachable only through getRoot.
 */
package ru.altevel.paymenthistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.paymenthistory.R;

public final class ItemPaymentHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cashierTextView;

  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final ImageView iconTextView;

  @NonNull
  public final TextView numberTextView;

  @NonNull
  public final TextView sumTextView;

  @NonNull
  public final TextView timeTextView;

  private ItemPaymentHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cashierTextView, @NonNull Guideline centerGuideline,
      @NonNull ImageView iconTextView, @NonNull TextView numberTextView,
      @NonNull TextView sumTextView, @NonNull TextView timeTextView) {
    this.rootView = rootView;
    this.cashierTextView = cashierTextView;
    this.centerGuideline = centerGuideline;
    this.iconTextView = iconTextView;
    this.numberTextView = numberTextView;
    this.sumTextView = sumTextView;
    this.timeTextView = timeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent without attaching keeps the row's layout params correct for that parent.
    // Any attaching is done manually just below.
    View root = inflater.inflate(R.layout.item_payment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentHistoryBinding bind(@NonNull View rootView) {
    int id;
    // All six children, including the Guideline, are mandatory. A break at any step skips
    // construction and jumps to the error path with id naming the failing view; for example, a row
    // missing iconTextView reports R.id.iconTextView even if later views are also absent.
    missingId: {
      id = R.id.cashierTextView;
      TextView cashierTextView = ViewBindings.findChildViewById(rootView, id);
      if (cashierTextView == null) {
        break missingId;
      }

      id = R.id.centerGuideline;
      Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerGuideline == null) {
        break missingId;
      }

      id = R.id.iconTextView;
      ImageView iconTextView = ViewBindings.findChildViewById(rootView, id);
      if (iconTextView == null) {
        break missingId;
      }

      id = R.id.numberTextView;
      TextView numberTextView = ViewBindings.findChildViewById(rootView, id);
      if (numberTextView == null) {
        break missingId;
      }

      id = R.id.sumTextView;
      TextView sumTextView = ViewBindings.findChildViewById(rootView, id);
      if (sumTextView == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all children are found, so a missing child
      // is reported before any type mismatch of the root.
      return new ItemPaymentHistoryBinding((ConstraintLayout) rootView, cashierTextView,
          centerGuideline, iconTextView, numberTextView, sumTextView, timeTextView);
    }
    // getResourceName resolves the stored ID to a readable name, so the thrown message identifies
    // the view directly rather than giving a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
