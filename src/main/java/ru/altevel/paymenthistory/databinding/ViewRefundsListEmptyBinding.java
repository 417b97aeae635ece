/*
 * Binds the view_refunds_list_empty layout, whose only view is a TextView root with no children to
 * look up. The inflate overloads create that view and pass it to bind, which just wraps it.
 */
package ru.altevel.paymenthistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.altevel.paymenthistory.R;

public final class ViewRefundsListEmptyBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ViewRefundsListEmptyBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRefundsListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRefundsListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_refunds_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRefundsListEmptyBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation. It fails fast with the
    // parameter name instead of letting a null reach the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a TextView; any other view type throws ClassCastException here.
    return new ViewRefundsListEmptyBinding((TextView) rootView);
  }
}
