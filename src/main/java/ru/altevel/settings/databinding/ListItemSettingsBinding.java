/*
 * Gives typed access to the list_item_settings layout, a LinearLayout root holding one
 * ImageTextView. inflate builds the view tree and hands it to bind. bind looks up the child and
 * throws, naming the resource, if the layout lacks it.
 */
package ru.altevel.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.base.presentation.ui.views.ImageTextView;
import ru.altevel.settings.R;

public final class ListItemSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id among the root's descendants. findChildViewById never matches the root itself.
   */
  @NonNull
  public final ImageTextView menuItemView;

  private ListItemSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageTextView menuItemView) {
    this.rootView = rootView;
    this.menuItemView = menuItemView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the row. Passing false keeps the
    // return value the row instead of the parent.
    View root = inflater.inflate(R.layout.list_item_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSettingsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump straight to the shared throw below. id still
    // holds the id last tried, so the message names the missing view.
    missingId: {
      id = R.id.menuItemView;
      ImageTextView menuItemView = ViewBindings.findChildViewById(rootView, id);
      if (menuItemView == null) {
        break missingId;
      }

      // The cast runs only after the child is found. A root that is not a LinearLayout therefore
      // fails with ClassCastException rather than a missing-view error.
      return new ListItemSettingsBinding((LinearLayout) rootView, menuItemView);
    }
    // getResourceName returns the package:type/entry form, so a missing child here yields a
    // message ending in id/menuItemView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
