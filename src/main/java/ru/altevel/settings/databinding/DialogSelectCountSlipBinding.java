/*
 * Binds the dialog_select_count_slip layout, a FrameLayout root with one QaslPlusMinusCountView,
 * to a typed field. The inflate overloads create the views and pass the root to bind. bind either
 * returns a binding with numberSlipCountView set or throws NullPointerException naming the missing
 * ID.
 */
package ru.altevel.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.base.presentation.ui.views.inputcontrols.QaslPlusMinusCountView;
import ru.altevel.settings.R;

public final class DialogSelectCountSlipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The binding only exposes this view; any count range or change handling belongs to the view
   * class, not to this binding.
   */
  @NonNull
  public final QaslPlusMinusCountView numberSlipCountView;

  private DialogSelectCountSlipBinding(@NonNull FrameLayout rootView,
      @NonNull QaslPlusMinusCountView numberSlipCountView) {
    this.rootView = rootView;
    this.numberSlipCountView = numberSlipCountView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectCountSlipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectCountSlipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so parent only shapes layout params; the addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_select_count_slip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectCountSlipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.numberSlipCountView;
      QaslPlusMinusCountView numberSlipCountView = ViewBindings.findChildViewById(rootView, id);
      if (numberSlipCountView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise the cast throws ClassCastException.
      return new DialogSelectCountSlipBinding((FrameLayout) rootView, numberSlipCountView);
    }
    // This point is reached only when numberSlipCountView is missing, so the message always names
    // that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
