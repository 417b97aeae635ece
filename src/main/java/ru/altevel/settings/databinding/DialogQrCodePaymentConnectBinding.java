/*
 * Binds the dialog_qr_code_payment_connect layout, whose root is a ScrollViewWithMaxHeight, to its
 * single ImageView qrCodeImage. inflate inflates the layout and forwards the root to bind. bind
 * returns a binding with a non-null qrCodeImage, or throws NullPointerException naming the missing
 * ID.
 */
package ru.altevel.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.base.presentation.ui.views.ScrollViewWithMaxHeight;
import ru.altevel.settings.R;

public final class DialogQrCodePaymentConnectBinding implements ViewBinding {
  /**
   * getRoot returns this field with its own type, so callers get the scroll view without casting.
   */
  @NonNull
  private final ScrollViewWithMaxHeight rootView;

  @NonNull
  public final ImageView qrCodeImage;

  private DialogQrCodePaymentConnectBinding(@NonNull ScrollViewWithMaxHeight rootView,
      @NonNull ImageView qrCodeImage) {
    this.rootView = rootView;
    this.qrCodeImage = qrCodeImage;
  }

  @Override
  @NonNull
  public ScrollViewWithMaxHeight getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQrCodePaymentConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQrCodePaymentConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching by addView happens when attachToParent is true
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_qr_code_payment_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQrCodePaymentConnectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.qrCodeImage;
      ImageView qrCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root element is not a ScrollViewWithMaxHeight.
      return new DialogQrCodePaymentConnectBinding((ScrollViewWithMaxHeight) rootView, qrCodeImage);
    }
    // Only one required ID exists, so a failure always names R.id.qrCodeImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
