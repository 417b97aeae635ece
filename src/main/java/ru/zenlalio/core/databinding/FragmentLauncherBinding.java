/*
 * Binds the launcher layout, a LinearLayout root holding a next Button and four LinearLayout
 * entries named restaurant, retail, service and transport. inflate builds the tree from
 * fragment_launcher and delegates to bind. bind looks up the five children in a fixed order and
 * either returns a binding holding them or throws an exception naming the first missing ID.
 */
package ru.zenlalio.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zenlalio.core.R;

public final class FragmentLauncherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final LinearLayout restaurantButton;

  @NonNull
  public final LinearLayout retailButton;

  @NonNull
  public final LinearLayout serviceButton;

  @NonNull
  public final LinearLayout transportButton;

  /**
   * Reachable only from bind, so every stored view has already passed a null check. Four of the
   * parameters are LinearLayouts, so their order in the call from bind decides which field gets
   * which view.
   */
  private FragmentLauncherBinding(@NonNull LinearLayout rootView, @NonNull Button nextButton,
      @NonNull LinearLayout restaurantButton, @NonNull LinearLayout retailButton,
      @NonNull LinearLayout serviceButton, @NonNull LinearLayout transportButton) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.restaurantButton = restaurantButton;
    this.retailButton = retailButton;
    this.serviceButton = serviceButton;
    this.transportButton = transportButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned value is the layout root. The parent only
    // supplies layout parameters, and attachToParent set to true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.fragment_launcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLauncherBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id still holding that view's ID. For example, a layout
    // lacking retailButton fails after nextButton and restaurantButton succeed, with id equal to
    // R.id.retailButton.
    missingId: {
      id = R.id.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.restaurantButton;
      LinearLayout restaurantButton = ViewBindings.findChildViewById(rootView, id);
      if (restaurantButton == null) {
        break missingId;
      }

      id = R.id.retailButton;
      LinearLayout retailButton = ViewBindings.findChildViewById(rootView, id);
      if (retailButton == null) {
        break missingId;
      }

      id = R.id.serviceButton;
      LinearLayout serviceButton = ViewBindings.findChildViewById(rootView, id);
      if (serviceButton == null) {
        break missingId;
      }

      id = R.id.transportButton;
      LinearLayout transportButton = ViewBindings.findChildViewById(rootView, id);
      if (transportButton == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root is another
      // type.
      return new FragmentLauncherBinding((LinearLayout) rootView, nextButton, restaurantButton,
          retailButton, serviceButton, transportButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
