/*
 * Holds typed references into the base dialog fragment layout under a FrameLayout root. A toolbar,
 * a main container, a content container and a ViewStub must exist; a back view, a dismiss
 * container and a vertical action button may be absent. bind looks each one up below the root and
 * skips the null check for the optional three. Their fields can therefore hold null, and callers
 * must test them before use.
 */
package ru.altevel.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.base.R;
import ru.altevel.base.presentation.ui.views.SigmaToolbar;
import ru.altevel.base.presentation.ui.views.buttons.SigmaActionButton;

public final class FragmentBaseDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Null when the inflated layout has no backView; no exception is raised for its absence.
   */
  @Nullable
  public final ConstraintLayout backView;

  @NonNull
  public final FrameLayout contentContainer;

  @Nullable
  public final LinearLayout dismissContainerView;

  @NonNull
  public final LinearLayout mainContainerView;

  @NonNull
  public final SigmaToolbar sigmaToolbar;

  @Nullable
  public final SigmaActionButton verticalActionButton;

  @NonNull
  public final ViewStub viewStub;

  /**
   * Private, so bind is the only way to create an instance, and only after the four required
   * children are found.
   */
  private FragmentBaseDialogBinding(@NonNull FrameLayout rootView,
      @Nullable ConstraintLayout backView, @NonNull FrameLayout contentContainer,
      @Nullable LinearLayout dismissContainerView, @NonNull LinearLayout mainContainerView,
      @NonNull SigmaToolbar sigmaToolbar, @Nullable SigmaActionButton verticalActionButton,
      @NonNull ViewStub viewStub) {
    this.rootView = rootView;
    this.backView = backView;
    this.contentContainer = contentContainer;
    this.dismissContainerView = dismissContainerView;
    this.mainContainerView = mainContainerView;
    this.sigmaToolbar = sigmaToolbar;
    this.verticalActionButton = verticalActionButton;
    this.viewStub = viewStub;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and the root stays detached until addView.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_base_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one leaves the block with its id set.
    // backView, dismissContainerView and verticalActionButton are optional.
    int id;
    missingId: {
      // Optional lookups do not assign id. So if contentContainer then fails, the reported id is
      // contentContainer, never backView.
      ConstraintLayout backView = ViewBindings.findChildViewById(rootView, R.id.backView);
      id = R.id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      LinearLayout dismissContainerView = ViewBindings.findChildViewById(rootView,
          R.id.dismissContainerView);
      id = R.id.mainContainerView;
      LinearLayout mainContainerView = ViewBindings.findChildViewById(rootView, id);
      if (mainContainerView == null) {
        break missingId;
      }

      id = R.id.sigmaToolbar;
      SigmaToolbar sigmaToolbar = ViewBindings.findChildViewById(rootView, id);
      if (sigmaToolbar == null) {
        break missingId;
      }

      // For example, a layout lacking verticalActionButton but having viewStub still binds, with
      // verticalActionButton null; one lacking viewStub throws and names viewStub.
      SigmaActionButton verticalActionButton = ViewBindings.findChildViewById(rootView,
          R.id.verticalActionButton);
      id = R.id.viewStub;
      ViewStub viewStub = ViewBindings.findChildViewById(rootView, id);
      if (viewStub == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root, and the nullable fields are passed through unchanged.
      return new FragmentBaseDialogBinding((FrameLayout) rootView, backView, contentContainer,
          dismissContainerView, mainContainerView, sigmaToolbar, verticalActionButton, viewStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
