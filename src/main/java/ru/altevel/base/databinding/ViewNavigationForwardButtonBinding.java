/*
 * Binds the view_navigation_forward_button layout, which is inflated directly into a required
 * parent that then acts as the root. bind collects a clickable frame, an icon, a progress bar and
 * a title. The progress bar and title are required and throw with their resource name when absent,
 * while the frame and icon lookups are not checked.
 */
package ru.altevel.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.base.R;

public final class ViewNavigationForwardButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout clickableView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleTextView;

  private ViewNavigationForwardButtonBinding(@NonNull View rootView,
      @NonNull FrameLayout clickableView, @NonNull ImageView iconImageView,
      @NonNull ProgressBar progressBar, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.clickableView = clickableView;
    this.iconImageView = iconImageView;
    this.progressBar = progressBar;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNavigationForwardButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The views are added as children of parent, and bind searches parent rather than a separate
    // inflated root.
    inflater.inflate(R.layout.view_navigation_forward_button, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewNavigationForwardButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      // These two lookups never set id, so neither can be named in the exception; id is first
      // assigned for progressBar.
      FrameLayout clickableView = ViewBindings.findChildViewById(rootView, R.id.clickableView);
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, R.id.iconImageView);
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // rootView is passed without a cast, so any View type is accepted as the root.
      return new ViewNavigationForwardButtonBinding(rootView, clickableView, iconImageView,
          progressBar, titleTextView);
    }
    // The message names progressBar or titleTextView, whichever check broke out of the block
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
