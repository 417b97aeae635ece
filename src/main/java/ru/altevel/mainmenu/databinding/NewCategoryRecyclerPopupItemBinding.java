/*
 * Gives typed access to the new_category_recycler_popup_item layout, a FrameLayout root with a
 * single ImageView. Inflating through either overload or calling bind on an existing view yields a
 * binding whose image reference has been checked to exist.
 */
package ru.altevel.mainmenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.mainmenu.R;

public final class NewCategoryRecyclerPopupItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView popupColorImage;

  private NewCategoryRecyclerPopupItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView popupColorImage) {
    this.rootView = rootView;
    this.popupColorImage = popupColorImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewCategoryRecyclerPopupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewCategoryRecyclerPopupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attaching, so the root gets parent-based layout params; addView
    // then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.new_category_recycler_popup_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewCategoryRecyclerPopupItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // With one required child, the only id that can reach the throw below is popupColorImage.
    missingId: {
      id = R.id.popupColorImage;
      ImageView popupColorImage = ViewBindings.findChildViewById(rootView, id);
      if (popupColorImage == null) {
        break missingId;
      }

      // Casting the root last means a non-FrameLayout root fails with ClassCastException only once
      // the image is found.
      return new NewCategoryRecyclerPopupItemBinding((FrameLayout) rootView, popupColorImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
