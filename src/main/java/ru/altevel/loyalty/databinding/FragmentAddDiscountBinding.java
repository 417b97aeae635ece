/*
 * Wraps the add-discount layout so callers reach its list and progress indicator through final
 * fields. Both inflate overloads create the root and pass it to bind. bind looks each child up by
 * id and throws a NullPointerException naming the first one it cannot find, so a returned binding
 * never holds a null view.
 */
package ru.altevel.loyalty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.loyalty.R;

public final class FragmentAddDiscountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView discountsRecyclerView;

  @NonNull
  public final ProgressBar progressBarView;

  private FragmentAddDiscountBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView discountsRecyclerView, @NonNull ProgressBar progressBarView) {
    this.rootView = rootView;
    this.discountsRecyclerView = discountsRecyclerView;
    this.progressBarView = progressBarView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the inflater build the root's layout params from
    // it; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_add_discount, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddDiscountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.discountsRecyclerView;
      RecyclerView discountsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (discountsRecyclerView == null) {
        break missingId;
      }

      id = R.id.progressBarView;
      ProgressBar progressBarView = ViewBindings.findChildViewById(rootView, id);
      if (progressBarView == null) {
        break missingId;
      }

      return new FragmentAddDiscountBinding((RelativeLayout) rootView, discountsRecyclerView,
          progressBarView);
    }
    // id still holds the last id tried, so a missing progress bar yields a message ending in
    // id/progressBarView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
