/*
 * Binds the dialog_select_terminal_type layout, whose root is a ConstraintLayout, to four
 * RadioButton fields and the RadioGroup terminalTypeGroup. inflate inflates the layout and hands
 * the root to bind. bind looks up all five children by ID in a fixed order and returns a binding
 * only when every one is present. Otherwise it throws NullPointerException naming the first ID it
 * failed to find.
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

import ru.altevel.settings.R;

public final class DialogSelectTerminalTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton alfabankTerminal;

  @NonNull
  public final RadioButton otherTerminal;

  @NonNull
  public final RadioButton sberbankTerminal;

  /**
   * The ID terminalTypeGroup is also used in the UCS connection dialog layout. bind searches only
   * under its own rootView, so the two layouts do not collide.
   */
  @NonNull
  public final RadioGroup terminalTypeGroup;

  @NonNull
  public final RadioButton ucsTerminal;

  private DialogSelectTerminalTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton alfabankTerminal, @NonNull RadioButton otherTerminal,
      @NonNull RadioButton sberbankTerminal, @NonNull RadioGroup terminalTypeGroup,
      @NonNull RadioButton ucsTerminal) {
    this.rootView = rootView;
    this.alfabankTerminal = alfabankTerminal;
    this.otherTerminal = otherTerminal;
    this.sberbankTerminal = sberbankTerminal;
    this.terminalTypeGroup = terminalTypeGroup;
    this.ucsTerminal = ucsTerminal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectTerminalTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectTerminalTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; attaching when attachToParent is true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_select_terminal_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectTerminalTypeBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks: alfabankTerminal, otherTerminal, sberbankTerminal, terminalTypeGroup,
    // ucsTerminal. Because id is reassigned before each lookup, a layout missing both
    // otherTerminal and ucsTerminal reports otherTerminal.
    missingId: {
      id = R.id.alfabankTerminal;
      RadioButton alfabankTerminal = ViewBindings.findChildViewById(rootView, id);
      if (alfabankTerminal == null) {
        break missingId;
      }

      id = R.id.otherTerminal;
      RadioButton otherTerminal = ViewBindings.findChildViewById(rootView, id);
      if (otherTerminal == null) {
        break missingId;
      }

      id = R.id.sberbankTerminal;
      RadioButton sberbankTerminal = ViewBindings.findChildViewById(rootView, id);
      if (sberbankTerminal == null) {
        break missingId;
      }

      id = R.id.terminalTypeGroup;
      RadioGroup terminalTypeGroup = ViewBindings.findChildViewById(rootView, id);
      if (terminalTypeGroup == null) {
        break missingId;
      }

      id = R.id.ucsTerminal;
      RadioButton ucsTerminal = ViewBindings.findChildViewById(rootView, id);
      if (ucsTerminal == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs after all lookups succeed and throws ClassCastException if
      // the root is another type.
      return new DialogSelectTerminalTypeBinding((ConstraintLayout) rootView, alfabankTerminal,
          otherTerminal, sberbankTerminal, terminalTypeGroup, ucsTerminal);
    }
    // Converts the ID of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
