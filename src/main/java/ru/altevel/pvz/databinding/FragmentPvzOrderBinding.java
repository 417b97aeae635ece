/*
 * Binds fragment_pvz_order: a ConstraintLayout root with a RecyclerView of order items and an
 * OrderBottomView named precheck. inflate creates the tree and hands it to bind. bind resolves
 * orderItemsList first and precheck second, then builds the holder. If either lookup returns null,
 * bind throws, naming that view's resource id, so the public fields are all set once construction
 * succeeds.
 */
package ru.altevel.pvz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.base.presentation.ui.views.OrderBottomView;
import ru.altevel.pvz.R;

public final class FragmentPvzOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView orderItemsList;

  @NonNull
  public final OrderBottomView precheck;

  private FragmentPvzOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView orderItemsList, @NonNull OrderBottomView precheck) {
    this.rootView = rootView;
    this.orderItemsList = orderItemsList;
    this.precheck = precheck;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPvzOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPvzOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent for its layout params but is not attached. Attaching
    // happens only in the following branch.
    View root = inflater.inflate(R.layout.fragment_pvz_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPvzOrderBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the error.
    int id;
    // Because the lookups run in order, a layout missing both children reports orderItemsList: the
    // first break happens before id is reassigned.
    missingId: {
      id = R.id.orderItemsList;
      RecyclerView orderItemsList = ViewBindings.findChildViewById(rootView, id);
      if (orderItemsList == null) {
        break missingId;
      }

      id = R.id.precheck;
      // Declaring the custom OrderBottomView type means the layout's precheck element must be that
      // class; the lookup result is assigned to this type directly.
      OrderBottomView precheck = ViewBindings.findChildViewById(rootView, id);
      if (precheck == null) {
        break missingId;
      }

      return new FragmentPvzOrderBinding((ConstraintLayout) rootView, orderItemsList, precheck);
    }
    // This line is reached only through a break. The resource name is resolved from id at that
    // moment to build the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
