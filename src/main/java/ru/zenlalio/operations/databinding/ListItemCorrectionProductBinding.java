/*
 * Gives typed access to the seven input views of the list_item_correction_product layout: three
 * QaslFloatingEditText fields, three QaslSpinnerView spinners and a delete ImageView, under a
 * LinearLayout root. Both inflate overloads build the tree and delegate to bind, which resolves
 * the children by id one after another and creates the instance only when every one is present;
 * otherwise it throws naming the first absent id.
 */
package ru.zenlalio.operations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zenlalio.operations.R;
import ru.altevel.base.presentation.ui.views.inputcontrols.QaslFloatingEditText;
import ru.altevel.base.presentation.ui.views.inputcontrols.QaslSpinnerView;

public final class ListItemCorrectionProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QaslFloatingEditText counterWeightView;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final QaslSpinnerView measurmentUnitSpinnerView;

  @NonNull
  public final QaslSpinnerView ndsSpinnerView;

  @NonNull
  public final QaslFloatingEditText priceEditText;

  @NonNull
  public final QaslFloatingEditText productNameEditText;

  @NonNull
  public final QaslSpinnerView typeSpinnerView;

  private ListItemCorrectionProductBinding(@NonNull LinearLayout rootView,
      @NonNull QaslFloatingEditText counterWeightView, @NonNull ImageView deleteButton,
      @NonNull QaslSpinnerView measurmentUnitSpinnerView, @NonNull QaslSpinnerView ndsSpinnerView,
      @NonNull QaslFloatingEditText priceEditText,
      @NonNull QaslFloatingEditText productNameEditText,
      @NonNull QaslSpinnerView typeSpinnerView) {
    this.rootView = rootView;
    this.counterWeightView = counterWeightView;
    this.deleteButton = deleteButton;
    this.measurmentUnitSpinnerView = measurmentUnitSpinnerView;
    this.ndsSpinnerView = ndsSpinnerView;
    this.priceEditText = priceEditText;
    this.productNameEditText = productNameEditText;
    this.typeSpinnerView = typeSpinnerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCorrectionProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCorrectionProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater derive the root's layout params
    // from it without adding the view; the attachToParent flag alone decides whether addView runs
    // next.
    View root = inflater.inflate(R.layout.list_item_correction_product, parent, false);
    // attachToParent true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCorrectionProductBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the order counterWeightView, deleteButton, measurmentUnitSpinnerView,
    // ndsSpinnerView, priceEditText, productNameEditText, typeSpinnerView; the first null leaves
    // the block with id still set to that view's id.
    missingId: {
      id = R.id.counterWeightView;
      QaslFloatingEditText counterWeightView = ViewBindings.findChildViewById(rootView, id);
      if (counterWeightView == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.measurmentUnitSpinnerView;
      QaslSpinnerView measurmentUnitSpinnerView = ViewBindings.findChildViewById(rootView, id);
      if (measurmentUnitSpinnerView == null) {
        break missingId;
      }

      id = R.id.ndsSpinnerView;
      QaslSpinnerView ndsSpinnerView = ViewBindings.findChildViewById(rootView, id);
      if (ndsSpinnerView == null) {
        break missingId;
      }

      id = R.id.priceEditText;
      QaslFloatingEditText priceEditText = ViewBindings.findChildViewById(rootView, id);
      if (priceEditText == null) {
        break missingId;
      }

      id = R.id.productNameEditText;
      QaslFloatingEditText productNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (productNameEditText == null) {
        break missingId;
      }

      id = R.id.typeSpinnerView;
      QaslSpinnerView typeSpinnerView = ViewBindings.findChildViewById(rootView, id);
      if (typeSpinnerView == null) {
        break missingId;
      }

      return new ListItemCorrectionProductBinding((LinearLayout) rootView, counterWeightView,
          deleteButton, measurmentUnitSpinnerView, ndsSpinnerView, priceEditText, productNameEditText,
          typeSpinnerView);
    }
    // For example, if priceEditText and typeSpinnerView are both absent, the block is left at the
    // fifth lookup, so the message carries the resource name of R.id.priceEditText and
    // typeSpinnerView is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
