/*
 * Wraps one selectable discount row of the dialog: a checkbox, two texts, info and delete buttons,
 * and a separate clickable view. inflate creates the ConstraintLayout root and passes it to bind,
 * which resolves the six children in a fixed order and stops at the first absent one. A binding is
 * returned only when all six were found, so its fields can be used without null checks.
 */
package ru.altevel.loyalty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.base.presentation.ui.views.ImageTextView;
import ru.altevel.loyalty.R;

public final class FragmentDialogDiscountItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  /**
   * Held as a plain View, so a widget of any type with this id satisfies bind.
   */
  @NonNull
  public final View clickableView;

  /**
   * The lookup in bind casts to ImageTextView, so a view of another class under this id fails with
   * ClassCastException rather than returning null.
   */
  @NonNull
  public final ImageTextView deleteButton;

  @NonNull
  public final TextView descTextView;

  @NonNull
  public final ImageTextView infoButton;

  @NonNull
  public final TextView topTextView;

  private FragmentDialogDiscountItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBox, @NonNull View clickableView, @NonNull ImageTextView deleteButton,
      @NonNull TextView descTextView, @NonNull ImageTextView infoButton,
      @NonNull TextView topTextView) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.clickableView = clickableView;
    this.deleteButton = deleteButton;
    this.descTextView = descTextView;
    this.infoButton = infoButton;
    this.topTextView = topTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogDiscountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogDiscountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the row layout params built by the container; addView
    // below attaches it if asked.
    View root = inflater.inflate(R.layout.fragment_dialog_discount_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogDiscountItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups run in declaration order: checkBox, clickableView, deleteButton, descTextView,
    // infoButton, topTextView. If checkBox and topTextView were both missing, the message would
    // name checkBox.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.clickableView;
      View clickableView = ViewBindings.findChildViewById(rootView, id);
      if (clickableView == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      ImageTextView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.descTextView;
      TextView descTextView = ViewBindings.findChildViewById(rootView, id);
      if (descTextView == null) {
        break missingId;
      }

      id = R.id.infoButton;
      ImageTextView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.topTextView;
      TextView topTextView = ViewBindings.findChildViewById(rootView, id);
      if (topTextView == null) {
        break missingId;
      }

      return new FragmentDialogDiscountItemBinding((ConstraintLayout) rootView, checkBox,
          clickableView, deleteButton, descTextView, infoButton, topTextView);
    }
    // id is whichever lookup failed first, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
