/*
 * Builds a typed holder for the views of the fragment_advance_sum_input layout. The inflate
 * overloads inflate that layout and pass its root to bind, which looks up four TextView children
 * by id. If a child is missing, bind throws a NullPointerException naming the first id it cannot
 * find. The root must be a LinearLayout, and rootAdvancedSumLL holds that same root rather than a
 * child, so it and getRoot return one view.
 */
package ru.altevel.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.order.R;

public final class FragmentAdvanceSumInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView leftTextView;

  @NonNull
  public final TextView paymentSumTextView;

  @NonNull
  public final LinearLayout rootAdvancedSumLL;

  @NonNull
  public final TextView sumInputTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private, so instances come only from bind, and only after every lookup has succeeded.
   */
  private FragmentAdvanceSumInputBinding(@NonNull LinearLayout rootView,
      @NonNull TextView leftTextView, @NonNull TextView paymentSumTextView,
      @NonNull LinearLayout rootAdvancedSumLL, @NonNull TextView sumInputTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.leftTextView = leftTextView;
    this.paymentSumTextView = paymentSumTextView;
    this.rootAdvancedSumLL = rootAdvancedSumLL;
    this.sumInputTextView = sumInputTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdvanceSumInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdvanceSumInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root itself rather than the
    // parent. addView below attaches on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_advance_sum_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdvanceSumInputBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks to one shared throw. id is set before each lookup, so it names
    // the first missing view in this lookup order.
    missingId: {
      id = R.id.leftTextView;
      TextView leftTextView = ViewBindings.findChildViewById(rootView, id);
      if (leftTextView == null) {
        break missingId;
      }

      id = R.id.paymentSumTextView;
      TextView paymentSumTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentSumTextView == null) {
        break missingId;
      }

      // The root carries this id and the child search does not include the root, so the root is
      // cast and reused instead of looked up.
      LinearLayout rootAdvancedSumLL = (LinearLayout) rootView;

      id = R.id.sumInputTextView;
      TextView sumInputTextView = ViewBindings.findChildViewById(rootView, id);
      if (sumInputTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new FragmentAdvanceSumInputBinding((LinearLayout) rootView, leftTextView,
          paymentSumTextView, rootAdvancedSumLL, sumInputTextView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
