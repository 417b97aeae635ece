/*
 * Inflates or binds fragment_country and checks that kgButton, nextButton and russiaButton exist
 * under its root, throwing with the missing view's resource name otherwise. Every binding comes
 * out of bind, so no field is ever null.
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

/**
 * Typed references to the views of fragment_country. The two country entries are LinearLayouts rather than Buttons; only nextButton is a Button widget.
 */
public final class FragmentCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout kgButton;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final LinearLayout russiaButton;

  private FragmentCountryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout kgButton, @NonNull Button nextButton, @NonNull LinearLayout russiaButton) {
    this.rootView = rootView;
    this.kgButton = kgButton;
    this.nextButton = nextButton;
    this.russiaButton = russiaButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind gets the layout's root and not the parent. When
    // attachToParent is true the root is added afterwards, and parent must not be null.
    View root = inflater.inflate(R.layout.fragment_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCountryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run kgButton, nextButton, russiaButton. Only the first absent one is reported,
    // because break skips the rest while id still holds it.
    missingId: {
      id = R.id.kgButton;
      LinearLayout kgButton = ViewBindings.findChildViewById(rootView, id);
      if (kgButton == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.russiaButton;
      LinearLayout russiaButton = ViewBindings.findChildViewById(rootView, id);
      if (russiaButton == null) {
        break missingId;
      }

      return new FragmentCountryBinding((LinearLayout) rootView, kgButton, nextButton, russiaButton);
    }
    // getResourceName turns the numeric id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
