/*
 * Builds PayFlowChooseScriptPresenter objects from seven stored providers. The constructor or
 * create() records them, and each get() resolves every provider once and passes the results to
 * newInstance, which calls the presenter constructor. Nothing is kept between calls, so two get()
 * calls return two distinct presenters.
 */
package ru.altevel.payment.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.zenlalio.terminal.domain.manager.TerminalManager;
import ru.zenlalio.terminal.domain.validators.TerminalValidator;
import ru.altevel.account.domain.SubscriptionHelper;
import ru.altevel.base.providers.IBuildInfoProvider;
import ru.altevel.payment.domain.usecase.ElectronicReceiptUseCase;
import ru.altevel.payment.domain.usecase.PayFlowManager;
import ru.altevel.settings.data.SettingsRepository;

public final class PayFlowChooseScriptPresenter_Factory implements Factory<PayFlowChooseScriptPresenter> {
  private final Provider<PayFlowManager> managerProvider;

  private final Provider<ElectronicReceiptUseCase> useCaseProvider;

  private final Provider<TerminalManager> terminalManagerProvider;

  private final Provider<TerminalValidator> terminalValidatorProvider;

  private final Provider<SubscriptionHelper> subscriptionHelperProvider;

  /**
   * Despite its name, this field is a Provider<IBuildInfoProvider>, so buildInfoProvider.get()
   * yields the IBuildInfoProvider itself.
   */
  private final Provider<IBuildInfoProvider> buildInfoProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  /**
   * Keeps the providers without calling them. Any provider failure or null surfaces only when
   * get() runs.
   */
  public PayFlowChooseScriptPresenter_Factory(Provider<PayFlowManager> managerProvider,
      Provider<ElectronicReceiptUseCase> useCaseProvider,
      Provider<TerminalManager> terminalManagerProvider,
      Provider<TerminalValidator> terminalValidatorProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider,
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.managerProvider = managerProvider;
    this.useCaseProvider = useCaseProvider;
    this.terminalManagerProvider = terminalManagerProvider;
    this.terminalValidatorProvider = terminalValidatorProvider;
    this.subscriptionHelperProvider = subscriptionHelperProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public PayFlowChooseScriptPresenter get() {
    // The providers are evaluated left to right, once each per call. Their order must match
    // newInstance's parameters, because the compiler checks only the types.
    return newInstance(managerProvider.get(), useCaseProvider.get(), terminalManagerProvider.get(), terminalValidatorProvider.get(), subscriptionHelperProvider.get(), buildInfoProvider.get(), settingsRepositoryProvider.get());
  }

  /**
   * Static form of the constructor, taking the same seven providers in the same order.
   */
  public static PayFlowChooseScriptPresenter_Factory create(Provider<PayFlowManager> managerProvider,
      Provider<ElectronicReceiptUseCase> useCaseProvider,
      Provider<TerminalManager> terminalManagerProvider,
      Provider<TerminalValidator> terminalValidatorProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider,
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new PayFlowChooseScriptPresenter_Factory(managerProvider, useCaseProvider, terminalManagerProvider, terminalValidatorProvider, subscriptionHelperProvider, buildInfoProvider, settingsRepositoryProvider);
  }

  /**
   * Creates the presenter from resolved values, bypassing every provider, in the presenter
   * constructor's parameter order.
   */
  public static PayFlowChooseScriptPresenter newInstance(PayFlowManager payFlowManager,
      ElectronicReceiptUseCase electronicReceiptUseCase, TerminalManager terminalManager,
      TerminalValidator terminalValidator, SubscriptionHelper subscriptionHelper,
      IBuildInfoProvider buildInfoProvider, SettingsRepository settingsRepository) {
    return new PayFlowChooseScriptPresenter(payFlowManager, electronicReceiptUseCase, terminalManager, terminalValidator, subscriptionHelper, buildInfoProvider, settingsRepository);
  }
}
