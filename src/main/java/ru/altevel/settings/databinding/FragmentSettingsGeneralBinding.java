/*
 * Binds the fragment_settings_general layout, rooted at a ScrollView, to 27 typed fields: 17
 * SwitchView toggles, four LinearLayout sections, five TextView titles and the root itself as
 * mainScrollView. inflate builds the view tree and passes its root to bind. bind finds each child
 * by id anywhere below the root, in a fixed order, and calls the private constructor only when all
 * are present. Callers then read the switches and sections through those fields and show getRoot.
 * A single missing child makes bind throw, so a caller never sees a holder with an empty field.
 */
package ru.altevel.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.base.presentation.ui.views.SwitchView;
import ru.altevel.settings.R;

public final class FragmentSettingsGeneralBinding implements ViewBinding {
  /**
   * The view getRoot returns. bind passes this same object as mainScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field is final and set once by the constructor, so the set of bound views cannot
   * change after bind returns.
   */
  @NonNull
  public final SwitchView checkRemaindersSwitch;

  @NonNull
  public final SwitchView createProductByBarcodeScanSwitch;

  @NonNull
  public final SwitchView encashmentSwitch;

  @NonNull
  public final SwitchView expensesCommonSwitch;

  /**
   * Found from the root like every other field, so a switch gets its own field whether or not it
   * sits inside this section.
   */
  @NonNull
  public final LinearLayout expensesContainer;

  @NonNull
  public final TextView expensesContainerTitle;

  @NonNull
  public final SwitchView expensesSwitch;

  @NonNull
  public final TextView ffd12Title;

  @NonNull
  public final LinearLayout ffd12View;

  @NonNull
  public final SwitchView freePriceSellingSwitch;

  @NonNull
  public final TextView generalContainerTitle;

  @NonNull
  public final SwitchView linearViewSwitch;

  /**
   * Never looked up: bind casts the root, so this is the same view that rootView holds.
   */
  @NonNull
  public final ScrollView mainScrollView;

  @NonNull
  public final LinearLayout orderPaymentContainer;

  @NonNull
  public final TextView orderPaymentContainerTitle;

  @NonNull
  public final SwitchView orderScrollDirectionSwitch;

  @NonNull
  public final SwitchView paymentSwitch;

  @NonNull
  public final SwitchView priceSwitch;

  @NonNull
  public final LinearLayout productContainer;

  @NonNull
  public final TextView productContainerTitle;

  @NonNull
  public final SwitchView remaindersSwitch;

  @NonNull
  public final SwitchView belritraSwitch;

  @NonNull
  public final SwitchView sellDMWithErrorSwitch;

  @NonNull
  public final SwitchView sellDMWithoutRequestSwitch;

  @NonNull
  public final SwitchView sendDMWithoutResponseSwitch;

  @NonNull
  public final SwitchView useWeightBarcodesSwitch;

  @NonNull
  public final SwitchView withoutStSwitch;

