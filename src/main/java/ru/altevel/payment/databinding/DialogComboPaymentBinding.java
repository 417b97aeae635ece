/*
 * Wraps the dialog_combo_payment layout, exposing two ImageViews and two TextViews under its root
 * LinearLayout. inflate builds the tree and delegates to bind. bind looks up the four children in
 * a fixed order and stops at the first one that is absent. The fields are final and set once, so a
 * binding always refers to the tree it was built from.
 */
package ru.altevel.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.payment.R;

public final class DialogComboPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cardIcon;

  @NonNull
  public final ImageView cashIcon;

  @NonNull
  public final TextView oneText;

  @NonNull
  public final TextView twoText;

  private DialogComboPaymentBinding(@NonNull LinearLayout rootView, @NonNull ImageView cardIcon,
      @NonNull ImageView cashIcon, @NonNull TextView oneText, @NonNull TextView twoText) {
    this.rootView = rootView;
    this.cardIcon = cardIcon;
    this.cashIcon = cashIcon;
    this.oneText = oneText;
    this.twoText = twoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogComboPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogComboPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. Attaching is done separately, so attachToParent
    // true with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.dialog_combo_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogComboPaymentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup skip the constructor call. Because id is assigned
    // before each search, it still holds the failing ID after the break. For example, if cardIcon
    // is found but cashIcon is not, id equals R.id.cashIcon, and the exception names that
    // resource, ending in id/cashIcon.
    missingId: {
      id = R.id.cardIcon;
      ImageView cardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      id = R.id.cashIcon;
      ImageView cashIcon = ViewBindings.findChildViewById(rootView, id);
      if (cashIcon == null) {
        break missingId;
      }

      id = R.id.oneText;
      TextView oneText = ViewBindings.findChildViewById(rootView, id);
      if (oneText == null) {
        break missingId;
      }

      id = R.id.twoText;
      TextView twoText = ViewBindings.findChildViewById(rootView, id);
      if (twoText == null) {
        break missingId;
      }

      return new DialogComboPaymentBinding((LinearLayout) rootView, cardIcon, cashIcon, oneText,
          twoText);
    }
    // getResourceName turns the numeric ID into its package:type/entry form so the error message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
