/*
 * Holds the views of the fragment_dialog_printer_add_lan layout: a ConstraintLayout root and three
 * QaslFloatingEditText fields found by id. inflate builds the tree without attaching it through
 * the inflater and hands the root to bind. bind either returns a fully filled holder or throws,
 * naming the first id it could not find.
 */
package ru.altevel.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.base.presentation.ui.views.inputcontrols.QaslFloatingEditText;
import ru.altevel.settings.R;

public final class FragmentDialogPrinterAddLanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public final fields are set once in the private constructor and never change.
   */
  @NonNull
  public final QaslFloatingEditText ipAddress;

  @NonNull
  public final QaslFloatingEditText port;

  @NonNull
  public final QaslFloatingEditText printerName;

  private FragmentDialogPrinterAddLanBinding(@NonNull ConstraintLayout rootView,
      @NonNull QaslFloatingEditText ipAddress, @NonNull QaslFloatingEditText port,
      @NonNull QaslFloatingEditText printerName) {
    this.rootView = rootView;
    this.ipAddress = ipAddress;
    this.port = port;
    this.printerName = printerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogPrinterAddLanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogPrinterAddLanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens afterwards through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dialog_printer_add_lan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast after the lookups throws ClassCastException.
   */
  @NonNull
  public static FragmentDialogPrinterAddLanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in a fixed order: with both port and printerName missing, ipAddress is found
      // and the error names port.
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

      id = R.id.printerName;
      QaslFloatingEditText printerName = ViewBindings.findChildViewById(rootView, id);
      if (printerName == null) {
        break missingId;
      }

      return new FragmentDialogPrinterAddLanBinding((ConstraintLayout) rootView, ipAddress, port,
          printerName);
    }
    // Converts the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
