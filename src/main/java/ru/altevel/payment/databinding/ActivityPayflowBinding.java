/*
 * Wraps the activity_payflow layout so callers reach its root LinearLayout and the
 * payflowContainer FrameLayout through fields instead of looking them up by ID. Both inflate
 * overloads build the view tree and pass it to bind. bind resolves the container and creates the
 * instance, and it can also be called on a tree that is already inflated.
 */
package ru.altevel.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.payment.R;

public final class ActivityPayflowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout payflowContainer;

  private ActivityPayflowBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout payflowContainer) {
    this.rootView = rootView;
    this.payflowContainer = payflowContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayflowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayflowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout parameters, and attaching is done by addView
    // below. Passing attachToParent as true with a null parent therefore throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.activity_payflow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayflowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.payflowContainer;
      FrameLayout payflowContainer = ViewBindings.findChildViewById(rootView, id);
      if (payflowContainer == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root class throws
      // ClassCastException here.
      return new ActivityPayflowBinding((LinearLayout) rootView, payflowContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
