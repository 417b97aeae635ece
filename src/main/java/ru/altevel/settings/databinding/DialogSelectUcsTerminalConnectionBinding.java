/*
 * Binds the dialog_select_ucs_terminal_connection layout, whose root is a ConstraintLayout, to two
 * QaslFloatingEditText inputs, ipAddress and port, plus two RadioButtons and their RadioGroup.
 * inflate creates the views and forwards the root to bind. bind finds each child by ID and returns
 * a binding with all five fields non-null, or throws NullPointerException naming the first missing
 * ID.
 */
package ru.altevel.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.base.presentation.ui.views.inputcontrols.QaslFloatingEditText;
import ru.altevel.settings.R;

public final class DialogSelectUcsTerminalConnectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A QaslFloatingEditText; the binding does no parsing or validation of what is typed into it or
   * into port.
   */
  @NonNull
  public final QaslFloatingEditText ipAddress;

  @NonNull
  public final QaslFloatingEditText port;

  @NonNull
  public final RadioButton pppConnection;

  @NonNull
  public final RadioButton rsConnection;

  /**
   * Uses the same ID as the field in the terminal-type dialog, but it is found only under this
   * layout's root.
   */
  @NonNull
  public final RadioGroup terminalTypeGroup;

  private DialogSelectUcsTerminalConnectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull QaslFloatingEditText ipAddress, @NonNull QaslFloatingEditText port,
      @NonNull RadioButton pppConnection, @NonNull RadioButton rsConnection,
      @NonNull RadioGroup terminalTypeGroup) {
    this.rootView = rootView;
    this.ipAddress = ipAddress;
    this.port = port;
    this.pppConnection = pppConnection;
    this.rsConnection = rsConnection;
    this.terminalTypeGroup = terminalTypeGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectUcsTerminalConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectUcsTerminalConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout params only; addView below runs when attachToParent is true and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_select_ucs_terminal_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectUcsTerminalConnectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ipAddress;
      QaslFloatingEditText ipAddress = ViewBindings.findChildViewById(rootView, id);
      if (ipAddress == null) {
        break missingId;
      }

      id = R.id.port;
      QaslFloatingEditText port = ViewBindings.findChildViewById(rootView, id);
      if (port == null) {
        break missingId;
      }

      // The resource IDs here are snake case while the fields are camel case. id still holds
      // R.id.ppp_connection, so a missing button is reported under that snake-case name.
      id = R.id.ppp_connection;
      RadioButton pppConnection = ViewBindings.findChildViewById(rootView, id);
      if (pppConnection == null) {
        break missingId;
      }

      id = R.id.rs_connection;
      RadioButton rsConnection = ViewBindings.findChildViewById(rootView, id);
      if (rsConnection == null) {
        break missingId;
      }

      id = R.id.terminalTypeGroup;
      RadioGroup terminalTypeGroup = ViewBindings.findChildViewById(rootView, id);
      if (terminalTypeGroup == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws ClassCastException if the layout root has another type.
      return new DialogSelectUcsTerminalConnectionBinding((ConstraintLayout) rootView, ipAddress,
          port, pppConnection, rsConnection, terminalTypeGroup);
    }
    // Reached only via a break, with id set to the last ID that was looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
