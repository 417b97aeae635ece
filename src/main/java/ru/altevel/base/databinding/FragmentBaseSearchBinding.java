/*
 * Holds typed references into the base search fragment layout under a ConstraintLayout root: a
 * SigmaSearchView, a RecyclerView, a ProgressBar, a FloatingActionButton and a FrameLayout. All
 * five are required. bind looks them up in a fixed order below the root and stops at the first one
 * missing, throwing a NullPointerException with its resource name. inflate either leaves the root
 * detached or adds it to the given parent before binding.
 */
package ru.altevel.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ru.altevel.base.R;
import ru.altevel.base.presentation.ui.views.SigmaSearchView;

public final class FragmentBaseSearchBinding implements ViewBinding {
  /**
   * Kept private; callers reach the root through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout emptyFrameLayout;

  @NonNull
  public final ProgressBar searchProgressBar;

  @NonNull
  public final RecyclerView searchRecyclerView;

  @NonNull
  public final FloatingActionButton searchScannerFab;

  @NonNull
  public final SigmaSearchView searchView;

  private FragmentBaseSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout emptyFrameLayout, @NonNull ProgressBar searchProgressBar,
      @NonNull RecyclerView searchRecyclerView, @NonNull FloatingActionButton searchScannerFab,
      @NonNull SigmaSearchView searchView) {
    this.rootView = rootView;
    this.emptyFrameLayout = emptyFrameLayout;
    this.searchProgressBar = searchProgressBar;
    this.searchRecyclerView = searchRecyclerView;
    this.searchScannerFab = searchScannerFab;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed through: the inflater only reads layout params from the parent,
    // and addView below does the attaching, so true with a null parent throws.
    View root = inflater.inflate(R.layout.fragment_base_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseSearchBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one leaves the block with its id set.
    int id;
    // Order matters only for the message. emptyFrameLayout is checked first and searchView last,
    // so a layout missing both reports emptyFrameLayout.
    missingId: {
      id = R.id.emptyFrameLayout;
      FrameLayout emptyFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyFrameLayout == null) {
        break missingId;
      }

      id = R.id.searchProgressBar;
      ProgressBar searchProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (searchProgressBar == null) {
        break missingId;
      }

      id = R.id.searchRecyclerView;
      RecyclerView searchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchRecyclerView == null) {
        break missingId;
      }

      id = R.id.searchScannerFab;
      FloatingActionButton searchScannerFab = ViewBindings.findChildViewById(rootView, id);
      if (searchScannerFab == null) {
        break missingId;
      }

      id = R.id.searchView;
      SigmaSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // Reached only if all five lookups returned non-null. The cast requires a ConstraintLayout
      // root.
      return new FragmentBaseSearchBinding((ConstraintLayout) rootView, emptyFrameLayout,
          searchProgressBar, searchRecyclerView, searchScannerFab, searchView);
    }
    // getResourceName gives package:type/entry, so when the floating button is absent the message
    // ends in id/searchScannerFab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
