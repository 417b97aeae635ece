/*
 * Binds the search bar layout, a ConstraintLayout holding a search icon ImageView and an AppCompat
 * SearchView. inflate always creates the root detached, attaches it to the parent on request and
 * passes it to bind. bind requires both children and throws NullPointerException naming the first
 * missing one.
 */
package ru.altevel.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.base.R;

public final class ViewSearchBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView searchIconView;

  @NonNull
  public final SearchView sigmaSearchView;

  private ViewSearchBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView searchIconView, @NonNull SearchView sigmaSearchView) {
    this.rootView = rootView;
    this.searchIconView = searchIconView;
    this.sigmaSearchView = sigmaSearchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    // The view stays detached, so the caller must attach getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns this layout's ConstraintLayout root, which bind
    // casts; a null parent with attachToParent true fails on addView.
    View root = inflater.inflate(R.layout.view_search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchBarBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // searchIconView is checked first, so if both children are missing the error names
    // searchIconView.
    missingId: {
      id = R.id.searchIconView;
      ImageView searchIconView = ViewBindings.findChildViewById(rootView, id);
      if (searchIconView == null) {
        break missingId;
      }

      id = R.id.sigmaSearchView;
      SearchView sigmaSearchView = ViewBindings.findChildViewById(rootView, id);
      if (sigmaSearchView == null) {
        break missingId;
      }

      // Casting requires a ConstraintLayout root; bind called on another root type throws here.
      return new ViewSearchBarBinding((ConstraintLayout) rootView, searchIconView, sigmaSearchView);
    }
    // getResourceName turns the failing id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
