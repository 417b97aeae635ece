/*
 * Gives typed access to a layout whose root LinearLayout holds six required children: a
 * RecyclerView, a SwitchCompat, a LinearLayout, a NestedScrollView, a Button and a TextView. Both
 * inflate overloads build the tree from R.layout.fragment_payments_history_refund and pass it to
 * bind. bind finds each child by id in field order, throws a NullPointerException naming the first
 * one absent, and otherwise calls the private constructor.
 */
package ru.altevel.paymenthistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.paymenthistory.R;

public final class FragmentPaymentsHistoryRefundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView itemsRecyclerView;

  /**
   * SwitchCompat from AppCompat, so a platform Switch under this id would fail the cast in bind.
   */
  @NonNull
  public final SwitchCompat refundCustomPriceSwitch;

  @NonNull
  public final LinearLayout refundCustomPriceView;

  /**
   * A descendant of the root, not the root itself; getRoot still returns the outer LinearLayout.
   */
  @NonNull
  public final NestedScrollView rootScrollView;

  @NonNull
  public final Button selectAllButton;

  @NonNull
  public final TextView totalSumView;

  /**
   * Only bind calls this, and only once every lookup has succeeded, so no field is ever null.
   */
  private FragmentPaymentsHistoryRefundBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView itemsRecyclerView, @NonNull SwitchCompat refundCustomPriceSwitch,
      @NonNull LinearLayout refundCustomPriceView, @NonNull NestedScrollView rootScrollView,
      @NonNull Button selectAllButton, @NonNull TextView totalSumView) {
    this.rootView = rootView;
    this.itemsRecyclerView = itemsRecyclerView;
    this.refundCustomPriceSwitch = refundCustomPriceSwitch;
    this.refundCustomPriceView = refundCustomPriceView;
    this.rootScrollView = rootScrollView;
    this.selectAllButton = selectAllButton;
    this.totalSumView = totalSumView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the root's layout params are not fitted to any container.
   */
  @NonNull
  public static FragmentPaymentsHistoryRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentsHistoryRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attachToRoot is false and attaching is done
    // separately.
    View root = inflater.inflate(R.layout.fragment_payments_history_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentsHistoryRefundBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported below.
    int id;
    // Each lookup below sets id first, so when a break fires id names exactly the view that was
    // missing.
    missingId: {
      id = R.id.itemsRecyclerView;
      RecyclerView itemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemsRecyclerView == null) {
        break missingId;
      }

      id = R.id.refundCustomPriceSwitch;
      // The generic result is assigned to SwitchCompat, so another widget type under this id
      // throws ClassCastException, not the missing-id error.
      SwitchCompat refundCustomPriceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (refundCustomPriceSwitch == null) {
        break missingId;
      }

      id = R.id.refundCustomPriceView;
      LinearLayout refundCustomPriceView = ViewBindings.findChildViewById(rootView, id);
      if (refundCustomPriceView == null) {
        break missingId;
      }

      id = R.id.rootScrollView;
      NestedScrollView rootScrollView = ViewBindings.findChildViewById(rootView, id);
      if (rootScrollView == null) {
        break missingId;
      }

      id = R.id.selectAllButton;
      Button selectAllButton = ViewBindings.findChildViewById(rootView, id);
      if (selectAllButton == null) {
        break missingId;
      }

      id = R.id.totalSumView;
      TextView totalSumView = ViewBindings.findChildViewById(rootView, id);
      if (totalSumView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout unchecked, so a root of any other type throws
      // ClassCastException even after all six lookups succeed.
      return new FragmentPaymentsHistoryRefundBinding((LinearLayout) rootView, itemsRecyclerView,
          refundCustomPriceSwitch, refundCustomPriceView, rootScrollView, selectAllButton,
          totalSumView);
    }
    // getResourceName turns the int id into its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
