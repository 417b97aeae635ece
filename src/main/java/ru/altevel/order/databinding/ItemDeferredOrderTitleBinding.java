/*
 * Wraps a layout that consists of a single TextView, exposing it both as the root and as
 * orderTitle. inflate builds and optionally attaches the view, then bind checks the root for null
 * and casts it, with no child lookup.
 */
package ru.altevel.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.altevel.order.R;

public final class ItemDeferredOrderTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView orderTitle;

  private ItemDeferredOrderTitleBinding(@NonNull TextView rootView, @NonNull TextView orderTitle) {
    this.rootView = rootView;
    this.orderTitle = orderTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeferredOrderTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached from any parent and carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeferredOrderTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_deferred_order_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeferredOrderTitleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      // The annotation alone does not stop null at runtime, so null is rejected explicitly with
      // the parameter name.
      throw new NullPointerException("rootView");
    }

    // Both fields hold this same view. If the root is not a TextView, the cast throws
    // ClassCastException.
    TextView orderTitle = (TextView) rootView;

    return new ItemDeferredOrderTitleBinding((TextView) rootView, orderTitle);
  }
}
