/*
 * Binds the cash-register information screen layout to typed view references. inflate builds the
 * view tree from fragment_information_about_cash_register and hands it to bind. bind looks up each
 * required child by ID and either returns one object holding all of them or throws an exception
 * naming the first ID it could not find. The root must be a ScrollView and also fills
 * mainScrollView. Every field is final and set once by the private constructor, so a binding
 * always reflects the exact tree it was built from; callers use getRoot for the view to display
 * and the public fields for the individual views.
 */
package ru.zenlalio.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zenlalio.core.R;

public final class FragmentInformationAboutCashRegisterBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot; it is the same object that is stored in
   * mainScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout checkRemaindersContainer;

  @NonNull
  public final SwitchCompat checkRemaindersSwitch;

  @NonNull
  public final LinearLayout createProductByBarcodeScanContainer;

  @NonNull
  public final SwitchCompat createProductByBarcodeScanSwitch;

  @NonNull
  public final SwitchCompat expensesCommonSwitch;

  @NonNull
  public final TextView expensesCommonTitle;

  @NonNull
  public final LinearLayout expensesContainer;

  @NonNull
  public final TextView expensesContainerTitle;

  @NonNull
  public final SwitchCompat expensesSwitch;

  @NonNull
  public final TextView expensesTitle;

  @NonNull
  public final LinearLayout fragmentSettingsCashRegisterName;

  @NonNull
  public final TextView fragmentSettingsInfoAppVersion;

  @NonNull
  public final TextView fragmentSettingsInfoCafeSubTitle;

  @NonNull
  public final TextView fragmentSettingsInfoCafeTitle;

  /**
   * Not looked up by ID: bind assigns the root view itself here, so this field is always identical
   * to rootView.
   */
  @NonNull
  public final ScrollView mainScrollView;

  @NonNull
  public final LinearLayout orderPaymentContainer;

  @NonNull
  public final TextView orderPaymentContainerTitle;

  @NonNull
  public final LinearLayout orderScrollDirectionContainer;

  @NonNull
  public final SwitchCompat orderScrollDirectionSwitch;

  @NonNull
  public final SwitchCompat paymentSwitch;

  @NonNull
  public final SwitchCompat priceSwitch;

  @NonNull
  public final LinearLayout productContainer;

  @NonNull
  public final TextView productContainerTitle;

  @NonNull
  public final LinearLayout remaindersContainer;

  @NonNull
  public final SwitchCompat remaindersSwitch;

  @NonNull
  public final Button resetRegistrationButton;

  /**
   * Only bind calls this constructor, so a binding cannot exist with a null view. Arguments are
   * stored as given. Several neighbouring parameters share a type (SwitchCompat, TextView,
   * LinearLayout), so swapping two of them in the call from bind would still compile but would
   * wire the wrong views to the fields.
   */
  private FragmentInformationAboutCashRegisterBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout checkRemaindersContainer, @NonNull SwitchCompat checkRemaindersSwitch,
      @NonNull LinearLayout createProductByBarcodeScanContainer,
      @NonNull SwitchCompat createProductByBarcodeScanSwitch,
      @NonNull SwitchCompat expensesCommonSwitch, @NonNull TextView expensesCommonTitle,
      @NonNull LinearLayout expensesContainer, @NonNull TextView expensesContainerTitle,
      @NonNull SwitchCompat expensesSwitch, @NonNull TextView expensesTitle,
      @NonNull LinearLayout fragmentSettingsCashRegisterName,
      @NonNull TextView fragmentSettingsInfoAppVersion,
      @NonNull TextView fragmentSettingsInfoCafeSubTitle,
      @NonNull TextView fragmentSettingsInfoCafeTitle, @NonNull ScrollView mainScrollView,
      @NonNull LinearLayout orderPaymentContainer, @NonNull TextView orderPaymentContainerTitle,
      @NonNull LinearLayout orderScrollDirectionContainer,
      @NonNull SwitchCompat orderScrollDirectionSwitch, @NonNull SwitchCompat paymentSwitch,
      @NonNull SwitchCompat priceSwitch, @NonNull LinearLayout productContainer,
      @NonNull TextView productContainerTitle, @NonNull LinearLayout remaindersContainer,
      @NonNull SwitchCompat remaindersSwitch, @NonNull Button resetRegistrationButton) {
    this.rootView = rootView;
    this.checkRemaindersContainer = checkRemaindersContainer;
    this.checkRemaindersSwitch = checkRemaindersSwitch;
    this.createProductByBarcodeScanContainer = createProductByBarcodeScanContainer;
    this.createProductByBarcodeScanSwitch = createProductByBarcodeScanSwitch;
    this.expensesCommonSwitch = expensesCommonSwitch;
    this.expensesCommonTitle = expensesCommonTitle;
    this.expensesContainer = expensesContainer;
    this.expensesContainerTitle = expensesContainerTitle;
    this.expensesSwitch = expensesSwitch;
    this.expensesTitle = expensesTitle;
    this.fragmentSettingsCashRegisterName = fragmentSettingsCashRegisterName;
    this.fragmentSettingsInfoAppVersion = fragmentSettingsInfoAppVersion;
    this.fragmentSettingsInfoCafeSubTitle = fragmentSettingsInfoCafeSubTitle;
    this.fragmentSettingsInfoCafeTitle = fragmentSettingsInfoCafeTitle;
    this.mainScrollView = mainScrollView;
    this.orderPaymentContainer = orderPaymentContainer;
    this.orderPaymentContainerTitle = orderPaymentContainerTitle;
    this.orderScrollDirectionContainer = orderScrollDirectionContainer;
    this.orderScrollDirectionSwitch = orderScrollDirectionSwitch;
    this.paymentSwitch = paymentSwitch;
    this.priceSwitch = priceSwitch;
    this.productContainer = productContainer;
    this.productContainerTitle = productContainerTitle;
    this.remaindersContainer = remaindersContainer;
    this.remaindersSwitch = remaindersSwitch;
    this.resetRegistrationButton = resetRegistrationButton;
  }

  /**
   * Returns the ScrollView root rather than a plain View, so callers can use scroll methods
   * without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate with no parent and no attaching; the root then gets no layout parameters
   * from a parent container.
   */
  @NonNull
  public static FragmentInformationAboutCashRegisterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to LayoutInflater regardless of attachToParent, so the inflater returns the
   * inflated root itself rather than the parent. The parent is used only to produce layout
   * parameters, and attaching is done separately below.
   */
  @NonNull
  public static FragmentInformationAboutCashRegisterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_information_about_cash_register, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException, so
    // callers must pass a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception arrives with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentInformationAboutCashRegisterBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so its value survives a break and still names the lookup
    // that failed.
    int id;
    // Labeled block: any break jumps straight past the return to the error path and skips the
    // remaining lookups.
    missingId: {
      // Each step writes id before searching, and the lookups run in this fixed order, so only the
      // first missing view is reported. For example, if checkRemaindersContainer exists but
      // checkRemaindersSwitch does not, the break happens with id set to
      // R.id.checkRemaindersSwitch, and the message names that ID.
      id = R.id.checkRemaindersContainer;
      // The search result is assigned to a typed local, so a view with the right ID but the wrong
      // class throws ClassCastException here instead of the missing-ID error.
      LinearLayout checkRemaindersContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkRemaindersContainer == null) {
        break missingId;
      }

      id = R.id.checkRemaindersSwitch;
      SwitchCompat checkRemaindersSwitch = ViewBindings.findChildViewById(rootView, id);
      if (checkRemaindersSwitch == null) {
        break missingId;
      }

      id = R.id.createProductByBarcodeScanContainer;
      LinearLayout createProductByBarcodeScanContainer = ViewBindings.findChildViewById(rootView, id);
      if (createProductByBarcodeScanContainer == null) {
        break missingId;
      }

      id = R.id.createProductByBarcodeScanSwitch;
      SwitchCompat createProductByBarcodeScanSwitch = ViewBindings.findChildViewById(rootView, id);
      if (createProductByBarcodeScanSwitch == null) {
        break missingId;
      }

      id = R.id.expensesCommonSwitch;
      SwitchCompat expensesCommonSwitch = ViewBindings.findChildViewById(rootView, id);
      if (expensesCommonSwitch == null) {
        break missingId;
      }

      id = R.id.expensesCommonTitle;
      TextView expensesCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (expensesCommonTitle == null) {
        break missingId;
      }

      id = R.id.expensesContainer;
      LinearLayout expensesContainer = ViewBindings.findChildViewById(rootView, id);
      if (expensesContainer == null) {
        break missingId;
      }

      id = R.id.expensesContainerTitle;
      TextView expensesContainerTitle = ViewBindings.findChildViewById(rootView, id);
      if (expensesContainerTitle == null) {
        break missingId;
      }

      id = R.id.expensesSwitch;
      SwitchCompat expensesSwitch = ViewBindings.findChildViewById(rootView, id);
      if (expensesSwitch == null) {
        break missingId;
      }

      id = R.id.expensesTitle;
      TextView expensesTitle = ViewBindings.findChildViewById(rootView, id);
      if (expensesTitle == null) {
        break missingId;
      }

      id = R.id.fragmentSettingsCashRegisterName;
      LinearLayout fragmentSettingsCashRegisterName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsCashRegisterName == null) {
        break missingId;
      }

      id = R.id.fragmentSettingsInfoAppVersion;
      TextView fragmentSettingsInfoAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsInfoAppVersion == null) {
        break missingId;
      }

      id = R.id.fragmentSettingsInfoCafeSubTitle;
      TextView fragmentSettingsInfoCafeSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsInfoCafeSubTitle == null) {
        break missingId;
      }

      id = R.id.fragmentSettingsInfoCafeTitle;
      TextView fragmentSettingsInfoCafeTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsInfoCafeTitle == null) {
        break missingId;
      }

      // The root itself fills this field, with no lookup or null check. A root that is not a
      // ScrollView throws ClassCastException at this cast, but only after all the earlier lookups
      // have succeeded.
      ScrollView mainScrollView = (ScrollView) rootView;

      id = R.id.orderPaymentContainer;
      LinearLayout orderPaymentContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderPaymentContainer == null) {
        break missingId;
      }

      id = R.id.orderPaymentContainerTitle;
      TextView orderPaymentContainerTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderPaymentContainerTitle == null) {
        break missingId;
      }

      id = R.id.orderScrollDirectionContainer;
      LinearLayout orderScrollDirectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderScrollDirectionContainer == null) {
        break missingId;
      }

      id = R.id.orderScrollDirectionSwitch;
      SwitchCompat orderScrollDirectionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (orderScrollDirectionSwitch == null) {
        break missingId;
      }

      id = R.id.paymentSwitch;
      SwitchCompat paymentSwitch = ViewBindings.findChildViewById(rootView, id);
      if (paymentSwitch == null) {
        break missingId;
      }

      id = R.id.priceSwitch;
      SwitchCompat priceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (priceSwitch == null) {
        break missingId;
      }

      id = R.id.productContainer;
      LinearLayout productContainer = ViewBindings.findChildViewById(rootView, id);
      if (productContainer == null) {
        break missingId;
      }

      id = R.id.productContainerTitle;
      TextView productContainerTitle = ViewBindings.findChildViewById(rootView, id);
      if (productContainerTitle == null) {
        break missingId;
      }

      id = R.id.remaindersContainer;
      LinearLayout remaindersContainer = ViewBindings.findChildViewById(rootView, id);
      if (remaindersContainer == null) {
        break missingId;
      }

      id = R.id.remaindersSwitch;
      SwitchCompat remaindersSwitch = ViewBindings.findChildViewById(rootView, id);
      if (remaindersSwitch == null) {
        break missingId;
      }

      id = R.id.resetRegistrationButton;
      Button resetRegistrationButton = ViewBindings.findChildViewById(rootView, id);
      if (resetRegistrationButton == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The root is cast to ScrollView again for
      // the rootView parameter, so rootView and mainScrollView refer to the same object.
      return new FragmentInformationAboutCashRegisterBinding((ScrollView) rootView,
          checkRemaindersContainer, checkRemaindersSwitch, createProductByBarcodeScanContainer,
          createProductByBarcodeScanSwitch, expensesCommonSwitch, expensesCommonTitle,
          expensesContainer, expensesContainerTitle, expensesSwitch, expensesTitle,
          fragmentSettingsCashRegisterName, fragmentSettingsInfoAppVersion,
          fragmentSettingsInfoCafeSubTitle, fragmentSettingsInfoCafeTitle, mainScrollView,
          orderPaymentContainer, orderPaymentContainerTitle, orderScrollDirectionContainer,
          orderScrollDirectionSwitch, paymentSwitch, priceSwitch, productContainer,
          productContainerTitle, remaindersContainer, remaindersSwitch, resetRegistrationButton);
    }
    // Converts the numeric ID left by the failed step into its resource name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an unchecked NullPointerException, so callers of both inflate
    // and bind can receive it without any declared exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
