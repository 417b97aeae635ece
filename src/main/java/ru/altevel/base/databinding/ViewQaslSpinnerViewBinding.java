/*
 * Binds the spinner layout: a ConstraintLayout with an AutoCompleteDropDown and the arrow, error
 * and locker icons, borders, locker view, container view and hint text around it. Both inflate
 * overloads create the root detached, optionally add it to a parent, and finish in bind. bind
 * resolves all nine children in a fixed order and only then constructs the binding, so every field
 * is non-null. Some id names, such as accentBorder and errorBorder, are also used by the search
 * edit-text binding; each bind searches only below its own root.
 */
package ru.altevel.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.base.R;
import ru.altevel.base.presentation.ui.views.inputcontrols.AutoCompleteDropDown;

public final class ViewQaslSpinnerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View accentBorder;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final AutoCompleteDropDown dropdownSpinner;

  @NonNull
  public final View errorBorder;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final ImageView lockerIcon;

  @NonNull
  public final View lockerView;

  @NonNull
  public final View spinnerContainerView;

  @NonNull
  public final TextView spinnerHintTextView;

  private ViewQaslSpinnerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View accentBorder, @NonNull ImageView arrowIcon,
      @NonNull AutoCompleteDropDown dropdownSpinner, @NonNull View errorBorder,
      @NonNull ImageView errorIcon, @NonNull ImageView lockerIcon, @NonNull View lockerView,
      @NonNull View spinnerContainerView, @NonNull TextView spinnerHintTextView) {
    this.rootView = rootView;
    this.accentBorder = accentBorder;
    this.arrowIcon = arrowIcon;
    this.dropdownSpinner = dropdownSpinner;
    this.errorBorder = errorBorder;
    this.errorIcon = errorIcon;
    this.lockerIcon = lockerIcon;
    this.lockerView = lockerView;
    this.spinnerContainerView = spinnerContainerView;
    this.spinnerHintTextView = spinnerHintTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQaslSpinnerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view; the caller attaches getRoot where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewQaslSpinnerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind gets this layout's own root rather than the parent; the manual
    // addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_qasl_spinner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewQaslSpinnerViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // The nine lookups stop at the first null. For example, if arrowIcon exists but
    // dropdownSpinner does not, id is left at R.id.dropdownSpinner and the remaining six children
    // are not searched.
    missingId: {
      id = R.id.accentBorder;
      View accentBorder = ViewBindings.findChildViewById(rootView, id);
      if (accentBorder == null) {
        break missingId;
      }

      id = R.id.arrowIcon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.dropdownSpinner;
      // The dropdown must be an AutoCompleteDropDown; a view with this id of another type throws
      // ClassCastException at this assignment.
      AutoCompleteDropDown dropdownSpinner = ViewBindings.findChildViewById(rootView, id);
      if (dropdownSpinner == null) {
        break missingId;
      }

      id = R.id.errorBorder;
      View errorBorder = ViewBindings.findChildViewById(rootView, id);
      if (errorBorder == null) {
        break missingId;
      }

      id = R.id.errorIcon;
      ImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.lockerIcon;
      ImageView lockerIcon = ViewBindings.findChildViewById(rootView, id);
      if (lockerIcon == null) {
        break missingId;
      }

      id = R.id.lockerView;
      View lockerView = ViewBindings.findChildViewById(rootView, id);
      if (lockerView == null) {
        break missingId;
      }

      id = R.id.spinnerContainerView;
      View spinnerContainerView = ViewBindings.findChildViewById(rootView, id);
      if (spinnerContainerView == null) {
        break missingId;
      }

      id = R.id.spinnerHintTextView;
      TextView spinnerHintTextView = ViewBindings.findChildViewById(rootView, id);
      if (spinnerHintTextView == null) {
        break missingId;
      }

      // All nine children were found, so only the root cast remains, and it requires a
      // ConstraintLayout root.
      return new ViewQaslSpinnerViewBinding((ConstraintLayout) rootView, accentBorder, arrowIcon,
          dropdownSpinner, errorBorder, errorIcon, lockerIcon, lockerView, spinnerContainerView,
          spinnerHintTextView);
    }
    // The message carries the resource name of the first missing child, taken from id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
