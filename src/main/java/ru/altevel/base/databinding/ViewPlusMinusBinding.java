/*
 * Gives typed access to the five children of the plus/minus counter layout: a clickable area, the
 * counter EditText, a hint TextView and two ImageTextView buttons. Inflation always produces a
 * detached ConstraintLayout root, optionally added to a parent afterwards, and then passes through
 * bind. bind resolves every child before constructing anything, so a partly bound instance cannot
 * exist.
 */
package ru.altevel.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.base.R;
import ru.altevel.base.presentation.ui.views.ImageTextView;

public final class ViewPlusMinusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View clickableView;

  @NonNull
  public final EditText counterEditText;

  @NonNull
  public final TextView hintTextView;

  @NonNull
  public final ImageTextView minusButton;

  @NonNull
  public final ImageTextView plusButton;

  private ViewPlusMinusBinding(@NonNull ConstraintLayout rootView, @NonNull View clickableView,
      @NonNull EditText counterEditText, @NonNull TextView hintTextView,
      @NonNull ImageTextView minusButton, @NonNull ImageTextView plusButton) {
    this.rootView = rootView;
    this.clickableView = clickableView;
    this.counterEditText = counterEditText;
    this.hintTextView = hintTextView;
    this.minusButton = minusButton;
    this.plusButton = plusButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlusMinusBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers that add the view to a hierarchy themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlusMinusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given the parent but attach is false, so parent only supplies layout params
    // and the returned view is this layout's own root. A null parent together with attachToParent
    // true fails on addView.
    View root = inflater.inflate(R.layout.view_plus_minus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlusMinusBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // Lookups go from clickableView to plusButton, and the first missing child wins. If only
    // minusButton and plusButton are absent, the error names minusButton because plusButton is
    // never reached.
    missingId: {
      id = R.id.clickableView;
      View clickableView = ViewBindings.findChildViewById(rootView, id);
      if (clickableView == null) {
        break missingId;
      }

      id = R.id.counterEditText;
      // findChildViewById returns the generic type inferred from the assignment, so a child whose
      // id matches but is not an EditText fails with ClassCastException rather than the
      // missing-view error.
      EditText counterEditText = ViewBindings.findChildViewById(rootView, id);
      if (counterEditText == null) {
        break missingId;
      }

      id = R.id.hintTextView;
      TextView hintTextView = ViewBindings.findChildViewById(rootView, id);
      if (hintTextView == null) {
        break missingId;
      }

      id = R.id.minusButton;
      ImageTextView minusButton = ViewBindings.findChildViewById(rootView, id);
      if (minusButton == null) {
        break missingId;
      }

      id = R.id.plusButton;
      ImageTextView plusButton = ViewBindings.findChildViewById(rootView, id);
      if (plusButton == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, which inflate supplies; bind called directly on
      // a different root type throws here.
      return new ViewPlusMinusBinding((ConstraintLayout) rootView, clickableView, counterEditText,
          hintTextView, minusButton, plusButton);
    }
    // id still holds the last id tried, which is the missing one, and getResourceName turns it
    // into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
