/*
 * Holds typed references into the base dialog fragment's FrameLayout layout. The root view doubles
 * as mainLayout, and a ViewStub sits beneath it. bind needs only the stub lookup, and inflate
 * builds the tree and passes its root in.
 */
package ru.altevel.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.base.R;

public final class FragmentDialogBaseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as the root returned by getRoot.
   */
  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final ViewStub viewStub;

  private FragmentDialogBaseBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout mainLayout, @NonNull ViewStub viewStub) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.viewStub = viewStub;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching waits for addView.
    View root = inflater.inflate(R.layout.fragment_dialog_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogBaseBinding bind(@NonNull View rootView) {
    // The root itself is mainLayout; only the stub has to be looked up.
    int id;
    missingId: {
      // Taken by cast rather than lookup because findChildViewById searches only the root's
      // children and would not return the root itself. A root that is not a FrameLayout fails here
      // with a ClassCastException.
      FrameLayout mainLayout = (FrameLayout) rootView;

      id = R.id.viewStub;
      ViewStub viewStub = ViewBindings.findChildViewById(rootView, id);
      if (viewStub == null) {
        break missingId;
      }

      return new FragmentDialogBaseBinding((FrameLayout) rootView, mainLayout, viewStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
