package ru.altevel.egais.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.base.presentation.ui.views.CameraScanView;
import ru.altevel.egais.R;

/**
 * The type Scan mark binding.
 */
public final class ScanMarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CameraScanView cameraScanView;

  @NonNull
  public final EditText hiddenBarcodeHolder;

  private ScanMarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull CameraScanView cameraScanView, @NonNull EditText hiddenBarcodeHolder) {
    this.rootView = rootView;
    this.cameraScanView = cameraScanView;
    this.hiddenBarcodeHolder = hiddenBarcodeHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate scan mark binding.
   *
   * @param inflater the inflater
   * @return the scan mark binding
   */
  @NonNull
  public static ScanMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate scan mark binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the scan mark binding
   */
  @NonNull
  public static ScanMarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent only supplies layout params here; attaching happens below, so the returned root is
    // this layout's view, not the parent.
    View root = inflater.inflate(R.layout.scan_mark, parent, false);
    // Throws NullPointerException if attachToParent is true and parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind scan mark binding.
   *
   * @param rootView the root view
   * @return the scan mark binding
   */
  @NonNull
  public static ScanMarkBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on break it holds the id that was not found;
    // cameraScanView is checked first and is the one reported if both are missing.
    missingId: {
      id = R.id.cameraScanView;
      CameraScanView cameraScanView = ViewBindings.findChildViewById(rootView, id);
      if (cameraScanView == null) {
        break missingId;
      }

      id = R.id.hiddenBarcodeHolder;
      EditText hiddenBarcodeHolder = ViewBindings.findChildViewById(rootView, id);
      if (hiddenBarcodeHolder == null) {
        break missingId;
      }

      // Fails with ClassCastException when rootView is not a ConstraintLayout.
      return new ScanMarkBinding((ConstraintLayout) rootView, cameraScanView, hiddenBarcodeHolder);
    }
    // The message names the missing view by its full resource name, in the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
