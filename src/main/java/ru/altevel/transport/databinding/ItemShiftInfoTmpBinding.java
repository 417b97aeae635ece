/*
 * Holds typed references to one row of the item_shift_info_tmp layout: a ConstraintLayout root
 * with six text views that form a main key/value pair and two sub key/value pairs. The row can be
 * inflated on its own, and FragmentEndRouteBinding also calls bind on six views in its own layout.
 * A change to this layout's IDs therefore affects all six rows of that screen. bind fails with the
 * resource name of the first missing ID, so a returned binding has no null fields.
 */
package ru.altevel.transport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.transport.R;

public final class ItemShiftInfoTmpBinding implements ViewBinding {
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
  public final TextView valueTextView;

  private ItemShiftInfoTmpBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView firstSubKeyTextView, @NonNull TextView firstSubValueTextView,
      @NonNull TextView keyTextView, @NonNull TextView secondSubKeyTextView,
      @NonNull TextView secondSubValueTextView, @NonNull TextView valueTextView) {
    this.rootView = rootView;
    this.firstSubKeyTextView = firstSubKeyTextView;
    this.firstSubValueTextView = firstSubValueTextView;
    this.keyTextView = keyTextView;
    this.secondSubKeyTextView = secondSubKeyTextView;
    this.secondSubValueTextView = secondSubValueTextView;
    this.valueTextView = valueTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShiftInfoTmpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShiftInfoTmpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent is used only to build layout params during inflation. The view is added to it
    // only through the explicit addView below.
    View root = inflater.inflate(R.layout.item_shift_info_tmp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShiftInfoTmpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups are sorted by ID name, not by position in the layout. The first lookup in this order
    // that fails is the one reported.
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

      id = R.id.valueTextView;
      TextView valueTextView = ViewBindings.findChildViewById(rootView, id);
      if (valueTextView == null) {
        break missingId;
      }

      // The cast requires the row root to be a ConstraintLayout. Each of the six row views that
      // FragmentEndRouteBinding passes in must therefore be one as well.
      return new ItemShiftInfoTmpBinding((ConstraintLayout) rootView, firstSubKeyTextView,
          firstSubValueTextView, keyTextView, secondSubKeyTextView, secondSubValueTextView,
          valueTextView);
    }
    // id still holds the failed ID. For example, if keyTextView is absent the message names
    // keyTextView even though both first-sub views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
