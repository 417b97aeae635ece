/*
 * Holds typed references to the views of the list_item_menu_search layout, so callers read them
 * from final fields instead of searching the tree. Both inflate overloads end in bind, which looks
 * up five required children once and fails fast if any is absent. The root must be a
 * ConstraintLayout, and that single object is reachable both through getRoot and the rootLayout
 * field.
 */
package ru.altevel.mainmenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.mainmenu.R;

public final class ListItemMenuSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView barcodeAndVendorcode;

  @NonNull
  public final AppCompatImageView itemBlocked;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final TextView remainderQuantity;

  /**
   * Same object as rootView: bind casts the root instead of looking it up, since findChildViewById
   * searches only below the root.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  private ListItemMenuSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView barcodeAndVendorcode, @NonNull AppCompatImageView itemBlocked,
      @NonNull TextView productName, @NonNull TextView productPrice,
      @NonNull TextView remainderQuantity, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.barcodeAndVendorcode = barcodeAndVendorcode;
    this.itemBlocked = itemBlocked;
    this.productName = productName;
    this.productPrice = productPrice;
    this.remainderQuantity = remainderQuantity;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMenuSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMenuSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached and added by hand afterwards; passing the parent still
    // lets the inflater build layout params for it, and attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.list_item_menu_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMenuSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The id is set before each lookup, so a break leaves it naming the first absent view; with
    // product_price missing, the remainderQuantity lookup never runs and the message names
    // product_price.
    missingId: {
      id = R.id.barcodeAndVendorcode;
      TextView barcodeAndVendorcode = ViewBindings.findChildViewById(rootView, id);
      if (barcodeAndVendorcode == null) {
        break missingId;
      }

      id = R.id.itemBlocked;
      AppCompatImageView itemBlocked = ViewBindings.findChildViewById(rootView, id);
      if (itemBlocked == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.product_price;
      TextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.remainderQuantity;
      TextView remainderQuantity = ViewBindings.findChildViewById(rootView, id);
      if (remainderQuantity == null) {
        break missingId;
      }

      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // A root of another type throws ClassCastException here, only after every child lookup has
      // passed.
      return new ListItemMenuSearchBinding((ConstraintLayout) rootView, barcodeAndVendorcode,
          itemBlocked, productName, productPrice, remainderQuantity, rootLayout);
    }
    // getResourceName turns the numeric id into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
