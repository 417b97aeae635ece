/*
 * Connects the fragment_taps layout to a typed holder with a single tapsRecyclerView child; the
 * flow is inflate, then bind, then the private constructor. bind casts the root to LinearLayout
 * and throws if the recycler view is absent, so a successful binding always holds two non-null
 * references.
 */
package ru.altevel.beertap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.beertap.R;

public final class FragmentTapsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView tapsRecyclerView;

  private FragmentTapsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView tapsRecyclerView) {
    this.rootView = rootView;
    this.tapsRecyclerView = tapsRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTapsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root pick up the parent's layout params without
    // being added twice; the addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_taps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTapsBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // Each failed lookup exits this block early; the code after it only runs on a miss, with id
    // set to the missing view.
    missingId: {
      id = R.id.tapsRecyclerView;
      RecyclerView tapsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tapsRecyclerView == null) {
        break missingId;
      }

      return new FragmentTapsBinding((LinearLayout) rootView, tapsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
