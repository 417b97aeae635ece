/*
 * Connects the appointment detail layout to typed fields: a ConstraintLayout root with seventeen
 * children. These include text views for the appointment, client, master, duration, price and
 * comment, two buttons with edit and delete ids, and three image views. inflate builds the tree
 * and hands its root to bind, which finds every child by id and passes them to the private
 * constructor, so a binding exists only when all seventeen were found. Callers then reach each
 * view through its public final field.
 */
package ru.altevel.appointment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.appointment.R;

public final class FragmentAppointmentViewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; its type is ConstraintLayout because bind casts the
   * root to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is final and set once by the constructor, so it keeps pointing at the
   * view found during bind even if the tree later changes.
   */
  @NonNull
  public final TextView appointmentDateTV;

  @NonNull
  public final TextView appointmentNameTV;

  @NonNull
  public final TextView clientEmailTV;

  @NonNull
  public final TextView clientNameTV;

  @NonNull
  public final TextView clientPhoneTV;

  @NonNull
  public final TextView commentLabel;

  @NonNull
  public final TextView commentTV;

  /**
   * deleteButton and editButton are typed as Button, so a view of another type under these ids
   * fails with ClassCastException when bind assigns it.
   */
  @NonNull
  public final Button deleteButton;

  @NonNull
  public final TextView durationTV;

  @NonNull
  public final Button editButton;

  /**
   * The three image views are found the same way as the text views, and none of them is optional.
   */
  @NonNull
  public final ImageView icMailIV;

  @NonNull
  public final ImageView icPhoneIV;

  @NonNull
  public final TextView labelAppmntTV;

  @NonNull
  public final TextView masterLabelTextView;

  @NonNull
  public final TextView masterNameTv;

  @NonNull
  public final ImageView masterPhotoIV;

  @NonNull
  public final TextView priceTV;

  private FragmentAppointmentViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView appointmentDateTV, @NonNull TextView appointmentNameTV,
      @NonNull TextView clientEmailTV, @NonNull TextView clientNameTV,
      @NonNull TextView clientPhoneTV, @NonNull TextView commentLabel, @NonNull TextView commentTV,
      @NonNull Button deleteButton, @NonNull TextView durationTV, @NonNull Button editButton,
      @NonNull ImageView icMailIV, @NonNull ImageView icPhoneIV, @NonNull TextView labelAppmntTV,
      @NonNull TextView masterLabelTextView, @NonNull TextView masterNameTv,
      @NonNull ImageView masterPhotoIV, @NonNull TextView priceTV) {
    this.rootView = rootView;
    this.appointmentDateTV = appointmentDateTV;
    this.appointmentNameTV = appointmentNameTV;
    this.clientEmailTV = clientEmailTV;
    this.clientNameTV = clientNameTV;
    this.clientPhoneTV = clientPhoneTV;
    this.commentLabel = commentLabel;
    this.commentTV = commentTV;
    this.deleteButton = deleteButton;
    this.durationTV = durationTV;
    this.editButton = editButton;
    this.icMailIV = icMailIV;
    this.icPhoneIV = icPhoneIV;
    this.labelAppmntTV = labelAppmntTV;
    this.masterLabelTextView = masterLabelTextView;
    this.masterNameTv = masterNameTv;
    this.masterPhotoIV = masterPhotoIV;
    this.priceTV = priceTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppointmentViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are dropped, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppointmentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself for bind. The parent,
    // if any, only supplies layout params, and attaching happens just after.
    View root = inflater.inflate(R.layout.fragment_appointment_view, parent, false);
    // A true flag with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppointmentViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Each break leaves the block with id still set to the lookup that failed, and the code after
    // the block turns that id into the error.
    missingId: {
      // Lookups run in the alphabetical order of the ids, so when several views are missing only
      // the first is named. For example, if deleteButton and priceTV are both absent, the message
      // names deleteButton, because it is checked eighth and priceTV last.
      id = R.id.appointmentDateTV;
      TextView appointmentDateTV = ViewBindings.findChildViewById(rootView, id);
      if (appointmentDateTV == null) {
        break missingId;
      }

      id = R.id.appointmentNameTV;
      TextView appointmentNameTV = ViewBindings.findChildViewById(rootView, id);
      if (appointmentNameTV == null) {
        break missingId;
      }

      id = R.id.clientEmailTV;
      TextView clientEmailTV = ViewBindings.findChildViewById(rootView, id);
      if (clientEmailTV == null) {
        break missingId;
      }

      id = R.id.clientNameTV;
      TextView clientNameTV = ViewBindings.findChildViewById(rootView, id);
      if (clientNameTV == null) {
        break missingId;
      }

      id = R.id.clientPhoneTV;
      TextView clientPhoneTV = ViewBindings.findChildViewById(rootView, id);
      if (clientPhoneTV == null) {
        break missingId;
      }

      id = R.id.commentLabel;
      TextView commentLabel = ViewBindings.findChildViewById(rootView, id);
      if (commentLabel == null) {
        break missingId;
      }

      id = R.id.commentTV;
      TextView commentTV = ViewBindings.findChildViewById(rootView, id);
      if (commentTV == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      Button deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.durationTV;
      TextView durationTV = ViewBindings.findChildViewById(rootView, id);
      if (durationTV == null) {
        break missingId;
      }

      id = R.id.editButton;
      Button editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.icMailIV;
      ImageView icMailIV = ViewBindings.findChildViewById(rootView, id);
      if (icMailIV == null) {
        break missingId;
      }

      id = R.id.icPhoneIV;
      ImageView icPhoneIV = ViewBindings.findChildViewById(rootView, id);
      if (icPhoneIV == null) {
        break missingId;
      }

      id = R.id.labelAppmntTV;
      TextView labelAppmntTV = ViewBindings.findChildViewById(rootView, id);
      if (labelAppmntTV == null) {
        break missingId;
      }

      id = R.id.masterLabelTextView;
      TextView masterLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (masterLabelTextView == null) {
        break missingId;
      }

      id = R.id.masterNameTv;
      TextView masterNameTv = ViewBindings.findChildViewById(rootView, id);
      if (masterNameTv == null) {
        break missingId;
      }

      id = R.id.masterPhotoIV;
      ImageView masterPhotoIV = ViewBindings.findChildViewById(rootView, id);
      if (masterPhotoIV == null) {
        break missingId;
      }

      id = R.id.priceTV;
      TextView priceTV = ViewBindings.findChildViewById(rootView, id);
      if (priceTV == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentAppointmentViewBinding((ConstraintLayout) rootView, appointmentDateTV,
          appointmentNameTV, clientEmailTV, clientNameTV, clientPhoneTV, commentLabel, commentTV,
          deleteButton, durationTV, editButton, icMailIV, icPhoneIV, labelAppmntTV,
          masterLabelTextView, masterNameTv, masterPhotoIV, priceTV);
    }
    // getResourceName returns the full package:type/entry name and throws
    // Resources.NotFoundException for an id the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child surfaces as NullPointerException, so callers that want to catch this failure
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
