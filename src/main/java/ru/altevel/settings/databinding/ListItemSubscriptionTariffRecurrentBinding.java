/*
 * Wraps the inflated list_item_subscription_tariff_recurrent layout, whose root must be a
 * LinearLayout. Both inflate overloads create the view and pass it to bind, which null-checks and
 * casts it. The binding exposes only that root and holds no child views.
 */
package ru.altevel.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.altevel.settings.R;

public final class ListItemSubscriptionTariffRecurrentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ListItemSubscriptionTariffRecurrentBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSubscriptionTariffRecurrentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSubscriptionTariffRecurrentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false: a non-null parent only supplies layout params, and
    // attaching is done by hand below. A null parent with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.list_item_subscription_tariff_recurrent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSubscriptionTariffRecurrentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a LinearLayout.
    return new ListItemSubscriptionTariffRecurrentBinding((LinearLayout) rootView);
  }
}
