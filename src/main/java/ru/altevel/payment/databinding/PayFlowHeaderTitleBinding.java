/*
 * Binds the pay_flow_header_title layout, whose whole tree is a single TextView, so there are no
 * child lookups. bind casts the root and stores it twice: once as the private root and once as the
 * public title field.
 */
package ru.altevel.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.altevel.payment.R;

public final class PayFlowHeaderTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView; changing its text or visibility changes the root view itself.
   */
  @NonNull
  public final TextView fragmentDialogWithHeaderTitleTextView;

  private PayFlowHeaderTitleBinding(@NonNull TextView rootView,
      @NonNull TextView fragmentDialogWithHeaderTitleTextView) {
    this.rootView = rootView;
    this.fragmentDialogWithHeaderTitleTextView = fragmentDialogWithHeaderTitleTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PayFlowHeaderTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayFlowHeaderTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pay_flow_header_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayFlowHeaderTitleBinding bind(@NonNull View rootView) {
    // With no lookups to fail, this check and the cast below are the only validation; a root that
    // is not a TextView fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView textView = (TextView) rootView;

    return new PayFlowHeaderTitleBinding((TextView) rootView, textView);
  }
}
