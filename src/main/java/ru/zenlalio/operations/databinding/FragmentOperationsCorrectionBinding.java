/*
 * Binds the fragment_operations_correction layout. Its LinearLayout root holds a scroll view, two
 * toggles, three spinners, three floating edit texts, a button, a RecyclerView and a plain date
 * view. inflate loads the layout and passes its root to bind. bind looks up all twelve children by
 * ID in a fixed order inside a labeled block. Each child is required, and the first missing one
 * makes bind throw a NullPointerException naming its resource, so a partly filled binding is never
 * returned.
 */
package ru.zenlalio.operations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zenlalio.operations.R;
import ru.altevel.base.presentation.ui.views.SigmaToggle;
import ru.altevel.base.presentation.ui.views.inputcontrols.QaslFloatingEditText;
import ru.altevel.base.presentation.ui.views.inputcontrols.QaslSpinnerView;

public final class FragmentOperationsCorrectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addNdsButton;

  @NonNull
  public final RecyclerView correctionNdsRecyclerView;

  /**
   * Bound as a QaslFloatingEditText, and the lookup in bind uses the same type, so the layout
   * element under this ID must be one.
   */
  @NonNull
  public final QaslFloatingEditText documentDateButton;

  @NonNull
  public final SigmaToggle incomeToggle;

  @NonNull
  public final NestedScrollView mainScrollView;

  @NonNull
  public final QaslFloatingEditText nameEditText;

  @NonNull
  public final SigmaToggle outcomeToggle;

  @NonNull
  public final QaslSpinnerView paymentTypeSpinner;

  @NonNull
  public final QaslSpinnerView reasonSpinner;

  /**
   * A plain View, so bind checks only that it exists and not its class.
   */
  @NonNull
  public final View selectableDateView;

  @NonNull
  public final QaslSpinnerView snoSpinnerView;

  @NonNull
  public final QaslFloatingEditText sumEditText;

  /**
   * This private constructor is reached only from bind, after every view has passed its null
   * check.
   */
  private FragmentOperationsCorrectionBinding(@NonNull LinearLayout rootView,
      @NonNull Button addNdsButton, @NonNull RecyclerView correctionNdsRecyclerView,
      @NonNull QaslFloatingEditText documentDateButton, @NonNull SigmaToggle incomeToggle,
      @NonNull NestedScrollView mainScrollView, @NonNull QaslFloatingEditText nameEditText,
      @NonNull SigmaToggle outcomeToggle, @NonNull QaslSpinnerView paymentTypeSpinner,
      @NonNull QaslSpinnerView reasonSpinner, @NonNull View selectableDateView,
      @NonNull QaslSpinnerView snoSpinnerView, @NonNull QaslFloatingEditText sumEditText) {
    this.rootView = rootView;
    this.addNdsButton = addNdsButton;
    this.correctionNdsRecyclerView = correctionNdsRecyclerView;
    this.documentDateButton = documentDateButton;
    this.incomeToggle = incomeToggle;
    this.mainScrollView = mainScrollView;
    this.nameEditText = nameEditText;
    this.outcomeToggle = outcomeToggle;
    this.paymentTypeSpinner = paymentTypeSpinner;
    this.reasonSpinner = reasonSpinner;
    this.selectableDateView = selectableDateView;
    this.snoSpinnerView = snoSpinnerView;
    this.sumEditText = sumEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOperationsCorrectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOperationsCorrectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is done by addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_operations_correction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOperationsCorrectionBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, on a break, it holds the ID that came back null.
    int id;
    missingId: {
      id = R.id.addNdsButton;
      // ViewBindings.findChildViewById searches beneath the root and yields null if nothing
      // matches; a match of an unrelated class fails with ClassCastException on this assignment.
      Button addNdsButton = ViewBindings.findChildViewById(rootView, id);
      if (addNdsButton == null) {
        break missingId;
      }

      id = R.id.correctionNdsRecyclerView;
      RecyclerView correctionNdsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (correctionNdsRecyclerView == null) {
        break missingId;
      }

      id = R.id.documentDateButton;
      QaslFloatingEditText documentDateButton = ViewBindings.findChildViewById(rootView, id);
      if (documentDateButton == null) {
        break missingId;
      }

      id = R.id.incomeToggle;
      SigmaToggle incomeToggle = ViewBindings.findChildViewById(rootView, id);
      if (incomeToggle == null) {
        break missingId;
      }

      id = R.id.mainScrollView;
      NestedScrollView mainScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mainScrollView == null) {
        break missingId;
      }

      id = R.id.nameEditText;
      QaslFloatingEditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.outcomeToggle;
      SigmaToggle outcomeToggle = ViewBindings.findChildViewById(rootView, id);
      if (outcomeToggle == null) {
        break missingId;
      }

      id = R.id.paymentTypeSpinner;
      QaslSpinnerView paymentTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeSpinner == null) {
        break missingId;
      }

      id = R.id.reasonSpinner;
      QaslSpinnerView reasonSpinner = ViewBindings.findChildViewById(rootView, id);
      if (reasonSpinner == null) {
        break missingId;
      }

      id = R.id.selectableDateView;
      View selectableDateView = ViewBindings.findChildViewById(rootView, id);
      if (selectableDateView == null) {
        break missingId;
      }

      id = R.id.snoSpinnerView;
      QaslSpinnerView snoSpinnerView = ViewBindings.findChildViewById(rootView, id);
      if (snoSpinnerView == null) {
        break missingId;
      }

      // This is the last of the twelve lookups, and after it every required child is known to be
      // present.
      id = R.id.sumEditText;
      QaslFloatingEditText sumEditText = ViewBindings.findChildViewById(rootView, id);
      if (sumEditText == null) {
        break missingId;
      }

      // Because of the root cast, a layout whose top element is not a LinearLayout fails here even
      // when all twelve children exist.
      return new FragmentOperationsCorrectionBinding((LinearLayout) rootView, addNdsButton,
          correctionNdsRecyclerView, documentDateButton, incomeToggle, mainScrollView,
          nameEditText, outcomeToggle, paymentTypeSpinner, reasonSpinner, selectableDateView,
          snoSpinnerView, sumEditText);
    }
    // For example, if reasonSpinner is missing, the eight lookups before it pass, id equals
    // R.id.reasonSpinner, and the exception message ends with that ID's resource name; later views
    // are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
