/*
 * Binds the list_item_subscription_tariff_title layout, whose root view is itself the title
 * TextView. Both inflate overloads go through bind, which null-checks the view and builds a
 * binding in which getRoot and tariffTitleTextView return the same object.
 */
package ru.altevel.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.altevel.settings.R;

public final class ListItemSubscriptionTariffTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same instance as rootView, so setting its text or visibility affects the whole list item.
   */
  @NonNull
  public final TextView tariffTitleTextView;

  private ListItemSubscriptionTariffTitleBinding(@NonNull TextView rootView,
      @NonNull TextView tariffTitleTextView) {
    this.rootView = rootView;
    this.tariffTitleTextView = tariffTitleTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSubscriptionTariffTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSubscriptionTariffTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToParent true with a null parent fails
    // with NullPointerException at addView.
    View root = inflater.inflate(R.layout.list_item_subscription_tariff_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSubscriptionTariffTitleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup by id: the root is cast directly, so a root that is not a TextView
    // throws ClassCastException.
    TextView tariffTitleTextView = ((TextView) rootView);

    return new ListItemSubscriptionTariffTitleBinding((TextView) rootView, tariffTitleTextView);
  }
}
