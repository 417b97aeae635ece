/*
 * Binds the fragment_operations_income_outcome layout, a LinearLayout root with a calculator, a
 * comment field and two text views. inflate loads the layout and passes the root to bind, which
 * looks up the four children in order and throws a NullPointerException naming the first missing
 * one.
 */
package ru.zenlalio.operations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zenlalio.operations.R;
import ru.altevel.base.presentation.ui.views.CalculatorLayout;
import ru.altevel.base.presentation.ui.views.inputcontrols.QaslFloatingEditText;

public final class FragmentOperationsIncomeOutcomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalculatorLayout calculatorLayoutView;

  @NonNull
  public final QaslFloatingEditText commentEditText;

  @NonNull
  public final TextView descTextView;

  @NonNull
  public final TextView sumTextView;

  private FragmentOperationsIncomeOutcomeBinding(@NonNull LinearLayout rootView,
      @NonNull CalculatorLayout calculatorLayoutView,
      @NonNull QaslFloatingEditText commentEditText, @NonNull TextView descTextView,
      @NonNull TextView sumTextView) {
    this.rootView = rootView;
    this.calculatorLayoutView = calculatorLayoutView;
    this.commentEditText = commentEditText;
    this.descTextView = descTextView;
    this.sumTextView = sumTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOperationsIncomeOutcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root comes back detached and without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOperationsIncomeOutcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_operations_income_outcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOperationsIncomeOutcomeBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup for the error message after a break.
    int id;
    missingId: {
      id = R.id.calculatorLayoutView;
      // A view of another class under this ID fails with ClassCastException on assignment instead
      // of returning null.
      CalculatorLayout calculatorLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (calculatorLayoutView == null) {
        break missingId;
      }

      id = R.id.commentEditText;
      QaslFloatingEditText commentEditText = ViewBindings.findChildViewById(rootView, id);
      if (commentEditText == null) {
        break missingId;
      }

      id = R.id.descTextView;
      TextView descTextView = ViewBindings.findChildViewById(rootView, id);
      if (descTextView == null) {
        break missingId;
      }

      id = R.id.sumTextView;
      TextView sumTextView = ViewBindings.findChildViewById(rootView, id);
      if (sumTextView == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a LinearLayout.
      return new FragmentOperationsIncomeOutcomeBinding((LinearLayout) rootView, calculatorLayoutView,
          commentEditText, descTextView, sumTextView);
    }
    // For example, with descTextView missing, the calculator and comment lookups pass, id is
    // R.id.descTextView, and sumTextView is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
