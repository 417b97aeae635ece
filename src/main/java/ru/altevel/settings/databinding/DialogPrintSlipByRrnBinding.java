/*
 * Binds the dialog_print_slip_by_rrn layout, a FrameLayout root holding one QaslFloatingEditText,
 * to a typed field. inflate creates the view tree and passes the root to bind. bind either returns
 * a binding whose rrnLastDigits is non-null or throws NullPointerException naming the missing ID.
 */
package ru.altevel.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.base.presentation.ui.views.inputcontrols.QaslFloatingEditText;
import ru.altevel.settings.R;

public final class DialogPrintSlipByRrnBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the only child the binding exposes, and its absence makes bind throw.
   */
  @NonNull
  public final QaslFloatingEditText rrnLastDigits;

  private DialogPrintSlipByRrnBinding(@NonNull FrameLayout rootView,
      @NonNull QaslFloatingEditText rrnLastDigits) {
    this.rootView = rootView;
    this.rrnLastDigits = rrnLastDigits;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrintSlipByRrnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrintSlipByRrnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent only for layout params; when attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.dialog_print_slip_by_rrn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrintSlipByRrnBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rrnLastDigits;
      QaslFloatingEditText rrnLastDigits = ViewBindings.findChildViewById(rootView, id);
      if (rrnLastDigits == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout, otherwise ClassCastException is
      // thrown.
      return new DialogPrintSlipByRrnBinding((FrameLayout) rootView, rrnLastDigits);
    }
    // Reached only when rrnLastDigits was not found, so the message always names
    // R.id.rrnLastDigits.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
