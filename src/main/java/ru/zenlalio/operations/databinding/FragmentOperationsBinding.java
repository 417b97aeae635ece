/*
 * Binds the fragment_operations layout, a LinearLayout root holding correction, detailed, shift
 * details, total and Xreport views plus an optional guideline. inflate loads the layout and hands
 * it to bind, which fetches each child by ID in order inside a labeled block. Eight of the nine
 * children are required, and the first one not found ends bind with a NullPointerException
 * carrying its resource name. Only the guideline may be null, so callers must check it before use.
 */
package ru.zenlalio.operations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zenlalio.operations.R;
import ru.zenlalio.operations.presentation.ui.views.OperationsCorrectionView;
import ru.zenlalio.operations.presentation.ui.views.OperationsDetailedView;
import ru.zenlalio.operations.presentation.ui.views.OperationsShiftDetailesView;
import ru.zenlalio.operations.presentation.ui.views.OperationsTotalView;
import ru.zenlalio.operations.presentation.ui.views.OperationsXreportView;

public final class FragmentOperationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the other fields, this one is nullable, because bind stores whatever the lookup
   * returns, including null when the layout has no guideline.
   */
  @Nullable
  public final Guideline guideline;

  @NonNull
  public final OperationsCorrectionView operationCorrectionView;

  /**
   * Four fields share the OperationsDetailedView type and are told apart only by their layout IDs.
   */
  @NonNull
  public final OperationsDetailedView operationIncomeDetailedView;

  @NonNull
  public final OperationsDetailedView operationIncomeReturnDetailedView;

  @NonNull
  public final OperationsDetailedView operationOutcomeDetailedView;

  @NonNull
  public final OperationsDetailedView operationOutcomeReturnDetailedView;

  @NonNull
  public final OperationsShiftDetailesView operationShiftDetailsView;

  @NonNull
  public final OperationsTotalView operationTotalView;

  @NonNull
  public final OperationsXreportView operationXreportView;

  /**
   * Only bind calls this, and it stores the views without checks, relying on bind to have rejected
   * any missing required view.
   */
  private FragmentOperationsBinding(@NonNull LinearLayout rootView, @Nullable Guideline guideline,
      @NonNull OperationsCorrectionView operationCorrectionView,
      @NonNull OperationsDetailedView operationIncomeDetailedView,
      @NonNull OperationsDetailedView operationIncomeReturnDetailedView,
      @NonNull OperationsDetailedView operationOutcomeDetailedView,
      @NonNull OperationsDetailedView operationOutcomeReturnDetailedView,
      @NonNull OperationsShiftDetailesView operationShiftDetailsView,
      @NonNull OperationsTotalView operationTotalView,
      @NonNull OperationsXreportView operationXreportView) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.operationCorrectionView = operationCorrectionView;
    this.operationIncomeDetailedView = operationIncomeDetailedView;
    this.operationIncomeReturnDetailedView = operationIncomeReturnDetailedView;
    this.operationOutcomeDetailedView = operationOutcomeDetailedView;
    this.operationOutcomeReturnDetailedView = operationOutcomeReturnDetailedView;
    this.operationShiftDetailsView = operationShiftDetailsView;
    this.operationTotalView = operationTotalView;
    this.operationXreportView = operationXreportView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOperationsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOperationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attaching false lets the inflater build layout parameters from it;
    // the manual addView then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_operations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOperationsBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up; the guideline lookup below leaves it unchanged because that
    // view never triggers the error path.
    int id;
    missingId: {
      // The guideline is optional, so it is not checked for null
      Guideline guideline = ViewBindings.findChildViewById(rootView, R.id.guideline);
      id = R.id.operationCorrectionView;
      // The cast to the custom view type happens on assignment, so a view of another class under
      // this ID throws ClassCastException instead of reaching the null check.
      OperationsCorrectionView operationCorrectionView = ViewBindings.findChildViewById(rootView, id);
      if (operationCorrectionView == null) {
        break missingId;
      }

      id = R.id.operationIncomeDetailedView;
      OperationsDetailedView operationIncomeDetailedView = ViewBindings.findChildViewById(rootView, id);
      if (operationIncomeDetailedView == null) {
        break missingId;
      }

      id = R.id.operationIncomeReturnDetailedView;
      OperationsDetailedView operationIncomeReturnDetailedView = ViewBindings.findChildViewById(rootView, id);
      if (operationIncomeReturnDetailedView == null) {
        break missingId;
      }

      id = R.id.operationOutcomeDetailedView;
      OperationsDetailedView operationOutcomeDetailedView = ViewBindings.findChildViewById(rootView, id);
      if (operationOutcomeDetailedView == null) {
        break missingId;
      }

      id = R.id.operationOutcomeReturnDetailedView;
      OperationsDetailedView operationOutcomeReturnDetailedView = ViewBindings.findChildViewById(rootView, id);
      if (operationOutcomeReturnDetailedView == null) {
        break missingId;
      }

      id = R.id.operationShiftDetailsView;
      OperationsShiftDetailesView operationShiftDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (operationShiftDetailsView == null) {
        break missingId;
      }

      id = R.id.operationTotalView;
      OperationsTotalView operationTotalView = ViewBindings.findChildViewById(rootView, id);
      if (operationTotalView == null) {
        break missingId;
      }

      id = R.id.operationXreportView;
      OperationsXreportView operationXreportView = ViewBindings.findChildViewById(rootView, id);
      if (operationXreportView == null) {
        break missingId;
      }

      // Casting the root to LinearLayout matches the type getRoot returns.
      return new FragmentOperationsBinding((LinearLayout) rootView, guideline,
          operationCorrectionView, operationIncomeDetailedView, operationIncomeReturnDetailedView,
          operationOutcomeDetailedView, operationOutcomeReturnDetailedView,
          operationShiftDetailsView, operationTotalView, operationXreportView);
    }
    // For example, with operationTotalView absent, the lookups up to operationShiftDetailsView
    // pass, id is R.id.operationTotalView at the break, and the message names that resource; a
    // missing guideline never reaches here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
