/*
 * Assembles PaymentHistoryInteractor instances for dependency injection. A factory is built
 * through the constructor or the static create method from fifteen providers, one per
 * collaborator, and keeps them without resolving any. Each get call then asks every provider for
 * its object and passes the results, in a fixed order, to newInstance, which calls the
 * interactor's constructor. newInstance can also be called directly with ready objects, bypassing
 * the providers.
 */
package ru.altevel.paymenthistory.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.zenlalio.shift.domain.usecase.ShiftUseCase;
import ru.zenlalio.terminal.domain.manager.TerminalManager;
import ru.zenlalio.terminal.domain.validators.TerminalValidator;
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper;
import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper;
import ru.altevel.base.data.prefs.SellPointPreferencesHelper;
import ru.altevel.base.providers.IBuildInfoProvider;
import ru.altevel.clients.domain.ClientsInteractor;
import ru.altevel.mainmenu.data.db.datasource.MenuAndProductsQueriesDbSource;
import ru.altevel.mainmenu.data.repository.contract.IMenuRepository;
import ru.altevel.payment.data.repository.PaymentOperationRepository;
import ru.altevel.payment.domain.usecase.IPrintReceiptManager;
import ru.altevel.payment.domain.usecase.QrCodePaymentsUseCase;
import ru.altevel.payment.domain.validator.PayFlowOperationValidator;

public final class PaymentHistoryInteractor_Factory implements Factory<PaymentHistoryInteractor> {
  /**
   * Every provider field is final and set once in the constructor, and the factory holds no other
   * state, so repeated get calls differ only in what the providers return.
   */
  private final Provider<PaymentOperationRepository> repositoryProvider;

  private final Provider<TerminalManager> terminalManagerProvider;

  /**
   * The shift, print receipt manager, sell point and device info providers have counterparts in
   * RefundUseCase_Factory, so the interactor and the refund use case it receives may share those
   * objects if the same providers are wired into both.
   */
  private final Provider<ShiftUseCase> shiftUseCaseProvider;

  private final Provider<TerminalValidator> terminalValidatorProvider;

  private final Provider<IBuildInfoProvider> buildInfoProvider;

  private final Provider<IPrintReceiptManager> printReceiptManagerProvider;

  private final Provider<PayFlowOperationValidator> payFlowOperationValidatorProvider;

  private final Provider<AccountInfoPreferencesHelper> accountInfoPrefsProvider;

  private final Provider<SellPointPreferencesHelper> sellPointPreferencesHelperProvider;

  private final Provider<DeviceInfoPreferencesHelper> deviceInfoPreferencesHelperProvider;

  private final Provider<ClientsInteractor> clientsInteractorProvider;

  /**
   * A RefundUseCase_Factory is itself a Factory of RefundUseCase, and so a Provider, which means
   * an instance of it can be passed here, chaining the refund factory under this one.
   */
  private final Provider<RefundUseCase> refundUseCaseProvider;

  private final Provider<IMenuRepository> menuRepositoryProvider;

  private final Provider<QrCodePaymentsUseCase> qrCodePaymentsUseCaseProvider;

  private final Provider<MenuAndProductsQueriesDbSource> menuAndProductsQueriesDbSourceProvider;

  /**
   * Only stores the providers: no null check is made and nothing is resolved here, so a null
   * provider surfaces as a NullPointerException on the first get call, not at construction.
   */
  public PaymentHistoryInteractor_Factory(
      Provider<PaymentOperationRepository> repositoryProvider,
      Provider<TerminalManager> terminalManagerProvider,
      Provider<ShiftUseCase> shiftUseCaseProvider,
      Provider<TerminalValidator> terminalValidatorProvider,
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<IPrintReceiptManager> printReceiptManagerProvider,
      Provider<PayFlowOperationValidator> payFlowOperationValidatorProvider,
      Provider<AccountInfoPreferencesHelper> accountInfoPrefsProvider,
      Provider<SellPointPreferencesHelper> sellPointPreferencesHelperProvider,
      Provider<DeviceInfoPreferencesHelper> deviceInfoPreferencesHelperProvider,
      Provider<ClientsInteractor> clientsInteractorProvider,
      Provider<RefundUseCase> refundUseCaseProvider,
      Provider<IMenuRepository> menuRepositoryProvider,
      Provider<QrCodePaymentsUseCase> qrCodePaymentsUseCaseProvider,
      Provider<MenuAndProductsQueriesDbSource> menuAndProductsQueriesDbSourceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.terminalManagerProvider = terminalManagerProvider;
    this.shiftUseCaseProvider = shiftUseCaseProvider;
    this.terminalValidatorProvider = terminalValidatorProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.printReceiptManagerProvider = printReceiptManagerProvider;
    this.payFlowOperationValidatorProvider = payFlowOperationValidatorProvider;
    this.accountInfoPrefsProvider = accountInfoPrefsProvider;
    this.sellPointPreferencesHelperProvider = sellPointPreferencesHelperProvider;
    this.deviceInfoPreferencesHelperProvider = deviceInfoPreferencesHelperProvider;
    this.clientsInteractorProvider = clientsInteractorProvider;
    this.refundUseCaseProvider = refundUseCaseProvider;
    this.menuRepositoryProvider = menuRepositoryProvider;
    this.qrCodePaymentsUseCaseProvider = qrCodePaymentsUseCaseProvider;
    this.menuAndProductsQueriesDbSourceProvider = menuAndProductsQueriesDbSourceProvider;
  }

