/*
 * Binds layout_sts_product_card, a LinearLayout root holding two QaslSpinnerView widgets,
 * stCardSpinnerView and stCashSpinnerView. inflate creates the views and passes the root to bind.
 * bind looks up both spinners in order and throws, naming the first one that is absent. Only a
 * fully resolved layout yields a binding.
 */
package ru.altevel.mainmenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.altevel.base.presentation.ui.views.inputcontrols.QaslSpinnerView;
import ru.altevel.mainmenu.R;

/**
 * @see R.layout#layout_sts_product_card
 */
public final class LayoutStsProductCardBinding implements ViewBinding {
  @NotNull
  private final LinearLayout rootView;

  @NotNull
  public final QaslSpinnerView stCardSpinnerView;

  @NotNull
  public final QaslSpinnerView stCashSpinnerView;

  private LayoutStsProductCardBinding(@NotNull final LinearLayout rootView,
      @NotNull final QaslSpinnerView stCardSpinnerView,
      @NotNull final QaslSpinnerView stCashSpinnerView) {
    this.rootView = rootView;
    this.stCardSpinnerView = stCardSpinnerView;
    this.stCashSpinnerView = stCashSpinnerView;
  }

  @Override
  @NotNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NotNull
  public static LayoutStsProductCardBinding inflate(@NotNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NotNull
  public static LayoutStsProductCardBinding inflate(@NotNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The inflater gets parent only for layout params. Attaching happens in the next step and only
    // when asked, so a null parent with attachToParent set fails there.
    final View root = inflater.inflate(R.layout.layout_sts_product_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static LayoutStsProductCardBinding bind(@NotNull final View rootView) {
    int id;
    // The card spinner is looked up first, then the cash spinner. If both are absent, the error
    // names stCardSpinnerView, because the break happens before id is reassigned.
    missingId: {
      id = R.id.stCardSpinnerView;
      final QaslSpinnerView stCardSpinnerView = ViewBindings.findChildViewById(rootView, id);
      if (stCardSpinnerView == null) {
        break missingId;
      }

      id = R.id.stCashSpinnerView;
      final QaslSpinnerView stCashSpinnerView = ViewBindings.findChildViewById(rootView, id);
      if (stCashSpinnerView == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed.
      return new LayoutStsProductCardBinding((LinearLayout) rootView, stCardSpinnerView,
          stCashSpinnerView);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
