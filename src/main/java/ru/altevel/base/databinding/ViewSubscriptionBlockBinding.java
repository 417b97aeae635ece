/*
 * Binds the views of view_subscription_block, which are inflated directly into a parent supplied
 * by the caller. That parent becomes the binding's root. inflate attaches the layout's views to
 * parent and then calls bind on parent. bind looks up an ImageView and two TextViews by ID in
 * turn. It either returns a holder with all three set or throws with the resource name of the
 * first missing ID.
 */
package ru.altevel.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.base.R;

public final class ViewSubscriptionBlockBinding implements ViewBinding {
  /**
   * The parent given to inflate when the binding was made through inflate, and any View passed to
   * bind otherwise.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView blockImageView;

  @NonNull
  public final TextView subscriptionDetailInfoTextView;

  @NonNull
  public final TextView subscriptionTitleTextView;

  private ViewSubscriptionBlockBinding(@NonNull View rootView, @NonNull ImageView blockImageView,
      @NonNull TextView subscriptionDetailInfoTextView,
      @NonNull TextView subscriptionTitleTextView) {
    this.rootView = rootView;
    this.blockImageView = blockImageView;
    this.subscriptionDetailInfoTextView = subscriptionDetailInfoTextView;
    this.subscriptionTitleTextView = subscriptionTitleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSubscriptionBlockBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A run-time check, since the annotation does not by itself prevent a null argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches immediately; calling inflate twice on the same parent adds a second copy of these
    // views.
    inflater.inflate(R.layout.view_subscription_block, parent);
    // Because bind searches all of parent's children, a second copy or an earlier view with the
    // same ID can be the one that gets bound.
    return bind(parent);
  }

  @NonNull
  public static ViewSubscriptionBlockBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.blockImageView;
      ImageView blockImageView = ViewBindings.findChildViewById(rootView, id);
      if (blockImageView == null) {
        break missingId;
      }

      id = R.id.subscriptionDetailInfoTextView;
      TextView subscriptionDetailInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionDetailInfoTextView == null) {
        break missingId;
      }

      id = R.id.subscriptionTitleTextView;
      TextView subscriptionTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionTitleTextView == null) {
        break missingId;
      }

      return new ViewSubscriptionBlockBinding((View) rootView, blockImageView,
          subscriptionDetailInfoTextView, subscriptionTitleTextView);
    }
    // For example, a tree lacking subscriptionTitleTextView leaves id at that value after the
    // first two lookups succeed, and the message ends in id/subscriptionTitleTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
