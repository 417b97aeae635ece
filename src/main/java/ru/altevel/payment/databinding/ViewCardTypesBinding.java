/*
 * Binds the small view_card_types layout: a LinearLayout root with three required TextViews.
 * inflate builds the tree and calls bind, which looks up the three ids in order. bind either
 * returns a binding holding all of them or throws an exception naming the first one missing.
 */
package ru.altevel.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.payment.R;

public final class ViewCardTypesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cardTypesTextView;

  @NonNull
  public final TextView chipTextView;

  @NonNull
  public final TextView subTitleTextView;

  /**
   * Private, so the three text views are always ones bind has already found.
   */
  private ViewCardTypesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cardTypesTextView, @NonNull TextView chipTextView,
      @NonNull TextView subTitleTextView) {
    this.rootView = rootView;
    this.cardTypesTextView = cardTypesTextView;
    this.chipTextView = chipTextView;
    this.subTitleTextView = subTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardTypesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_card_types, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order cardTypesTextView, chipTextView, subTitleTextView. If chipTextView is
   * missing, the break leaves id at R.id.chipTextView, and subTitleTextView is never checked.
   */
  @NonNull
  public static ViewCardTypesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardTypesTextView;
      TextView cardTypesTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardTypesTextView == null) {
        break missingId;
      }

      id = R.id.chipTextView;
      TextView chipTextView = ViewBindings.findChildViewById(rootView, id);
      if (chipTextView == null) {
        break missingId;
      }

      id = R.id.subTitleTextView;
      TextView subTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTextView == null) {
        break missingId;
      }

      // The root cast to LinearLayout is the last check; a different root class throws
      // ClassCastException.
      return new ViewCardTypesBinding((LinearLayout) rootView, cardTypesTextView, chipTextView,
          subTitleTextView);
    }
    // Resolves the failing int id to its resource name so the exception message points to the
    // layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
