/*
 * Binds the board_long_click_view layout, whose root is a LinearLayout, to typed fields for the
 * order number and total price text views. inflate never lets the inflater attach the view; it
 * adds the root to the parent itself only when asked, then binds. bind checks both text views in
 * order and throws a NullPointerException naming the first ID it cannot find. The root also serves
 * as orderLongPressViewContainer, so both fields refer to one object.
 */
package ru.altevel.tables.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.tables.R;

public final class BoardLongClickViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout orderLongPressViewContainer;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvOrderTotalPrice;

  private BoardLongClickViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout orderLongPressViewContainer, @NonNull TextView tvOrderNumber,
      @NonNull TextView tvOrderTotalPrice) {
    this.rootView = rootView;
    this.orderLongPressViewContainer = orderLongPressViewContainer;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderTotalPrice = tvOrderTotalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoardLongClickViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the returned root is detached and the caller must add it to
    // a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoardLongClickViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the root is added at most once, by
    // addView below. Setting attachToParent to true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.board_long_click_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoardLongClickViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast throws ClassCastException if the root is not a LinearLayout; this same object
      // becomes orderLongPressViewContainer.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv_order_number;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_order_total_price;
      TextView tvOrderTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTotalPrice == null) {
        break missingId;
      }

      return new BoardLongClickViewBinding((LinearLayout) rootView, root, tvOrderNumber,
          tvOrderTotalPrice);
    }
    // id still holds whichever lookup failed, for example the total price ID when only the order
    // number was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
