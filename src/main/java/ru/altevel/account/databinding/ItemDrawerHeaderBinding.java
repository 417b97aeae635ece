/*
 * Binds the drawer header layout: a LinearLayout root with an arrow row and its image, text fields
 * for business type, cash register id, email and name, and a hiddenHeaderView section. The inflate
 * overloads create the tree from R.layout.item_drawer_header. bind then resolves all seven
 * children by id, in field order, and builds the instance. FragmentDrawerMenuBinding calls bind on
 * the view found under its drawerHeaderView id, so changing ids in this layout affects both
 * classes.
 */
package ru.altevel.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.account.R;

public final class ItemDrawerHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout arrowClickableView;

  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final TextView businessTypeTextView;

  @NonNull
  public final TextView cashRegisterIdTextView;

  @NonNull
  public final TextView emailTextView;

  /**
   * Required like the others: bind fails if it is absent. Because findViewById ignores visibility,
   * a present view that is gone or invisible is still found.
   */
  @NonNull
  public final LinearLayout hiddenHeaderView;

  @NonNull
  public final TextView nameTextView;

  private ItemDrawerHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout arrowClickableView, @NonNull ImageView arrowImageView,
      @NonNull TextView businessTypeTextView, @NonNull TextView cashRegisterIdTextView,
      @NonNull TextView emailTextView, @NonNull LinearLayout hiddenHeaderView,
      @NonNull TextView nameTextView) {
    this.rootView = rootView;
    this.arrowClickableView = arrowClickableView;
    this.arrowImageView = arrowImageView;
    this.businessTypeTextView = businessTypeTextView;
    this.cashRegisterIdTextView = cashRegisterIdTextView;
    this.emailTextView = emailTextView;
    this.hiddenHeaderView = hiddenHeaderView;
    this.nameTextView = nameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_drawer_header, parent, false);
    // The inflate above used attachToRoot false, so attaching happens here, and attachToParent
    // true with a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrawerHeaderBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // The order of checks decides which id is reported. With both emailTextView and nameTextView
      // missing, the message names emailTextView, since it is looked up first.
      id = R.id.arrowClickableView;
      LinearLayout arrowClickableView = ViewBindings.findChildViewById(rootView, id);
      if (arrowClickableView == null) {
        break missingId;
      }

      id = R.id.arrowImageView;
      ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.businessTypeTextView;
      TextView businessTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (businessTypeTextView == null) {
        break missingId;
      }

      id = R.id.cashRegisterIdTextView;
      TextView cashRegisterIdTextView = ViewBindings.findChildViewById(rootView, id);
      if (cashRegisterIdTextView == null) {
        break missingId;
      }

      id = R.id.emailTextView;
      TextView emailTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailTextView == null) {
        break missingId;
      }

      id = R.id.hiddenHeaderView;
      LinearLayout hiddenHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (hiddenHeaderView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout comes last, so a different root type throws
      // ClassCastException even though every child was found.
      return new ItemDrawerHeaderBinding((LinearLayout) rootView, arrowClickableView,
          arrowImageView, businessTypeTextView, cashRegisterIdTextView, emailTextView,
          hiddenHeaderView, nameTextView);
    }
    // Resolves the id to its resource name for the message; the thrown type is
    // NullPointerException whichever view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
