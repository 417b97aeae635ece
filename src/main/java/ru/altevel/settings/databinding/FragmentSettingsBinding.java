/*
 * Holds the views of the fragment_settings layout: a LinearLayout root and one RecyclerView found
 * by id. inflate builds the tree and passes its root to bind. bind returns a holder only when the
 * RecyclerView is found; otherwise it throws, naming the missing id.
 */
package ru.altevel.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.settings.R;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field is camel-case while its id is R.id.fragment_settings_recycler_view. The lookup goes
   * by that id, not by the field name.
   */
  @NonNull
  public final RecyclerView fragmentSettingsRecyclerView;

  private FragmentSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView fragmentSettingsRecyclerView) {
    this.rootView = rootView;
    this.fragmentSettingsRecyclerView = fragmentSettingsRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root. With attachToParent true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the cast after the lookup throws ClassCastException.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fragment_settings_recycler_view;
      RecyclerView fragmentSettingsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsRecyclerView == null) {
        break missingId;
      }

      return new FragmentSettingsBinding((LinearLayout) rootView, fragmentSettingsRecyclerView);
    }
    // With a single lookup, this always reports fragment_settings_recycler_view by its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
