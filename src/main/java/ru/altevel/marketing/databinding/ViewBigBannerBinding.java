/*
 * View binding for view_big_banner: bind resolves seven required children of the FrameLayout root
 * and passes them to the private constructor as final public fields. The children are the banner
 * and background images, the ConstraintLayout container, primary and secondary buttons, and
 * subtitle and title texts. inflate builds the tree and feeds its root to bind, so both entry
 * points share the same checks and the same NullPointerException on a missing id.
 */
package ru.altevel.marketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.marketing.R;

public final class ViewBigBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bannerImageView;

  @NonNull
  public final ImageView mainContainerBackground;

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

  /**
   * Private so that a binding exists only after bind has checked every child.
   */
  private ViewBigBannerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView bannerImageView, @NonNull ImageView mainContainerBackground,
      @NonNull ConstraintLayout mainContainerLayout, @NonNull Button primaryButtonView,
      @NonNull Button secondaryButtonView, @NonNull TextView subtitleTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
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
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBigBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBigBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false yields correct layout params and returns the inflated
    // root for bind; attachToParent true then calls addView on the parent, which must be non-null.
    View root = inflater.inflate(R.layout.view_big_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBigBannerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // Lookups run from bannerImageView to titleTextView; the first null breaks out, so with both
      // buttons absent only primaryButtonView is named.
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

      id = R.id.mainContainerLayout;
      ConstraintLayout mainContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainContainerLayout == null) {
        break missingId;
      }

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

      // Reached only after all seven lookups succeeded; the root cast is unchecked and throws
      // ClassCastException for a root that is not a FrameLayout.
      return new ViewBigBannerBinding((FrameLayout) rootView, bannerImageView,
          mainContainerBackground, mainContainerLayout, primaryButtonView, secondaryButtonView,
          subtitleTextView, titleTextView);
    }
    // id still names the lookup that failed, and getResourceName expands it to the full resource
    // name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
