/*
 * Wraps the fragment_order layout, whose root is a ConstraintLayout. inflate builds the tree, and
 * bind resolves eleven required children in field order, from currentOrderItemsList to
 * supplierInfoView. It throws a NullPointerException with the resource name of the first one
 * missing. The supplierInfoView child is not stored as a plain view: it is handed to
 * ViewSupplierFfd105Binding.bind, and the resulting nested binding is kept, so its inner views are
 * reached through supplierInfoView.
 */
package ru.altevel.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.base.presentation.ui.views.ImageTextView;
import ru.altevel.order.R;

public final class FragmentOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView currentOrderItemsList;

  @NonNull
  public final ImageView emptyOrderImageView;

  @NonNull
  public final LinearLayout emptyOrderView;

  @NonNull
  public final TextView emptyOrderViewMessage;

  @NonNull
  public final ImageTextView kitchenButton;

  @NonNull
  public final ProgressBar orderProgressBar;

  @NonNull
  public final TextView paymentTextView;

  @NonNull
  public final LinearLayout precheck;

  @NonNull
  public final TextView precheckPrice;

  @NonNull
  public final ImageTextView precheckSpinner;

  /**
   * A nested binding built from the supplierInfoView child, rather than the child view itself.
   */
  @NonNull
  public final ViewSupplierFfd105Binding supplierInfoView;

  /**
   * Private; reached only from bind after every lookup has succeeded.
   */
  private FragmentOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView currentOrderItemsList, @NonNull ImageView emptyOrderImageView,
      @NonNull LinearLayout emptyOrderView, @NonNull TextView emptyOrderViewMessage,
      @NonNull ImageTextView kitchenButton, @NonNull ProgressBar orderProgressBar,
      @NonNull TextView paymentTextView, @NonNull LinearLayout precheck,
      @NonNull TextView precheckPrice, @NonNull ImageTextView precheckSpinner,
      @NonNull ViewSupplierFfd105Binding supplierInfoView) {
    this.rootView = rootView;
    this.currentOrderItemsList = currentOrderItemsList;
    this.emptyOrderImageView = emptyOrderImageView;
    this.emptyOrderView = emptyOrderView;
    this.emptyOrderViewMessage = emptyOrderViewMessage;
    this.kitchenButton = kitchenButton;
    this.orderProgressBar = orderProgressBar;
    this.paymentTextView = paymentTextView;
    this.precheck = precheck;
    this.precheckPrice = precheckPrice;
    this.precheckSpinner = precheckSpinner;
    this.supplierInfoView = supplierInfoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater returns the layout root rather than the parent. bind
    // then casts that root to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after any break it names the failing view. Lookups stop at
    // the first miss, so later ids are not checked.
    missingId: {
      id = R.id.currentOrderItemsList;
      RecyclerView currentOrderItemsList = ViewBindings.findChildViewById(rootView, id);
      if (currentOrderItemsList == null) {
        break missingId;
      }

      id = R.id.emptyOrderImageView;
      ImageView emptyOrderImageView = ViewBindings.findChildViewById(rootView, id);
      if (emptyOrderImageView == null) {
        break missingId;
      }

      id = R.id.emptyOrderView;
      LinearLayout emptyOrderView = ViewBindings.findChildViewById(rootView, id);
      if (emptyOrderView == null) {
        break missingId;
      }

      id = R.id.emptyOrderViewMessage;
      TextView emptyOrderViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyOrderViewMessage == null) {
        break missingId;
      }

      id = R.id.kitchenButton;
      ImageTextView kitchenButton = ViewBindings.findChildViewById(rootView, id);
      if (kitchenButton == null) {
        break missingId;
      }

      id = R.id.orderProgressBar;
      ProgressBar orderProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (orderProgressBar == null) {
        break missingId;
      }

      id = R.id.paymentTextView;
      TextView paymentTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentTextView == null) {
        break missingId;
      }

      id = R.id.precheck;
      LinearLayout precheck = ViewBindings.findChildViewById(rootView, id);
      if (precheck == null) {
        break missingId;
      }

      id = R.id.precheckPrice;
      TextView precheckPrice = ViewBindings.findChildViewById(rootView, id);
      if (precheckPrice == null) {
        break missingId;
      }

      id = R.id.precheckSpinner;
      ImageTextView precheckSpinner = ViewBindings.findChildViewById(rootView, id);
      if (precheckSpinner == null) {
        break missingId;
      }

      id = R.id.supplierInfoView;
      // Looked up as a plain View because only the nested binding needs its concrete type.
      View supplierInfoView = ViewBindings.findChildViewById(rootView, id);
      if (supplierInfoView == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always gets a real view. Any
      // exception thrown inside it propagates out of this bind, since nothing here catches it.
      ViewSupplierFfd105Binding binding_supplierInfoView = ViewSupplierFfd105Binding.bind(supplierInfoView);

      // The root cast throws ClassCastException if bind is called on a view that is not a
      // ConstraintLayout.
      return new FragmentOrderBinding((ConstraintLayout) rootView, currentOrderItemsList,
          emptyOrderImageView, emptyOrderView, emptyOrderViewMessage, kitchenButton, orderProgressBar,
          paymentTextView, precheck, precheckPrice, precheckSpinner, binding_supplierInfoView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
