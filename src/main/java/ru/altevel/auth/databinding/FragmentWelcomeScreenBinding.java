/*
 * Binds the welcome screen layout, whose root is a LinearLayout, to its country image and text,
 * its icon and a nested part. The part view is found by id like the others and then bound by
 * FragmentWelcomeScreenPartBinding.bind, so the nested binding's own required views are checked
 * too. Any absent view ends binding with a NullPointerException that names it.
 */
package ru.altevel.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.auth.R;

public final class FragmentWelcomeScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView countryImageView;

  @NonNull
  public final TextView countryTextView;

  @NonNull
  public final ImageView icon;

  /**
   * Binding for the part of the layout under R.id.part; its views are reached through this field,
   * e.g. part.registrationButton.
   */
  @NonNull
  public final FragmentWelcomeScreenPartBinding part;

  private FragmentWelcomeScreenBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView countryImageView, @NonNull TextView countryTextView,
      @NonNull ImageView icon, @NonNull FragmentWelcomeScreenPartBinding part) {
    this.rootView = rootView;
    this.countryImageView = countryImageView;
    this.countryTextView = countryTextView;
    this.icon = icon;
    this.part = part;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_welcome_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomeScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.countryImageView;
      ImageView countryImageView = ViewBindings.findChildViewById(rootView, id);
      if (countryImageView == null) {
        break missingId;
      }

      id = R.id.countryTextView;
      TextView countryTextView = ViewBindings.findChildViewById(rootView, id);
      if (countryTextView == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.part;
      // Found as a plain View because its type only matters to the nested bind call below.
      View part = ViewBindings.findChildViewById(rootView, id);
      if (part == null) {
        break missingId;
      }
      // If the part is found but lacks one of its own children, the exception comes from the
      // nested bind and names that child, not R.id.part. The nested bind also requires the part's
      // root to be a LinearLayout.
      FragmentWelcomeScreenPartBinding binding_part = FragmentWelcomeScreenPartBinding.bind(part);

      return new FragmentWelcomeScreenBinding((LinearLayout) rootView, countryImageView,
          countryTextView, icon, binding_part);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
