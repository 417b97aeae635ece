/*
 * Holds typed references into the base toolbar fragment layout. A toolbar, a FrameLayout content
 * container and a ViewStub must be present; a divider line and a vertical action button may be
 * missing. The root is kept as a plain View, so bind casts nothing and accepts any root type. A
 * missing required child ends in a NullPointerException that names its id.
 */
package ru.altevel.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.base.R;
import ru.altevel.base.presentation.ui.views.SigmaToolbar;
import ru.altevel.base.presentation.ui.views.buttons.SigmaActionButton;

public final class FragmentBaseToolbarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout contentContainer;

  /**
   * Null if the inflated layout lacks dividerBigLine, so check it before use.
   */
  @Nullable
  public final View dividerBigLine;

  @NonNull
  public final SigmaToolbar sigmaToolbar;

  /**
   * Null when the layout has no verticalActionButton; bind does not treat that as an error.
   */
  @Nullable
  public final SigmaActionButton verticalActionButton;

  @NonNull
  public final ViewStub viewStub;

  private FragmentBaseToolbarBinding(@NonNull View rootView,
      @NonNull FrameLayout contentContainer, @Nullable View dividerBigLine,
      @NonNull SigmaToolbar sigmaToolbar, @Nullable SigmaActionButton verticalActionButton,
      @NonNull ViewStub viewStub) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.dividerBigLine = dividerBigLine;
    this.sigmaToolbar = sigmaToolbar;
    this.verticalActionButton = verticalActionButton;
    this.viewStub = viewStub;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and the root is attached later by addView. That step
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_base_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseToolbarBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one leaves the block with its id set.
    // dividerBigLine and verticalActionButton are optional.
    int id;
    missingId: {
      id = R.id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      // The optional lookups leave id untouched, so a later failure still names the required view
      // that was missing.
      View dividerBigLine = ViewBindings.findChildViewById(rootView, R.id.dividerBigLine);
      id = R.id.sigmaToolbar;
      SigmaToolbar sigmaToolbar = ViewBindings.findChildViewById(rootView, id);
      if (sigmaToolbar == null) {
        break missingId;
      }

      SigmaActionButton verticalActionButton = ViewBindings.findChildViewById(rootView,
          R.id.verticalActionButton);
      // A layout with no viewStub throws and names viewStub even when dividerBigLine and
      // verticalActionButton are also absent.
      id = R.id.viewStub;
      ViewStub viewStub = ViewBindings.findChildViewById(rootView, id);
      if (viewStub == null) {
        break missingId;
      }

      return new FragmentBaseToolbarBinding(rootView, contentContainer, dividerBigLine,
          sigmaToolbar, verticalActionButton, viewStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
