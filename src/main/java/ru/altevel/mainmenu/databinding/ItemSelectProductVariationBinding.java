/*
 * Wraps the inflated item_select_product_variation layout, whose root is a ConstraintLayout, and
 * holds direct references to its name and price TextViews. Either inflate overload creates the
 * view tree and hands it to bind. bind looks up each child by ID, throws as soon as one is absent,
 * and only then builds the immutable binding. Callers may also call bind directly on a view they
 * inflated themselves.
 */
package ru.altevel.mainmenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.altevel.mainmenu.R;

/**
 * @see R.layout#item_select_product_variation
 */
public final class ItemSelectProductVariationBinding implements ViewBinding {
  @NotNull
  private final ConstraintLayout rootView;

  @NotNull
  public final TextView name;

  @NotNull
  public final TextView price;

  private ItemSelectProductVariationBinding(@NotNull final ConstraintLayout rootView,
      @NotNull final TextView name, @NotNull final TextView price) {
    this.rootView = rootView;
    this.name = name;
    this.price = price;
  }

  @Override
  @NotNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NotNull
  public static ItemSelectProductVariationBinding inflate(@NotNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NotNull
  public static ItemSelectProductVariationBinding inflate(@NotNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating with attach forced to false lets parent supply layout params without adding the
    // view. It is added afterwards only when asked, so parent must be non-null whenever
    // attachToParent is true.
    final View root = inflater.inflate(R.layout.item_select_product_variation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static ItemSelectProductVariationBinding bind(@NotNull final View rootView) {
    int id;
    // id always holds the ID last looked up, so breaking out of this block lets the message name
    // exactly the view that was absent. For example, a layout lacking price ends with id set to
    // R.id.price.
    missingId: {
      id = R.id.name;
      final TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.price;
      final TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      return new ItemSelectProductVariationBinding((ConstraintLayout) rootView, name, price);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
