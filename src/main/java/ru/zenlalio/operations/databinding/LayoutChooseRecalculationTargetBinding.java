/*
 * Gives typed access to the two LinearLayout containers inside the
 * layout_choose_recalculation_target layout, whose root is also a LinearLayout. The inflate
 * overloads create the tree and delegate to bind, which resolves both containers by id and throws
 * with the resource name of the first one it cannot find.
 */
package ru.zenlalio.operations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zenlalio.operations.R;

public final class LayoutChooseRecalculationTargetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rippleContainerTargetKassa;

  @NonNull
  public final LinearLayout rippleContainerTargetPrinter;

  private LayoutChooseRecalculationTargetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rippleContainerTargetKassa,
      @NonNull LinearLayout rippleContainerTargetPrinter) {
    this.rootView = rootView;
    this.rippleContainerTargetKassa = rippleContainerTargetKassa;
    this.rippleContainerTargetPrinter = rippleContainerTargetPrinter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChooseRecalculationTargetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params derived from a container and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChooseRecalculationTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_choose_recalculation_target, parent, false);
    // A null parent together with attachToParent true fails here with NullPointerException on
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChooseRecalculationTargetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ripple_container_target_kassa;
      LinearLayout rippleContainerTargetKassa = ViewBindings.findChildViewById(rootView, id);
      if (rippleContainerTargetKassa == null) {
        break missingId;
      }

      id = R.id.ripple_container_target_printer;
      // This lookup runs only after the kassa container was found, so if both containers are
      // missing the exception names the kassa container's id.
      LinearLayout rippleContainerTargetPrinter = ViewBindings.findChildViewById(rootView, id);
      if (rippleContainerTargetPrinter == null) {
        break missingId;
      }

      // The cast requires the bound root itself to be a LinearLayout.
      return new LayoutChooseRecalculationTargetBinding((LinearLayout) rootView,
          rippleContainerTargetKassa, rippleContainerTargetPrinter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
