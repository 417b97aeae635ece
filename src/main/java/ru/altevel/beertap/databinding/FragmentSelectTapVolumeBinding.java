/*
 * Connects the fragment_select_tap_volume layout to typed fields: two LinearLayout panels, four
 * TextView buttons, two QaslFloatingEditText inputs and a price TextView. inflate creates the tree
 * and passes it to bind, which looks the children up one by one and builds the holder only when
 * all nine are found. The root is cast to LinearLayout, so the layout's top view must be one.
 */
package ru.altevel.beertap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.base.presentation.ui.views.inputcontrols.QaslFloatingEditText;
import ru.altevel.beertap.R;

public final class FragmentSelectTapVolumeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomPanelView;

  @NonNull
  public final TextView button05Liter;

  @NonNull
  public final TextView button15Liter;

  @NonNull
  public final TextView button1Liter;

  @NonNull
  public final TextView button3Liter;

  @NonNull
  public final QaslFloatingEditText priceLabelEditText;

  @NonNull
  public final TextView priceValue;

  @NonNull
  public final LinearLayout topPanelView;

  @NonNull
  public final QaslFloatingEditText weightEditText;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the fields are
   * final and set once here.
   */
  private FragmentSelectTapVolumeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomPanelView, @NonNull TextView button05Liter,
      @NonNull TextView button15Liter, @NonNull TextView button1Liter,
      @NonNull TextView button3Liter, @NonNull QaslFloatingEditText priceLabelEditText,
      @NonNull TextView priceValue, @NonNull LinearLayout topPanelView,
      @NonNull QaslFloatingEditText weightEditText) {
    this.rootView = rootView;
    this.bottomPanelView = bottomPanelView;
    this.button05Liter = button05Liter;
    this.button15Liter = button15Liter;
    this.button1Liter = button1Liter;
    this.button3Liter = button3Liter;
    this.priceLabelEditText = priceLabelEditText;
    this.priceValue = priceValue;
    this.topPanelView = topPanelView;
    this.weightEditText = weightEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectTapVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectTapVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so parent only shapes the layout params; attaching, when asked, happens
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_select_tap_volume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectTapVolumeBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // Lookups run in a fixed order and stop at the first miss, so only one id is reported; for
    // example, if both priceValue and weightEditText were absent, the error would name priceValue,
    // since it is checked first.
    missingId: {
      id = R.id.bottomPanelView;
      LinearLayout bottomPanelView = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanelView == null) {
        break missingId;
      }

      id = R.id.button_0_5_liter;
      TextView button05Liter = ViewBindings.findChildViewById(rootView, id);
      if (button05Liter == null) {
        break missingId;
      }

      id = R.id.button_1_5_liter;
      TextView button15Liter = ViewBindings.findChildViewById(rootView, id);
      if (button15Liter == null) {
        break missingId;
      }

      id = R.id.button_1_liter;
      TextView button1Liter = ViewBindings.findChildViewById(rootView, id);
      if (button1Liter == null) {
        break missingId;
      }

      id = R.id.button_3_liter;
      TextView button3Liter = ViewBindings.findChildViewById(rootView, id);
      if (button3Liter == null) {
        break missingId;
      }

      id = R.id.priceLabelEditText;
      // The generic lookup takes its type from this variable, so a view with this id that is not a
      // QaslFloatingEditText fails with ClassCastException rather than returning null.
      QaslFloatingEditText priceLabelEditText = ViewBindings.findChildViewById(rootView, id);
      if (priceLabelEditText == null) {
        break missingId;
      }

      id = R.id.priceValue;
      TextView priceValue = ViewBindings.findChildViewById(rootView, id);
      if (priceValue == null) {
        break missingId;
      }

      id = R.id.topPanelView;
      LinearLayout topPanelView = ViewBindings.findChildViewById(rootView, id);
      if (topPanelView == null) {
        break missingId;
      }

      id = R.id.weightEditText;
      QaslFloatingEditText weightEditText = ViewBindings.findChildViewById(rootView, id);
      if (weightEditText == null) {
        break missingId;
      }

      // Casts the root itself; a root of another type throws ClassCastException here even after
      // all children were found.
      return new FragmentSelectTapVolumeBinding((LinearLayout) rootView, bottomPanelView,
          button05Liter, button15Liter, button1Liter, button3Liter, priceLabelEditText, priceValue,
          topPanelView, weightEditText);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
