/*
 * Binds a layout whose root is a single TextView, which is exposed both as the root and as
 * itemButton.
 */
package ru.zenlalio.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.zenlalio.core.R;

public final class ItemConnectPrinterButtonBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView itemButton;

  private ItemConnectPrinterButtonBinding(@NonNull TextView rootView,
      @NonNull TextView itemButton) {
    this.rootView = rootView;
    this.itemButton = itemButton;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConnectPrinterButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConnectPrinterButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_connect_printer_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConnectPrinterButtonBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the casts below, since casting null never fails,
    // and would produce a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup: the root is the button itself, so itemButton and getRoot return
    // the same object. A root that is not a TextView throws ClassCastException.
    TextView itemButton = (TextView) rootView;

    return new ItemConnectPrinterButtonBinding((TextView) rootView, itemButton);
  }
}
