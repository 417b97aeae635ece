/*
 * Binds the registration activity layout to typed fields. inflate turns the layout resource into a
 * view tree, and bind looks up each required child by id, wrapping the warning child in its own
 * WarningPlankBinding. If a required child is absent, bind throws a NullPointerException naming
 * that resource id instead of returning a partly filled binding.
 */
package ru.altevel.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.auth.R;
import ru.altevel.base.databinding.WarningPlankBinding;

public final class ActivityRegistrationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout registrationFragmentContainer;

  /**
   * This field is a nested binding for the included warning layout, not a plain view, so its
   * children are reached through this object.
   */
  @NonNull
  public final WarningPlankBinding warningContainer;

  private ActivityRegistrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull FrameLayout registrationFragmentContainer,
      @NonNull WarningPlankBinding warningContainer) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.registrationFragmentContainer = registrationFragmentContainer;
    this.warningContainer = warningContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_ attributes on the root element have no container to
    // be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation. Passing parent still lets the inflater build
    // fitting layout parameters, and attaching is done separately. parent must be non-null
    // whenever attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.activity_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistrationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names it in the exception.
    int id;
    missingId: {
      // The root itself serves as contentLayout, so no lookup is needed. The cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.registration_fragment_container;
      FrameLayout registrationFragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (registrationFragmentContainer == null) {
        break missingId;
      }

      id = R.id.warningContainer;
      View warningContainer = ViewBindings.findChildViewById(rootView, id);
      if (warningContainer == null) {
        break missingId;
      }
      // The warning child is checked for null before being handed to the nested bind, which runs
      // its own lookups and can throw for its own missing views.
      WarningPlankBinding binding_warningContainer = WarningPlankBinding.bind(warningContainer);

      return new ActivityRegistrationBinding((ConstraintLayout) rootView, contentLayout,
          registrationFragmentContainer, binding_warningContainer);
    }
    // This line is reached only through a break. id still holds the last value assigned, which is
    // the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
