/*
 * Gives typed access to the views of the view_supplier_information layout, so callers can fill the
 * supplier rows without their own findViewById calls. The inflate overloads create the layout and
 * always pass the root to bind. bind finds all eighteen child views by id, one after another, and
 * hands them to the private constructor. If a view is missing, bind throws before any binding
 * exists. After that every field is final and non-null, and getRoot returns the same LinearLayout
 * that bind received.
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
 * An instance is built only through bind, which runs once per inflated or bound root, so an
 * instance always matches exactly one view tree.
 */
public final class ViewSupplierInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This and the next eight LinearLayout fields are each the descendant whose R.id name matches
   * the field name; bind never stores null, so callers need no null checks.
   */
  @NonNull
  public final LinearLayout agentIndicatorView;

  @NonNull
  public final LinearLayout agentOperationView;

  @NonNull
  public final LinearLayout agentPhoneView;

  @NonNull
  public final LinearLayout innView;

  @NonNull
  public final LinearLayout operatorAddressView;

  @NonNull
  public final LinearLayout operatorInnView;

  @NonNull
  public final LinearLayout operatorNameView;

  @NonNull
  public final LinearLayout operatorPhoneView;

  @NonNull
  public final LinearLayout phoneView;

  /**
   * The nine TextView fields are found the same way; findChildViewById returns whatever type the
   * local variable asks for, so a view with the right id but another class fails inside bind with
   * ClassCastException.
   */
  @NonNull
  public final TextView supplierAgentOperationTextView;

  @NonNull
  public final TextView supplierAgentPhoneTextView;

  @NonNull
  public final TextView supplierAgentTypeTextView;

  @NonNull
  public final TextView supplierInnTextView;

  @NonNull
  public final TextView supplierOperatorAdddressTextView;

  @NonNull
  public final TextView supplierOperatorInnTextView;

  @NonNull
  public final TextView supplierOperatorNameTextView;

  @NonNull
  public final TextView supplierOperatorPhoneTextView;

  @NonNull
  public final TextView supplierPhoneTextView;

  /**
   * Most parameters share a type, so swapping two of them would still compile; the argument order
   * in bind's call must match this parameter list exactly.
   */
  private ViewSupplierInformationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout agentIndicatorView, @NonNull LinearLayout agentOperationView,
      @NonNull LinearLayout agentPhoneView, @NonNull LinearLayout innView,
      @NonNull LinearLayout operatorAddressView, @NonNull LinearLayout operatorInnView,
      @NonNull LinearLayout operatorNameView, @NonNull LinearLayout operatorPhoneView,
      @NonNull LinearLayout phoneView, @NonNull TextView supplierAgentOperationTextView,
      @NonNull TextView supplierAgentPhoneTextView, @NonNull TextView supplierAgentTypeTextView,
      @NonNull TextView supplierInnTextView, @NonNull TextView supplierOperatorAdddressTextView,
      @NonNull TextView supplierOperatorInnTextView, @NonNull TextView supplierOperatorNameTextView,
      @NonNull TextView supplierOperatorPhoneTextView, @NonNull TextView supplierPhoneTextView) {
    this.rootView = rootView;
    this.agentIndicatorView = agentIndicatorView;
    this.agentOperationView = agentOperationView;
    this.agentPhoneView = agentPhoneView;
    this.innView = innView;
    this.operatorAddressView = operatorAddressView;
    this.operatorInnView = operatorInnView;
    this.operatorNameView = operatorNameView;
    this.operatorPhoneView = operatorPhoneView;
    this.phoneView = phoneView;
    this.supplierAgentOperationTextView = supplierAgentOperationTextView;
    this.supplierAgentPhoneTextView = supplierAgentPhoneTextView;
    this.supplierAgentTypeTextView = supplierAgentTypeTextView;
    this.supplierInnTextView = supplierInnTextView;
    this.supplierOperatorAdddressTextView = supplierOperatorAdddressTextView;
    this.supplierOperatorInnTextView = supplierOperatorInnTextView;
    this.supplierOperatorNameTextView = supplierOperatorNameTextView;
    this.supplierOperatorPhoneTextView = supplierOperatorPhoneTextView;
    this.supplierPhoneTextView = supplierPhoneTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSupplierInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSupplierInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it, while
    // attaching is done by hand below; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.view_supplier_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both paths end in bind, so a missing child throws before the caller gets the binding, even
    // if the root was already added to the parent above.
    return bind(root);
  }

  @NonNull
  public static ViewSupplierInformationBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      // The ids are checked in field order, and id always holds the one just tried, so after a
      // break it names the first missing view; if only phoneView were absent, the eight earlier
      // lookups succeed and the break leaves id at R.id.phoneView.
      id = R.id.agentIndicatorView;
      LinearLayout agentIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (agentIndicatorView == null) {
        break missingId;
      }

      id = R.id.agentOperationView;
      LinearLayout agentOperationView = ViewBindings.findChildViewById(rootView, id);
      if (agentOperationView == null) {
        break missingId;
      }

      id = R.id.agentPhoneView;
      LinearLayout agentPhoneView = ViewBindings.findChildViewById(rootView, id);
      if (agentPhoneView == null) {
        break missingId;
      }

      id = R.id.innView;
      LinearLayout innView = ViewBindings.findChildViewById(rootView, id);
      if (innView == null) {
        break missingId;
      }

      id = R.id.operatorAddressView;
      LinearLayout operatorAddressView = ViewBindings.findChildViewById(rootView, id);
      if (operatorAddressView == null) {
        break missingId;
      }

      id = R.id.operatorInnView;
      LinearLayout operatorInnView = ViewBindings.findChildViewById(rootView, id);
      if (operatorInnView == null) {
        break missingId;
      }

      id = R.id.operatorNameView;
      LinearLayout operatorNameView = ViewBindings.findChildViewById(rootView, id);
      if (operatorNameView == null) {
        break missingId;
      }

      id = R.id.operatorPhoneView;
      LinearLayout operatorPhoneView = ViewBindings.findChildViewById(rootView, id);
      if (operatorPhoneView == null) {
        break missingId;
      }

      id = R.id.phoneView;
      LinearLayout phoneView = ViewBindings.findChildViewById(rootView, id);
      if (phoneView == null) {
        break missingId;
      }

      id = R.id.supplierAgentOperationTextView;
      TextView supplierAgentOperationTextView = ViewBindings.findChildViewById(rootView, id);
      if (supplierAgentOperationTextView == null) {
        break missingId;
      }

      id = R.id.supplierAgentPhoneTextView;
      TextView supplierAgentPhoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (supplierAgentPhoneTextView == null) {
        break missingId;
      }

      id = R.id.supplierAgentTypeTextView;
      TextView supplierAgentTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (supplierAgentTypeTextView == null) {
        break missingId;
      }

      id = R.id.supplierInnTextView;
      TextView supplierInnTextView = ViewBindings.findChildViewById(rootView, id);
      if (supplierInnTextView == null) {
        break missingId;
      }

      id = R.id.supplierOperatorAdddressTextView;
      TextView supplierOperatorAdddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (supplierOperatorAdddressTextView == null) {
        break missingId;
      }

      id = R.id.supplierOperatorInnTextView;
      TextView supplierOperatorInnTextView = ViewBindings.findChildViewById(rootView, id);
      if (supplierOperatorInnTextView == null) {
        break missingId;
      }

      id = R.id.supplierOperatorNameTextView;
      TextView supplierOperatorNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (supplierOperatorNameTextView == null) {
        break missingId;
      }

      id = R.id.supplierOperatorPhoneTextView;
      TextView supplierOperatorPhoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (supplierOperatorPhoneTextView == null) {
        break missingId;
      }

      id = R.id.supplierPhoneTextView;
      TextView supplierPhoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (supplierPhoneTextView == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups found a view.
      return new ViewSupplierInformationBinding((LinearLayout) rootView, agentIndicatorView,
          agentOperationView, agentPhoneView, innView, operatorAddressView, operatorInnView,
          operatorNameView, operatorPhoneView, phoneView, supplierAgentOperationTextView,
          supplierAgentPhoneTextView, supplierAgentTypeTextView, supplierInnTextView,
          supplierOperatorAdddressTextView, supplierOperatorInnTextView,
          supplierOperatorNameTextView, supplierOperatorPhoneTextView, supplierPhoneTextView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the missing view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here as a NullPointerException surfaces the layout mismatch at binding time, not
    // later at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
