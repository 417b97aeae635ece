/*
 * Binds one assistance menu item layout, view_assistance_menu_item, whose ConstraintLayout root is
 * exposed twice, privately through getRoot and publicly as mainBackground. bind searches for the
 * two text views, the icon background and the icon image in that order. If any is absent, it
 * throws and names the first missing one. mainBackground needs no lookup because it is the root
 * view itself.
 */
package ru.altevel.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.support.R;

public final class ViewAssistanceMenuItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView descTextView;

  public final TextView headerTextView;

  public final View iconBackgroundView;

  public final ImageView iconImageView;

  /**
   * The same object as rootView, set by bind from the root rather than found by id.
   */
  public final ConstraintLayout mainBackground;

  private ViewAssistanceMenuItemBinding(ConstraintLayout rootView,
      TextView descTextView, TextView headerTextView,
      View iconBackgroundView, ImageView iconImageView,
      ConstraintLayout mainBackground) {
    this.rootView = rootView;
    this.descTextView = descTextView;
    this.headerTextView = headerTextView;
    this.iconBackgroundView = iconBackgroundView;
    this.iconImageView = iconImageView;
    this.mainBackground = mainBackground;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ViewAssistanceMenuItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewAssistanceMenuItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The false argument defers attachment to the addView call below, which runs only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_assistance_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewAssistanceMenuItemBinding bind(View rootView) {
    // A missing child breaks out with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.descTextView;
      TextView descTextView = ViewBindings.findChildViewById(rootView, id);
      if (descTextView == null) {
        break missingId;
      }

      id = R.id.headerTextView;
      TextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      id = R.id.iconBackgroundView;
      View iconBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (iconBackgroundView == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      // Taken from the root instead of looked up by id, so it can never be reported missing; the
      // cast fails with ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout mainBackground = (ConstraintLayout) rootView;

      return new ViewAssistanceMenuItemBinding((ConstraintLayout) rootView, descTextView,
          headerTextView, iconBackgroundView, iconImageView, mainBackground);
    }
    // id still holds the last id assigned, which is the child that was null, for example
    // R.id.iconImageView when the first three children were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
