/*
 * Binds the view_image_text_view layout: a ConstraintLayout root with an icon, a view named
 * iconClicker, a count badge, left, right and bottom texts, four border views and a Space. inflate
 * hands the new tree to bind, which resolves eleven children by id in alphabetical order and
 * reuses the root as rootConstraint. If any one child is absent, bind throws with that child's
 * resource name, so a returned binding never has a null child field.
 */
package ru.altevel.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.base.R;

public final class ViewImageTextViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four border fields and iconClicker are typed as plain View, so only View methods are
   * available on them without a cast.
   */
  @NonNull
  public final View bottomBorder;

  @NonNull
  public final TextView bottomTextView;

  @NonNull
  public final TextView countBadge;

  @NonNull
  public final View iconClicker;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final View leftBorder;

  @NonNull
  public final TextView leftTextView;

  @NonNull
  public final View rightBorder;

  @NonNull
  public final TextView rightTextView;

  /**
   * rootConstraint is the same ConstraintLayout object as rootView, because bind passes the cast
   * root for both.
   */
  @NonNull
  public final ConstraintLayout rootConstraint;

  @NonNull
  public final Space space;

  @NonNull
  public final View topBorder;

  private ViewImageTextViewBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomBorder,
      @NonNull TextView bottomTextView, @NonNull TextView countBadge, @NonNull View iconClicker,
      @NonNull ImageView iconImageView, @NonNull View leftBorder, @NonNull TextView leftTextView,
      @NonNull View rightBorder, @NonNull TextView rightTextView,
      @NonNull ConstraintLayout rootConstraint, @NonNull Space space, @NonNull View topBorder) {
    this.rootView = rootView;
    this.bottomBorder = bottomBorder;
    this.bottomTextView = bottomTextView;
    this.countBadge = countBadge;
    this.iconClicker = iconClicker;
    this.iconImageView = iconImageView;
    this.leftBorder = leftBorder;
    this.leftTextView = leftTextView;
    this.rightBorder = rightBorder;
    this.rightTextView = rightTextView;
    this.rootConstraint = rootConstraint;
    this.space = space;
    this.topBorder = topBorder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImageTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so layout params declared on the XML root are not applied, and the root
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImageTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_image_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImageTextViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups follow the field names alphabetically. If both leftBorder and topBorder are absent,
    // id is R.id.leftBorder when the break fires, and the message reports only that one.
    missingId: {
      id = R.id.bottomBorder;
      View bottomBorder = ViewBindings.findChildViewById(rootView, id);
      if (bottomBorder == null) {
        break missingId;
      }

      id = R.id.bottomTextView;
      TextView bottomTextView = ViewBindings.findChildViewById(rootView, id);
      if (bottomTextView == null) {
        break missingId;
      }

      id = R.id.countBadge;
      TextView countBadge = ViewBindings.findChildViewById(rootView, id);
      if (countBadge == null) {
        break missingId;
      }

      id = R.id.iconClicker;
      View iconClicker = ViewBindings.findChildViewById(rootView, id);
      if (iconClicker == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.leftBorder;
      View leftBorder = ViewBindings.findChildViewById(rootView, id);
      if (leftBorder == null) {
        break missingId;
      }

      id = R.id.leftTextView;
      TextView leftTextView = ViewBindings.findChildViewById(rootView, id);
      if (leftTextView == null) {
        break missingId;
      }

      id = R.id.rightBorder;
      View rightBorder = ViewBindings.findChildViewById(rootView, id);
      if (rightBorder == null) {
        break missingId;
      }

      id = R.id.rightTextView;
      TextView rightTextView = ViewBindings.findChildViewById(rootView, id);
      if (rightTextView == null) {
        break missingId;
      }

      // The cast happens between rightTextView and space. A root that is not a ConstraintLayout
      // therefore throws ClassCastException only after the first nine children have been found.
      ConstraintLayout rootConstraint = (ConstraintLayout) rootView;

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.topBorder;
      View topBorder = ViewBindings.findChildViewById(rootView, id);
      if (topBorder == null) {
        break missingId;
      }

      // The argument order must match the constructor's: thirteen views in all, with rootView and
      // rootConstraint both receiving the root.
      return new ViewImageTextViewBinding((ConstraintLayout) rootView, bottomBorder, bottomTextView,
          countBadge, iconClicker, iconImageView, leftBorder, leftTextView, rightBorder,
          rightTextView, rootConstraint, space, topBorder);
    }
    // Reached only from a break, when id still holds the resource id of the first child that
    // findChildViewById could not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
