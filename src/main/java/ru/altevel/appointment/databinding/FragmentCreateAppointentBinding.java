/*
 * Gives typed, non-null access to the views of the fragment_create_appointent layout. That layout
 * has a ScrollView root holding eight floating edit texts, one phone edit text, two labels and
 * five plain views. Callers either inflate the layout through one of the inflate overloads or pass
 * an already inflated root to bind, and both paths end in bind. bind looks every child up by ID
 * and only then calls the private constructor, so a binding exists only when all sixteen children
 * were found and every public field is set once. A missing child stops construction with a
 * NullPointerException naming its resource.
 */
package ru.altevel.appointment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.account.presentation.ui.view.QaslPhoneEditText;
import ru.altevel.appointment.R;
import ru.altevel.base.presentation.ui.views.inputcontrols.QaslFloatingEditText;

/**
 * Every field is final and set only in the constructor, so a binding always points at the one view
 * tree it was built from.
 */
public final class FragmentCreateAppointentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the inflated root to ScrollView, so the
   * layout root must be of that class.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final QaslFloatingEditText appointmentDate;

  @NonNull
  public final QaslFloatingEditText appointmentTime;

  @NonNull
  public final QaslFloatingEditText clientEmailEditText;

  @NonNull
  public final QaslFloatingEditText clientNameEditText;

  /**
   * The only field typed QaslPhoneEditText; a view with this ID of another class makes the lookup
   * in bind fail with a ClassCastException instead of a missing-view error.
   */
  @NonNull
  public final QaslPhoneEditText clientPhoneEditText;

  @NonNull
  public final QaslFloatingEditText clientSurnameEditText;

  @NonNull
  public final QaslFloatingEditText commentET;

  @NonNull
  public final TextView labelAppointment;

  @NonNull
  public final TextView labelClientTV;

  @NonNull
  public final QaslFloatingEditText selectServiceET;

  @NonNull
  public final QaslFloatingEditText selectServiceMasterET;

  /**
   * The five selectable views are declared as plain View, so bind accepts any view class under
   * these IDs and only checks that they exist.
   */
  @NonNull
  public final View selectableDateView;

  @NonNull
  public final View selectableMasterView;

  @NonNull
  public final View selectablePhoneView;

  @NonNull
  public final View selectableServiceView;

  @NonNull
  public final View selectableTimeView;

  /**
   * Reached only from bind, after every lookup has returned a non-null view; arguments arrive in
   * the same order as the fields are declared.
   */
  private FragmentCreateAppointentBinding(@NonNull ScrollView rootView,
      @NonNull QaslFloatingEditText appointmentDate, @NonNull QaslFloatingEditText appointmentTime,
      @NonNull QaslFloatingEditText clientEmailEditText,
      @NonNull QaslFloatingEditText clientNameEditText,
      @NonNull QaslPhoneEditText clientPhoneEditText,
      @NonNull QaslFloatingEditText clientSurnameEditText, @NonNull QaslFloatingEditText commentET,
      @NonNull TextView labelAppointment, @NonNull TextView labelClientTV,
      @NonNull QaslFloatingEditText selectServiceET,
      @NonNull QaslFloatingEditText selectServiceMasterET, @NonNull View selectableDateView,
      @NonNull View selectableMasterView, @NonNull View selectablePhoneView,
      @NonNull View selectableServiceView, @NonNull View selectableTimeView) {
    this.rootView = rootView;
    this.appointmentDate = appointmentDate;
    this.appointmentTime = appointmentTime;
    this.clientEmailEditText = clientEmailEditText;
    this.clientNameEditText = clientNameEditText;
    this.clientPhoneEditText = clientPhoneEditText;
    this.clientSurnameEditText = clientSurnameEditText;
    this.commentET = commentET;
    this.labelAppointment = labelAppointment;
    this.labelClientTV = labelClientTV;
    this.selectServiceET = selectServiceET;
    this.selectServiceMasterET = selectServiceMasterET;
    this.selectableDateView = selectableDateView;
    this.selectableMasterView = selectableMasterView;
    this.selectablePhoneView = selectablePhoneView;
    this.selectableServiceView = selectableServiceView;
    this.selectableTimeView = selectableTimeView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // The override narrows the return type to ScrollView, so callers get the scroll API without
    // casting.
    return rootView;
  }

  @NonNull
  public static FragmentCreateAppointentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so the layout_
    // attributes on the root are dropped; use the three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateAppointentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root's layout_ attributes become proper LayoutParams, but false
    // keeps inflate returning the layout root rather than parent; attaching is done separately by
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_create_appointent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so with attachToParent true the root is already inside parent when
    // its children are checked.
    return bind(root);
  }

  @NonNull
  public static FragmentCreateAppointentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks to the throw below with id still holding the ID just tried;
    // falling through to the return means every lookup succeeded.
    missingId: {
      id = R.id.appointmentDate;
      // findChildViewById searches the views under rootView and returns null when none has the ID;
      // its generic result is cast to the declared type on assignment.
      QaslFloatingEditText appointmentDate = ViewBindings.findChildViewById(rootView, id);
      if (appointmentDate == null) {
        break missingId;
      }

      id = R.id.appointmentTime;
      QaslFloatingEditText appointmentTime = ViewBindings.findChildViewById(rootView, id);
      if (appointmentTime == null) {
        break missingId;
      }

      id = R.id.clientEmailEditText;
      QaslFloatingEditText clientEmailEditText = ViewBindings.findChildViewById(rootView, id);
      if (clientEmailEditText == null) {
        break missingId;
      }

      id = R.id.clientNameEditText;
      QaslFloatingEditText clientNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (clientNameEditText == null) {
        break missingId;
      }

      id = R.id.clientPhoneEditText;
      QaslPhoneEditText clientPhoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (clientPhoneEditText == null) {
        break missingId;
      }

      id = R.id.clientSurnameEditText;
      QaslFloatingEditText clientSurnameEditText = ViewBindings.findChildViewById(rootView, id);
      if (clientSurnameEditText == null) {
        break missingId;
      }

      id = R.id.commentET;
      QaslFloatingEditText commentET = ViewBindings.findChildViewById(rootView, id);
      if (commentET == null) {
        break missingId;
      }

      id = R.id.labelAppointment;
      TextView labelAppointment = ViewBindings.findChildViewById(rootView, id);
      if (labelAppointment == null) {
        break missingId;
      }

      id = R.id.labelClientTV;
      TextView labelClientTV = ViewBindings.findChildViewById(rootView, id);
      if (labelClientTV == null) {
        break missingId;
      }

      id = R.id.selectServiceET;
      QaslFloatingEditText selectServiceET = ViewBindings.findChildViewById(rootView, id);
      if (selectServiceET == null) {
        break missingId;
      }

      id = R.id.selectServiceMasterET;
      QaslFloatingEditText selectServiceMasterET = ViewBindings.findChildViewById(rootView, id);
      if (selectServiceMasterET == null) {
        break missingId;
      }

      id = R.id.selectableDateView;
      View selectableDateView = ViewBindings.findChildViewById(rootView, id);
      if (selectableDateView == null) {
        break missingId;
      }

      id = R.id.selectableMasterView;
      View selectableMasterView = ViewBindings.findChildViewById(rootView, id);
      if (selectableMasterView == null) {
        break missingId;
      }

      id = R.id.selectablePhoneView;
      View selectablePhoneView = ViewBindings.findChildViewById(rootView, id);
      if (selectablePhoneView == null) {
        break missingId;
      }

      id = R.id.selectableServiceView;
      View selectableServiceView = ViewBindings.findChildViewById(rootView, id);
      if (selectableServiceView == null) {
        break missingId;
      }

      id = R.id.selectableTimeView;
      View selectableTimeView = ViewBindings.findChildViewById(rootView, id);
      if (selectableTimeView == null) {
        break missingId;
      }

      // The cast of the root to ScrollView happens only after all sixteen lookups pass, so a root
      // of another class throws ClassCastException here, not the missing-view error.
      return new FragmentCreateAppointentBinding((ScrollView) rootView, appointmentDate,
          appointmentTime, clientEmailEditText, clientNameEditText, clientPhoneEditText,
          clientSurnameEditText, commentET, labelAppointment, labelClientTV, selectServiceET,
          selectServiceMasterET, selectableDateView, selectableMasterView, selectablePhoneView,
          selectableServiceView, selectableTimeView);
    }
    // Example: if appointmentDate and appointmentTime are found but clientEmailEditText is not, id
    // is R.id.clientEmailEditText and getResourceName gives a string ending in
    // "id/clientEmailEditText", which becomes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
