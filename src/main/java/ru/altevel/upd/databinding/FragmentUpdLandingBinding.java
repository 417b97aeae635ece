/*
 * Wraps a small layout with a button and two image-and-text pairs, exposing each as a typed
 * reference. The inflate methods end in bind, which finds the five required children in a fixed
 * order and throws with the name of the first missing id. Unlike the other bindings here, the root
 * is a LinearLayout.
 */
package ru.altevel.upd.databinding;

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

import ru.altevel.upd.R;

public final class FragmentUpdLandingBinding implements ViewBinding {
  /**
   * The root is kept as a LinearLayout, and getRoot returns it with that type, so callers need no
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button connectButton;

  @NonNull
  public final ImageView upd1TextImageView;

  @NonNull
  public final TextView upd1TextView;

  @NonNull
  public final ImageView upd2TextImageView;

  @NonNull
  public final TextView upd2TextView;

  /**
   * The upd1 and upd2 parameters share types in pairs, so swapping them would compile but mislabel
   * the fields.
   */
  private FragmentUpdLandingBinding(@NonNull LinearLayout rootView,
      @NonNull Button connectButton, @NonNull ImageView upd1TextImageView,
      @NonNull TextView upd1TextView, @NonNull ImageView upd2TextImageView,
      @NonNull TextView upd2TextView) {
    this.rootView = rootView;
    this.connectButton = connectButton;
    this.upd1TextImageView = upd1TextImageView;
    this.upd1TextView = upd1TextView;
    this.upd2TextImageView = upd2TextImageView;
    this.upd2TextView = upd2TextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the parent only supplies layout params. When attachToParent is
    // true, the root is added by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_upd_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdLandingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups stop at the first null, so only the earliest missing id in this order appears in
      // the message.
      id = R.id.connectButton;
      Button connectButton = ViewBindings.findChildViewById(rootView, id);
      if (connectButton == null) {
        break missingId;
      }

      id = R.id.upd1TextImageView;
      ImageView upd1TextImageView = ViewBindings.findChildViewById(rootView, id);
      if (upd1TextImageView == null) {
        break missingId;
      }

      id = R.id.upd1TextView;
      TextView upd1TextView = ViewBindings.findChildViewById(rootView, id);
      if (upd1TextView == null) {
        break missingId;
      }

      id = R.id.upd2TextImageView;
      ImageView upd2TextImageView = ViewBindings.findChildViewById(rootView, id);
      if (upd2TextImageView == null) {
        break missingId;
      }

      id = R.id.upd2TextView;
      TextView upd2TextView = ViewBindings.findChildViewById(rootView, id);
      if (upd2TextView == null) {
        break missingId;
      }

      // The cast to LinearLayout comes last; any other root type throws ClassCastException after
      // all five lookups have succeeded.
      return new FragmentUpdLandingBinding((LinearLayout) rootView, connectButton, upd1TextImageView,
          upd1TextView, upd2TextImageView, upd2TextView);
    }
    // Reached only through a break; getResourceName turns the failing id into a readable name for
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
