/*
 * Binds the activation loading-screen layout to typed fields. Five child views are found by id,
 * including a LottieAnimationView. The root ConstraintLayout is exposed both through getRoot() and
 * as constraint1. inflate builds the view tree, and bind checks each child in order, throwing a
 * NullPointerException with the resource name of the first one missing.
 */
package ru.altevel.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import ru.altevel.auth.R;

public final class FragmentActivationLoadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView activationLoadPercentText;

  @NonNull
  public final LottieAnimationView activationLoadProgressBar;

  @NonNull
  public final TextView activationLoadSubTitle;

  /**
   * This is the same object as rootView. bind assigns it from the root instead of looking it up,
   * so it can never be reported as missing.
   */
  @NonNull
  public final ConstraintLayout constraint1;

  @NonNull
  public final TextView proverbTextView;

  @NonNull
  public final TextView regTitleTextView;

  private FragmentActivationLoadBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView activationLoadPercentText,
      @NonNull LottieAnimationView activationLoadProgressBar,
      @NonNull TextView activationLoadSubTitle, @NonNull ConstraintLayout constraint1,
      @NonNull TextView proverbTextView, @NonNull TextView regTitleTextView) {
    this.rootView = rootView;
    this.activationLoadPercentText = activationLoadPercentText;
    this.activationLoadProgressBar = activationLoadProgressBar;
    this.activationLoadSubTitle = activationLoadSubTitle;
    this.constraint1 = constraint1;
    this.proverbTextView = proverbTextView;
    this.regTitleTextView = regTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivationLoadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivationLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, and attaching happens separately below. Callers passing
    // attachToParent as true must supply a non-null parent.
    View root = inflater.inflate(R.layout.fragment_activation_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivationLoadBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names it in the exception.
    int id;
    missingId: {
      // Order matters only for error reporting: the first missing id in this sequence is the one
      // named in the exception.
      id = R.id.activationLoadPercentText;
      TextView activationLoadPercentText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (activationLoadPercentText == null) {
        break missingId;
      }

      id = R.id.activationLoadProgressBar;
      // findChildViewById returns a plain View, so a wrong view type at this id throws
      // ClassCastException before the null check and is not reported as missing.
      LottieAnimationView activationLoadProgressBar = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (activationLoadProgressBar == null) {
        break missingId;
      }

      id = R.id.activationLoadSubTitle;
      TextView activationLoadSubTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (activationLoadSubTitle == null) {
        break missingId;
      }

      // No id is assigned for the root. A later failure therefore still names the child being
      // looked up, never the root.
      ConstraintLayout constraint1 = (ConstraintLayout) rootView;

      id = R.id.proverbTextView;
      TextView proverbTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (proverbTextView == null) {
        break missingId;
      }

      id = R.id.regTitleTextView;
      TextView regTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (regTitleTextView == null) {
        break missingId;
      }

      // Every child has passed its null check by this point, so the constructor receives only
      // non-null views, matching its NonNull annotations.
      return new FragmentActivationLoadBinding((ConstraintLayout) rootView,
          activationLoadPercentText, activationLoadProgressBar, activationLoadSubTitle,
          constraint1, proverbTextView, regTitleTextView);
    }
    // id holds the last value assigned before the break. For example, if proverbTextView is
    // absent, id is R.id.proverbTextView and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