  /**
   * Each call constructs a new PaymentHistoryInteractor; whether its collaborators are new or
   * shared is up to the providers.
   */
  @Override
  public PaymentHistoryInteractor get() {
    // Java evaluates the arguments left to right, so the providers are asked in field order, the
    // repository first and the menu and products source last; if one throws, the later ones are
    // never asked and no interactor is built.
    return newInstance(repositoryProvider.get(), terminalManagerProvider.get(), shiftUseCaseProvider.get(), terminalValidatorProvider.get(), buildInfoProvider.get(), printReceiptManagerProvider.get(), payFlowOperationValidatorProvider.get(), accountInfoPrefsProvider.get(), sellPointPreferencesHelperProvider.get(), deviceInfoPreferencesHelperProvider.get(), clientsInteractorProvider.get(), refundUseCaseProvider.get(), menuRepositoryProvider.get(), qrCodePaymentsUseCaseProvider.get(), menuAndProductsQueriesDbSourceProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same fifteen providers in the same order and
   * returning a factory that has resolved none of them.
   */
  public static PaymentHistoryInteractor_Factory create(
      Provider<PaymentOperationRepository> repositoryProvider,
      Provider<TerminalManager> terminalManagerProvider,
      Provider<ShiftUseCase> shiftUseCaseProvider,
      Provider<TerminalValidator> terminalValidatorProvider,
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<IPrintReceiptManager> printReceiptManagerProvider,
      Provider<PayFlowOperationValidator> payFlowOperationValidatorProvider,
      Provider<AccountInfoPreferencesHelper> accountInfoPrefsProvider,
      Provider<SellPointPreferencesHelper> sellPointPreferencesHelperProvider,
      Provider<DeviceInfoPreferencesHelper> deviceInfoPreferencesHelperProvider,
      Provider<ClientsInteractor> clientsInteractorProvider,
      Provider<RefundUseCase> refundUseCaseProvider,
      Provider<IMenuRepository> menuRepositoryProvider,
      Provider<QrCodePaymentsUseCase> qrCodePaymentsUseCaseProvider,
      Provider<MenuAndProductsQueriesDbSource> menuAndProductsQueriesDbSourceProvider) {
    return new PaymentHistoryInteractor_Factory(repositoryProvider, terminalManagerProvider, shiftUseCaseProvider, terminalValidatorProvider, buildInfoProvider, printReceiptManagerProvider, payFlowOperationValidatorProvider, accountInfoPrefsProvider, sellPointPreferencesHelperProvider, deviceInfoPreferencesHelperProvider, clientsInteractorProvider, refundUseCaseProvider, menuRepositoryProvider, qrCodePaymentsUseCaseProvider, menuAndProductsQueriesDbSourceProvider);
  }

  /**
   * Builds the interactor from already resolved objects, so it needs no provider; get uses it, and
   * so can any caller that has the objects at hand. Each of the fifteen parameters has a distinct
   * declared type, so swapping two is rejected at compile time unless one type is assignable to
   * the other.
   */
  public static PaymentHistoryInteractor newInstance(PaymentOperationRepository repository,
      TerminalManager terminalManager, ShiftUseCase shiftUseCase,
      TerminalValidator terminalValidator, IBuildInfoProvider buildInfoProvider,
      IPrintReceiptManager printReceiptManager,
      PayFlowOperationValidator payFlowOperationValidator,
      AccountInfoPreferencesHelper accountInfoPrefsHelper,
      SellPointPreferencesHelper sellPointPreferencesHelper,
      DeviceInfoPreferencesHelper deviceInfoPreferencesHelper, ClientsInteractor clientsInteractor,
      RefundUseCase refundUseCase, IMenuRepository menuRepository,
      QrCodePaymentsUseCase qrCodePaymentsUseCase,
      MenuAndProductsQueriesDbSource menuAndProductsQueriesDbSource) {
    // The argument order here has to track the PaymentHistoryInteractor constructor; adding a
    // collaborator means a new field plus a new parameter in the constructor, create, get and
    // newInstance, all at the same position.
    return new PaymentHistoryInteractor(repository, terminalManager, shiftUseCase, terminalValidator, buildInfoProvider, printReceiptManager, payFlowOperationValidator, accountInfoPrefsHelper, sellPointPreferencesHelper, deviceInfoPreferencesHelper, clientsInteractor, refundUseCase, menuRepository, qrCodePaymentsUseCase, menuAndProductsQueriesDbSource);
  }
}
