/*
 * Gives typed access to the four child views of the item_correction_nds layout, whose root is a
 * LinearLayout. Both inflate overloads build the view tree and pass it to bind, which looks up
 * each child by id in a fixed order and creates the instance only when every lookup succeeds.
 */
package ru.zenlalio.operations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zenlalio.operations.R;
import ru.altevel.base.presentation.ui.views.ImageTextView;
import ru.altevel.base.presentation.ui.views.inputcontrols.QaslFloatingEditText;
import ru.altevel.base.presentation.ui.views.inputcontrols.QaslSpinnerView;

public final class ItemCorrectionNdsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageTextView addCustomNdsButton;

  @NonNull
  public final QaslFloatingEditText customNdsSumEditText;

  @NonNull
  public final ImageTextView removeCustomNdsButton;

  @NonNull
  public final QaslSpinnerView taxSpinner;

  private ItemCorrectionNdsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageTextView addCustomNdsButton, @NonNull QaslFloatingEditText customNdsSumEditText,
      @NonNull ImageTextView removeCustomNdsButton, @NonNull QaslSpinnerView taxSpinner) {
    this.rootView = rootView;
    this.addCustomNdsButton = addCustomNdsButton;
    this.customNdsSumEditText = customNdsSumEditText;
    this.removeCustomNdsButton = removeCustomNdsButton;
    this.taxSpinner = taxSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCorrectionNdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCorrectionNdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build the root's layout
    // params from it without adding the view; attaching happens separately below.
    View root = inflater.inflate(R.layout.item_correction_nds, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCorrectionNdsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.addCustomNdsButton;
      ImageTextView addCustomNdsButton = ViewBindings.findChildViewById(rootView, id);
      if (addCustomNdsButton == null) {
        break missingId;
      }

      id = R.id.customNdsSumEditText;
      QaslFloatingEditText customNdsSumEditText = ViewBindings.findChildViewById(rootView, id);
      if (customNdsSumEditText == null) {
        break missingId;
      }

      id = R.id.removeCustomNdsButton;
      ImageTextView removeCustomNdsButton = ViewBindings.findChildViewById(rootView, id);
      if (removeCustomNdsButton == null) {
        break missingId;
      }

      id = R.id.taxSpinner;
      QaslSpinnerView taxSpinner = ViewBindings.findChildViewById(rootView, id);
      if (taxSpinner == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws ClassCastException before the
      // binding is built.
      return new ItemCorrectionNdsBinding((LinearLayout) rootView, addCustomNdsButton,
          customNdsSumEditText, removeCustomNdsButton, taxSpinner);
    }
    // Only the first missing view in lookup order is reported: if customNdsSumEditText and
    // taxSpinner are both absent, id still holds R.id.customNdsSumEditText when the block is left,
    // so the message names that one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
