/*
 * Binds the PIN entry screen's layout to typed fields. inflate builds the view tree from
 * R.layout.fragment_enter_pin and passes its root to bind. bind looks up each required child by id
 * and either returns a binding holding all of them or throws. The fields are final and set once in
 * the private constructor, so a binding exists only when every view was found. The root must be a
 * ConstraintLayout, and constraint1 is that same root object rather than a separate child.
 */
package ru.altevel.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.auth.R;
import ru.altevel.base.presentation.ui.views.PasswordView;

public final class FragmentEnterPinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cloudImage;

  @NonNull
  public final LinearLayout cloudOverlay;

  @NonNull
  public final TextView cloudTitle;

  @NonNull
  public final ConstraintLayout constraint1;

  @NonNull
  public final TextView contentMessageTextView;

  @NonNull
  public final PasswordView indicatorView;

  @NonNull
  public final LinearLayout pinPadProgressBar;

  private FragmentEnterPinBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cloudImage, @NonNull LinearLayout cloudOverlay,
      @NonNull TextView cloudTitle, @NonNull ConstraintLayout constraint1,
      @NonNull TextView contentMessageTextView, @NonNull PasswordView indicatorView,
      @NonNull LinearLayout pinPadProgressBar) {
    this.rootView = rootView;
    this.cloudImage = cloudImage;
    this.cloudOverlay = cloudOverlay;
    this.cloudTitle = cloudTitle;
    this.constraint1 = constraint1;
    this.contentMessageTextView = contentMessageTextView;
    this.indicatorView = indicatorView;
    this.pinPadProgressBar = pinPadProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnterPinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-specific layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnterPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it. Attaching is
    // left to the next step, so a parent must be given whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_enter_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnterPinBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break out of this labeled block
    // leaves id naming the first view not found. For example, with cloudImage present but
    // cloudOverlay absent, id is R.id.cloudOverlay when the throw below runs, and the later views
    // are never searched.
    missingId: {
      id = R.id.cloudImage;
      ImageView cloudImage = ViewBindings.findChildViewById(rootView, id);
      if (cloudImage == null) {
        break missingId;
      }

      id = R.id.cloudOverlay;
      LinearLayout cloudOverlay = ViewBindings.findChildViewById(rootView, id);
      if (cloudOverlay == null) {
        break missingId;
      }

      id = R.id.cloudTitle;
      TextView cloudTitle = ViewBindings.findChildViewById(rootView, id);
      if (cloudTitle == null) {
        break missingId;
      }

      // Taken from the root itself, not searched for. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      ConstraintLayout constraint1 = (ConstraintLayout) rootView;

      id = R.id.contentMessageTextView;
      TextView contentMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentMessageTextView == null) {
        break missingId;
      }

      id = R.id.indicatorView;
      PasswordView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.pinPadProgressBar;
      LinearLayout pinPadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pinPadProgressBar == null) {
        break missingId;
      }

      return new FragmentEnterPinBinding((ConstraintLayout) rootView, cloudImage, cloudOverlay,
          cloudTitle, constraint1, contentMessageTextView, indicatorView, pinPadProgressBar);
    }
    // getResourceName turns the id into its package:type/entry name, so the message names the
    // missing view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
