/*
 * Wraps the fragment_inner_order_divide layout. Both inflate overloads end in bind, which looks up
 * divide_helper, divide_order_number, rv_divide_order and total_cost under the LinearLayout root
 * and stores them in camel-case fields. The first absent id stops the lookup and is reported by
 * resource name in a NullPointerException. The root is kept privately and exposed through getRoot.
 */
package ru.altevel.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.order.R;

public final class FragmentInnerOrderDivideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout divideHelper;

  @NonNull
  public final TextView divideOrderNumber;

  @NonNull
  public final RecyclerView rvDivideOrder;

  @NonNull
  public final TextView totalCost;

  private FragmentInnerOrderDivideBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout divideHelper, @NonNull TextView divideOrderNumber,
      @NonNull RecyclerView rvDivideOrder, @NonNull TextView totalCost) {
    this.rootView = rootView;
    this.divideHelper = divideHelper;
    this.divideOrderNumber = divideOrderNumber;
    this.rvDivideOrder = rvDivideOrder;
    this.totalCost = totalCost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInnerOrderDivideBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInnerOrderDivideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled below rather than passed on, so the inflater returns the layout
    // root itself in every case. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_inner_order_divide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInnerOrderDivideBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. id is updated before each one so that, when a break leaves the
    // block, it still holds the id that was not found.
    missingId: {
      id = R.id.divide_helper;
      LinearLayout divideHelper = ViewBindings.findChildViewById(rootView, id);
      if (divideHelper == null) {
        break missingId;
      }

      id = R.id.divide_order_number;
      TextView divideOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (divideOrderNumber == null) {
        break missingId;
      }

      id = R.id.rv_divide_order;
      RecyclerView rvDivideOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvDivideOrder == null) {
        break missingId;
      }

      id = R.id.total_cost;
      TextView totalCost = ViewBindings.findChildViewById(rootView, id);
      if (totalCost == null) {
        break missingId;
      }

      return new FragmentInnerOrderDivideBinding((LinearLayout) rootView, divideHelper,
          divideOrderNumber, rvDivideOrder, totalCost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
