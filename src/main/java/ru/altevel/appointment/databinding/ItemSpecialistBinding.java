/*
 * Gives typed access to the item_specialist layout, a ConstraintLayout root with the text views
 * master and masterNameTV and the image view masterIV. Both inflate overloads end in bind, which
 * reuses the root as cellBackground and then checks the three children in order. It builds the
 * binding only when all three exist, so every field of a returned binding is non-null. The first
 * child missing raises a NullPointerException with its resource name.
 */
package ru.altevel.appointment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.appointment.R;

public final class ItemSpecialistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled in bind by casting the root, so it is the same object getRoot() returns, not a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout cellBackground;

  @NonNull
  public final TextView master;

  @NonNull
  public final ImageView masterIV;

  @NonNull
  public final TextView masterNameTV;

  private ItemSpecialistBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cellBackground, @NonNull TextView master,
      @NonNull ImageView masterIV, @NonNull TextView masterNameTV) {
    this.rootView = rootView;
    this.cellBackground = cellBackground;
    this.master = master;
    this.masterIV = masterIV;
    this.masterNameTV = masterNameTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecialistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for the root's LayoutParams and false keeps the root as the return value;
    // addView attaches it only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_specialist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialistBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The root is cast before any child lookup, so a root of another class throws
      // ClassCastException even when every child is present.
      ConstraintLayout cellBackground = (ConstraintLayout) rootView;

      // Lookups run as master, then masterIV, then masterNameTV, and the first null stops the
      // rest.
      id = R.id.master;
      TextView master = ViewBindings.findChildViewById(rootView, id);
      if (master == null) {
        break missingId;
      }

      id = R.id.masterIV;
      ImageView masterIV = ViewBindings.findChildViewById(rootView, id);
      if (masterIV == null) {
        break missingId;
      }

      id = R.id.masterNameTV;
      TextView masterNameTV = ViewBindings.findChildViewById(rootView, id);
      if (masterNameTV == null) {
        break missingId;
      }

      return new ItemSpecialistBinding((ConstraintLayout) rootView, cellBackground, master,
          masterIV, masterNameTV);
    }
    // Example: with master found and masterIV missing, id is R.id.masterIV, masterNameTV is never
    // looked up, and the message ends with "id/masterIV".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
