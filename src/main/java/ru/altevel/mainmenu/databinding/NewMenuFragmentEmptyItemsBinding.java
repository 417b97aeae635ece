/*
 * Binds the new_menu_fragment_empty_items layout: a LinearLayout root with a create Button, an
 * ImageView and two TextViews. It is used both standalone through inflate and as a nested binding
 * when NewMenuFragmentBinding hands it an included view; in both cases bind checks the four
 * children and casts the root.
 */
package ru.altevel.mainmenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.mainmenu.R;

public final class NewMenuFragmentEmptyItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button emptyGoodsCreateButton;

  @NonNull
  public final ImageView emptyGoodsImage;

  @NonNull
  public final TextView emptyGoodsListTextHint;

  @NonNull
  public final TextView emptyGoodsText;

  private NewMenuFragmentEmptyItemsBinding(@NonNull LinearLayout rootView,
      @NonNull Button emptyGoodsCreateButton, @NonNull ImageView emptyGoodsImage,
      @NonNull TextView emptyGoodsListTextHint, @NonNull TextView emptyGoodsText) {
    this.rootView = rootView;
    this.emptyGoodsCreateButton = emptyGoodsCreateButton;
    this.emptyGoodsImage = emptyGoodsImage;
    this.emptyGoodsListTextHint = emptyGoodsListTextHint;
    this.emptyGoodsText = emptyGoodsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewMenuFragmentEmptyItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewMenuFragmentEmptyItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done manually after inflation, so the parent argument only shapes layout
    // params unless attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.new_menu_fragment_empty_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewMenuFragmentEmptyItemsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Ids are checked in field order with id updated first; if emptyGoodsImage and emptyGoodsText
    // were both missing, the exception would name only emptyGoodsImage.
    missingId: {
      id = R.id.emptyGoodsCreateButton;
      Button emptyGoodsCreateButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyGoodsCreateButton == null) {
        break missingId;
      }

      id = R.id.emptyGoodsImage;
      ImageView emptyGoodsImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyGoodsImage == null) {
        break missingId;
      }

      id = R.id.emptyGoodsListTextHint;
      TextView emptyGoodsListTextHint = ViewBindings.findChildViewById(rootView, id);
      if (emptyGoodsListTextHint == null) {
        break missingId;
      }

      id = R.id.emptyGoodsText;
      TextView emptyGoodsText = ViewBindings.findChildViewById(rootView, id);
      if (emptyGoodsText == null) {
        break missingId;
      }

      // When bound from an include, the include's root must be a LinearLayout here or this cast
      // throws ClassCastException.
      return new NewMenuFragmentEmptyItemsBinding((LinearLayout) rootView, emptyGoodsCreateButton,
          emptyGoodsImage, emptyGoodsListTextHint, emptyGoodsText);
    }
    // In nested use this exception propagates out of the enclosing binding's bind, naming an id
    // from this layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
