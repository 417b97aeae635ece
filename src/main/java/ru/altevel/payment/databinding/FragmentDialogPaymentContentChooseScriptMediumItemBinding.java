/*
 * Wraps the fragment_dialog_payment_content_choose_script_medium_item layout, whose root is a
 * ConstraintLayout holding two TextViews and two ImageViews. inflate builds the tree and delegates
 * to bind. bind finds the four children by ID in order and then builds the instance. The fifth
 * field is not looked up; it is the root itself, so it and getRoot return the same object.
 */
package ru.altevel.payment.databinding;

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

import ru.altevel.payment.R;

public final class FragmentDialogPaymentContentChooseScriptMediumItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fragmentDialogPaymentChooseScriptItemDisableDescriptionText;

  @NonNull
  public final ImageView fragmentDialogPaymentChooseScriptItemIcon;

  @NonNull
  public final TextView fragmentDialogPaymentChooseScriptItemLabel;

  @NonNull
  public final ImageView fragmentDialogPaymentChooseScriptItemLocker;

  /**
   * Holds the same ConstraintLayout as rootView. bind assigns the root to it directly instead of
   * searching for a child.
   */
  @NonNull
  public final ConstraintLayout fragmentDialogPaymentChooseWithSmsCardCardView;

  /**
   * The constructor is private, so instances come only from bind. All five view arguments are
   * non-null by the time bind calls it.
   */
  private FragmentDialogPaymentContentChooseScriptMediumItemBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull TextView fragmentDialogPaymentChooseScriptItemDisableDescriptionText,
      @NonNull ImageView fragmentDialogPaymentChooseScriptItemIcon,
      @NonNull TextView fragmentDialogPaymentChooseScriptItemLabel,
      @NonNull ImageView fragmentDialogPaymentChooseScriptItemLocker,
      @NonNull ConstraintLayout fragmentDialogPaymentChooseWithSmsCardCardView) {
    this.rootView = rootView;
    this.fragmentDialogPaymentChooseScriptItemDisableDescriptionText = fragmentDialogPaymentChooseScriptItemDisableDescriptionText;
    this.fragmentDialogPaymentChooseScriptItemIcon = fragmentDialogPaymentChooseScriptItemIcon;
    this.fragmentDialogPaymentChooseScriptItemLabel = fragmentDialogPaymentChooseScriptItemLabel;
    this.fragmentDialogPaymentChooseScriptItemLocker = fragmentDialogPaymentChooseScriptItemLocker;
    this.fragmentDialogPaymentChooseWithSmsCardCardView = fragmentDialogPaymentChooseWithSmsCardCardView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogPaymentContentChooseScriptMediumItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogPaymentContentChooseScriptMediumItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters, and attaching happens below. attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_dialog_payment_content_choose_script_medium_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogPaymentContentChooseScriptMediumItemBinding bind(
      @NonNull View rootView) {
    int id;
    // Each step stores the ID before searching, so a break leaves id on the child that was not
    // found. For example, if the description text and icon exist but the label does not, id is
    // R.id.fragment_dialog_payment_choose_script_item_label, and the locker is never searched.
    missingId: {
      id = R.id.fragment_dialog_payment_choose_script_item_disable_description_text;
      TextView fragmentDialogPaymentChooseScriptItemDisableDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDialogPaymentChooseScriptItemDisableDescriptionText == null) {
        break missingId;
      }

      id = R.id.fragment_dialog_payment_choose_script_item_icon;
      ImageView fragmentDialogPaymentChooseScriptItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDialogPaymentChooseScriptItemIcon == null) {
        break missingId;
      }

      id = R.id.fragment_dialog_payment_choose_script_item_label;
      TextView fragmentDialogPaymentChooseScriptItemLabel = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDialogPaymentChooseScriptItemLabel == null) {
        break missingId;
      }

      id = R.id.fragment_dialog_payment_choose_script_item_locker;
      ImageView fragmentDialogPaymentChooseScriptItemLocker = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDialogPaymentChooseScriptItemLocker == null) {
        break missingId;
      }

      // The root cannot be absent, so no null check is needed. The cast requires the root to be a
      // ConstraintLayout; otherwise it throws ClassCastException.
      ConstraintLayout fragmentDialogPaymentChooseWithSmsCardCardView = (ConstraintLayout) rootView;

      // The same root object is passed twice, once as rootView and once as the card view field.
      return new FragmentDialogPaymentContentChooseScriptMediumItemBinding((ConstraintLayout) rootView,
          fragmentDialogPaymentChooseScriptItemDisableDescriptionText,
          fragmentDialogPaymentChooseScriptItemIcon, fragmentDialogPaymentChooseScriptItemLabel,
          fragmentDialogPaymentChooseScriptItemLocker, fragmentDialogPaymentChooseWithSmsCardCardView);
    }
    // The numeric ID is converted to its package:type/entry name before being put into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