  /**
   * Most parameters share the type SwitchView, LinearLayout or TextView, so the compiler cannot
   * catch two same-typed arguments swapped in the call from bind. This list, the field list and
   * that call must stay in the same order.
   */
  private FragmentSettingsGeneralBinding(@NonNull ScrollView rootView,
      @NonNull SwitchView checkRemaindersSwitch,
      @NonNull SwitchView createProductByBarcodeScanSwitch, @NonNull SwitchView encashmentSwitch,
      @NonNull SwitchView expensesCommonSwitch, @NonNull LinearLayout expensesContainer,
      @NonNull TextView expensesContainerTitle, @NonNull SwitchView expensesSwitch,
      @NonNull TextView ffd12Title, @NonNull LinearLayout ffd12View,
      @NonNull SwitchView freePriceSellingSwitch, @NonNull TextView generalContainerTitle,
      @NonNull SwitchView linearViewSwitch, @NonNull ScrollView mainScrollView,
      @NonNull LinearLayout orderPaymentContainer, @NonNull TextView orderPaymentContainerTitle,
      @NonNull SwitchView orderScrollDirectionSwitch, @NonNull SwitchView paymentSwitch,
      @NonNull SwitchView priceSwitch, @NonNull LinearLayout productContainer,
      @NonNull TextView productContainerTitle, @NonNull SwitchView remaindersSwitch,
      @NonNull SwitchView belritraSwitch, @NonNull SwitchView sellDMWithErrorSwitch,
      @NonNull SwitchView sellDMWithoutRequestSwitch,
      @NonNull SwitchView sendDMWithoutResponseSwitch,
      @NonNull SwitchView useWeightBarcodesSwitch, @NonNull SwitchView withoutStSwitch) {
    // Plain stores with no checks. The holder refers to the inflated views themselves, so changes
    // made through the fields act on those views.
    this.rootView = rootView;
    this.checkRemaindersSwitch = checkRemaindersSwitch;
    this.createProductByBarcodeScanSwitch = createProductByBarcodeScanSwitch;
    this.encashmentSwitch = encashmentSwitch;
    this.expensesCommonSwitch = expensesCommonSwitch;
    this.expensesContainer = expensesContainer;
    this.expensesContainerTitle = expensesContainerTitle;
    this.expensesSwitch = expensesSwitch;
    this.ffd12Title = ffd12Title;
    this.ffd12View = ffd12View;
    this.freePriceSellingSwitch = freePriceSellingSwitch;
    this.generalContainerTitle = generalContainerTitle;
    this.linearViewSwitch = linearViewSwitch;
    this.mainScrollView = mainScrollView;
    this.orderPaymentContainer = orderPaymentContainer;
    this.orderPaymentContainerTitle = orderPaymentContainerTitle;
    this.orderScrollDirectionSwitch = orderScrollDirectionSwitch;
    this.paymentSwitch = paymentSwitch;
    this.priceSwitch = priceSwitch;
    this.productContainer = productContainer;
    this.productContainerTitle = productContainerTitle;
    this.remaindersSwitch = remaindersSwitch;
    this.belritraSwitch = belritraSwitch;
    this.sellDMWithErrorSwitch = sellDMWithErrorSwitch;
    this.sellDMWithoutRequestSwitch = sellDMWithoutRequestSwitch;
    this.sendDMWithoutResponseSwitch = sendDMWithoutResponseSwitch;
    this.useWeightBarcodesSwitch = useWeightBarcodesSwitch;
    this.withoutStSwitch = withoutStSwitch;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same ScrollView instance as mainScrollView.
    return rootView;
  }

