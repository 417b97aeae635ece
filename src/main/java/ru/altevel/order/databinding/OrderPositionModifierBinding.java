/*
 * Binds the modifier row of an order position: a LinearLayout root holding a name text view and a
 * cost text view. The inflate overloads build the row from order_position_modifier and pass it to
 * bind. bind finds both children by id and returns the binding, or throws naming the first one it
 * could not find.
 */
package ru.altevel.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.order.R;

/**
 * Order position modifier layout
 */
public final class OrderPositionModifierBinding implements ViewBinding {
  /**
   * Layout root
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Modifier cost
   */
  @NonNull
  public final TextView positionModifierCost;

  /**
   * Modifier name
   */
  @NonNull
  public final TextView positionModifierName;

  private OrderPositionModifierBinding(@NonNull LinearLayout rootView,
      @NonNull TextView positionModifierCost, @NonNull TextView positionModifierName) {
    this.rootView = rootView;
    this.positionModifierCost = positionModifierCost;
    this.positionModifierName = positionModifierName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderPositionModifierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderPositionModifierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching happens through the
    // addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.order_position_modifier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderPositionModifierBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id set, for the error message below.
    int id;
    // The cost view is searched before the name view, so a row missing both reports
    // position_modifier_cost.
    missingId: {
      id = R.id.position_modifier_cost;
      TextView positionModifierCost = ViewBindings.findChildViewById(rootView, id);
      if (positionModifierCost == null) {
        break missingId;
      }

      id = R.id.position_modifier_name;
      TextView positionModifierName = ViewBindings.findChildViewById(rootView, id);
      if (positionModifierName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed; a root of another type
      // throws ClassCastException here.
      return new OrderPositionModifierBinding((LinearLayout) rootView, positionModifierCost,
          positionModifierName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
