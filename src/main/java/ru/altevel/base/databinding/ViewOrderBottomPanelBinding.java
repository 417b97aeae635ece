/*
 * Gives typed access to the four child views of the order bottom panel layout, whose root is a
 * LinearLayout. Both inflate overloads build the view detached and end in bind, which also accepts
 * a root inflated elsewhere. bind only constructs the binding once all four children are found, so
 * every public field of an instance is non-null.
 */
package ru.altevel.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.base.R;

public final class ViewOrderBottomPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView orderItemsCount;

  @NonNull
  public final TextView orderItemsPrice;

  @NonNull
  public final View orderSeparator;

  @NonNull
  public final TextView orderTitle;

  private ViewOrderBottomPanelBinding(@NonNull LinearLayout rootView,
      @NonNull TextView orderItemsCount, @NonNull TextView orderItemsPrice,
      @NonNull View orderSeparator, @NonNull TextView orderTitle) {
    this.rootView = rootView;
    this.orderItemsCount = orderItemsCount;
    this.orderItemsPrice = orderItemsPrice;
    this.orderSeparator = orderSeparator;
    this.orderTitle = orderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderBottomPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the panel detached, so layout params on its root are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderBottomPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the panel root itself. Attaching is
    // done by hand next, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_order_bottom_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderBottomPanelBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // Children are checked in this order and the first null stops the search. For example, with
    // orderItemsCount present and orderItemsPrice absent, id is left at R.id.orderItemsPrice and
    // the last two lookups never run.
    missingId: {
      id = R.id.orderItemsCount;
      TextView orderItemsCount = ViewBindings.findChildViewById(rootView, id);
      if (orderItemsCount == null) {
        break missingId;
      }

      id = R.id.orderItemsPrice;
      TextView orderItemsPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderItemsPrice == null) {
        break missingId;
      }

      id = R.id.orderSeparator;
      View orderSeparator = ViewBindings.findChildViewById(rootView, id);
      if (orderSeparator == null) {
        break missingId;
      }

      id = R.id.orderTitle;
      TextView orderTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new ViewOrderBottomPanelBinding((LinearLayout) rootView, orderItemsCount,
          orderItemsPrice, orderSeparator, orderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
