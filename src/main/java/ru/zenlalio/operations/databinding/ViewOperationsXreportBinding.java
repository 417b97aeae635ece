/*
 * Gathers the one button and five text views of the view_operations_xreport layout into final
 * fields, so callers can show the income and outcome values and react to the button without
 * searching the view tree each time. bind looks each view up by id under a root and throws a
 * NullPointerException naming the first id that has no match; otherwise it returns a complete
 * binding. inflate attaches the layout to a caller's parent and then binds that parent, so the
 * parent serves as the root.
 */
package ru.zenlalio.operations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zenlalio.operations.R;

public final class ViewOperationsXreportBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView incomesTextView;

  @NonNull
  public final Button makeXreportButton;

  @NonNull
  public final TextView outcomesTextView;

  @NonNull
  public final TextView titleIncomeTextView;

  @NonNull
  public final TextView titleOutcomeTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private so that every instance passes through bind's checks; the parameter order matches the
   * order in which bind finds the views.
   */
  private ViewOperationsXreportBinding(@NonNull View rootView, @NonNull TextView incomesTextView,
      @NonNull Button makeXreportButton, @NonNull TextView outcomesTextView,
      @NonNull TextView titleIncomeTextView, @NonNull TextView titleOutcomeTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.incomesTextView = incomesTextView;
    this.makeXreportButton = makeXreportButton;
    this.outcomesTextView = outcomesTextView;
    this.titleIncomeTextView = titleIncomeTextView;
    this.titleOutcomeTextView = titleOutcomeTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOperationsXreportBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check exists because @NonNull is not enforced at run time; a null parent ends
    // here, before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // LayoutInflater adds the layout's views to parent, so bind then looks for them inside parent.
    inflater.inflate(R.layout.view_operations_xreport, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewOperationsXreportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The first lookup that returns null ends the block, leaving id set to that view's id; with
    // incomesTextView missing, for example, the error names incomesTextView and the remaining five
    // views are not searched.
    missingId: {
      id = R.id.incomesTextView;
      TextView incomesTextView = ViewBindings.findChildViewById(rootView, id);
      if (incomesTextView == null) {
        break missingId;
      }

      id = R.id.makeXreportButton;
      Button makeXreportButton = ViewBindings.findChildViewById(rootView, id);
      if (makeXreportButton == null) {
        break missingId;
      }

      id = R.id.outcomesTextView;
      TextView outcomesTextView = ViewBindings.findChildViewById(rootView, id);
      if (outcomesTextView == null) {
        break missingId;
      }

      id = R.id.titleIncomeTextView;
      TextView titleIncomeTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleIncomeTextView == null) {
        break missingId;
      }

      id = R.id.titleOutcomeTextView;
      TextView titleOutcomeTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleOutcomeTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Only reached when all six lookups found a view, so the binding never holds a null field.
      return new ViewOperationsXreportBinding(rootView, incomesTextView, makeXreportButton,
          outcomesTextView, titleIncomeTextView, titleOutcomeTextView, titleTextView);
    }
    // The numeric id is turned into its resource name so the failure message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
