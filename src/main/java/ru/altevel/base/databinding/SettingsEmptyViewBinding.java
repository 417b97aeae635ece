/*
 * Binds settings_empty_view, a LinearLayout root with two LinearLayouts, two TextViews, an
 * ImageView and a Button, exposed as final typed fields. inflate builds the tree and hands it to
 * bind. bind needs all six children and otherwise throws with the name of the first one missing,
 * in the order the lookups run.
 */
package ru.altevel.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.base.R;

public final class SettingsEmptyViewBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, typed as LinearLayout to match the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout faqBottomView;

  @NonNull
  public final TextView faqTextView;

  @NonNull
  public final TextView hintTextView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final Button leaveRequestButton;

  @NonNull
  public final LinearLayout topView;

  private SettingsEmptyViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout faqBottomView, @NonNull TextView faqTextView, @NonNull TextView hintTextView, @NonNull ImageView iconImageView, @NonNull Button leaveRequestButton, @NonNull LinearLayout topView) {
    this.rootView = rootView;
    this.faqBottomView = faqBottomView;
    this.faqTextView = faqTextView;
    this.hintTextView = hintTextView;
    this.iconImageView = iconImageView;
    this.leaveRequestButton = leaveRequestButton;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so nothing is attached and the root's XML
    // layout params are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so the parent only generates
    // the layout params and addView below does the attaching.
    View root = inflater.inflate(R.layout.settings_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsEmptyViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order and each must succeed before the next one is tried, so only
      // the first missing id is ever reported.
      id = R.id.faqBottomView;
      LinearLayout faqBottomView = ViewBindings.findChildViewById(rootView, id);
      if (faqBottomView == null) {
        break missingId;
      }

      id = R.id.faqTextView;
      TextView faqTextView = ViewBindings.findChildViewById(rootView, id);
      if (faqTextView == null) {
        break missingId;
      }

      id = R.id.hintTextView;
      TextView hintTextView = ViewBindings.findChildViewById(rootView, id);
      if (hintTextView == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.leaveRequestButton;
      // The view found must actually be a Button; a view of another type throws ClassCastException
      // here rather than the missing-view error.
      Button leaveRequestButton = ViewBindings.findChildViewById(rootView, id);
      if (leaveRequestButton == null) {
        break missingId;
      }

      id = R.id.topView;
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      return new SettingsEmptyViewBinding((LinearLayout) rootView, faqBottomView, faqTextView, hintTextView, iconImageView, leaveRequestButton, topView);
    }
    // Reached only through break missingId, so at this point id always holds a looked-up id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
