/*
 * Gives typed access to the children of the item_appointment layout, whose root is a
 * MaterialCardView holding seven text views, one image view and one plain view. Both inflate
 * overloads funnel into bind, which finds the nine children by ID in a fixed order. It builds the
 * binding through the private constructor only after all of them are found, so every field of a
 * returned binding is non-null. The first child not found ends bind with a NullPointerException
 * that names its resource, and no partial binding is returned.
 */
package ru.altevel.appointment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.altevel.appointment.R;

public final class ItemAppointmentBinding implements ViewBinding {
  /**
   * Typed as MaterialCardView so getRoot gives the card API without a cast; bind casts the root,
   * so a root of another class throws ClassCastException.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView clientNameTextView;

  @NonNull
  public final ImageView infoAppointmentBtn;

  /**
   * Declared as plain View, so any view class with this ID satisfies bind.
   */
  @NonNull
  public final View infoExpandedClickableArea;

  @NonNull
  public final TextView masterNamePointSeparator;

  @NonNull
  public final TextView masterNameTextView;

  @NonNull
  public final TextView phoneTextView;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final TextView serviceTextView;

  @NonNull
  public final TextView timeTextView;

  /**
   * Private and called only from bind once all nine children are known to exist.
   */
  private ItemAppointmentBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView clientNameTextView, @NonNull ImageView infoAppointmentBtn,
      @NonNull View infoExpandedClickableArea, @NonNull TextView masterNamePointSeparator,
      @NonNull TextView masterNameTextView, @NonNull TextView phoneTextView,
      @NonNull TextView priceTextView, @NonNull TextView serviceTextView,
      @NonNull TextView timeTextView) {
    this.rootView = rootView;
    this.clientNameTextView = clientNameTextView;
    this.infoAppointmentBtn = infoAppointmentBtn;
    this.infoExpandedClickableArea = infoExpandedClickableArea;
    this.masterNamePointSeparator = masterNamePointSeparator;
    this.masterNameTextView = masterNameTextView;
    this.phoneTextView = phoneTextView;
    this.priceTextView = priceTextView;
    this.serviceTextView = serviceTextView;
    this.timeTextView = timeTextView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the card root's layout_ attributes are dropped, since there is no
    // container to build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams for the card root while false keeps the root as the return
    // value; addView then attaches it only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_appointment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppointmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks to the throw below with id naming that child; reaching the return
    // means all nine were found.
    missingId: {
      id = R.id.clientNameTextView;
      TextView clientNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (clientNameTextView == null) {
        break missingId;
      }

      id = R.id.infoAppointmentBtn;
      ImageView infoAppointmentBtn = ViewBindings.findChildViewById(rootView, id);
      if (infoAppointmentBtn == null) {
        break missingId;
      }

      id = R.id.infoExpandedClickableArea;
      View infoExpandedClickableArea = ViewBindings.findChildViewById(rootView, id);
      if (infoExpandedClickableArea == null) {
        break missingId;
      }

      id = R.id.masterNamePointSeparator;
      TextView masterNamePointSeparator = ViewBindings.findChildViewById(rootView, id);
      if (masterNamePointSeparator == null) {
        break missingId;
      }

      id = R.id.masterNameTextView;
      TextView masterNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (masterNameTextView == null) {
        break missingId;
      }

      id = R.id.phoneTextView;
      TextView phoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneTextView == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.serviceTextView;
      TextView serviceTextView = ViewBindings.findChildViewById(rootView, id);
      if (serviceTextView == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView only here, after every child lookup has passed.
      return new ItemAppointmentBinding((MaterialCardView) rootView, clientNameTextView,
          infoAppointmentBtn, infoExpandedClickableArea, masterNamePointSeparator,
          masterNameTextView, phoneTextView, priceTextView, serviceTextView, timeTextView);
    }
    // Example: if clientNameTextView is absent, id is still R.id.clientNameTextView, none of the
    // eight later lookups run, and the message ends with "id/clientNameTextView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
