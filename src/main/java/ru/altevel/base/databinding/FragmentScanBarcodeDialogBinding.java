/*
 * Binds the fragment_scan_barcode_dialog layout, a FrameLayout root holding a CameraScanView, to
 * typed fields. inflate builds the tree, and bind finds the one required child or throws.
 */
package ru.altevel.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.base.R;
import ru.altevel.base.presentation.ui.views.CameraScanView;

public final class FragmentScanBarcodeDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CameraScanView cameraScanView;

  private FragmentScanBarcodeDialogBinding(@NonNull FrameLayout rootView, @NonNull CameraScanView cameraScanView) {
    this.rootView = rootView;
    this.cameraScanView = cameraScanView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanBarcodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanBarcodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added by hand only when asked; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_scan_barcode_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanBarcodeDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cameraScanView;
      // The search covers only views below the root, so a root carrying this id does not count.
      CameraScanView cameraScanView = ViewBindings.findChildViewById(rootView, id);
      if (cameraScanView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root throws
      // ClassCastException.
      return new FragmentScanBarcodeDialogBinding((FrameLayout) rootView, cameraScanView);
    }
    // Reached only through break, with id naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
