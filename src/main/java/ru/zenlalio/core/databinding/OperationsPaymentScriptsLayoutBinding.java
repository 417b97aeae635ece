/*
 * Binds the operations_payment_scripts_layout layout, a LinearLayout root holding one
 * RecyclerView, and exposes that list view as a field. Either inflate overload inflates without
 * attaching, optionally adds the root to the given parent, then calls bind, which is also the
 * entry point when the view already exists. bind throws a NullPointerException naming the
 * RecyclerView's id if the root has no such child.
 */
package ru.zenlalio.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zenlalio.core.R;

public final class OperationsPaymentScriptsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView operationsPaymentScriptsRecyclerView;

  private OperationsPaymentScriptsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView operationsPaymentScriptsRecyclerView) {
    this.rootView = rootView;
    this.operationsPaymentScriptsRecyclerView = operationsPaymentScriptsRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OperationsPaymentScriptsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OperationsPaymentScriptsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.operations_payment_scripts_layout, parent, false);
    // When attachToParent is true a non-null parent is required, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OperationsPaymentScriptsLayoutBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource id that was not found.
    int id;
    missingId: {
      id = R.id.operations_payment_scripts_recycler_view;
      RecyclerView operationsPaymentScriptsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (operationsPaymentScriptsRecyclerView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the lookup succeeds, so a root of another type
      // throws ClassCastException rather than the missing-view error.
      return new OperationsPaymentScriptsLayoutBinding((LinearLayout) rootView,
          operationsPaymentScriptsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
