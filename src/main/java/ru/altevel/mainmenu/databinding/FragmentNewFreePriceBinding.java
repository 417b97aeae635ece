/*
 * Inflates or wraps the fragment_new_free_price layout and resolves seven required children of its
 * LinearLayout root: two nested LinearLayouts, a CalculatorLayout, a SingleClickButton, a Button
 * and two text views. Both inflate overloads delegate to bind, which looks the ids up in field
 * order. The private constructor is called only when every view is found, so each field is
 * non-null for the life of the binding. A missing id ends binding with a NullPointerException that
 * names it.
 */
package ru.altevel.mainmenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.base.presentation.ui.utils.SingleClickButton;
import ru.altevel.base.presentation.ui.views.CalculatorLayout;
import ru.altevel.mainmenu.R;

public final class FragmentNewFreePriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout additionalPanelLayout;

  @NonNull
  public final CalculatorLayout calculatorLayout;

  /**
   * Declared as SingleClickButton, so the view under this id must be that class or a subclass for
   * the typed lookup in bind to succeed.
   */
  @NonNull
  public final SingleClickButton checkButton;

  @NonNull
  public final LinearLayout displayLayout;

  @NonNull
  public final Button multiplyButton;

  @NonNull
  public final TextView ndsTextView;

  @NonNull
  public final TextView priceTextView;

  private FragmentNewFreePriceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout additionalPanelLayout, @NonNull CalculatorLayout calculatorLayout,
      @NonNull SingleClickButton checkButton, @NonNull LinearLayout displayLayout,
      @NonNull Button multiplyButton, @NonNull TextView ndsTextView,
      @NonNull TextView priceTextView) {
    this.rootView = rootView;
    this.additionalPanelLayout = additionalPanelLayout;
    this.calculatorLayout = calculatorLayout;
    this.checkButton = checkButton;
    this.displayLayout = displayLayout;
    this.multiplyButton = multiplyButton;
    this.ndsTextView = ndsTextView;
    this.priceTextView = priceTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewFreePriceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root stays detached, and the caller adds getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewFreePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value the root itself; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_new_free_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: with every view present except ndsTextView, the first five lookups succeed and the
   * sixth breaks out with id equal to R.id.ndsTextView. priceTextView is never searched, and the
   * exception names the ndsTextView resource.
   */
  @NonNull
  public static FragmentNewFreePriceBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.additionalPanelLayout;
      LinearLayout additionalPanelLayout = ViewBindings.findChildViewById(rootView, id);
      if (additionalPanelLayout == null) {
        break missingId;
      }

      id = R.id.calculatorLayout;
      CalculatorLayout calculatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (calculatorLayout == null) {
        break missingId;
      }

      id = R.id.checkButton;
      SingleClickButton checkButton = ViewBindings.findChildViewById(rootView, id);
      if (checkButton == null) {
        break missingId;
      }

      id = R.id.displayLayout;
      LinearLayout displayLayout = ViewBindings.findChildViewById(rootView, id);
      if (displayLayout == null) {
        break missingId;
      }

      id = R.id.multiplyButton;
      Button multiplyButton = ViewBindings.findChildViewById(rootView, id);
      if (multiplyButton == null) {
        break missingId;
      }

      id = R.id.ndsTextView;
      TextView ndsTextView = ViewBindings.findChildViewById(rootView, id);
      if (ndsTextView == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, else ClassCastException.
      return new FragmentNewFreePriceBinding((LinearLayout) rootView, additionalPanelLayout,
          calculatorLayout, checkButton, displayLayout, multiplyButton, ndsTextView, priceTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
