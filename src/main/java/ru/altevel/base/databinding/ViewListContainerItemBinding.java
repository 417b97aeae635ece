/*
 * Wraps the view_list_container_item layout, whose LinearLayout root has no bound children; the
 * binding only gives typed access to that root.
 */
package ru.altevel.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.altevel.base.R;

public final class ViewListContainerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewListContainerItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListContainerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListContainerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_list_container_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListContainerItemBinding bind(@NonNull View rootView) {
      // An explicit null check throws a NullPointerException with the message "rootView" before
      // the cast. A non-null root that is not a LinearLayout throws ClassCastException instead.
      if (rootView == null) {
          throw new NullPointerException("rootView");
      } else {
          return new ViewListContainerItemBinding((LinearLayout)rootView);
      }
  }
}
