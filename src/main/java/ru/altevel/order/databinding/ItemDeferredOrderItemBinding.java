/*
 * Wraps a layout whose root is itself a DeferredOrderItemView and exposes that one view both as
 * the root and as orderItem. inflate builds the tree, optionally attaches it, and hands it to
 * bind, which looks up no children and only checks and casts the root.
 */
package ru.altevel.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.altevel.order.R;
import ru.altevel.order.presentation.deffered.ui.model.DeferredOrderItemView;

public final class ItemDeferredOrderItemBinding implements ViewBinding {
  @NonNull
  private final DeferredOrderItemView rootView;

  @NonNull
  public final DeferredOrderItemView orderItem;

  private ItemDeferredOrderItemBinding(@NonNull DeferredOrderItemView rootView,
      @NonNull DeferredOrderItemView orderItem) {
    this.rootView = rootView;
    this.orderItem = orderItem;
  }

  @Override
  @NonNull
  public DeferredOrderItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeferredOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeferredOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_deferred_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeferredOrderItemBinding bind(@NonNull View rootView) {
    // The NonNull annotation is not enforced at runtime, so a null root is rejected here with the
    // parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // orderItem and rootView end up as the same object. A root of any other type makes this cast
    // throw ClassCastException.
    DeferredOrderItemView orderItem = (DeferredOrderItemView) rootView;

    return new ItemDeferredOrderItemBinding((DeferredOrderItemView) rootView, orderItem);
  }
}
