/*
 * Binds the fragment_set_on_tap layout, a ScrollView root with twelve required children: data
 * matrix and expiry date fields, each paired with a separate clickable area view, a volume field,
 * product name and tap pickers, and several error texts. inflate creates the tree and can attach
 * it to a parent. bind then resolves each child by id in a fixed order and stops at the first
 * absent one with a NullPointerException naming it. The binding only stores references and sets no
 * listeners, text or visibility.
 */
package ru.altevel.upd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.base.presentation.ui.views.inputcontrols.QaslFloatingEditText;
import ru.altevel.base.presentation.ui.views.inputcontrols.QaslSearchEditTextView;
import ru.altevel.base.presentation.ui.views.inputcontrols.QaslSpinnerView;
import ru.altevel.upd.R;

public final class FragmentSetOnTapBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as plain View, so the layout may use any view class here; bind checks only its id.
   */
  @NonNull
  public final View dataMatrixClickableArea;

  /**
   * The three QaslFloatingEditText fields and the two picker fields use types from the base
   * package, so the layout must declare those classes or subclasses, or the generic lookup in bind
   * fails with ClassCastException at the assignment.
   */
  @NonNull
  public final QaslFloatingEditText dataMatrixET;

  @NonNull
  public final TextView errorTextHeader;

  @NonNull
  public final TextView errorTextViewDescription;

  @NonNull
  public final LinearLayout errorView;

  @NonNull
  public final View expireDateClickableArea;

  @NonNull
  public final QaslFloatingEditText expireDateET;

  @NonNull
  public final TextView expireDateTV;

  @NonNull
  public final QaslSearchEditTextView productNameSpinner;

  /**
   * Required like the others, so the layout must contain it even while no tap error is shown.
   */
  @NonNull
  public final TextView tapNotFoundErrorTV;

  @NonNull
  public final QaslSpinnerView tapSpinner;

  @NonNull
  public final QaslFloatingEditText volumeET;

  private FragmentSetOnTapBinding(@NonNull ScrollView rootView,
      @NonNull View dataMatrixClickableArea, @NonNull QaslFloatingEditText dataMatrixET,
      @NonNull TextView errorTextHeader, @NonNull TextView errorTextViewDescription,
      @NonNull LinearLayout errorView, @NonNull View expireDateClickableArea,
      @NonNull QaslFloatingEditText expireDateET, @NonNull TextView expireDateTV,
      @NonNull QaslSearchEditTextView productNameSpinner, @NonNull TextView tapNotFoundErrorTV,
      @NonNull QaslSpinnerView tapSpinner, @NonNull QaslFloatingEditText volumeET) {
    this.rootView = rootView;
    this.dataMatrixClickableArea = dataMatrixClickableArea;
    this.dataMatrixET = dataMatrixET;
    this.errorTextHeader = errorTextHeader;
    this.errorTextViewDescription = errorTextViewDescription;
    this.errorView = errorView;
    this.expireDateClickableArea = expireDateClickableArea;
    this.expireDateET = expireDateET;
    this.expireDateTV = expireDateTV;
    this.productNameSpinner = productNameSpinner;
    this.tapNotFoundErrorTV = tapNotFoundErrorTV;
    this.tapSpinner = tapSpinner;
    this.volumeET = volumeET;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetOnTapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetOnTapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here; the addView below attaches instead and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_set_on_tap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetOnTapBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and its id is reported.
    int id;
    // Example: if tapSpinner is missing, the first ten lookups succeed, id is left at
    // R.id.tapSpinner, volumeET is never searched, and the exception names that id.
    missingId: {
      id = R.id.dataMatrixClickableArea;
      // The search covers the root's descendants and not the root itself; if two views share an
      // id, the first match found is bound.
      View dataMatrixClickableArea = ViewBindings.findChildViewById(rootView, id);
      if (dataMatrixClickableArea == null) {
        break missingId;
      }

      id = R.id.dataMatrixET;
      QaslFloatingEditText dataMatrixET = ViewBindings.findChildViewById(rootView, id);
      if (dataMatrixET == null) {
        break missingId;
      }

      id = R.id.errorTextHeader;
      TextView errorTextHeader = ViewBindings.findChildViewById(rootView, id);
      if (errorTextHeader == null) {
        break missingId;
      }

      id = R.id.errorTextViewDescription;
      TextView errorTextViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (errorTextViewDescription == null) {
        break missingId;
      }

      id = R.id.errorView;
      LinearLayout errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.expireDateClickableArea;
      View expireDateClickableArea = ViewBindings.findChildViewById(rootView, id);
      if (expireDateClickableArea == null) {
        break missingId;
      }

      id = R.id.expireDateET;
      QaslFloatingEditText expireDateET = ViewBindings.findChildViewById(rootView, id);
      if (expireDateET == null) {
        break missingId;
      }

      id = R.id.expireDateTV;
      TextView expireDateTV = ViewBindings.findChildViewById(rootView, id);
      if (expireDateTV == null) {
        break missingId;
      }

      id = R.id.productNameSpinner;
      QaslSearchEditTextView productNameSpinner = ViewBindings.findChildViewById(rootView, id);
      if (productNameSpinner == null) {
        break missingId;
      }

      id = R.id.tapNotFoundErrorTV;
      TextView tapNotFoundErrorTV = ViewBindings.findChildViewById(rootView, id);
      if (tapNotFoundErrorTV == null) {
        break missingId;
      }

      id = R.id.tapSpinner;
      QaslSpinnerView tapSpinner = ViewBindings.findChildViewById(rootView, id);
      if (tapSpinner == null) {
        break missingId;
      }

      id = R.id.volumeET;
      QaslFloatingEditText volumeET = ViewBindings.findChildViewById(rootView, id);
      if (volumeET == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null; the ScrollView cast throws
      // ClassCastException for any other root type.
      return new FragmentSetOnTapBinding((ScrollView) rootView, dataMatrixClickableArea,
          dataMatrixET, errorTextHeader, errorTextViewDescription, errorView,
          expireDateClickableArea, expireDateET, expireDateTV, productNameSpinner,
          tapNotFoundErrorTV, tapSpinner, volumeET);
    }
    // getResourceName returns package:type/entry, for example ru.altevel.upd:id/volumeET, and
    // throws Resources.NotFoundException if those resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
