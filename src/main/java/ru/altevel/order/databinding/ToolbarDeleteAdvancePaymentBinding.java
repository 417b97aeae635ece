/*
 * Binds a toolbar layout whose only element, the delete advance payment button, is the
 * LinearLayout root itself. The inflate overloads build it from toolbar_delete_advance_payment and
 * pass it to bind. bind needs no child lookups, so it cannot fail on a missing id.
 */
package ru.altevel.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.altevel.order.R;

/**
 * Toolbar's button to remove advance payment
 */
public final class ToolbarDeleteAdvancePaymentBinding implements ViewBinding {
  /**
   * Layout root
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Button
   */
  @NonNull
  public final LinearLayout deleteAdvanceButton;

  private ToolbarDeleteAdvancePaymentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout deleteAdvanceButton) {
    this.rootView = rootView;
    this.deleteAdvanceButton = deleteAdvanceButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarDeleteAdvancePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarDeleteAdvancePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.toolbar_delete_advance_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarDeleteAdvancePaymentBinding bind(@NonNull View rootView) {
    // Null is rejected explicitly because there is no child lookup here. Casting null succeeds in
    // Java, so without this check the binding would hold a null root and a null button.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout deleteAdvanceButton = (LinearLayout) rootView;

    return new ToolbarDeleteAdvancePaymentBinding((LinearLayout) rootView, deleteAdvanceButton);
  }
}
