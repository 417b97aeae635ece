/*
 * Connects the view_variation_radio layout to code: a ConstraintLayout root with a RadioButton and
 * two TextViews. The inflate overloads produce the tree and pass it to bind. bind finds each child
 * by id in a fixed order and builds the binding only if all three exist. Otherwise it throws a
 * NullPointerException naming the first absent id. getRoot and the public fields give read-only
 * access to these references.
 */
package ru.altevel.mainmenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.mainmenu.R;

public final class ViewVariationRadioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton itemRadioButton;

  @NonNull
  public final TextView radioPriceTextView;

  @NonNull
  public final TextView variationRemainder;

  private ViewVariationRadioBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton itemRadioButton, @NonNull TextView radioPriceTextView,
      @NonNull TextView variationRemainder) {
    this.rootView = rootView;
    this.itemRadioButton = itemRadioButton;
    this.radioPriceTextView = radioPriceTextView;
    this.variationRemainder = variationRemainder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVariationRadioBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params from a container and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVariationRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the addView below rather than to the inflater. Passing
    // attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_variation_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVariationRadioBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id to report it.
    int id;
    missingId: {
      // Order of checks: itemRadioButton, radioPriceTextView, variationRemainder. If, say, the
      // last two are both missing, the message names radioPriceTextView.
      id = R.id.itemRadioButton;
      RadioButton itemRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (itemRadioButton == null) {
        break missingId;
      }

      id = R.id.radioPriceTextView;
      TextView radioPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (radioPriceTextView == null) {
        break missingId;
      }

      id = R.id.variationRemainder;
      TextView variationRemainder = ViewBindings.findChildViewById(rootView, id);
      if (variationRemainder == null) {
        break missingId;
      }

      // The ConstraintLayout cast is reached only when all three children were found. A different
      // root type then throws ClassCastException.
      return new ViewVariationRadioBinding((ConstraintLayout) rootView, itemRadioButton,
          radioPriceTextView, variationRemainder);
    }
    // Converts the int id to a readable package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
