/*
 * Binds the view_digital_code_item layout, whose LinearLayout root also serves as the digit
 * background and contains one TextView for the digit. bind reuses the root for both rootView and
 * digitBgView, so only the text view needs a lookup.
 */
package ru.altevel.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.base.R;

public final class ViewDigitalCodeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout digitBgView;

  @NonNull
  public final TextView digitTextView;

  private ViewDigitalCodeItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout digitBgView, @NonNull TextView digitTextView) {
    // When built by bind, rootView and digitBgView refer to the same object, so changing the
    // background or padding of one changes the other.
    this.rootView = rootView;
    this.digitBgView = digitBgView;
    this.digitTextView = digitTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDigitalCodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDigitalCodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_digital_code_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDigitalCodeItemBinding bind(@NonNull View rootView) {
    // No lookup is needed because the background view is the root. A root that is not a
    // LinearLayout fails this cast before any child is checked.
    LinearLayout digitBgView = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.digitTextView;
      TextView digitTextView = ViewBindings.findChildViewById(rootView, id);
      if (digitTextView == null) {
        break missingId;
      }

      return new ViewDigitalCodeItemBinding((LinearLayout) rootView, digitBgView, digitTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
