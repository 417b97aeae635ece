/*
 * Binds the fragment_settings_fr layout, rooted at a ScrollView, to typed fields for a connection
 * button, an email input, two title texts and seven SwitchView toggles. inflate builds the tree,
 * bind finds every child by id below the root, and the private constructor stores them in final
 * fields. Callers keep the returned holder and use getRoot as the view to show. bind either
 * returns a fully filled holder or throws, so every public field is non-null.
 */
package ru.altevel.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.base.presentation.ui.views.SwitchView;
import ru.altevel.base.presentation.ui.views.inputcontrols.QaslFloatingEditText;
import ru.altevel.settings.R;

public final class FragmentSettingsFrBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same object for printerScrollView, so the two fields hold
   * one view.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button checkConnectionButton;

  @NonNull
  public final QaslFloatingEditText companyEmailText;

  @NonNull
  public final SwitchView correctionReportSwitch;

  @NonNull
  public final TextView emailTitle;

  @NonNull
  public final TextView generalContainerTitle;

  @NonNull
  public final SwitchView paperCheckSwitch;

  @NonNull
  public final ScrollView printerScrollView;

  @NonNull
  public final SwitchView refundCheckSwitch;

  @NonNull
  public final SwitchView shiftsReportSwitch;

  @NonNull
  public final SwitchView terminalReportSwitch;

  @NonNull
  public final SwitchView terminalSlipSwitch;

  @NonNull
  public final SwitchView zeroSumsReportSwitch;

  /**
   * Only bind calls this, after each lookup has succeeded, so no argument can be null. Values are
   * stored as given.
   */
  private FragmentSettingsFrBinding(@NonNull ScrollView rootView,
      @NonNull Button checkConnectionButton, @NonNull QaslFloatingEditText companyEmailText,
      @NonNull SwitchView correctionReportSwitch, @NonNull TextView emailTitle,
      @NonNull TextView generalContainerTitle, @NonNull SwitchView paperCheckSwitch,
      @NonNull ScrollView printerScrollView, @NonNull SwitchView refundCheckSwitch,
      @NonNull SwitchView shiftsReportSwitch, @NonNull SwitchView terminalReportSwitch,
      @NonNull SwitchView terminalSlipSwitch, @NonNull SwitchView zeroSumsReportSwitch) {
    this.rootView = rootView;
    this.checkConnectionButton = checkConnectionButton;
    this.companyEmailText = companyEmailText;
    this.correctionReportSwitch = correctionReportSwitch;
    this.emailTitle = emailTitle;
    this.generalContainerTitle = generalContainerTitle;
    this.paperCheckSwitch = paperCheckSwitch;
    this.printerScrollView = printerScrollView;
    this.refundCheckSwitch = refundCheckSwitch;
    this.shiftsReportSwitch = shiftsReportSwitch;
    this.terminalReportSwitch = terminalReportSwitch;
    this.terminalSlipSwitch = terminalSlipSwitch;
    this.zeroSumsReportSwitch = zeroSumsReportSwitch;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsFrBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied to the root and it stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsFrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only to build the root's layout params. addView below attaches the root
    // when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_settings_fr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsFrBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, leaves the block with its id.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first failure. If both emailTitle and
      // terminalSlipSwitch are absent, the exception names emailTitle.
      id = R.id.checkConnectionButton;
      Button checkConnectionButton = ViewBindings.findChildViewById(rootView, id);
      if (checkConnectionButton == null) {
        break missingId;
      }

      id = R.id.companyEmailText;
      // The view's type is taken from the variable, so a view with this id of another class fails
      // with ClassCastException rather than returning null.
      QaslFloatingEditText companyEmailText = ViewBindings.findChildViewById(rootView, id);
      if (companyEmailText == null) {
        break missingId;
      }

      id = R.id.correctionReportSwitch;
      SwitchView correctionReportSwitch = ViewBindings.findChildViewById(rootView, id);
      if (correctionReportSwitch == null) {
        break missingId;
      }

      id = R.id.emailTitle;
      TextView emailTitle = ViewBindings.findChildViewById(rootView, id);
      if (emailTitle == null) {
        break missingId;
      }

      id = R.id.generalContainerTitle;
      TextView generalContainerTitle = ViewBindings.findChildViewById(rootView, id);
      if (generalContainerTitle == null) {
        break missingId;
      }

      id = R.id.paperCheckSwitch;
      SwitchView paperCheckSwitch = ViewBindings.findChildViewById(rootView, id);
      if (paperCheckSwitch == null) {
        break missingId;
      }

      // Cast of the root, with no lookup or null check. A root that is not a ScrollView throws
      // ClassCastException here, before the remaining switches are checked.
      ScrollView printerScrollView = (ScrollView) rootView;

      id = R.id.refundCheckSwitch;
      SwitchView refundCheckSwitch = ViewBindings.findChildViewById(rootView, id);
      if (refundCheckSwitch == null) {
        break missingId;
      }

      id = R.id.shiftsReportSwitch;
      SwitchView shiftsReportSwitch = ViewBindings.findChildViewById(rootView, id);
      if (shiftsReportSwitch == null) {
        break missingId;
      }

      id = R.id.terminalReportSwitch;
      SwitchView terminalReportSwitch = ViewBindings.findChildViewById(rootView, id);
      if (terminalReportSwitch == null) {
        break missingId;
      }

      id = R.id.terminalSlipSwitch;
      SwitchView terminalSlipSwitch = ViewBindings.findChildViewById(rootView, id);
      if (terminalSlipSwitch == null) {
        break missingId;
      }

      id = R.id.zeroSumsReportSwitch;
      SwitchView zeroSumsReportSwitch = ViewBindings.findChildViewById(rootView, id);
      if (zeroSumsReportSwitch == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as printerScrollView.
      return new FragmentSettingsFrBinding((ScrollView) rootView, checkConnectionButton,
          companyEmailText, correctionReportSwitch, emailTitle, generalContainerTitle,
          paperCheckSwitch, printerScrollView, refundCheckSwitch, shiftsReportSwitch,
          terminalReportSwitch, terminalSlipSwitch, zeroSumsReportSwitch);
    }
    // getResourceName turns the failed id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
