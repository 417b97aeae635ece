/*
 * Binds the search edit-text layout, a ConstraintLayout holding an AppCompatAutoCompleteTextView
 * plus its borders, error icon, locker view, container view and hint text. Inflation always yields
 * a detached root, which may then be added to a parent by hand, and every route ends in bind. bind
 * requires all seven children and reports the first one missing by resource name.
 */
package ru.altevel.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.base.R;

public final class ViewQaslSearchEdittextViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View accentBorder;

  @NonNull
  public final AppCompatAutoCompleteTextView dropdownSpinner;

  @NonNull
  public final View errorBorder;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final View lockerView;

  @NonNull
  public final View spinnerContainerView;

  @NonNull
  public final TextView spinnerHintTextView;

  private ViewQaslSearchEdittextViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View accentBorder, @NonNull AppCompatAutoCompleteTextView dropdownSpinner,
      @NonNull View errorBorder, @NonNull ImageView errorIcon, @NonNull View lockerView,
      @NonNull View spinnerContainerView, @NonNull TextView spinnerHintTextView) {
    this.rootView = rootView;
    this.accentBorder = accentBorder;
    this.dropdownSpinner = dropdownSpinner;
    this.errorBorder = errorBorder;
    this.errorIcon = errorIcon;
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
  public static ViewQaslSearchEdittextViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the view without a parent, so the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewQaslSearchEdittextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false, the returned view is this layout's ConstraintLayout root, which the
    // later cast in bind depends on. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.view_qasl_search_edittext_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewQaslSearchEdittextViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // Order matters only for which id the error names. If both errorBorder and lockerView are
    // absent, the message names errorBorder, since the search stops at the first null.
    missingId: {
      id = R.id.accentBorder;
      View accentBorder = ViewBindings.findChildViewById(rootView, id);
      if (accentBorder == null) {
        break missingId;
      }

      id = R.id.dropdownSpinner;
      // The dropdown is bound as the AppCompat autocomplete type, so a view with this id of
      // another class fails with ClassCastException, not the missing-view error.
      AppCompatAutoCompleteTextView dropdownSpinner = ViewBindings.findChildViewById(rootView, id);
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

      // The root must be a ConstraintLayout; bind used directly on another root type throws here.
      return new ViewQaslSearchEdittextViewBinding((ConstraintLayout) rootView, accentBorder,
          dropdownSpinner, errorBorder, errorIcon, lockerView, spinnerContainerView,
          spinnerHintTextView);
    }
    // getResourceName converts the stored numeric id into a readable package:type/name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
