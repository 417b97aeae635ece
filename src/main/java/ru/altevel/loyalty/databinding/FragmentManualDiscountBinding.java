/*
 * Wraps the manual-discount layout, which shows two pairs of texts, one pair for money and one for
 * percent, each with a big and a small view. inflate creates the LinearLayout root and delegates
 * to bind. bind finds the four texts in order and fails with a NullPointerException naming the
 * first missing id. The rootManualDiscount field is not looked up by id: it is the root itself.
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

public final class FragmentManualDiscountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView moneyBigTextView;

  @NonNull
  public final TextView moneySmallTextView;

  @NonNull
  public final TextView percentBigTextView;

  @NonNull
  public final TextView percentSmallTextView;

  @NonNull
  public final LinearLayout rootManualDiscount;

  private FragmentManualDiscountBinding(@NonNull LinearLayout rootView,
      @NonNull TextView moneyBigTextView, @NonNull TextView moneySmallTextView,
      @NonNull TextView percentBigTextView, @NonNull TextView percentSmallTextView,
      @NonNull LinearLayout rootManualDiscount) {
    this.rootView = rootView;
    this.moneyBigTextView = moneyBigTextView;
    this.moneySmallTextView = moneySmallTextView;
    this.percentBigTextView = percentBigTextView;
    this.percentSmallTextView = percentSmallTextView;
    this.rootManualDiscount = rootManualDiscount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManualDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManualDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params; attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_manual_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManualDiscountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.moneyBigTextView;
      TextView moneyBigTextView = ViewBindings.findChildViewById(rootView, id);
      if (moneyBigTextView == null) {
        break missingId;
      }

      id = R.id.moneySmallTextView;
      TextView moneySmallTextView = ViewBindings.findChildViewById(rootView, id);
      if (moneySmallTextView == null) {
        break missingId;
      }

      id = R.id.percentBigTextView;
      TextView percentBigTextView = ViewBindings.findChildViewById(rootView, id);
      if (percentBigTextView == null) {
        break missingId;
      }

      // This is the last lookup; if it fails, the exception names percentSmallTextView, since id
      // was just set to it.
      id = R.id.percentSmallTextView;
      TextView percentSmallTextView = ViewBindings.findChildViewById(rootView, id);
      if (percentSmallTextView == null) {
        break missingId;
      }

      // This field is not searched for: the root view itself fills it, and the cast requires the
      // layout root to be a LinearLayout.
      LinearLayout rootManualDiscount = (LinearLayout) rootView;

      // rootView is passed twice, as the private root and as rootManualDiscount, so both fields
      // refer to one view.
      return new FragmentManualDiscountBinding((LinearLayout) rootView, moneyBigTextView,
          moneySmallTextView, percentBigTextView, percentSmallTextView, rootManualDiscount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
