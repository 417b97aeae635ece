/*
 * Binds one row of the list_item_room_order layout, whose root is a ConstraintLayout, to its popup
 * menu icon, a divider-like view and six text views for an order's comment, date, name, number,
 * price and status. inflate creates the row detached and attaches it only when asked, then binds
 * it. bind looks up all eight children one after another and throws a NullPointerException naming
 * the first ID it cannot find. The row is returned only when every child exists.
 */
package ru.altevel.tables.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.tables.R;

public final class ListItemRoomOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnPopupMenu;

  @NonNull
  public final View excessLine;

  @NonNull
  public final TextView orderCommentTextView;

  @NonNull
  public final TextView orderDate;

  @NonNull
  public final TextView orderName;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final TextView orderPrice;

  @NonNull
  public final TextView orderStatus;

  private ListItemRoomOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnPopupMenu, @NonNull View excessLine,
      @NonNull TextView orderCommentTextView, @NonNull TextView orderDate,
      @NonNull TextView orderName, @NonNull TextView orderNumber, @NonNull TextView orderPrice,
      @NonNull TextView orderStatus) {
    this.rootView = rootView;
    this.btnPopupMenu = btnPopupMenu;
    this.excessLine = excessLine;
    this.orderCommentTextView = orderCommentTextView;
    this.orderDate = orderDate;
    this.orderName = orderName;
    this.orderNumber = orderNumber;
    this.orderPrice = orderPrice;
    this.orderStatus = orderStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRoomOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached row, leaving attachment to whatever container later adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRoomOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view the row root, not the parent,
    // which is what bind expects to search.
    View root = inflater.inflate(R.layout.list_item_room_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRoomOrderBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup reuses id, so when the block is left early, id holds exactly the ID that
    // failed.
    missingId: {
      id = R.id.btn_popup_menu;
      ImageView btnPopupMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnPopupMenu == null) {
        break missingId;
      }

      id = R.id.excess_line;
      // excessLine is typed as plain View, so any view type with this ID is accepted without a
      // cast.
      View excessLine = ViewBindings.findChildViewById(rootView, id);
      if (excessLine == null) {
        break missingId;
      }

      id = R.id.orderCommentTextView;
      TextView orderCommentTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderCommentTextView == null) {
        break missingId;
      }

      id = R.id.order_date;
      TextView orderDate = ViewBindings.findChildViewById(rootView, id);
      // Lookups stop at the first gap, so with the date and price both missing, the message names
      // order_date and the price is never looked up.
      if (orderDate == null) {
        break missingId;
      }

      id = R.id.order_name;
      TextView orderName = ViewBindings.findChildViewById(rootView, id);
      if (orderName == null) {
        break missingId;
      }

      id = R.id.order_number;
      TextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.order_price;
      TextView orderPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderPrice == null) {
        break missingId;
      }

      id = R.id.order_status;
      TextView orderStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderStatus == null) {
        break missingId;
      }

      // The cast is applied after the eight checks, so a non-ConstraintLayout root fails with
      // ClassCastException instead of the missing-view error.
      return new ListItemRoomOrderBinding((ConstraintLayout) rootView, btnPopupMenu, excessLine,
          orderCommentTextView, orderDate, orderName, orderNumber, orderPrice, orderStatus);
    }
    // Turns the failed ID into its resource name so the exception message states which of the
    // eight views is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
