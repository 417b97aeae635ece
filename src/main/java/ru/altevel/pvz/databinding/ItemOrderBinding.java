/*
 * Binds item_order, a ConstraintLayout row with four TextViews: item name, price, price with
 * count, and a mark indicator. inflate builds the row, optionally attaches it, and passes it to
 * bind. bind resolves the four children in declaration order and stops at the first one missing,
 * throwing an error that names its id. On success, getRoot returns the row and the fields give
 * direct access to each label for filling in.
 */
package ru.altevel.pvz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.pvz.R;

public final class ItemOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemPrice;

  @NonNull
  public final TextView itemPriceAndCount;

  @NonNull
  public final TextView markIndicatorTextView;

  /**
   * Private constructor; bind is the only caller, after all four lookups have succeeded.
   */
  private ItemOrderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView itemName,
      @NonNull TextView itemPrice, @NonNull TextView itemPriceAndCount,
      @NonNull TextView markIndicatorTextView) {
    this.rootView = rootView;
    this.itemName = itemName;
    this.itemPrice = itemPrice;
    this.itemPriceAndCount = itemPriceAndCount;
    this.markIndicatorTextView = markIndicatorTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the error.
    int id;
    // Each step assigns id before its lookup, so id always names the view that failed. For
    // example, if itemName and itemPrice resolve but itemPriceAndCount does not, the throw reports
    // R.id.itemPriceAndCount, and markIndicatorTextView is never searched.
    missingId: {
      id = R.id.itemName;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.itemPrice;
      TextView itemPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemPrice == null) {
        break missingId;
      }

      id = R.id.itemPriceAndCount;
      TextView itemPriceAndCount = ViewBindings.findChildViewById(rootView, id);
      if (itemPriceAndCount == null) {
        break missingId;
      }

      id = R.id.markIndicatorTextView;
      TextView markIndicatorTextView = ViewBindings.findChildViewById(rootView, id);
      if (markIndicatorTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. The cast happens only after every child lookup
      // passed.
      return new ItemOrderBinding((ConstraintLayout) rootView, itemName, itemPrice,
          itemPriceAndCount, markIndicatorTextView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
