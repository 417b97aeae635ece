/*
 * Gives typed access to the item_service_category layout, a ConstraintLayout root with a
 * category-name text view and an image view. Both inflate overloads end in bind, which looks up
 * the two children by ID and reuses the root as cellBackground. A binding is returned only when
 * both children exist; otherwise a NullPointerException names the first one missing.
 */
package ru.altevel.appointment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.appointment.R;

public final class ItemServiceCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView categoryName;

  /**
   * Holds the root view itself, filled by a cast in bind, so it is the same object getRoot()
   * returns.
   */
  @NonNull
  public final ConstraintLayout cellBackground;

  @NonNull
  public final ImageView ivNextIcon;

  private ItemServiceCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView categoryName, @NonNull ConstraintLayout cellBackground,
      @NonNull ImageView ivNextIcon) {
    this.rootView = rootView;
    this.categoryName = categoryName;
    this.cellBackground = cellBackground;
    this.ivNextIcon = ivNextIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its LayoutParams while false keeps the root as the result; addView
    // attaches it afterwards when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_service_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceCategoryBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.categoryName;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      // The cast sits between the two lookups: a missing categoryName is reported before the cast
      // runs, while a found categoryName under a non-ConstraintLayout root throws
      // ClassCastException before ivNextIcon is checked.
      ConstraintLayout cellBackground = (ConstraintLayout) rootView;

      id = R.id.ivNextIcon;
      ImageView ivNextIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNextIcon == null) {
        break missingId;
      }

      return new ItemServiceCategoryBinding((ConstraintLayout) rootView, categoryName, cellBackground,
          ivNextIcon);
    }
    // Example: with categoryName found and ivNextIcon missing, id is R.id.ivNextIcon and the
    // message ends with "id/ivNextIcon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
