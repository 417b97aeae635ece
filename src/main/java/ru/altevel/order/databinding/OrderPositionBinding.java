/*
 * Binds the order position layout: a LinearLayout root with containers for the main variation, its
 * modifiers and a discount, plus text views for the variation name, cost and discount value. The
 * inflate overloads build the view from order_position and pass it to bind. bind resolves the six
 * children by id in a fixed order and creates the binding only when all of them are found. The
 * position root field is not looked up; it is the root view itself, so positionRoot and getRoot()
 * return the same object.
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
 * Order position view layout
 */
public final class OrderPositionBinding implements ViewBinding {
  /**
   * Layout root
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Discount container
   */
  @NonNull
  public final LinearLayout positionDiscount;

  /**
   * Position discount value
   */
  @NonNull
  public final TextView positionDiscountValue;

  /**
   * Main variation container
   */
  @NonNull
  public final LinearLayout positionMainVariation;

  /**
   * Main variation cost
   */
  @NonNull
  public final TextView positionMainVariationCost;

  /**
   * Main variation name
   */
  @NonNull
  public final TextView positionMainVariationName;

  /**
   * Order position's modifiers container
   */
  @NonNull
  public final LinearLayout positionModifiers;

  /**
   * Item root
   */
  @NonNull
  public final LinearLayout positionRoot;

  private OrderPositionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout positionDiscount, @NonNull TextView positionDiscountValue,
      @NonNull LinearLayout positionMainVariation, @NonNull TextView positionMainVariationCost,
      @NonNull TextView positionMainVariationName, @NonNull LinearLayout positionModifiers,
      @NonNull LinearLayout positionRoot) {
    this.rootView = rootView;
    this.positionDiscount = positionDiscount;
    this.positionDiscountValue = positionDiscountValue;
    this.positionMainVariation = positionMainVariation;
    this.positionMainVariationCost = positionMainVariationCost;
    this.positionMainVariationName = positionMainVariationName;
    this.positionModifiers = positionModifiers;
    this.positionRoot = positionRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent only shapes the layout params. The manual addView below
    // runs only when attachToParent is true, and then requires a non-null parent.
    View root = inflater.inflate(R.layout.order_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderPositionBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id set, for the error message below.
    int id;
    // Lookup order is discount, discount value, main variation, its cost, its name, then
    // modifiers. With both the cost and modifiers views missing, the chain stops at the cost, and
    // the message names position_main_variation_cost only.
    missingId: {
      id = R.id.position_discount;
      LinearLayout positionDiscount = ViewBindings.findChildViewById(rootView, id);
      if (positionDiscount == null) {
        break missingId;
      }

      id = R.id.position_discount_value;
      TextView positionDiscountValue = ViewBindings.findChildViewById(rootView, id);
      if (positionDiscountValue == null) {
        break missingId;
      }

      id = R.id.position_main_variation;
      LinearLayout positionMainVariation = ViewBindings.findChildViewById(rootView, id);
      if (positionMainVariation == null) {
        break missingId;
      }

      id = R.id.position_main_variation_cost;
      TextView positionMainVariationCost = ViewBindings.findChildViewById(rootView, id);
      if (positionMainVariationCost == null) {
        break missingId;
      }

      id = R.id.position_main_variation_name;
      TextView positionMainVariationName = ViewBindings.findChildViewById(rootView, id);
      if (positionMainVariationName == null) {
        break missingId;
      }

      id = R.id.position_modifiers;
      LinearLayout positionModifiers = ViewBindings.findChildViewById(rootView, id);
      if (positionModifiers == null) {
        break missingId;
      }

      // No id lookup is needed here because the item root is the inflated root. The cast throws
      // ClassCastException for any view that is not a LinearLayout.
      LinearLayout positionRoot = (LinearLayout) rootView;

      // The same root reference is passed twice, once as the private root and once as
      // positionRoot.
      return new OrderPositionBinding((LinearLayout) rootView, positionDiscount, positionDiscountValue, positionMainVariation, positionMainVariationCost, positionMainVariationName, positionModifiers, positionRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
