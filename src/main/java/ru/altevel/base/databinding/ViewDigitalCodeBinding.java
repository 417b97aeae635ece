/*
 * Binds the view_digital_code layout: a LinearLayout root with six DigitalCodeItemView children,
 * exposed as digit1 through digit6 in that order. inflate builds the tree and passes its root to
 * bind. bind looks up every digit by id and throws, naming the first absent one, so a returned
 * binding always holds all six. The digits are separate fields rather than an array, so code that
 * walks them must list each one by name.
 */
package ru.altevel.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.base.R;
import ru.altevel.base.presentation.ui.views.DigitalCodeItemView;

public final class ViewDigitalCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DigitalCodeItemView digit1;

  @NonNull
  public final DigitalCodeItemView digit2;

  @NonNull
  public final DigitalCodeItemView digit3;

  @NonNull
  public final DigitalCodeItemView digit4;

  @NonNull
  public final DigitalCodeItemView digit5;

  @NonNull
  public final DigitalCodeItemView digit6;

  /**
   * Arguments arrive in digit order; swapping two of them here would silently reorder the public
   * fields without raising any error.
   */
  private ViewDigitalCodeBinding(@NonNull LinearLayout rootView,
      @NonNull DigitalCodeItemView digit1, @NonNull DigitalCodeItemView digit2,
      @NonNull DigitalCodeItemView digit3, @NonNull DigitalCodeItemView digit4,
      @NonNull DigitalCodeItemView digit5, @NonNull DigitalCodeItemView digit6) {
    this.rootView = rootView;
    this.digit1 = digit1;
    this.digit2 = digit2;
    this.digit3 = digit3;
    this.digit4 = digit4;
    this.digit5 = digit5;
    this.digit6 = digit6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDigitalCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null with false means the root gets no layout params from a parent and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDigitalCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_digital_code, parent, false);
    if (attachToParent) {
      // When attachToParent is true, the caller must supply a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDigitalCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The digits are searched from 1 to 6. If digit4 and digit6 are both absent, id ends as
    // R.id.digit4, and only that name appears in the message.
    missingId: {
      id = R.id.digit1;
      DigitalCodeItemView digit1 = ViewBindings.findChildViewById(rootView, id);
      if (digit1 == null) {
        break missingId;
      }

      id = R.id.digit2;
      DigitalCodeItemView digit2 = ViewBindings.findChildViewById(rootView, id);
      if (digit2 == null) {
        break missingId;
      }

      id = R.id.digit3;
      DigitalCodeItemView digit3 = ViewBindings.findChildViewById(rootView, id);
      if (digit3 == null) {
        break missingId;
      }

      id = R.id.digit4;
      DigitalCodeItemView digit4 = ViewBindings.findChildViewById(rootView, id);
      if (digit4 == null) {
        break missingId;
      }

      id = R.id.digit5;
      DigitalCodeItemView digit5 = ViewBindings.findChildViewById(rootView, id);
      if (digit5 == null) {
        break missingId;
      }

      id = R.id.digit6;
      DigitalCodeItemView digit6 = ViewBindings.findChildViewById(rootView, id);
      if (digit6 == null) {
        break missingId;
      }

      // rootView itself must be a LinearLayout; the lookups above only search its descendants, so
      // they do not check the root's type.
      return new ViewDigitalCodeBinding((LinearLayout) rootView, digit1, digit2, digit3, digit4,
          digit5, digit6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
