/*
 * Binds the dialog_fragment_shift_error_data_not_eq layout to typed fields, so callers reach its
 * fourteen child views without lookups. inflate loads the layout and passes the root to bind,
 * which looks up each child by ID in a fixed order inside a labeled block. Every child is
 * required: the first missing one breaks out of the block, and the method throws a
 * NullPointerException naming that ID's resource. The binding is built only when all lookups
 * succeed, with the root cast to ConstraintLayout.
 */
package ru.zenlalio.operations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zenlalio.operations.R;

public final class DialogFragmentShiftErrorDataNotEqBinding implements ViewBinding {
  /**
   * The layout root, kept private and exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final Guideline guideline11;

  @NonNull
  public final FrameLayout linearLayout6;

  @NonNull
  public final LinearLayout shiftErrorRawContainer;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final TextView textView38;

  @NonNull
  public final TextView textView40;

  @NonNull
  public final View view18;

  @NonNull
  public final View view19;

  @NonNull
  public final View view20;

  @NonNull
  public final View view23;

  @NonNull
  public final View view24;

  @NonNull
  public final View view27;

  /**
   * Stores the views found by bind, and being private it means instances come only through bind or
   * inflate.
   */
  private DialogFragmentShiftErrorDataNotEqBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout4, @NonNull Guideline guideline10,
      @NonNull Guideline guideline11, @NonNull FrameLayout linearLayout6,
      @NonNull LinearLayout shiftErrorRawContainer, @NonNull TextView textView36,
      @NonNull TextView textView38, @NonNull TextView textView40, @NonNull View view18,
      @NonNull View view19, @NonNull View view20, @NonNull View view23, @NonNull View view24,
      @NonNull View view27) {
    this.rootView = rootView;
    this.constraintLayout4 = constraintLayout4;
    this.guideline10 = guideline10;
    this.guideline11 = guideline11;
    this.linearLayout6 = linearLayout6;
    this.shiftErrorRawContainer = shiftErrorRawContainer;
    this.textView36 = textView36;
    this.textView38 = textView38;
    this.textView40 = textView40;
    this.view18 = view18;
    this.view19 = view19;
    this.view20 = view20;
    this.view23 = view23;
    this.view24 = view24;
    this.view27 = view27;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentShiftErrorDataNotEqBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentShiftErrorDataNotEqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters; attaching happens just below, so
    // passing attachToParent as true with a null parent fails there.
    View root = inflater.inflate(R.layout.dialog_fragment_shift_error_data_not_eq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentShiftErrorDataNotEqBinding bind(@NonNull View rootView) {
    // Holds the ID of the latest lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.constraintLayout4;
      // findChildViewById searches the root's descendants and returns null when no view has this
      // ID; the type comes from the variable, so a view of another class fails with
      // ClassCastException on assignment.
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.guideline10;
      Guideline guideline10 = ViewBindings.findChildViewById(rootView, id);
      if (guideline10 == null) {
        break missingId;
      }

      id = R.id.guideline11;
      Guideline guideline11 = ViewBindings.findChildViewById(rootView, id);
      if (guideline11 == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      FrameLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.shift_error_raw_container;
      LinearLayout shiftErrorRawContainer = ViewBindings.findChildViewById(rootView, id);
      if (shiftErrorRawContainer == null) {
        break missingId;
      }

      id = R.id.textView36;
      TextView textView36 = ViewBindings.findChildViewById(rootView, id);
      if (textView36 == null) {
        break missingId;
      }

      id = R.id.textView38;
      TextView textView38 = ViewBindings.findChildViewById(rootView, id);
      if (textView38 == null) {
        break missingId;
      }

      id = R.id.textView40;
      TextView textView40 = ViewBindings.findChildViewById(rootView, id);
      if (textView40 == null) {
        break missingId;
      }

      id = R.id.view18;
      View view18 = ViewBindings.findChildViewById(rootView, id);
      if (view18 == null) {
        break missingId;
      }

      id = R.id.view19;
      View view19 = ViewBindings.findChildViewById(rootView, id);
      if (view19 == null) {
        break missingId;
      }

      id = R.id.view20;
      View view20 = ViewBindings.findChildViewById(rootView, id);
      if (view20 == null) {
        break missingId;
      }

      id = R.id.view23;
      View view23 = ViewBindings.findChildViewById(rootView, id);
      if (view23 == null) {
        break missingId;
      }

      id = R.id.view24;
      View view24 = ViewBindings.findChildViewById(rootView, id);
      if (view24 == null) {
        break missingId;
      }

      // This is the last required lookup, and reaching the return below means all fourteen
      // children were found.
      id = R.id.view27;
      View view27 = ViewBindings.findChildViewById(rootView, id);
      if (view27 == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout.
      return new DialogFragmentShiftErrorDataNotEqBinding((ConstraintLayout) rootView,
          constraintLayout4, guideline10, guideline11, linearLayout6, shiftErrorRawContainer,
          textView36, textView38, textView40, view18, view19, view20, view23, view24, view27);
    }
    // For example, if view20 is absent, every lookup before it succeeded, id still holds
    // R.id.view20, and the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
