/*
 * Wraps the fragment_open_shift layout so that its root ConstraintLayout, five TextViews and one
 * LinearLayout are reachable as typed fields. Both inflate overloads create the view tree and pass
 * it to bind. bind looks up the six children by id in constructor order and builds the binding
 * only if every one exists. Otherwise it throws NullPointerException naming the first missing id.
 */
package ru.zenlalio.shift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zenlalio.shift.R;

public final class FragmentOpenShiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView currentMoneyStateTextView;

  @NonNull
  public final TextView leftTextView;

  @NonNull
  public final TextView paymentSumTextView;

  @NonNull
  public final LinearLayout shiftInfoView;

  @NonNull
  public final TextView sumInputTextView;

  @NonNull
  public final TextView titleTextView;

  private FragmentOpenShiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView currentMoneyStateTextView, @NonNull TextView leftTextView,
      @NonNull TextView paymentSumTextView, @NonNull LinearLayout shiftInfoView,
      @NonNull TextView sumInputTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.currentMoneyStateTextView = currentMoneyStateTextView;
    this.leftTextView = leftTextView;
    this.paymentSumTextView = paymentSumTextView;
    this.shiftInfoView = shiftInfoView;
    this.sumInputTextView = sumInputTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOpenShiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root receives no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpenShiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is a separate step below, so a null
    // parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.fragment_open_shift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOpenShiftBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups follow constructor order, and the first null ends the search, so when several
      // views are missing only the earliest in this order is named.
      id = R.id.currentMoneyStateTextView;
      TextView currentMoneyStateTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentMoneyStateTextView == null) {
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

      id = R.id.shiftInfoView;
      LinearLayout shiftInfoView = ViewBindings.findChildViewById(rootView, id);
      if (shiftInfoView == null) {
        break missingId;
      }

      id = R.id.sumInputTextView;
      TextView sumInputTextView = ViewBindings.findChildViewById(rootView, id);
      if (sumInputTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout, otherwise ClassCastException is thrown here.
      return new FragmentOpenShiftBinding((ConstraintLayout) rootView, currentMoneyStateTextView,
          leftTextView, paymentSumTextView, shiftInfoView, sumInputTextView, titleTextView);
    }
    // getResourceName converts the numeric id to its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
