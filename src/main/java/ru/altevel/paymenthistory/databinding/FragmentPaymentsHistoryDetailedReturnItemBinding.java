/*
 * Gives typed access to a list-row layout: a root LinearLayout holding a CheckBox, five TextViews
 * and three LinearLayouts. It is meant for an adapter or screen that fills text and checks the box
 * per item. The inflate overloads build the tree from
 * R.layout.fragment_payments_history_detailed_return_item and pass it to bind. bind finds each of
 * the nine children by id and then calls the private constructor. It throws on the first id it
 * cannot find.
 */
package ru.altevel.paymenthistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.paymenthistory.R;

/**
 * Built only through bind, since the constructor is private, so every public field of a live
 * instance is non-null.
 */
public final class FragmentPaymentsHistoryDetailedReturnItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout kept apart from clickableView, so the checkbox area and the rest of the row can
   * take separate listeners.
   */
  @NonNull
  public final LinearLayout checkBoxClickableView;

  @NonNull
  public final LinearLayout clickableView;

  @NonNull
  public final TextView fragmentPaymentsHistoryDetailedReturnRefundPriceTextView;

  /**
   * The CheckBox itself; its checked state is the only state this class exposes, and it is held by
   * the view, not by the binding.
   */
  @NonNull
  public final CheckBox fragmentPaymentsHistoryReturnItemCheckBox;

  @NonNull
  public final TextView fragmentPaymentsHistoryReturnItemPriceProductTextView;

  @NonNull
  public final TextView fragmentPaymentsHistoryReturnItemProductQuantityTextView;

  @NonNull
  public final TextView fragmentPaymentsHistoryReturnItemProductTextView;

  @NonNull
  public final TextView markIndicatorTextView;

  /**
   * A LinearLayout and therefore a ViewGroup, so callers can add child views to it at runtime.
   */
  @NonNull
  public final LinearLayout markingCodesView;

  /**
   * Assigns references only; bind calls it only after all nine lookups returned non-null.
   */
  private FragmentPaymentsHistoryDetailedReturnItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout checkBoxClickableView, @NonNull LinearLayout clickableView,
      @NonNull TextView fragmentPaymentsHistoryDetailedReturnRefundPriceTextView,
      @NonNull CheckBox fragmentPaymentsHistoryReturnItemCheckBox,
      @NonNull TextView fragmentPaymentsHistoryReturnItemPriceProductTextView,
      @NonNull TextView fragmentPaymentsHistoryReturnItemProductQuantityTextView,
      @NonNull TextView fragmentPaymentsHistoryReturnItemProductTextView,
      @NonNull TextView markIndicatorTextView, @NonNull LinearLayout markingCodesView) {
    this.rootView = rootView;
    this.checkBoxClickableView = checkBoxClickableView;
    this.clickableView = clickableView;
    this.fragmentPaymentsHistoryDetailedReturnRefundPriceTextView = fragmentPaymentsHistoryDetailedReturnRefundPriceTextView;
    this.fragmentPaymentsHistoryReturnItemCheckBox = fragmentPaymentsHistoryReturnItemCheckBox;
    this.fragmentPaymentsHistoryReturnItemPriceProductTextView = fragmentPaymentsHistoryReturnItemPriceProductTextView;
    this.fragmentPaymentsHistoryReturnItemProductQuantityTextView = fragmentPaymentsHistoryReturnItemProductQuantityTextView;
    this.fragmentPaymentsHistoryReturnItemProductTextView = fragmentPaymentsHistoryReturnItemProductTextView;
    this.markIndicatorTextView = markIndicatorTextView;
    this.markingCodesView = markingCodesView;
  }

  /**
   * Returns the row's top LinearLayout, which is the view an adapter hands to its ViewHolder.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the row gets no layout params from a list; the three-argument form with
   * the list as parent avoids that.
   */
  @NonNull
  public static FragmentPaymentsHistoryDetailedReturnItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentsHistoryDetailedReturnItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, since attachToRoot is false; any attaching is
    // done in the next step.
    View root = inflater.inflate(R.layout.fragment_payments_history_detailed_return_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentsHistoryDetailedReturnItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported below.
    int id;
    // Lookups run in field order, so only the earliest absent id is ever reported, even if several
    // are missing.
    missingId: {
      id = R.id.checkBoxClickableView;
      LinearLayout checkBoxClickableView = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxClickableView == null) {
        break missingId;
      }

      id = R.id.clickableView;
      LinearLayout clickableView = ViewBindings.findChildViewById(rootView, id);
      if (clickableView == null) {
        break missingId;
      }

      // This id is snake_case while the local and field use camelCase, so searching the layout
      // needs the R.id spelling, not the field name.
      id = R.id.fragment_payments_history_detailed_return_refund_price_text_view;
      TextView fragmentPaymentsHistoryDetailedReturnRefundPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPaymentsHistoryDetailedReturnRefundPriceTextView == null) {
        break missingId;
      }

      id = R.id.fragment_payments_history_return_item_check_box;
      // The result is assigned to a CheckBox, so a different widget under this id fails with
      // ClassCastException rather than a missing-id error.
      CheckBox fragmentPaymentsHistoryReturnItemCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPaymentsHistoryReturnItemCheckBox == null) {
        break missingId;
      }

      id = R.id.fragment_payments_history_return_item_price_product_text_view;
      TextView fragmentPaymentsHistoryReturnItemPriceProductTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPaymentsHistoryReturnItemPriceProductTextView == null) {
        break missingId;
      }

      id = R.id.fragment_payments_history_return_item_product_quantity_text_view;
      TextView fragmentPaymentsHistoryReturnItemProductQuantityTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPaymentsHistoryReturnItemProductQuantityTextView == null) {
        break missingId;
      }

      id = R.id.fragment_payments_history_return_item_product_text_view;
      TextView fragmentPaymentsHistoryReturnItemProductTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPaymentsHistoryReturnItemProductTextView == null) {
        break missingId;
      }

      id = R.id.markIndicatorTextView;
      TextView markIndicatorTextView = ViewBindings.findChildViewById(rootView, id);
      if (markIndicatorTextView == null) {
        break missingId;
      }

      id = R.id.markingCodesView;
      LinearLayout markingCodesView = ViewBindings.findChildViewById(rootView, id);
      if (markingCodesView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so binding a row whose top view is
      // another type throws ClassCastException.
      return new FragmentPaymentsHistoryDetailedReturnItemBinding((LinearLayout) rootView,
          checkBoxClickableView, clickableView, fragmentPaymentsHistoryDetailedReturnRefundPriceTextView, fragmentPaymentsHistoryReturnItemCheckBox, fragmentPaymentsHistoryReturnItemPriceProductTextView, fragmentPaymentsHistoryReturnItemProductQuantityTextView, fragmentPaymentsHistoryReturnItemProductTextView, markIndicatorTextView, markingCodesView);
    }
    // Reached only when a lookup broke out; id then holds the resource that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
