/*
 * Holds typed references into the base calculator fragment layout: an action button, a
 * CalculatorLayout, a FrameLayout content container and a ViewStub, all found below a LinearLayout
 * root. Both inflate overloads build the tree and pass its root to bind. bind checks the four ids
 * in a fixed order and throws on the first one absent.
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
import ru.altevel.base.presentation.ui.views.buttons.SigmaActionButton;

public final class FragmentBaseCalculatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SigmaActionButton calcActionButton;

  @NonNull
  public final CalculatorLayout calculatorRootView;

  @NonNull
  public final FrameLayout contentContainerCalc;

  /**
   * A ViewStub removes itself from its parent when it is inflated, so after that this field points
   * at a view no longer in the hierarchy.
   */
  @NonNull
  public final ViewStub viewStubCalc;

  private FragmentBaseCalculatorBinding(@NonNull LinearLayout rootView,
      @NonNull SigmaActionButton calcActionButton,
      @NonNull CalculatorLayout calculatorRootView,
      @NonNull FrameLayout contentContainerCalc,
      @NonNull ViewStub viewStubCalc) {
    this.rootView = rootView;
    this.calcActionButton = calcActionButton;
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
  public static FragmentBaseCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater gives the root no layout params from a parent and attaches
    // it nowhere, so the caller must add the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the parent only supplies layout params
    // here, and addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_base_calculator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseCalculatorBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one leaves the block with its id set.
    int id;
    // Only the first missing id is reported. If both contentContainerCalc and viewStubCalc are
    // absent, the break at contentContainerCalc fires first and the message names that id.
    missingId: {
      id = R.id.calcActionButton;
      SigmaActionButton calcActionButton = ViewBindings.findChildViewById(rootView, id);
      if (calcActionButton == null) {
        break missingId;
      }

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

      // Reached only when all four lookups returned non-null. The cast requires the inflated root
      // to be a LinearLayout.
      return new FragmentBaseCalculatorBinding((LinearLayout) rootView, calcActionButton,
          calculatorRootView, contentContainerCalc, viewStubCalc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
