/*
 * Gives typed access to a layout whose root LinearLayout holds two LinearLayouts, looked up by id
 * in bind after inflation. If either child is absent, bind throws a NullPointerException naming
 * it. Otherwise it returns a binding holding the root and both children.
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

public final class FragmentSelectRefundOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cancelOptionView;

  @NonNull
  public final LinearLayout refundOptionView;

  /**
   * Stores references only; bind calls it after both lookups succeed.
   */
  private FragmentSelectRefundOptionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cancelOptionView, @NonNull LinearLayout refundOptionView) {
    this.rootView = rootView;
    this.cancelOptionView = cancelOptionView;
    this.refundOptionView = refundOptionView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so the caller must attach the returned root itself.
   */
  @NonNull
  public static FragmentSelectRefundOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectRefundOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_select_refund_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectRefundOptionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      // For example, if cancelOptionView is absent, the break fires with id still set to
      // R.id.cancelOptionView, and refundOptionView is never looked up.
      id = R.id.cancelOptionView;
      LinearLayout cancelOptionView = ViewBindings.findChildViewById(rootView, id);
      if (cancelOptionView == null) {
        break missingId;
      }

      id = R.id.refundOptionView;
      LinearLayout refundOptionView = ViewBindings.findChildViewById(rootView, id);
      if (refundOptionView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout unchecked; any other root type throws ClassCastException.
      return new FragmentSelectRefundOptionBinding((LinearLayout) rootView, cancelOptionView,
          refundOptionView);
    }
    // Reached only after a break, with id set to the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
