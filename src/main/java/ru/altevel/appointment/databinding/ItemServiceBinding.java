/*
 * Gives typed access to the item_service layout, a ConstraintLayout root with a price text view
 * and a service-name text view. The inflate overloads lead into bind, which checks both text views
 * by ID. bind returns a binding only when both exist and otherwise throws a NullPointerException
 * naming the missing one.
 */
package ru.altevel.appointment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.appointment.R;

public final class ItemServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate child: bind fills it with the root itself, so it and getRoot() return the same
   * object.
   */
  @NonNull
  public final ConstraintLayout cellBackground;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final TextView serviceName;

  private ItemServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cellBackground, @NonNull TextView priceTextView,
      @NonNull TextView serviceName) {
    this.rootView = rootView;
    this.cellBackground = cellBackground;
    this.priceTextView = priceTextView;
    this.serviceName = serviceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's LayoutParams; addView attaches it afterwards when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // No lookup is done for cellBackground; the root is cast directly, so a non-ConstraintLayout
      // root throws ClassCastException before any child is checked.
      ConstraintLayout cellBackground = (ConstraintLayout) rootView;

      id = R.id.priceTextView;
      TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.serviceName;
      TextView serviceName = ViewBindings.findChildViewById(rootView, id);
      if (serviceName == null) {
        break missingId;
      }

      return new ItemServiceBinding((ConstraintLayout) rootView, cellBackground, priceTextView,
          serviceName);
    }
    // Example: with priceTextView found and serviceName missing, id is R.id.serviceName and the
    // message ends with "id/serviceName".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
