/*
 * Binds the fragment_client_search layout, a ConstraintLayout root holding a progress bar, a
 * recycler view and an AppCompat SearchView. inflate builds the view tree and delegates to bind,
 * which requires all three children and returns an object holding typed references to them.
 */
package ru.altevel.clients.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.clients.R;

public final class FragmentClientSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar loyaltyClientsProgressBar;

  @NonNull
  public final RecyclerView loyaltyClientsRecyclerView;

  @NonNull
  public final SearchView loyaltyClientsSearchView;

  private FragmentClientSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar loyaltyClientsProgressBar,
      @NonNull RecyclerView loyaltyClientsRecyclerView,
      @NonNull SearchView loyaltyClientsSearchView) {
    this.rootView = rootView;
    this.loyaltyClientsProgressBar = loyaltyClientsProgressBar;
    this.loyaltyClientsRecyclerView = loyaltyClientsRecyclerView;
    this.loyaltyClientsSearchView = loyaltyClientsSearchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClientSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClientSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView separately means parent supplies layout parameters without
    // attaching during inflation; attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_client_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClientSearchBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first absent child, whose id is then still
    // held; a layout lacking both the recycler and search views reports only
    // loyaltyClientsRecyclerView.
    missingId: {
      id = R.id.loyaltyClientsProgressBar;
      ProgressBar loyaltyClientsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyClientsProgressBar == null) {
        break missingId;
      }

      id = R.id.loyaltyClientsRecyclerView;
      RecyclerView loyaltyClientsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyClientsRecyclerView == null) {
        break missingId;
      }

      id = R.id.loyaltyClientsSearchView;
      SearchView loyaltyClientsSearchView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyClientsSearchView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child is found, so a wrong root type
      // fails here with ClassCastException.
      return new FragmentClientSearchBinding((ConstraintLayout) rootView,
          loyaltyClientsProgressBar, loyaltyClientsRecyclerView, loyaltyClientsSearchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
