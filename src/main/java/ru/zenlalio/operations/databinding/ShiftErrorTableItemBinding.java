/*
 * Gives typed access to eleven child views of the shift_error_table_item layout, whose root is a
 * ConstraintLayout: two Guidelines, three TextViews and six plain Views. The inflate overloads
 * build the tree and call bind, which resolves each child by id in a fixed order and builds the
 * instance only when all eleven are found, throwing with the first missing id's name otherwise.
 */
package ru.zenlalio.operations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zenlalio.operations.R;

public final class ShiftErrorTableItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Guideline and plain View fields are required just like the TextViews: if any of them is
   * removed from the layout, bind throws.
   */
  @NonNull
  public final Guideline guideline13;

  @NonNull
  public final Guideline guideline14;

  @NonNull
  public final View shiftRawDividerBottom;

  @NonNull
  public final View shiftRawDividerTop;

  @NonNull
  public final TextView shiftRawTitle;

  @NonNull
  public final TextView shiftRawValue;

  @NonNull
  public final TextView shiftRawValueFr;

  @NonNull
  public final View view21;

  @NonNull
  public final View view25;

  @NonNull
  public final View view26;

  @NonNull
  public final View view29;

  /**
   * Only bind calls this constructor, passing the eleven views in the same order they are looked
   * up.
   */
  private ShiftErrorTableItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline13, @NonNull Guideline guideline14,
      @NonNull View shiftRawDividerBottom, @NonNull View shiftRawDividerTop,
      @NonNull TextView shiftRawTitle, @NonNull TextView shiftRawValue,
      @NonNull TextView shiftRawValueFr, @NonNull View view21, @NonNull View view25,
      @NonNull View view26, @NonNull View view29) {
    this.rootView = rootView;
    this.guideline13 = guideline13;
    this.guideline14 = guideline14;
    this.shiftRawDividerBottom = shiftRawDividerBottom;
    this.shiftRawDividerTop = shiftRawDividerTop;
    this.shiftRawTitle = shiftRawTitle;
    this.shiftRawValue = shiftRawValue;
    this.shiftRawValueFr = shiftRawValueFr;
    this.view21 = view21;
    this.view25 = view25;
    this.view26 = view26;
    this.view29 = view29;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returned with its ConstraintLayout type, so callers can use constraint-specific methods
    // without casting.
    return rootView;
  }

  @NonNull
  public static ShiftErrorTableItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false); the root comes back detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShiftErrorTableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; the root is attached below, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.shift_error_table_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShiftErrorTableItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Eleven lookups follow; any one returning null skips the remaining ones and goes straight to
    // the error path.
    missingId: {
      id = R.id.guideline13;
      Guideline guideline13 = ViewBindings.findChildViewById(rootView, id);
      if (guideline13 == null) {
        break missingId;
      }

      id = R.id.guideline14;
      Guideline guideline14 = ViewBindings.findChildViewById(rootView, id);
      if (guideline14 == null) {
        break missingId;
      }

      id = R.id.shift_raw_divider_bottom;
      View shiftRawDividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (shiftRawDividerBottom == null) {
        break missingId;
      }

      id = R.id.shift_raw_divider_top;
      View shiftRawDividerTop = ViewBindings.findChildViewById(rootView, id);
      if (shiftRawDividerTop == null) {
        break missingId;
      }

      id = R.id.shift_raw_title;
      TextView shiftRawTitle = ViewBindings.findChildViewById(rootView, id);
      if (shiftRawTitle == null) {
        break missingId;
      }

      id = R.id.shift_raw_value;
      TextView shiftRawValue = ViewBindings.findChildViewById(rootView, id);
      if (shiftRawValue == null) {
        break missingId;
      }

      id = R.id.shift_raw_value_fr;
      TextView shiftRawValueFr = ViewBindings.findChildViewById(rootView, id);
      if (shiftRawValueFr == null) {
        break missingId;
      }

      id = R.id.view21;
      View view21 = ViewBindings.findChildViewById(rootView, id);
      if (view21 == null) {
        break missingId;
      }

      id = R.id.view25;
      View view25 = ViewBindings.findChildViewById(rootView, id);
      if (view25 == null) {
        break missingId;
      }

      id = R.id.view26;
      View view26 = ViewBindings.findChildViewById(rootView, id);
      if (view26 == null) {
        break missingId;
      }

      id = R.id.view29;
      View view29 = ViewBindings.findChildViewById(rootView, id);
      if (view29 == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new ShiftErrorTableItemBinding((ConstraintLayout) rootView, guideline13, guideline14,
          shiftRawDividerBottom, shiftRawDividerTop, shiftRawTitle, shiftRawValue, shiftRawValueFr,
          view21, view25, view26, view29);
    }
    // id holds the last value assigned before the break; for example, with view25 and view29 both
    // absent, the ninth lookup breaks out, so the message names the resource of R.id.view25.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
