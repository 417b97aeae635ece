package ru.altevel.egais.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.base.presentation.ui.views.CameraScanView;
import ru.altevel.egais.R;

/**
 * The type Add to order info dialog binding.
 */
public final class AddToOrderInfoDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar addToOrderProgress;

  @NonNull
  public final TextView body1;

  @NonNull
  public final TextView body2;

  @NonNull
  public final CameraScanView cameraScanView;

  private AddToOrderInfoDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar addToOrderProgress, @NonNull TextView body1, @NonNull TextView body2,
      @NonNull CameraScanView cameraScanView) {
    this.rootView = rootView;
    this.addToOrderProgress = addToOrderProgress;
    this.body1 = body1;
    this.body2 = body2;
    this.cameraScanView = cameraScanView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate add to order info dialog binding.
   *
   * @param inflater the inflater
   * @return the add to order info dialog binding
   */
  @NonNull
  public static AddToOrderInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_* attributes are not applied and the caller must
    // attach the view itself.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate add to order info dialog binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the add to order info dialog binding
   */
  @NonNull
  public static AddToOrderInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true, so the returned root is always
    // this layout's view, not the parent; parent only supplies layout params.
    View root = inflater.inflate(R.layout.add_to_order_info_dialog, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind add to order info dialog binding.
   *
   * @param rootView the root view
   * @return the add to order info dialog binding
   */
  @NonNull
  public static AddToOrderInfoDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the first view not found; only that
    // one is reported.
    missingId: {
      id = R.id.addToOrderProgress;
      ProgressBar addToOrderProgress = ViewBindings.findChildViewById(rootView, id);
      if (addToOrderProgress == null) {
        break missingId;
      }

      id = R.id.body1;
      TextView body1 = ViewBindings.findChildViewById(rootView, id);
      if (body1 == null) {
        break missingId;
      }

      id = R.id.body2;
      TextView body2 = ViewBindings.findChildViewById(rootView, id);
      if (body2 == null) {
        break missingId;
      }

      id = R.id.cameraScanView;
      CameraScanView cameraScanView = ViewBindings.findChildViewById(rootView, id);
      if (cameraScanView == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new AddToOrderInfoDialogBinding((ConstraintLayout) rootView, addToOrderProgress,
          body1, body2, cameraScanView);
    }
    // The message carries the full resource name, in the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
