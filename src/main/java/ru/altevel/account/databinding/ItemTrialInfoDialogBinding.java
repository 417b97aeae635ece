/*
 * Binds a layout whose root is itself a TextView, so there are no children to look up. bind casts
 * the root and stores it twice, as the root and as featureItemTextView.
 */
package ru.altevel.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.altevel.account.R;

public final class ItemTrialInfoDialogBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView featureItemTextView;

  private ItemTrialInfoDialogBinding(@NonNull TextView rootView,
      @NonNull TextView featureItemTextView) {
    this.rootView = rootView;
    this.featureItemTextView = featureItemTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrialInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrialInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_trial_info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrialInfoDialogBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a null root would pass both casts and be
    // stored; instead it fails with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the same object as the root, so getRoot and featureItemTextView return one view. A
    // root that is not a TextView throws ClassCastException.
    TextView featureItemTextView = (TextView) rootView;

    return new ItemTrialInfoDialogBinding((TextView) rootView, featureItemTextView);
  }
}
