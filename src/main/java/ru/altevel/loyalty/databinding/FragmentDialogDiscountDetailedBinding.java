/*
 * Wraps the detailed-discount dialog layout, whose only checked child is a RecyclerView. inflate
 * creates the root and passes it to bind. bind resolves the list by id and either returns a
 * binding holding it with the LinearLayout root or throws an exception naming the missing id.
 */
package ru.altevel.loyalty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.loyalty.R;

public final class FragmentDialogDiscountDetailedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView fragmentDialogDiscountRecyclerView;

  private FragmentDialogDiscountDetailedBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView fragmentDialogDiscountRecyclerView) {
    this.rootView = rootView;
    this.fragmentDialogDiscountRecyclerView = fragmentDialogDiscountRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogDiscountDetailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogDiscountDetailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the root's layout params, while the
    // explicit addView below decides attachment.
    View root = inflater.inflate(R.layout.fragment_dialog_discount_detailed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogDiscountDetailedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.fragment_dialog_discount_recycler_view;
      RecyclerView fragmentDialogDiscountRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDialogDiscountRecyclerView == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout; calling bind on a view of another type fails
      // here with ClassCastException.
      return new FragmentDialogDiscountDetailedBinding((LinearLayout) rootView,
          fragmentDialogDiscountRecyclerView);
    }
    // With a single lookup, the only id that can reach this point is the recycler view's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
