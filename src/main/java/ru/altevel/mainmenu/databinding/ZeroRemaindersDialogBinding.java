/*
 * Connects the zero_remainders_dialog layout to code without any child views. The binding only
 * wraps the root LinearLayout. The inflate overloads build the tree and pass it to bind, which
 * checks only for a null root before casting.
 */
package ru.altevel.mainmenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.altevel.mainmenu.R;

public final class ZeroRemaindersDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ZeroRemaindersDialogBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The only view this binding exposes.
    return rootView;
  }

  @NonNull
  public static ZeroRemaindersDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZeroRemaindersDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, and addView does so only on request. attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.zero_remainders_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZeroRemaindersDialogBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is the only failure reported by message. A
    // non-LinearLayout root fails at the cast as ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ZeroRemaindersDialogBinding((LinearLayout) rootView);
  }
}
