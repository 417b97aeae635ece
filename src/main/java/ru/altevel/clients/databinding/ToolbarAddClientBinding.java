/*
 * Gives typed access to a toolbar layout whose root view is itself the add-client button, either
 * by inflating R.layout.toolbar_add_client or by binding an existing view. Both inflate overloads
 * finish in bind, which only checks and casts the root.
 */
package ru.altevel.clients.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.altevel.clients.R;

public final class ToolbarAddClientBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addNewClientButton;

  private ToolbarAddClientBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addNewClientButton) {
    this.rootView = rootView;
    this.addNewClientButton = addNewClientButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarAddClientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarAddClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_add_client, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarAddClientBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check is what stops a null root from producing
    // a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The button is the root itself, so addNewClientButton and getRoot refer to the same
    // LinearLayout; a root of any other type throws ClassCastException here.
    LinearLayout addNewClientButton = (LinearLayout) rootView;

    return new ToolbarAddClientBinding((LinearLayout) rootView, addNewClientButton);
  }
}
