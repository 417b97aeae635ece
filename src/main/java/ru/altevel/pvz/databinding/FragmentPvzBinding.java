/*
 * Binds the fragment_pvz layout: a ConstraintLayout root holding an empty-state LinearLayout and a
 * RecyclerView of orders. Both inflate overloads build the view tree and pass it to bind. bind
 * looks up each child by id in a fixed order and returns the holder only when both are found.
 * Otherwise it throws, naming the first missing id, so callers never see a holder with a null
 * field.
 */
package ru.altevel.pvz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.pvz.R;

public final class FragmentPvzBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout pvzEmptyView;

  @NonNull
  public final RecyclerView pvzOrdersRecyclerView;

  /**
   * Private, so every instance comes from bind, which has already checked that both child
   * references are non-null.
   */
  private FragmentPvzBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout pvzEmptyView, @NonNull RecyclerView pvzOrdersRecyclerView) {
    this.rootView = rootView;
    this.pvzEmptyView = pvzEmptyView;
    this.pvzOrdersRecyclerView = pvzOrdersRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPvzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPvzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build layout params suited to
    // that parent without adding the view to it yet.
    View root = inflater.inflate(R.layout.fragment_pvz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPvzBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the error.
    int id;
    // Any failed lookup breaks out to the throw below and skips the constructor. For example, if
    // pvzEmptyView is found but pvzOrdersRecyclerView is not, id holds R.id.pvzOrdersRecyclerView
    // and the message names that resource.
    missingId: {
      id = R.id.pvzEmptyView;
      LinearLayout pvzEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (pvzEmptyView == null) {
        break missingId;
      }

      id = R.id.pvzOrdersRecyclerView;
      RecyclerView pvzOrdersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pvzOrdersRecyclerView == null) {
        break missingId;
      }

      // The root cast runs only after both children were found, so a root of another type fails
      // here with ClassCastException.
      return new FragmentPvzBinding((ConstraintLayout) rootView, pvzEmptyView,
          pvzOrdersRecyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
