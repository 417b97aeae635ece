/*
 * Gives typed access to a label TextView and a ProgressBar inside the layout_loading_info layout,
 * whose root is a LinearLayout. Inflating goes through bind, which resolves the two children by
 * id, label first, and throws naming the first one it cannot find.
 */
package ru.zenlalio.operations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zenlalio.operations.R;

public final class LayoutLoadingInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fragmentDialogMobilePaymentRequestLabel;

  @NonNull
  public final ProgressBar progress;

  /**
   * Private so that instances come only from bind, after both views have been found.
   */
  private LayoutLoadingInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fragmentDialogMobilePaymentRequestLabel, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.fragmentDialogMobilePaymentRequestLabel = fragmentDialogMobilePaymentRequestLabel;
    this.progress = progress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false on the inflater call even when attaching is requested; the parent
    // still supplies the root's layout params, and adding happens in the step below.
    View root = inflater.inflate(R.layout.layout_loading_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fragment_dialog_mobile_payment_request_label;
      TextView fragmentDialogMobilePaymentRequestLabel = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDialogMobilePaymentRequestLabel == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new LayoutLoadingInfoBinding((LinearLayout) rootView,
          fragmentDialogMobilePaymentRequestLabel, progress);
    }
    // getResourceName turns the int id into a full resource name for the message, for example the
    // progress id when only the ProgressBar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