  @NonNull
  public static FragmentSettingsGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no layout params from a parent and remains
    // detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attach set to false lets the inflater build layout params for the
    // root while leaving it unattached. bind sees the same root either way.
    View root = inflater.inflate(R.layout.fragment_settings_general, parent, false);
    if (attachToParent) {
      // Attaching is a separate step, and it needs parent to be non-null when attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsGeneralBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, leaves the block with its id.
    int id;
    missingId: {
      // Each step sets id before its lookup, so after a break id names the view that was not
      // found. Checks stop at the first failure: if both encashmentSwitch and withoutStSwitch are
      // absent, only encashmentSwitch is reported.
      id = R.id.checkRemaindersSwitch;
      SwitchView checkRemaindersSwitch = ViewBindings.findChildViewById(rootView, id);
      if (checkRemaindersSwitch == null) {
        break missingId;
      }

      id = R.id.createProductByBarcodeScanSwitch;
      SwitchView createProductByBarcodeScanSwitch = ViewBindings.findChildViewById(rootView, id);
      if (createProductByBarcodeScanSwitch == null) {
        break missingId;
      }

      id = R.id.encashmentSwitch;
      SwitchView encashmentSwitch = ViewBindings.findChildViewById(rootView, id);
      if (encashmentSwitch == null) {
        break missingId;
      }

      id = R.id.expensesCommonSwitch;
      SwitchView expensesCommonSwitch = ViewBindings.findChildViewById(rootView, id);
      if (expensesCommonSwitch == null) {
        break missingId;
      }

      id = R.id.expensesContainer;
      // The target type comes from the variable, so a view with this id that is not a LinearLayout
      // throws ClassCastException instead of giving null.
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
      SwitchView expensesSwitch = ViewBindings.findChildViewById(rootView, id);
      if (expensesSwitch == null) {
        break missingId;
      }

      id = R.id.ffd12Title;
      TextView ffd12Title = ViewBindings.findChildViewById(rootView, id);
      if (ffd12Title == null) {
        break missingId;
      }

      id = R.id.ffd12View;
      LinearLayout ffd12View = ViewBindings.findChildViewById(rootView, id);
      if (ffd12View == null) {
        break missingId;
      }

      id = R.id.freePriceSellingSwitch;
      SwitchView freePriceSellingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (freePriceSellingSwitch == null) {
        break missingId;
      }

      id = R.id.generalContainerTitle;
      TextView generalContainerTitle = ViewBindings.findChildViewById(rootView, id);
      if (generalContainerTitle == null) {
        break missingId;
      }

      id = R.id.linearViewSwitch;
      SwitchView linearViewSwitch = ViewBindings.findChildViewById(rootView, id);
      if (linearViewSwitch == null) {
        break missingId;
      }

      // Cast of the root, with no lookup and no change to id. A root that is not a ScrollView
      // throws ClassCastException here, after the earlier lookups have passed.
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

      id = R.id.orderScrollDirectionSwitch;
      SwitchView orderScrollDirectionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (orderScrollDirectionSwitch == null) {
        break missingId;
      }

      id = R.id.paymentSwitch;
      SwitchView paymentSwitch = ViewBindings.findChildViewById(rootView, id);
      if (paymentSwitch == null) {
        break missingId;
      }

      id = R.id.priceSwitch;
      SwitchView priceSwitch = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.remaindersSwitch;
      SwitchView remaindersSwitch = ViewBindings.findChildViewById(rootView, id);
      if (remaindersSwitch == null) {
        break missingId;
      }

      id = R.id.belritraSwitch;
      SwitchView belritraSwitch = ViewBindings.findChildViewById(rootView, id);
      if (belritraSwitch == null) {
        break missingId;
      }

      id = R.id.sellDMWithErrorSwitch;
      SwitchView sellDMWithErrorSwitch = ViewBindings.findChildViewById(rootView, id);
      if (sellDMWithErrorSwitch == null) {
        break missingId;
      }

      id = R.id.sellDMWithoutRequestSwitch;
      SwitchView sellDMWithoutRequestSwitch = ViewBindings.findChildViewById(rootView, id);
      if (sellDMWithoutRequestSwitch == null) {
        break missingId;
      }

      id = R.id.sendDMWithoutResponseSwitch;
      SwitchView sendDMWithoutResponseSwitch = ViewBindings.findChildViewById(rootView, id);
      if (sendDMWithoutResponseSwitch == null) {
        break missingId;
      }

      id = R.id.useWeightBarcodesSwitch;
      SwitchView useWeightBarcodesSwitch = ViewBindings.findChildViewById(rootView, id);
      if (useWeightBarcodesSwitch == null) {
        break missingId;
      }

      // Last required lookup. Passing it means all 26 looked-up children exist.
      id = R.id.withoutStSwitch;
      SwitchView withoutStSwitch = ViewBindings.findChildViewById(rootView, id);
      if (withoutStSwitch == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The root goes in twice, as rootView and as
      // mainScrollView, and the rest follow the constructor's order.
      return new FragmentSettingsGeneralBinding((ScrollView) rootView, checkRemaindersSwitch,
          createProductByBarcodeScanSwitch, encashmentSwitch, expensesCommonSwitch,
          expensesContainer, expensesContainerTitle, expensesSwitch, ffd12Title, ffd12View,
          freePriceSellingSwitch, generalContainerTitle, linearViewSwitch, mainScrollView,
          orderPaymentContainer, orderPaymentContainerTitle, orderScrollDirectionSwitch,
          paymentSwitch, priceSwitch, productContainer, productContainerTitle, remaindersSwitch,
          belritraSwitch, sellDMWithErrorSwitch, sellDMWithoutRequestSwitch,
          sendDMWithoutResponseSwitch, useWeightBarcodesSwitch, withoutStSwitch);
    }
    // getResourceName turns the failed id into its full resource name. The failure surfaces as a
    // NullPointerException carrying that name, not as a null return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
