/*
 * Binds list_item_menu_product_linear, which has the same product views as
 * ListItemMenuProductBinding plus an extra dummyTextView. They sit inside a CardView root: title,
 * price, stock count and its icon, image, blocked marker, checkmark, divider and an inner
 * ConstraintLayout. inflate creates the tree and calls bind, which resolves all ten children in
 * declared order and throws on the first missing one, naming it. A returned binding therefore
 * holds non-null references in every field.
 */
package ru.altevel.mainmenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.altevel.mainmenu.R;

/**
 * @see R.layout#list_item_menu_product_linear
 */
public final class ListItemMenuProductLinearBinding implements ViewBinding {
  @NotNull
  private final CardView rootView;

  /**
   * This view is required like the other children. A layout without this ID makes bind throw
   * before any other lookup runs.
   */
  @NotNull
  public final TextView dummyTextView;

  @NotNull
  public final AppCompatImageView itemBlocked;

  @NotNull
  public final View itemDivider;

  @NotNull
  public final ImageView itemImage;

  @NotNull
  public final ConstraintLayout itemLayout;

  @NotNull
  public final TextView itemPrice;

  @NotNull
  public final TextView itemTitle;

  @NotNull
  public final TextView itemsLeft;

  @NotNull
  public final AppCompatImageView itemsLeftImg;

  @NotNull
  public final ImageView listItemMenuCheckmark;

  /**
   * Arguments are positional, and many share a type: four are TextViews and two are
   * AppCompatImageViews. Swapped arguments would therefore compile but wire the wrong widgets.
   */
  private ListItemMenuProductLinearBinding(@NotNull final CardView rootView,
      @NotNull final TextView dummyTextView, @NotNull final AppCompatImageView itemBlocked,
      @NotNull final View itemDivider, @NotNull final ImageView itemImage,
      @NotNull final ConstraintLayout itemLayout, @NotNull final TextView itemPrice,
      @NotNull final TextView itemTitle, @NotNull final TextView itemsLeft,
      @NotNull final AppCompatImageView itemsLeftImg, @NotNull final ImageView listItemMenuCheckmark) {
    this.rootView = rootView;
    this.dummyTextView = dummyTextView;
    this.itemBlocked = itemBlocked;
    this.itemDivider = itemDivider;
    this.itemImage = itemImage;
    this.itemLayout = itemLayout;
    this.itemPrice = itemPrice;
    this.itemTitle = itemTitle;
    this.itemsLeft = itemsLeft;
    this.itemsLeftImg = itemsLeftImg;
    this.listItemMenuCheckmark = listItemMenuCheckmark;
  }

  @Override
  @NotNull
  public CardView getRoot() {
    return rootView;
  }

  @NotNull
  public static ListItemMenuProductLinearBinding inflate(@NotNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NotNull
  public static ListItemMenuProductLinearBinding inflate(@NotNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The inflater uses parent only for layout params. The explicit addView below attaches the
    // view when asked, and then parent must be non-null.
    final View root = inflater.inflate(R.layout.list_item_menu_product_linear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static ListItemMenuProductLinearBinding bind(@NotNull final View rootView) {
    int id;
    // id is reassigned before each lookup, so the throw below names the view that broke the chain.
    // dummyTextView is checked first, so a layout missing both it and itemTitle reports
    // dummyTextView.
    missingId: {
      id = R.id.dummyTextView;
      final TextView dummyTextView = ViewBindings.findChildViewById(rootView, id);
      if (dummyTextView == null) {
        break missingId;
      }

      id = R.id.itemBlocked;
      final AppCompatImageView itemBlocked = ViewBindings.findChildViewById(rootView, id);
      if (itemBlocked == null) {
        break missingId;
      }

      id = R.id.itemDivider;
      final View itemDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemDivider == null) {
        break missingId;
      }

      id = R.id.itemImage;
      final ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      final ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.itemPrice;
      final TextView itemPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemPrice == null) {
        break missingId;
      }

      id = R.id.itemTitle;
      final TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.itemsLeft;
      final TextView itemsLeft = ViewBindings.findChildViewById(rootView, id);
      if (itemsLeft == null) {
        break missingId;
      }

      id = R.id.itemsLeftImg;
      final AppCompatImageView itemsLeftImg = ViewBindings.findChildViewById(rootView, id);
      if (itemsLeftImg == null) {
        break missingId;
      }

      // This ID is written in snake case, while the field it fills is named listItemMenuCheckmark.
      id = R.id.list_item_menu_checkmark;
      final ImageView listItemMenuCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (listItemMenuCheckmark == null) {
        break missingId;
      }

      // The cast requires rootView to be a CardView, the type that getRoot returns.
      return new ListItemMenuProductLinearBinding((CardView) rootView, dummyTextView, itemBlocked,
          itemDivider, itemImage, itemLayout, itemPrice, itemTitle, itemsLeft, itemsLeftImg,
          listItemMenuCheckmark);
    }
    // The message appends the package:type/name form of whichever ID id held when the lookup chain
    // broke.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
