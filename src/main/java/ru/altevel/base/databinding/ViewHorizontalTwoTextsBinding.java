/*
 * Binds the view_horizontal_two_texts layout: a RelativeLayout root with two TextViews,
 * leftTextView and paymentSumTextView. bind finds both texts by id and exposes the root twice,
 * once as rootView through getRoot and once as the public rootLayout field.
 */
package ru.altevel.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.base.R;

public final class ViewHorizontalTwoTextsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView leftTextView;

  @NonNull
  public final TextView paymentSumTextView;

  /**
   * When the binding comes from bind, this is the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  private ViewHorizontalTwoTextsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView leftTextView, @NonNull TextView paymentSumTextView,
      @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.leftTextView = leftTextView;
    this.paymentSumTextView = paymentSumTextView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHorizontalTwoTextsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHorizontalTwoTextsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_horizontal_two_texts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHorizontalTwoTextsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // leftTextView is searched first, so if both texts are absent, the message names leftTextView.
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

      // The root needs no lookup. It is cast only after both texts are found, so an absent text is
      // reported before a wrong root type would be.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new ViewHorizontalTwoTextsBinding((RelativeLayout) rootView, leftTextView,
          paymentSumTextView, rootLayout);
    }
    // Reached only through a break above, with id naming the text view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
