/*
 * Holds typed references into the small calculator fragment layout: a CalculatorLayout, a
 * FrameLayout content container and a ViewStub under a LinearLayout root. It follows the full
 * calculator binding but has no action button. inflate builds the tree, and bind requires all
 * three children, throwing a NullPointerException with the first missing id.
 */
package ru.altevel.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.base.R;
import ru.altevel.base.presentation.ui.views.CalculatorLayout;

public final class FragmentBaseSmallCalculatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalculatorLayout calculatorRootView;

  @NonNull
  public final FrameLayout contentContainerCalc;

  /**
   * A ViewStub removes itself from its parent once inflated, so afterwards this field refers to a
   * view outside the hierarchy.
   */
  @NonNull
  public final ViewStub viewStubCalc;

  private FragmentBaseSmallCalculatorBinding(@NonNull LinearLayout rootView,
      @NonNull CalculatorLayout calculatorRootView, @NonNull FrameLayout contentContainerCalc,
      @NonNull ViewStub viewStubCalc) {
    this.rootView = rootView;
    this.calculatorRootView = calculatorRootView;
    this.contentContainerCalc = contentContainerCalc;
    this.viewStubCalc = viewStubCalc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseSmallCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-derived layout params and is attached nowhere; the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseSmallCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching waits for addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_base_small_calculator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseSmallCalculatorBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one leaves the block with its id set.
    int id;
    // The lookup order calculatorRootView, contentContainerCalc, viewStubCalc decides which id a
    // failure names. Each assignment to id comes right before its lookup, so the message after the
    // block names the view that was just missed.
    missingId: {
      id = R.id.calculatorRootView;
      CalculatorLayout calculatorRootView = ViewBindings.findChildViewById(rootView, id);
      if (calculatorRootView == null) {
        break missingId;
      }

      id = R.id.contentContainerCalc;
      FrameLayout contentContainerCalc = ViewBindings.findChildViewById(rootView, id);
      if (contentContainerCalc == null) {
        break missingId;
      }

      id = R.id.viewStubCalc;
      ViewStub viewStubCalc = ViewBindings.findChildViewById(rootView, id);
      if (viewStubCalc == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The cast needs a LinearLayout root.
      return new FragmentBaseSmallCalculatorBinding((LinearLayout) rootView, calculatorRootView,
          contentContainerCalc, viewStubCalc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
