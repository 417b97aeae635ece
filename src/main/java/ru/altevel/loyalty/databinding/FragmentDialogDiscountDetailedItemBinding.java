/*
 * Wraps one row of the detailed-discount dialog, a LinearLayout holding a title and an info text.
 * The inflate overloads create the row and delegate to bind. bind looks up the info view first and
 * the title second, and that order fixes which id the exception names when both are absent.
 */
package ru.altevel.loyalty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.loyalty.R;

public final class FragmentDialogDiscountDetailedItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView discountDetailedItemInfo;

  @NonNull
  public final TextView discountDetailedItemTitle;

  private FragmentDialogDiscountDetailedItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView discountDetailedItemInfo, @NonNull TextView discountDetailedItemTitle) {
    this.rootView = rootView;
    this.discountDetailedItemInfo = discountDetailedItemInfo;
    this.discountDetailedItemTitle = discountDetailedItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogDiscountDetailedItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogDiscountDetailedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attachment happens in the next
    // step.
    View root = inflater.inflate(R.layout.fragment_dialog_discount_detailed_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogDiscountDetailedItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.discountDetailedItemInfo;
      TextView discountDetailedItemInfo = ViewBindings.findChildViewById(rootView, id);
      if (discountDetailedItemInfo == null) {
        break missingId;
      }

      // Checked only once the info view was found, so if both are missing the message names
      // discountDetailedItemInfo.
      id = R.id.discountDetailedItemTitle;
      TextView discountDetailedItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (discountDetailedItemTitle == null) {
        break missingId;
      }

      return new FragmentDialogDiscountDetailedItemBinding((LinearLayout) rootView,
          discountDetailedItemInfo, discountDetailedItemTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
