/*
 * Wraps the fragment_order_menu layout, a LinearLayout of seven ImageTextView entries. inflate
 * builds it, and bind finds each entry by id in field order, throwing a NullPointerException with
 * the resource name of the first one missing. Two fields point at the root: the private root
 * returned by getRoot and the public rootView, both set from the same cast view.
 */
package ru.altevel.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.base.presentation.ui.views.ImageTextView;
import ru.altevel.order.R;

public final class FragmentOrderMenuBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; the public rootView field below holds this same object.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageTextView addComment;

  @NonNull
  public final ImageTextView divOrder;

  @NonNull
  public final ImageTextView orderCancel;

  @NonNull
  public final ImageTextView orderCancelPrecheck;

  @NonNull
  public final ImageTextView orderDefer;

  @NonNull
  public final ImageTextView orderWithdraw;

  /**
   * Not a child view: bind sets it from the root itself, so it is the same LinearLayout as root.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageTextView setOffAdvance;

  /**
   * Private; bind passes the root twice, once as root and once as rootView.
   */
  private FragmentOrderMenuBinding(@NonNull LinearLayout root, @NonNull ImageTextView addComment,
      @NonNull ImageTextView divOrder, @NonNull ImageTextView orderCancel,
      @NonNull ImageTextView orderCancelPrecheck, @NonNull ImageTextView orderDefer,
      @NonNull ImageTextView orderWithdraw, @NonNull LinearLayout rootView,
      @NonNull ImageTextView setOffAdvance) {
    this.root = root;
    this.addComment = addComment;
    this.divOrder = divOrder;
    this.orderCancel = orderCancel;
    this.orderCancelPrecheck = orderCancelPrecheck;
    this.orderDefer = orderDefer;
    this.orderWithdraw = orderWithdraw;
    this.rootView = rootView;
    this.setOffAdvance = setOffAdvance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentOrderMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns the layout root that bind expects. Attaching via
    // addView needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_order_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderMenuBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so the throw after a break names the missing id. Ids with
    // underscores map to camel-case fields; for example, order_cancel maps to orderCancel.
    missingId: {
      id = R.id.add_comment;
      ImageTextView addComment = ViewBindings.findChildViewById(rootView, id);
      if (addComment == null) {
        break missingId;
      }

      id = R.id.div_order;
      ImageTextView divOrder = ViewBindings.findChildViewById(rootView, id);
      if (divOrder == null) {
        break missingId;
      }

      id = R.id.order_cancel;
      ImageTextView orderCancel = ViewBindings.findChildViewById(rootView, id);
      if (orderCancel == null) {
        break missingId;
      }

      id = R.id.orderCancelPrecheck;
      ImageTextView orderCancelPrecheck = ViewBindings.findChildViewById(rootView, id);
      if (orderCancelPrecheck == null) {
        break missingId;
      }

      id = R.id.order_defer;
      ImageTextView orderDefer = ViewBindings.findChildViewById(rootView, id);
      if (orderDefer == null) {
        break missingId;
      }

      id = R.id.order_withdraw;
      ImageTextView orderWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (orderWithdraw == null) {
        break missingId;
      }

      // The root's own id is not searched for among the children; the root is cast instead. The
      // name rootView2 is needed because a local cannot reuse the parameter name rootView.
      LinearLayout rootView2 = (LinearLayout) rootView;

      id = R.id.set_off_advance;
      ImageTextView setOffAdvance = ViewBindings.findChildViewById(rootView, id);
      if (setOffAdvance == null) {
        break missingId;
      }

      return new FragmentOrderMenuBinding((LinearLayout) rootView, addComment, divOrder,
          orderCancel, orderCancelPrecheck, orderDefer, orderWithdraw, rootView2, setOffAdvance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
