/*
 * Holds typed references to the views of the list_item_menu_transport layout, whose root is a
 * CardView. Callers inflate through either overload or wrap an existing view with bind; each route
 * locates the six required children once and keeps them in final fields. A lookup that finds
 * nothing aborts construction with an exception naming that view, so a returned binding never has
 * a null field.
 */
package ru.altevel.mainmenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.mainmenu.R;

public final class ListItemMenuTransportBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView itemPrice;

  @NonNull
  public final TextView itemRub;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final View rightView;

  private ListItemMenuTransportBinding(@NonNull CardView rootView, @NonNull ImageView itemImage,
      @NonNull ConstraintLayout itemLayout, @NonNull TextView itemPrice, @NonNull TextView itemRub,
      @NonNull TextView itemTitle, @NonNull View rightView) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.itemLayout = itemLayout;
    this.itemPrice = itemPrice;
    this.itemRub = itemRub;
    this.itemTitle = itemTitle;
    this.rightView = rightView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMenuTransportBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is built without a container's layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMenuTransportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the root is added to parent separately only when attachToParent is
    // true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.list_item_menu_transport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMenuTransportBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups follow a fixed order and each stores its id first; if itemRub were missing, id would
    // hold R.id.itemRub when the break jumps to the throw below, and itemTitle and rightView would
    // be left unchecked.
    missingId: {
      id = R.id.itemImage;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.itemPrice;
      TextView itemPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemPrice == null) {
        break missingId;
      }

      id = R.id.itemRub;
      TextView itemRub = ViewBindings.findChildViewById(rootView, id);
      if (itemRub == null) {
        break missingId;
      }

      id = R.id.itemTitle;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.rightView;
      // rightView is only required to exist; any View subclass satisfies this lookup.
      View rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      // The CardView cast happens last, so a root of the wrong type surfaces as ClassCastException
      // only after all children are found.
      return new ListItemMenuTransportBinding((CardView) rootView, itemImage, itemLayout, itemPrice,
          itemRub, itemTitle, rightView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
