/*
 * Wraps the fragment_atol_pay layout: buttons, text views, a progress bar, a video view, a Lottie
 * animation, a PasswordView and two plain views, all under a root LinearLayout. inflate creates
 * the tree and delegates to bind. bind resolves all nineteen children by ID in a fixed order and
 * then calls the private constructor, so a binding exists only when every child was found. The
 * public fields are final and set once, which keeps them tied to the tree that was bound.
 */
package ru.altevel.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import ru.altevel.base.presentation.ui.views.PasswordView;
import ru.altevel.payment.R;

public final class FragmentAtolPayBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. It is the same object that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button atolPayCancelButton;

  @NonNull
  public final Button atolPayCloseButton;

  @NonNull
  public final Button atolPayContinueButton;

  @NonNull
  public final TextView atolPayHintText;

  @NonNull
  public final ConstraintLayout atolPayHintView;

  @NonNull
  public final ProgressBar atolPayProgressBar;

  @NonNull
  public final Button atolPayRefundButton;

  @NonNull
  public final Button atolPayRetryButton;

  @NonNull
  public final TextView atolPayStatusHintText;

  @NonNull
  public final ImageView atolPayStatusIcon;

  /**
   * Declared as a plain View, so whatever view class the layout places under this ID satisfies the
   * lookup.
   */
  @NonNull
  public final View atolPayStatusIconBg;

  @NonNull
  public final TextView atolPayStatusText;

  @NonNull
  public final ConstraintLayout atolPayStatusView;

  @NonNull
  public final TextView atolPaySumText;

  @NonNull
  public final TextView atolPaySumTitle;

  @NonNull
  public final VideoView atolPayVideoView;

  /**
   * The lookup for this Lottie library view is typed like the framework widgets. If the layout
   * holds a different class under this ID, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView enterPinArrow;

  /**
   * PasswordView comes from the ru.altevel.base module and is resolved the same way as the
   * framework widgets.
   */
  @NonNull
  public final PasswordView pinCodeView;

  /**
   * Also a plain View, so the lookup accepts any class of view under this ID.
   */
  @NonNull
  public final View videoPlaceholder;

  /**
   * The constructor is private, so bind is the only way to obtain an instance. Its arguments
   * follow the order of the lookups in bind.
   */
  private FragmentAtolPayBinding(@NonNull LinearLayout rootView,
      @NonNull Button atolPayCancelButton, @NonNull Button atolPayCloseButton,
      @NonNull Button atolPayContinueButton, @NonNull TextView atolPayHintText,
      @NonNull ConstraintLayout atolPayHintView, @NonNull ProgressBar atolPayProgressBar,
      @NonNull Button atolPayRefundButton, @NonNull Button atolPayRetryButton,
      @NonNull TextView atolPayStatusHintText, @NonNull ImageView atolPayStatusIcon,
      @NonNull View atolPayStatusIconBg, @NonNull TextView atolPayStatusText,
      @NonNull ConstraintLayout atolPayStatusView, @NonNull TextView atolPaySumText,
      @NonNull TextView atolPaySumTitle, @NonNull VideoView atolPayVideoView,
      @NonNull LottieAnimationView enterPinArrow, @NonNull PasswordView pinCodeView,
      @NonNull View videoPlaceholder) {
    this.rootView = rootView;
    this.atolPayCancelButton = atolPayCancelButton;
    this.atolPayCloseButton = atolPayCloseButton;
    this.atolPayContinueButton = atolPayContinueButton;
    this.atolPayHintText = atolPayHintText;
    this.atolPayHintView = atolPayHintView;
    this.atolPayProgressBar = atolPayProgressBar;
    this.atolPayRefundButton = atolPayRefundButton;
    this.atolPayRetryButton = atolPayRetryButton;
    this.atolPayStatusHintText = atolPayStatusHintText;
    this.atolPayStatusIcon = atolPayStatusIcon;
    this.atolPayStatusIconBg = atolPayStatusIconBg;
    this.atolPayStatusText = atolPayStatusText;
    this.atolPayStatusView = atolPayStatusView;
    this.atolPaySumText = atolPaySumText;
    this.atolPaySumTitle = atolPaySumTitle;
    this.atolPayVideoView = atolPayVideoView;
    this.enterPinArrow = enterPinArrow;
    this.pinCodeView = pinCodeView;
    this.videoPlaceholder = videoPlaceholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAtolPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAtolPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters to the inflated root. If attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_atol_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAtolPayBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run from atolPayCancelButton down to videoPlaceholder, and id is updated before
    // each one, so when several children are absent only the first is reported. For example, if
    // both atolPayHintView and pinCodeView are absent, the break happens with id equal to
    // R.id.atolPayHintView, and the message names that one.
    missingId: {
      id = R.id.atolPayCancelButton;
      Button atolPayCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (atolPayCancelButton == null) {
        break missingId;
      }

      id = R.id.atolPayCloseButton;
      Button atolPayCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (atolPayCloseButton == null) {
        break missingId;
      }

      id = R.id.atolPayContinueButton;
      Button atolPayContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (atolPayContinueButton == null) {
        break missingId;
      }

      id = R.id.atolPayHintText;
      TextView atolPayHintText = ViewBindings.findChildViewById(rootView, id);
      if (atolPayHintText == null) {
        break missingId;
      }

      id = R.id.atolPayHintView;
      // findChildViewById is generic, so the declared local type decides the cast. Here the child
      // must be a ConstraintLayout or the assignment throws ClassCastException.
      ConstraintLayout atolPayHintView = ViewBindings.findChildViewById(rootView, id);
      if (atolPayHintView == null) {
        break missingId;
      }

      id = R.id.atolPayProgressBar;
      ProgressBar atolPayProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (atolPayProgressBar == null) {
        break missingId;
      }

      id = R.id.atolPayRefundButton;
      Button atolPayRefundButton = ViewBindings.findChildViewById(rootView, id);
      if (atolPayRefundButton == null) {
        break missingId;
      }

      id = R.id.atolPayRetryButton;
      Button atolPayRetryButton = ViewBindings.findChildViewById(rootView, id);
      if (atolPayRetryButton == null) {
        break missingId;
      }

      id = R.id.atolPayStatusHintText;
      TextView atolPayStatusHintText = ViewBindings.findChildViewById(rootView, id);
      if (atolPayStatusHintText == null) {
        break missingId;
      }

      id = R.id.atolPayStatusIcon;
      ImageView atolPayStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (atolPayStatusIcon == null) {
        break missingId;
      }

      id = R.id.atolPayStatusIconBg;
      View atolPayStatusIconBg = ViewBindings.findChildViewById(rootView, id);
      if (atolPayStatusIconBg == null) {
        break missingId;
      }

      id = R.id.atolPayStatusText;
      TextView atolPayStatusText = ViewBindings.findChildViewById(rootView, id);
      if (atolPayStatusText == null) {
        break missingId;
      }

      id = R.id.atolPayStatusView;
      ConstraintLayout atolPayStatusView = ViewBindings.findChildViewById(rootView, id);
      if (atolPayStatusView == null) {
        break missingId;
      }

      id = R.id.atolPaySumText;
      TextView atolPaySumText = ViewBindings.findChildViewById(rootView, id);
      if (atolPaySumText == null) {
        break missingId;
      }

      id = R.id.atolPaySumTitle;
      TextView atolPaySumTitle = ViewBindings.findChildViewById(rootView, id);
      if (atolPaySumTitle == null) {
        break missingId;
      }

      id = R.id.atolPayVideoView;
      // The VideoView lookup works the same way: a view of another class under atolPayVideoView
      // fails on assignment rather than returning null.
      VideoView atolPayVideoView = ViewBindings.findChildViewById(rootView, id);
      if (atolPayVideoView == null) {
        break missingId;
      }

      id = R.id.enterPinArrow;
      LottieAnimationView enterPinArrow = ViewBindings.findChildViewById(rootView, id);
      if (enterPinArrow == null) {
        break missingId;
      }

      id = R.id.pinCodeView;
      PasswordView pinCodeView = ViewBindings.findChildViewById(rootView, id);
      if (pinCodeView == null) {
        break missingId;
      }

      id = R.id.videoPlaceholder;
      View videoPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (videoPlaceholder == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top-level element must be that class. By
      // this point all nineteen children are non-null, which matches the constructor's
      // annotations.
      return new FragmentAtolPayBinding((LinearLayout) rootView, atolPayCancelButton,
          atolPayCloseButton, atolPayContinueButton, atolPayHintText, atolPayHintView,
          atolPayProgressBar, atolPayRefundButton, atolPayRetryButton, atolPayStatusHintText,
          atolPayStatusIcon, atolPayStatusIconBg, atolPayStatusText, atolPayStatusView,
          atolPaySumText, atolPaySumTitle, atolPayVideoView, enterPinArrow, pinCodeView,
          videoPlaceholder);
    }
    // Reached only through a break, and id names the first child that was not found. The exception
    // is a NullPointerException carrying the resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
