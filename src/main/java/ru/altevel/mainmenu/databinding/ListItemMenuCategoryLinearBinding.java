/*
 * Binds list_item_menu_category_linear with the same shape as ListItemMenuCategoryBinding: a
 * CardView root holding a child-count TextView, a divider View and a title TextView. inflate
 * creates the views and delegates to bind, which finds the three children or throws naming the
 * missing one. frontCard is not a separate child but the root card itself.
 */
package ru.altevel.mainmenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.altevel.mainmenu.R;

/**
 * @see R.layout#list_item_menu_category_linear
 */
public final class ListItemMenuCategoryLinearBinding implements ViewBinding {
  @NotNull
  private final CardView rootView;

  @NotNull
  public final TextView categoryChildCount;

  @NotNull
  public final View categoryDivider;

  @NotNull
  public final TextView categoryTitle;

  /**
   * bind fills this from rootView rather than finding it by ID, so it is always the same view that
   * getRoot returns.
   */
  @NotNull
  public final CardView frontCard;

  private ListItemMenuCategoryLinearBinding(@NotNull final CardView rootView,
      @NotNull final TextView categoryChildCount, @NotNull final View categoryDivider,
      @NotNull final TextView categoryTitle, @NotNull final CardView frontCard) {
    this.rootView = rootView;
    this.categoryChildCount = categoryChildCount;
    this.categoryDivider = categoryDivider;
    this.categoryTitle = categoryTitle;
    this.frontCard = frontCard;
  }

  @Override
  @NotNull
  public CardView getRoot() {
    return rootView;
  }

  @NotNull
  public static ListItemMenuCategoryLinearBinding inflate(@NotNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NotNull
  public static ListItemMenuCategoryLinearBinding inflate(@NotNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // With false, the inflater uses parent only for layout params. The view is added below only
    // when attachToParent is true, and then parent must not be null.
    final View root = inflater.inflate(R.layout.list_item_menu_category_linear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static ListItemMenuCategoryLinearBinding bind(@NotNull final View rootView) {
    int id;
    // Each lookup first stores its ID in id, so after a break id names the view that failed. If
    // categoryTitle alone is missing, the message reports the resource name of R.id.categoryTitle.
    missingId: {
      id = R.id.categoryChildCount;
      final TextView categoryChildCount = ViewBindings.findChildViewById(rootView, id);
      if (categoryChildCount == null) {
        break missingId;
      }

      id = R.id.categoryDivider;
      final View categoryDivider = ViewBindings.findChildViewById(rootView, id);
      if (categoryDivider == null) {
        break missingId;
      }

      id = R.id.categoryTitle;
      final TextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      // The same root is passed as both rootView and frontCard, and both casts need a CardView
      // root.
      return new ListItemMenuCategoryLinearBinding((CardView) rootView, categoryChildCount,
          categoryDivider, categoryTitle, (CardView) rootView);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
