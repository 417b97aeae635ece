/*
 * Binds the base activation screen layout to typed fields. Its required children are a
 * DigitalCodeView, a LinearLayout and two TextViews, and the root ConstraintLayout is also exposed
 * as constraint1. inflate creates the view tree and hands it to bind. bind returns a full binding
 * or throws a NullPointerException naming the first missing child id.
 */
package ru.altevel.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.auth.R;
import ru.altevel.base.presentation.ui.views.DigitalCodeView;

public final class FragmentBaseActivationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is an alias of rootView, set in bind without any lookup.
   */
  @NonNull
  public final ConstraintLayout constraint1;

  @NonNull
  public final TextView contentMessageTextView;

  @NonNull
  public final DigitalCodeView indicatorView;

  @NonNull
  public final LinearLayout pinPadProgressBar;

  @NonNull
  public final TextView sendAgainTextView;

  private FragmentBaseActivationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraint1, @NonNull TextView contentMessageTextView,
      @NonNull DigitalCodeView indicatorView, @NonNull LinearLayout pinPadProgressBar,
      @NonNull TextView sendAgainTextView) {
    this.rootView = rootView;
    this.constraint1 = constraint1;
    this.contentMessageTextView = contentMessageTextView;
    this.indicatorView = indicatorView;
    this.pinPadProgressBar = pinPadProgressBar;
    this.sendAgainTextView = sendAgainTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseActivationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater itself. Attaching happens only through addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_base_activation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseActivationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names it in the exception.
    int id;
    missingId: {
      // The root needs no lookup. A root that is not a ConstraintLayout throws ClassCastException
      // here, before any child is checked.
      ConstraintLayout constraint1 = (ConstraintLayout) rootView;

      id = R.id.contentMessageTextView;
      TextView contentMessageTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contentMessageTextView == null) {
        break missingId;
      }

      id = R.id.indicatorView;
      // The cast requires the custom DigitalCodeView class at this id. Any other view type fails
      // with ClassCastException rather than the missing-view error.
      DigitalCodeView indicatorView = (DigitalCodeView) ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.pinPadProgressBar;
      // The cast requires a LinearLayout at this id. Any other view type throws
      // ClassCastException.
      LinearLayout pinPadProgressBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pinPadProgressBar == null) {
        break missingId;
      }

      id = R.id.sendAgainTextView;
      TextView sendAgainTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sendAgainTextView == null) {
        break missingId;
      }

      // Every child has been found by this point, so the binding always holds four non-null
      // children plus the root twice, once as rootView and once as constraint1.
      return new FragmentBaseActivationBinding((ConstraintLayout) rootView, constraint1,
          contentMessageTextView, indicatorView, pinPadProgressBar, sendAgainTextView);
    }
    // Only a break reaches this line. id names the lookup that returned null, and getResourceName
    // turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
