/*
 * Builds PayFlowCashInputPresenter objects from four stored providers. The constructor or create()
 * keeps them unresolved, and every get() pulls one value from each provider and forwards the four
 * values through newInstance to a new presenter.
 */
package ru.altevel.payment.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.zenlalio.terminal.domain.manager.TerminalManager;
import ru.altevel.payment.data.prefs.PayFlowPreferencesHelper;
import ru.altevel.payment.domain.usecase.PayFlowManager;
import ru.altevel.payment.presentation.model.PaymentScriptPresentationModel;

public final class PayFlowCashInputPresenter_Factory implements Factory<PayFlowCashInputPresenter> {
  private final Provider<PayFlowManager> managerProvider;

  private final Provider<PaymentScriptPresentationModel> paymentScriptProvider;

  private final Provider<PayFlowPreferencesHelper> payFlowPreferencesHelperProvider;

  private final Provider<TerminalManager> terminalManagerProvider;

  /**
   * Only assigns the fields. A null provider is not noticed until get() dereferences it.
   */
  public PayFlowCashInputPresenter_Factory(Provider<PayFlowManager> managerProvider,
      Provider<PaymentScriptPresentationModel> paymentScriptProvider,
      Provider<PayFlowPreferencesHelper> payFlowPreferencesHelperProvider,
      Provider<TerminalManager> terminalManagerProvider) {
    this.managerProvider = managerProvider;
    this.paymentScriptProvider = paymentScriptProvider;
    this.payFlowPreferencesHelperProvider = payFlowPreferencesHelperProvider;
    this.terminalManagerProvider = terminalManagerProvider;
  }

  @Override
  public PayFlowCashInputPresenter get() {
    // Queries the four providers once each, in parameter order, and builds a new presenter on
    // every call.
    return newInstance(managerProvider.get(), paymentScriptProvider.get(), payFlowPreferencesHelperProvider.get(), terminalManagerProvider.get());
  }

  /**
   * Static counterpart of the constructor, with identical parameter order.
   */
  public static PayFlowCashInputPresenter_Factory create(Provider<PayFlowManager> managerProvider,
      Provider<PaymentScriptPresentationModel> paymentScriptProvider,
      Provider<PayFlowPreferencesHelper> payFlowPreferencesHelperProvider,
      Provider<TerminalManager> terminalManagerProvider) {
    return new PayFlowCashInputPresenter_Factory(managerProvider, paymentScriptProvider, payFlowPreferencesHelperProvider, terminalManagerProvider);
  }

  /**
   * Lets callers construct the presenter from values they already hold, with no provider involved.
   */
  public static PayFlowCashInputPresenter newInstance(PayFlowManager payFlowManager,
      PaymentScriptPresentationModel paymentScriptModel,
      PayFlowPreferencesHelper payFlowPreferencesHelper, TerminalManager terminalManager) {
    return new PayFlowCashInputPresenter(payFlowManager, paymentScriptModel, payFlowPreferencesHelper, terminalManager);
  }
}
