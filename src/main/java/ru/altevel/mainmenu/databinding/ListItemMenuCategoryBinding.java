/*
 * Binds list_item_menu_category, a CardView root with a child-count TextView, a divider View and a
 * title TextView. inflate builds the tree and calls bind, which resolves the three children in
 * order and throws on the first that is absent. The root card is also exposed as frontCard, so
 * frontCard and getRoot return the same view.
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
 * @see R.layout#list_item_menu_category
 */
public final class ListItemMenuCategoryBinding implements ViewBinding {
  @NotNull
  private final CardView rootView;

  @NotNull
  public final TextView categoryChildCount;

  @NotNull
  public final View categoryDivider;

  @NotNull
  public final TextView categoryTitle;

  /**
   * bind does not look this up by ID but passes the root CardView here, so it is the same object
   * as rootView.
   */
  @NotNull
  public final CardView frontCard;

  private ListItemMenuCategoryBinding(@NotNull final CardView rootView,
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
  public static ListItemMenuCategoryBinding inflate(@NotNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NotNull
  public static ListItemMenuCategoryBinding inflate(@NotNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // parent only supplies layout params here. Attaching is done explicitly below when requested,
    // and that needs a non-null parent.
    final View root = inflater.inflate(R.layout.list_item_menu_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static ListItemMenuCategoryBinding bind(@NotNull final View rootView) {
    int id;
    // The three lookups run in the order count, divider, title. A layout lacking both the divider
    // and the title fails on the divider, because the break comes before id moves on.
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

      // rootView is cast twice, once as the root and once as frontCard, so it must be a CardView.
      return new ListItemMenuCategoryBinding((CardView) rootView, categoryChildCount,
          categoryDivider, categoryTitle, (CardView) rootView);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
