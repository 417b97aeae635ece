/*
 * Binds the view_list_container layout by inflating it directly into a required parent and
 * wrapping that parent as the root. getRoot therefore returns the parent ViewGroup, not a view
 * from the layout, and no children are exposed.
 */
package ru.altevel.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ru.altevel.base.R;

public final class ViewListContainerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ViewListContainerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // This inflate overload attaches the layout's views to parent, so calling inflate twice with
    // the same parent adds them twice.
    inflater.inflate(R.layout.view_list_container, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewListContainerBinding bind(@NonNull View rootView) {
      if (rootView == null) {
          throw new NullPointerException("rootView");
      } else {
          return new ViewListContainerBinding(rootView);
      }
  }
}
