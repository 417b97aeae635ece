/*
 * Binds the payment_flow_bonus_balls_fragment layout, a LinearLayout root with seven required
 * children. These children are mostly TextViews, plus one CalculatorLayout from the base module.
 * inflate creates the tree and passes its root to bind, which resolves the children in order and
 * fails on the first one missing, reporting its resource name. The resulting object only holds
 * references; it keeps no other state and runs no logic beyond binding.
 */
package ru.altevel.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.base.presentation.ui.views.CalculatorLayout;
import ru.altevel.payment.R;

public final class PaymentFlowBonusBallsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bonusClientNameTextView;

  @NonNull
  public final TextView bonusClientPointsTextView;

  /**
   * Declared as TextView although named as a button, so only TextView methods such as click
   * listeners are available without a cast.
   */
  @NonNull
  public final TextView maxPointsButton;

  @NonNull
  public final TextView pointsHintView;

  @NonNull
  public final TextView pointsTextView;

  /**
   * Custom view from the base module, kept under this exact field name; the layout must use this
   * class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CalculatorLayout qaslDigitsKeayboard;

  @NonNull
  public final TextView toolbarTextView;

  /**
   * Private, so instances exist only after bind has found all seven views.
   */
  private PaymentFlowBonusBallsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bonusClientNameTextView, @NonNull TextView bonusClientPointsTextView,
      @NonNull TextView maxPointsButton, @NonNull TextView pointsHintView,
      @NonNull TextView pointsTextView, @NonNull CalculatorLayout qaslDigitsKeayboard,
      @NonNull TextView toolbarTextView) {
    this.rootView = rootView;
    this.bonusClientNameTextView = bonusClientNameTextView;
    this.bonusClientPointsTextView = bonusClientPointsTextView;
    this.maxPointsButton = maxPointsButton;
    this.pointsHintView = pointsHintView;
    this.pointsTextView = pointsTextView;
    this.qaslDigitsKeayboard = qaslDigitsKeayboard;
    this.toolbarTextView = toolbarTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentFlowBonusBallsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against the parent for LayoutParams but adds the view separately, so inflate returns
   * the layout root and bind searches that root.
   */
  @NonNull
  public static PaymentFlowBonusBallsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payment_flow_bonus_balls_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup updates id before searching, so a break always leaves id naming the view that
   * failed. For example, with qaslDigitsKeayboard absent, the five TextView lookups before it
   * succeed, and the error names qaslDigitsKeayboard; toolbarTextView is then never checked.
   */
  @NonNull
  public static PaymentFlowBonusBallsFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bonusClientNameTextView;
      TextView bonusClientNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (bonusClientNameTextView == null) {
        break missingId;
      }

      id = R.id.bonusClientPointsTextView;
      TextView bonusClientPointsTextView = ViewBindings.findChildViewById(rootView, id);
      if (bonusClientPointsTextView == null) {
        break missingId;
      }

      id = R.id.maxPointsButton;
      TextView maxPointsButton = ViewBindings.findChildViewById(rootView, id);
      if (maxPointsButton == null) {
        break missingId;
      }

      id = R.id.pointsHintView;
      TextView pointsHintView = ViewBindings.findChildViewById(rootView, id);
      if (pointsHintView == null) {
        break missingId;
      }

      id = R.id.pointsTextView;
      TextView pointsTextView = ViewBindings.findChildViewById(rootView, id);
      if (pointsTextView == null) {
        break missingId;
      }

      id = R.id.qaslDigitsKeayboard;
      CalculatorLayout qaslDigitsKeayboard = ViewBindings.findChildViewById(rootView, id);
      if (qaslDigitsKeayboard == null) {
        break missingId;
      }

      id = R.id.toolbarTextView;
      TextView toolbarTextView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTextView == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view; the root must be a LinearLayout, or
      // this cast throws.
      return new PaymentFlowBonusBallsFragmentBinding((LinearLayout) rootView,
          bonusClientNameTextView, bonusClientPointsTextView, maxPointsButton, pointsHintView,
          pointsTextView, qaslDigitsKeayboard, toolbarTextView);
    }
    // Only reached by a break; the int id is resolved to its resource name for a readable
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
