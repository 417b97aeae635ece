/*
 * Holds typed references to the views of the full-screen banner layout, so callers can reach them
 * without doing their own ID lookups. There are two ways to get a binding: inflate builds the
 * layout and passes the new root to bind, or bind is called directly on a view that already has
 * this layout. bind resolves each required child by ID in a fixed order and stops at the first one
 * that is absent, so any binding it returns has every field set.
 */
package ru.altevel.marketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.marketing.R;

public final class ViewFullScreenBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout backButton;

  @NonNull
  public final ImageView bannerImageView;

  @NonNull
  public final ImageView mainContainerBackground;

  /**
   * Set from the root view itself in bind rather than from a child lookup, so this is the same
   * object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout mainContainerLayout;

  @NonNull
  public final Button primaryButtonView;

  @NonNull
  public final Button secondaryButtonView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  private ViewFullScreenBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout backButton, @NonNull ImageView bannerImageView,
      @NonNull ImageView mainContainerBackground, @NonNull ConstraintLayout mainContainerLayout,
      @NonNull Button primaryButtonView, @NonNull Button secondaryButtonView,
      @NonNull TextView subtitleTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bannerImageView = bannerImageView;
    this.mainContainerBackground = mainContainerBackground;
    this.mainContainerLayout = mainContainerLayout;
    this.primaryButtonView = primaryButtonView;
    this.secondaryButtonView = secondaryButtonView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFullScreenBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFullScreenBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false even when the caller wants it attached.
    // This makes the call return the layout's own root instead of parent, while a non-null parent
    // still supplies the layout parameters. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.view_full_screen_banner, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFullScreenBannerBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so after a break id names the view that was missing.
    // The lookups run in the listed order, and the first missing view ends the block.
    missingId: {
      id = R.id.backButton;
      LinearLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bannerImageView;
      ImageView bannerImageView = ViewBindings.findChildViewById(rootView, id);
      if (bannerImageView == null) {
        break missingId;
      }

      id = R.id.mainContainerBackground;
      ImageView mainContainerBackground = ViewBindings.findChildViewById(rootView, id);
      if (mainContainerBackground == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here and again for the constructor. A root of any
      // other type makes bind throw ClassCastException.
      ConstraintLayout mainContainerLayout = (ConstraintLayout) rootView;

      id = R.id.primaryButtonView;
      Button primaryButtonView = ViewBindings.findChildViewById(rootView, id);
      if (primaryButtonView == null) {
        break missingId;
      }

      id = R.id.secondaryButtonView;
      Button secondaryButtonView = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButtonView == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ViewFullScreenBannerBinding((ConstraintLayout) rootView, backButton,
          bannerImageView, mainContainerBackground, mainContainerLayout, primaryButtonView,
          secondaryButtonView, subtitleTextView, titleTextView);
    }
    // getResourceName turns the numeric ID into its resource name for the message. For example, if
    // the backButton lookup returned null, the message names backButton, and the failure is thrown
    // as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
