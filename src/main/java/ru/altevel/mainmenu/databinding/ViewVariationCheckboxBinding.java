/*
 * Connects the view_variation_checkbox layout, a LinearLayout holding a price TextView and a
 * CheckBox, to code. The inflate overloads create the tree and route it through bind. bind
 * resolves both children by id in a fixed order, or throws a NullPointerException naming the first
 * id not found. The resulting binding only carries references and adds no behaviour to the views.
 */
package ru.altevel.mainmenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.mainmenu.R;

public final class ViewVariationCheckboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView checkboxPriceTextView;

  @NonNull
  public final CheckBox itemCheckboxButton;

  private ViewVariationCheckboxBinding(@NonNull LinearLayout rootView,
      @NonNull TextView checkboxPriceTextView, @NonNull CheckBox itemCheckboxButton) {
    this.rootView = rootView;
    this.checkboxPriceTextView = checkboxPriceTextView;
    this.itemCheckboxButton = itemCheckboxButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVariationCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVariationCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here on purpose, and attaching is done by hand below. When attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.view_variation_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVariationCheckboxBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id to report it.
    int id;
    missingId: {
      // The price view is checked before the checkbox. If both are missing, the error names
      // checkboxPriceTextView.
      id = R.id.checkboxPriceTextView;
      TextView checkboxPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (checkboxPriceTextView == null) {
        break missingId;
      }

      id = R.id.itemCheckboxButton;
      CheckBox itemCheckboxButton = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckboxButton == null) {
        break missingId;
      }

      // The LinearLayout cast runs only once both children exist. A root of another type fails
      // here with ClassCastException.
      return new ViewVariationCheckboxBinding((LinearLayout) rootView, checkboxPriceTextView,
          itemCheckboxButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
