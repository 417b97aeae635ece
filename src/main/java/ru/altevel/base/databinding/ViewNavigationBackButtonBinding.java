/*
 * Binds the view_navigation_back_button layout, which is inflated directly into a required parent,
 * so the parent itself becomes the root. bind looks up a clickable frame, an icon and a title by
 * id. Only the icon lookup is checked and can throw; the frame and title are stored as
 * findChildViewById returned them.
 */
package ru.altevel.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.base.R;

public final class ViewNavigationBackButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout clickableView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView titleTextView;

  private ViewNavigationBackButtonBinding(@NonNull View rootView,
      @NonNull FrameLayout clickableView, @NonNull ImageView iconImageView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.clickableView = clickableView;
    this.iconImageView = iconImageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNavigationBackButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The layout's views become children of parent, and bind then searches parent for them.
    inflater.inflate(R.layout.view_navigation_back_button, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewNavigationBackButtonBinding bind(@NonNull View rootView) {
    FrameLayout clickableView = ViewBindings.findChildViewById(rootView, R.id.clickableView);
    ImageView iconImageView = ViewBindings.findChildViewById(rootView, R.id.iconImageView);
    // The message gives the icon's full resource name, read from the root's Resources.
    if (iconImageView == null) {
        String missingId = rootView.getResources().getResourceName(R.id.iconImageView);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Looked up after the icon check, so an absent icon throws before the title is searched.
    TextView titleTextView = ViewBindings.findChildViewById(rootView, R.id.titleTextView);
    return new ViewNavigationBackButtonBinding(rootView, clickableView, iconImageView, titleTextView);
  }
}
