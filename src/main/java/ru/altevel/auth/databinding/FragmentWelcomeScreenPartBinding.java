/*
 * Binds the part of the welcome screen holding the API label, greeting, logo, business type
 * switch, and the device code and registration buttons. It works on its own through inflate, or,
 * as the welcome screen binding uses it, through bind on a view already in a tree. bind requires
 * the given root to be a LinearLayout, since that root is stored both as the root and as
 * textContainer.
 */
package ru.altevel.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.auth.R;

public final class FragmentWelcomeScreenPartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView apiLabel;

  /**
   * Held as a TextView. The lookup result is cast to that type on assignment, so the layout must
   * supply a TextView or a subclass at this id.
   */
  @NonNull
  public final TextView changeBusinessTypeButton;

  @NonNull
  public final Button deviceCode;

  @NonNull
  public final TextView greeting;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final Button registrationButton;

  /**
   * Same object as the root view; bind does not search for it.
   */
  @NonNull
  public final LinearLayout textContainer;

  private FragmentWelcomeScreenPartBinding(@NonNull LinearLayout rootView,
      @NonNull TextView apiLabel, @NonNull TextView changeBusinessTypeButton,
      @NonNull Button deviceCode, @NonNull TextView greeting, @NonNull ImageView logo,
      @NonNull Button registrationButton, @NonNull LinearLayout textContainer) {
    this.rootView = rootView;
    this.apiLabel = apiLabel;
    this.changeBusinessTypeButton = changeBusinessTypeButton;
    this.deviceCode = deviceCode;
    this.greeting = greeting;
    this.logo = logo;
    this.registrationButton = registrationButton;
    this.textContainer = textContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcomeScreenPartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcomeScreenPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_welcome_screen_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomeScreenPartBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order apiLabel, changeBusinessTypeButton, deviceCode, greeting, logo,
    // registrationButton. The first absent one leaves its id in id and breaks to the throw.
    missingId: {
      id = R.id.apiLabel;
      TextView apiLabel = ViewBindings.findChildViewById(rootView, id);
      if (apiLabel == null) {
        break missingId;
      }

      id = R.id.changeBusinessTypeButton;
      TextView changeBusinessTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (changeBusinessTypeButton == null) {
        break missingId;
      }

      id = R.id.deviceCode;
      // The assignment casts the found view to Button, so a view of another type under this id
      // throws ClassCastException instead of the missing-view exception.
      Button deviceCode = ViewBindings.findChildViewById(rootView, id);
      if (deviceCode == null) {
        break missingId;
      }

      id = R.id.greeting;
      TextView greeting = ViewBindings.findChildViewById(rootView, id);
      if (greeting == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.registrationButton;
      Button registrationButton = ViewBindings.findChildViewById(rootView, id);
      if (registrationButton == null) {
        break missingId;
      }

      // The root is reused here; a root that is not a LinearLayout fails at this cast.
      LinearLayout textContainer = (LinearLayout) rootView;

      return new FragmentWelcomeScreenPartBinding((LinearLayout) rootView, apiLabel,
          changeBusinessTypeButton, deviceCode, greeting, logo, registrationButton,
          textContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
