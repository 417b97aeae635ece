/*
 * Wraps the subscription-expired dialog layout in a typed holder. Both inflate overloads inflate
 * the layout and hand its root to bind. bind finds the icon and message views under that root and
 * stores them in final fields. A missing child ends in a NullPointerException that names its id.
 */
package ru.altevel.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.base.R;

public final class DialogSubscriptionExpiredBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView errorIconImageView;

  @NonNull
  public final TextView mainErrorTextView;

  /**
   * Private, so bind is the only way to create an instance, and only after both children are
   * found.
   */
  private DialogSubscriptionExpiredBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView errorIconImageView, @NonNull TextView mainErrorTextView) {
    this.rootView = rootView;
    this.errorIconImageView = errorIconImageView;
    this.mainErrorTextView = mainErrorTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubscriptionExpiredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubscriptionExpiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is done separately below. With attachToParent true, the parent must be non-null or
    // addView fails.
    View root = inflater.inflate(R.layout.dialog_subscription_expired, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubscriptionExpiredBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.errorIconImageView;
      ImageView errorIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (errorIconImageView == null) {
        break missingId;
      }

      id = R.id.mainErrorTextView;
      TextView mainErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (mainErrorTextView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type fails here with
      // a ClassCastException, not the missing-view error.
      return new DialogSubscriptionExpiredBinding((LinearLayout) rootView, errorIconImageView,
          mainErrorTextView);
    }
    // Reached only through a break. getResourceName gives the package:type/entry form, so a
    // missing icon gives a message ending in id/errorIconImageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
