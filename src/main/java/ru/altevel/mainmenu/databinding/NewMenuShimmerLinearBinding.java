/*
 * Wraps the new_menu_shimmer_linear layout: a LinearLayout root around a single
 * ShimmerFrameLayout. Either inflate overload produces the root and passes it to bind, and
 * NewMenuFragmentBinding also calls bind on its included view; the binding exists only once the
 * shimmer container has been found.
 */
package ru.altevel.mainmenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.altevel.mainmenu.R;

public final class NewMenuShimmerLinearBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainerLinear;

  private NewMenuShimmerLinearBinding(@NonNull LinearLayout rootView,
      @NonNull ShimmerFrameLayout shimmerViewContainerLinear) {
    this.rootView = rootView;
    this.shimmerViewContainerLinear = shimmerViewContainerLinear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewMenuShimmerLinearBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewMenuShimmerLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is detached; attachment is a separate addView that needs a non-null parent when
    // requested.
    View root = inflater.inflate(R.layout.new_menu_shimmer_linear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewMenuShimmerLinearBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // A missing shimmer_view_container_linear leaves id set to it and skips the return, leading to
    // the exception below.
    missingId: {
      id = R.id.shimmer_view_container_linear;
      ShimmerFrameLayout shimmerViewContainerLinear = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainerLinear == null) {
        break missingId;
      }

      // The resource id shimmer_view_container_linear is stored under the field name
      // shimmerViewContainerLinear.
      return new NewMenuShimmerLinearBinding((LinearLayout) rootView, shimmerViewContainerLinear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
