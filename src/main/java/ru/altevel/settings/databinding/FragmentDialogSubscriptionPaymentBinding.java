/*
 * Holds the views of the fragment_dialog_subscription_payment layout: a FrameLayout root and four
 * TextView fields found by id. inflate creates the tree and passes its root to bind. bind checks
 * each child in turn and throws, naming the first missing id, so callers never get a holder with a
 * null field.
 */
package ru.altevel.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.settings.R;

public final class FragmentDialogSubscriptionPaymentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Public and final, set once from a view that bind has already checked is non-null.
   */
  @NonNull
  public final TextView discountTextView;

  @NonNull
  public final TextView innTextView;

  @NonNull
  public final TextView presumTextView;

  @NonNull
  public final TextView summaryTextView;

  private FragmentDialogSubscriptionPaymentBinding(@NonNull FrameLayout rootView,
      @NonNull TextView discountTextView, @NonNull TextView innTextView,
      @NonNull TextView presumTextView, @NonNull TextView summaryTextView) {
    this.rootView = rootView;
    this.discountTextView = discountTextView;
    this.innTextView = innTextView;
    this.presumTextView = presumTextView;
    this.summaryTextView = summaryTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogSubscriptionPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogSubscriptionPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root. When attachToParent is true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.fragment_dialog_subscription_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a FrameLayout throws ClassCastException at the final cast.
   */
  @NonNull
  public static FragmentDialogSubscriptionPaymentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Only the first absent view is named. If innTextView and summaryTextView are both missing,
      // the error names innTextView.
      id = R.id.discountTextView;
      TextView discountTextView = ViewBindings.findChildViewById(rootView, id);
      if (discountTextView == null) {
        break missingId;
      }

      id = R.id.innTextView;
      TextView innTextView = ViewBindings.findChildViewById(rootView, id);
      if (innTextView == null) {
        break missingId;
      }

      id = R.id.presumTextView;
      TextView presumTextView = ViewBindings.findChildViewById(rootView, id);
      if (presumTextView == null) {
        break missingId;
      }

      id = R.id.summaryTextView;
      TextView summaryTextView = ViewBindings.findChildViewById(rootView, id);
      if (summaryTextView == null) {
        break missingId;
      }

      return new FragmentDialogSubscriptionPaymentBinding((FrameLayout) rootView, discountTextView,
          innTextView, presumTextView, summaryTextView);
    }
    // Reached only by a break, with id holding the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
