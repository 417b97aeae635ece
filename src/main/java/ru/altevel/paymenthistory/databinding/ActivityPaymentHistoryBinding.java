/*
 * Binds the views of the activity_payment_history layout to typed fields. inflate builds the view
 * tree and passes its root to bind, which finds the child views by id. bind returns a binding or
 * throws when the one required view is absent. The root is kept as a plain View and is not cast.
 */
package ru.altevel.paymenthistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.paymenthistory.R;

public final class ActivityPaymentHistoryBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout fragmentContainerLeft;

  @Nullable
  public final CoordinatorLayout fragmentContainerRight;

  @Nullable
  public final Guideline guideline;

  private ActivityPaymentHistoryBinding(@NonNull View rootView,
      @NonNull FrameLayout fragmentContainerLeft,
      @Nullable CoordinatorLayout fragmentContainerRight, @Nullable Guideline guideline) {
    this.rootView = rootView;
    this.fragmentContainerLeft = fragmentContainerLeft;
    this.fragmentContainerRight = fragmentContainerRight;
    this.guideline = guideline;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a parent and is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when the root is not attached, so LayoutInflater can give the root
    // the parent's layout params; attaching happens separately below. If attachToParent is true,
    // parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_payment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentHistoryBinding bind(@NonNull View rootView) {
    // Only the left container is required; the right container and guideline may be absent.
    int id;
    missingId: {
      id = R.id.fragment_container_left;
      FrameLayout fragmentContainerLeft = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerLeft == null) {
        break missingId;
      }

      CoordinatorLayout fragmentContainerRight = ViewBindings.findChildViewById(rootView,
          R.id.fragment_container_right);

      Guideline guideline = ViewBindings.findChildViewById(rootView, R.id.guideline);

      // Null results for the right container and guideline are stored as they are, so those fields
      // are null whenever the lookup fails.
      return new ActivityPaymentHistoryBinding(rootView, fragmentContainerLeft,
          fragmentContainerRight, guideline);
    }
    // Reached only through the break, when id still holds the left container's id. getResourceName
    // turns that id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
