/*
 * Holds the eight TextViews of the item_shift_info layout as final fields, beside its
 * ConstraintLayout root. Callers either inflate the layout through one of the inflate methods or
 * pass an already inflated view to bind. Both paths end in bind, which looks up each view by id.
 * It then builds the binding, or throws with the name of the first id it could not find.
 */
package ru.zenlalio.shift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zenlalio.shift.R;

/**
 * A view binding provides a direct reference to the views of a layout and simplifies code that interacts with the views.
 */
public final class ItemShiftInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind fills it from whatever view it is given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView firstSubKeyTextView;

  @NonNull
  public final TextView firstSubValueTextView;

  @NonNull
  public final TextView keyTextView;

  @NonNull
  public final TextView secondSubKeyTextView;

  @NonNull
  public final TextView secondSubValueTextView;

  @NonNull
  public final TextView thirdSubKeyTextView;

  @NonNull
  public final TextView thirdSubValueTextView;

  @NonNull
  public final TextView valueTextView;

  private ItemShiftInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView firstSubKeyTextView, @NonNull TextView firstSubValueTextView,
      @NonNull TextView keyTextView, @NonNull TextView secondSubKeyTextView,
      @NonNull TextView secondSubValueTextView, @NonNull TextView thirdSubKeyTextView,
      @NonNull TextView thirdSubValueTextView, @NonNull TextView valueTextView) {
    this.rootView = rootView;
    this.firstSubKeyTextView = firstSubKeyTextView;
    this.firstSubValueTextView = firstSubValueTextView;
    this.keyTextView = keyTextView;
    this.secondSubKeyTextView = secondSubKeyTextView;
    this.secondSubValueTextView = secondSubValueTextView;
    this.thirdSubKeyTextView = thirdSubKeyTextView;
    this.thirdSubValueTextView = thirdSubValueTextView;
    this.valueTextView = valueTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * unattached.
   */
  @NonNull
  public static ItemShiftInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShiftInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent without adding
    // the view. The add happens below only when asked, so attachToParent true needs a non-null
    // parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_shift_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShiftInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    // A failed lookup breaks out of this labeled block and skips the return. Control therefore
    // reaches the throw below only with id set to the view that was missing.
    missingId: {
      id = R.id.firstSubKeyTextView;
      TextView firstSubKeyTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstSubKeyTextView == null) {
        break missingId;
      }

      id = R.id.firstSubValueTextView;
      TextView firstSubValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstSubValueTextView == null) {
        break missingId;
      }

      id = R.id.keyTextView;
      TextView keyTextView = ViewBindings.findChildViewById(rootView, id);
      if (keyTextView == null) {
        break missingId;
      }

      id = R.id.secondSubKeyTextView;
      TextView secondSubKeyTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondSubKeyTextView == null) {
        break missingId;
      }

      id = R.id.secondSubValueTextView;
      TextView secondSubValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondSubValueTextView == null) {
        break missingId;
      }

      id = R.id.thirdSubKeyTextView;
      TextView thirdSubKeyTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdSubKeyTextView == null) {
        break missingId;
      }

      id = R.id.thirdSubValueTextView;
      TextView thirdSubValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdSubValueTextView == null) {
        break missingId;
      }

      id = R.id.valueTextView;
      TextView valueTextView = ViewBindings.findChildViewById(rootView, id);
      if (valueTextView == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast throws ClassCastException if the
      // root passed to bind is not a ConstraintLayout.
      return new ItemShiftInfoBinding((ConstraintLayout) rootView, firstSubKeyTextView,
          firstSubValueTextView, keyTextView, secondSubKeyTextView, secondSubValueTextView,
          thirdSubKeyTextView, thirdSubValueTextView, valueTextView);
    }
    // getResourceName returns the full name, so a missing keyTextView gives a message ending in
    // <package>:id/keyTextView. Lookups run in the order above, so when several views are missing
    // only the earliest is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
