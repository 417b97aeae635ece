/*
 * Binds list_item_menu_product, a CardView root that holds the views of one product entry. These
 * are a title, a price, a stock count with its icon, an image, a blocked marker, a checkmark, a
 * divider and an inner ConstraintLayout. inflate builds the tree and hands it to bind, which
 * resolves all nine children in a fixed order and throws on the first that is absent, so a
 * returned binding never holds a null view. Callers then fill in content through the public fields
 * and get the card through getRoot.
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
 * @see R.layout#list_item_menu_product
 */
public final class ListItemMenuProductBinding implements ViewBinding {
  @NotNull
  private final CardView rootView;

  @NotNull
  public final AppCompatImageView itemBlocked;

  @NotNull
  public final View itemDivider;

  @NotNull
  public final ImageView itemImage;

  /**
   * An inner ConstraintLayout found by ID below the root card, and a separate view from rootView.
   */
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
   * Only bind calls this constructor, after every lookup has succeeded. Arguments are positional,
   * and several share a type, so swapping two of them, such as itemPrice and itemTitle, would
   * compile but wire the wrong widgets.
   */
  private ListItemMenuProductBinding(@NotNull final CardView rootView,
      @NotNull final AppCompatImageView itemBlocked, @NotNull final View itemDivider,
      @NotNull final ImageView itemImage, @NotNull final ConstraintLayout itemLayout,
      @NotNull final TextView itemPrice, @NotNull final TextView itemTitle,
      @NotNull final TextView itemsLeft, @NotNull final AppCompatImageView itemsLeftImg,
      @NotNull final ImageView listItemMenuCheckmark) {
    this.rootView = rootView;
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
  public static ListItemMenuProductBinding inflate(@NotNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NotNull
  public static ListItemMenuProductBinding inflate(@NotNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // parent only supplies layout params at inflation. Attaching is a separate addView below, done
    // only when requested, and it needs a non-null parent.
    final View root = inflater.inflate(R.layout.list_item_menu_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static ListItemMenuProductBinding bind(@NotNull final View rootView) {
    int id;
    // The lookups run in the order below, from itemBlocked to list_item_menu_checkmark, and id
    // holds the current one. When several views are absent, the error names the first, for example
    // itemBlocked rather than itemsLeft.
    missingId: {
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

      // This ID is written in snake case, while the matching field and constructor parameter are
      // named listItemMenuCheckmark.
      id = R.id.list_item_menu_checkmark;
      final ImageView listItemMenuCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (listItemMenuCheckmark == null) {
        break missingId;
      }

      // rootView must be a CardView for this cast to succeed.
      return new ListItemMenuProductBinding((CardView) rootView, itemBlocked, itemDivider,
          itemImage, itemLayout, itemPrice, itemTitle, itemsLeft, itemsLeftImg,
          listItemMenuCheckmark);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
