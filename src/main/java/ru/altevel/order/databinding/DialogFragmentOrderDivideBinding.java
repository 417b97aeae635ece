/*
 * Holds the two FrameLayout containers of the dialog_fragment_order_divide layout, one for the new
 * order and one for the old, under a LinearLayout root. inflate builds the layout and can add it
 * to a parent. bind finds both containers by id or throws a NullPointerException naming the first
 * missing id.
 */
package ru.altevel.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.order.R;

public final class DialogFragmentOrderDivideBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FrameLayout newOrderContainer;

  public final FrameLayout oldOrderContainer;

  private DialogFragmentOrderDivideBinding(LinearLayout rootView,
      FrameLayout newOrderContainer, FrameLayout oldOrderContainer) {
    this.rootView = rootView;
    this.newOrderContainer = newOrderContainer;
    this.oldOrderContainer = oldOrderContainer;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogFragmentOrderDivideBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogFragmentOrderDivideBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the layout root. Parent only supplies
    // layout params, and attaching is done below when asked, requiring a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_order_divide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogFragmentOrderDivideBinding bind(View rootView) {
    // A missing view breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      // new_order_container is checked first. If both containers are missing, the message names
      // it, and old_order_container is never looked up.
      id = R.id.new_order_container;
      FrameLayout newOrderContainer = ViewBindings.findChildViewById(rootView, id);
      if (newOrderContainer == null) {
        break missingId;
      }

      id = R.id.old_order_container;
      FrameLayout oldOrderContainer = ViewBindings.findChildViewById(rootView, id);
      if (oldOrderContainer == null) {
        break missingId;
      }

      // A non-LinearLayout root throws ClassCastException here.
      return new DialogFragmentOrderDivideBinding((LinearLayout) rootView, newOrderContainer,
          oldOrderContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
