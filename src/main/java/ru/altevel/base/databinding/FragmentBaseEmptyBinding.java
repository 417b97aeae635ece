/*
 * Holds typed references into the base empty fragment layout: a FrameLayout content container and
 * a ViewStub under a LinearLayout root. Both inflate overloads inflate the layout detached and
 * pass the root to bind. bind requires both children and throws a NullPointerException naming the
 * first id it cannot find.
 */
package ru.altevel.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.base.R;

public final class FragmentBaseEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final ViewStub viewStub;

  private FragmentBaseEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentContainer, @NonNull ViewStub viewStub) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.viewStub = viewStub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens after inflation when requested,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_base_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseEmptyBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one leaves the block with its id set.
    int id;
    // Checks run contentContainer then viewStub, so with both missing the message names
    // contentContainer.
    missingId: {
      id = R.id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.viewStub;
      ViewStub viewStub = ViewBindings.findChildViewById(rootView, id);
      if (viewStub == null) {
        break missingId;
      }

      // The LinearLayout cast fails with a ClassCastException if the layout's root has another
      // type.
      return new FragmentBaseEmptyBinding((LinearLayout) rootView, contentContainer, viewStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
