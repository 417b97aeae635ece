/*
 * Binds the fragment_associated_operations layout, whose only bound child is a RecyclerView.
 * inflate creates the view tree, and bind checks that this view exists before wrapping it together
 * with the root.
 */
package ru.altevel.paymenthistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.paymenthistory.R;

public final class FragmentAssociatedOperationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView associatedRecyclerView;

  private FragmentAssociatedOperationsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView associatedRecyclerView) {
    this.rootView = rootView;
    this.associatedRecyclerView = associatedRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssociatedOperationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssociatedOperationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take the parent's layout params without
    // being added to it. addView then attaches the root when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_associated_operations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssociatedOperationsBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the error message.
    int id;
    missingId: {
      id = R.id.associatedRecyclerView;
      RecyclerView associatedRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (associatedRecyclerView == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentAssociatedOperationsBinding((LinearLayout) rootView,
          associatedRecyclerView);
    }
    // There is a single break, so reaching this line always means associatedRecyclerView was not
    // found, and the message names its id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
