/*
 * Binds the dialog_return_quantity layout. inflate builds the view tree, and bind finds the price
 * input, the quantity input and the plus-minus counter by id, returning a binding only when all
 * three are present. The root is cast to LinearLayout, so if the layout has another root type,
 * bind throws ClassCastException after all three children are found.
 */
package ru.altevel.paymenthistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.base.presentation.ui.views.inputcontrols.QaslFloatingEditText;
import ru.altevel.base.presentation.ui.views.inputcontrols.QaslPlusMinusCountView;
import ru.altevel.paymenthistory.R;

public final class DialogReturnQuantityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QaslFloatingEditText freePriceEditText;

  @NonNull
  public final QaslFloatingEditText quantityEditText;

  @NonNull
  public final QaslPlusMinusCountView quantityPlusMinusCountView;

  private DialogReturnQuantityBinding(@NonNull LinearLayout rootView,
      @NonNull QaslFloatingEditText freePriceEditText,
      @NonNull QaslFloatingEditText quantityEditText,
      @NonNull QaslPlusMinusCountView quantityPlusMinusCountView) {
    this.rootView = rootView;
    this.freePriceEditText = freePriceEditText;
    this.quantityEditText = quantityEditText;
    this.quantityPlusMinusCountView = quantityPlusMinusCountView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReturnQuantityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReturnQuantityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so its layout params reach the root, while attaching is left to the
    // check below. attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_return_quantity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReturnQuantityBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the error message.
    int id;
    missingId: {
      // Views are looked up in field order, and id is updated before each lookup. For example, if
      // quantityEditText is missing, id holds R.id.quantityEditText at the break, the counter view
      // is not looked up, and the message names that id.
      id = R.id.freePriceEditText;
      QaslFloatingEditText freePriceEditText = ViewBindings.findChildViewById(rootView, id);
      if (freePriceEditText == null) {
        break missingId;
      }

      id = R.id.quantityEditText;
      QaslFloatingEditText quantityEditText = ViewBindings.findChildViewById(rootView, id);
      if (quantityEditText == null) {
        break missingId;
      }

      id = R.id.quantityPlusMinusCountView;
      QaslPlusMinusCountView quantityPlusMinusCountView = ViewBindings.findChildViewById(rootView, id);
      if (quantityPlusMinusCountView == null) {
        break missingId;
      }

      return new DialogReturnQuantityBinding((LinearLayout) rootView, freePriceEditText,
          quantityEditText, quantityPlusMinusCountView);
    }
    // Runs only after a break; when all views are found, the return above skips it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
