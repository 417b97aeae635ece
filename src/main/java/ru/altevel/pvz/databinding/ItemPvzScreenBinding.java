/*
 * Binds item_pvz_screen, a ConstraintLayout row showing a date, a number and a price in three
 * TextViews. Either inflate overload builds the row and calls bind. bind resolves pvzDate,
 * pvzNumber and pvzPrice in that order and returns the holder only when all three are present. The
 * first null lookup jumps to an exception carrying that view's resource name.
 */
package ru.altevel.pvz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.pvz.R;

public final class ItemPvzScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView pvzDate;

  @NonNull
  public final TextView pvzNumber;

  @NonNull
  public final TextView pvzPrice;

  private ItemPvzScreenBinding(@NonNull ConstraintLayout rootView, @NonNull TextView pvzDate,
      @NonNull TextView pvzNumber, @NonNull TextView pvzPrice) {
    this.rootView = rootView;
    this.pvzDate = pvzDate;
    this.pvzNumber = pvzNumber;
    this.pvzPrice = pvzPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPvzScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPvzScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with parent used for layout params; the branch below attaches it when
    // requested.
    View root = inflater.inflate(R.layout.item_pvz_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPvzScreenBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the error.
    int id;
    // Lookup order sets which id is reported. With pvzDate absent, the message names pvzDate even
    // if the other two are also missing, because the block exits before they are searched.
    missingId: {
      id = R.id.pvzDate;
      TextView pvzDate = ViewBindings.findChildViewById(rootView, id);
      if (pvzDate == null) {
        break missingId;
      }

      id = R.id.pvzNumber;
      TextView pvzNumber = ViewBindings.findChildViewById(rootView, id);
      if (pvzNumber == null) {
        break missingId;
      }

      id = R.id.pvzPrice;
      TextView pvzPrice = ViewBindings.findChildViewById(rootView, id);
      if (pvzPrice == null) {
        break missingId;
      }

      // All three children were found. A non-ConstraintLayout root would still fail at this cast.
      return new ItemPvzScreenBinding((ConstraintLayout) rootView, pvzDate, pvzNumber, pvzPrice);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
