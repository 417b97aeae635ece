/*
 * View binding for view_banner_sidebar_button: inflate creates the tree with a FrameLayout root,
 * and bind resolves five required children in a fixed order: two image views, a title, a
 * ConstraintLayout container and a LinearLayout. Each lookup must succeed before the next runs,
 * and only a full set reaches the private constructor, so every public field is non-null.
 */
package ru.altevel.marketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.marketing.R;

public final class ViewBannerSidebarButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bannerButtonImageView;

  @NonNull
  public final TextView bannerButtonTitle;

  @NonNull
  public final ImageView mainContainerBackground;

  @NonNull
  public final ConstraintLayout mainContainerLayout;

  @NonNull
  public final LinearLayout sidebarButtonBanner;

  private ViewBannerSidebarButtonBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView bannerButtonImageView, @NonNull TextView bannerButtonTitle,
      @NonNull ImageView mainContainerBackground,
      @NonNull ConstraintLayout mainContainerLayout, @NonNull LinearLayout sidebarButtonBanner) {
    this.rootView = rootView;
    this.bannerButtonImageView = bannerButtonImageView;
    this.bannerButtonTitle = bannerButtonTitle;
    this.mainContainerBackground = mainContainerBackground;
    this.mainContainerLayout = mainContainerLayout;
    this.sidebarButtonBanner = sidebarButtonBanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBannerSidebarButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBannerSidebarButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false makes inflate return the FrameLayout root that bind casts; when attachToParent
    // is true the root is added to the parent by hand, so the parent must not be null.
    View root = inflater.inflate(R.layout.view_banner_sidebar_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBannerSidebarButtonBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // Each child is searched by id under rootView; the order here decides which id is reported
      // when more than one is absent, for example bannerButtonTitle before sidebarButtonBanner.
      id = R.id.bannerButtonImageView;
      ImageView bannerButtonImageView = ViewBindings.findChildViewById(rootView, id);
      if (bannerButtonImageView == null) {
        break missingId;
      }

      id = R.id.bannerButtonTitle;
      TextView bannerButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (bannerButtonTitle == null) {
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

      id = R.id.sidebarButtonBanner;
      LinearLayout sidebarButtonBanner = ViewBindings.findChildViewById(rootView, id);
      if (sidebarButtonBanner == null) {
        break missingId;
      }

      // The cast is unchecked, so a root of any other type throws ClassCastException even when all
      // children were found.
      return new ViewBannerSidebarButtonBinding((FrameLayout) rootView, bannerButtonImageView,
          bannerButtonTitle, mainContainerBackground, mainContainerLayout, sidebarButtonBanner);
    }
    // id holds the last id tried, which is the one that returned null, and its full resource name
    // goes into the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
