/*
 * Builds PayFlowManager objects for Dagger from seventeen dependency providers. The constructor
 * and create() only store the providers, and nothing is resolved until get() runs. get() pulls one
 * value from each provider in the order of the constructor's parameters and hands them to
 * newInstance(), which calls the PayFlowManager constructor. The factory keeps no instance, so
 * every get() yields a new PayFlowManager. Whether the dependencies behind it are shared depends
 * on how each provider passed in is bound.
 */
package ru.altevel.payment.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.zenlalio.shift.domain.usecase.ShiftUseCase;
import ru.altevel.account.domain.SubscriptionHelper;
import ru.altevel.base.providers.IBuildInfoProvider;
import ru.altevel.order.domain.provider.CurrentOrderProvider;
import ru.altevel.payment.data.prefs.PayFlowPreferencesHelper;
import ru.altevel.payment.data.repository.IPaymentOperationRepository;
import ru.altevel.payment.data.repository.PayFlowRepository;
import ru.altevel.payment.data.repository.QrcDataRepository;
import ru.altevel.payment.domain.validator.PayFlowOperationValidator;

public final class PayFlowManager_Factory implements Factory<PayFlowManager> {
  /**
   * The seventeen provider fields are final and set once in the constructor, so the same
   * dependency sources serve every get() call for the factory's lifetime.
   */
  private final Provider<PaymentManager> paymentManagerProvider;

  private final Provider<PayFlowRepository> payFlowRepositoryProvider;

  private final Provider<ShiftUseCase> shiftUseCaseProvider;

  /**
   * This is a Provider<CurrentOrderProvider>, even though its name has no extra Provider suffix.
   * currentOrderProvider.get() returns a CurrentOrderProvider object, not an order.
   */
  private final Provider<CurrentOrderProvider> currentOrderProvider;

  private final Provider<PayFlowOperationValidator> payFlowOperationValidatorProvider;

  private final Provider<CashPaymentUseCase> cashPaymentUseCaseProvider;

  private final Provider<CardPaymentUseCase> cardPaymentUseCaseProvider;

  private final Provider<ComboPaymentUseCase> comboPaymentUseCaseProvider;

  private final Provider<OperationPaymentUseCase> operationPaymentUseCaseProvider;

  private final Provider<ElectronicReceiptUseCase> electronicReceiptUseCaseProvider;

  private final Provider<PaymentOrderSyncUseCase> paymentOrderSyncUseCaseProvider;

  private final Provider<QrCodePaymentUseCase> qrCodePaymentUseCaseProvider;

  private final Provider<PayFlowPreferencesHelper> payFlowPreferencesHelperProvider;

  /**
   * This is likewise a Provider<IBuildInfoProvider>, and get() returns the build info provider
   * object itself.
   */
  private final Provider<IBuildInfoProvider> buildInfoProvider;

  private final Provider<SubscriptionHelper> subscriptionHelperProvider;

  private final Provider<QrcDataRepository> qrcDataRepositoryProvider;

  private final Provider<IPaymentOperationRepository> paymentOperationRepositoryProvider;

  /**
   * Stores each provider without calling it, so the factory can be built before any dependency is
   * available. No null checks are made, so a null provider fails only later, when get()
   * dereferences it.
   */
  public PayFlowManager_Factory(Provider<PaymentManager> paymentManagerProvider,
      Provider<PayFlowRepository> payFlowRepositoryProvider,
      Provider<ShiftUseCase> shiftUseCaseProvider,
      Provider<CurrentOrderProvider> currentOrderProvider,
      Provider<PayFlowOperationValidator> payFlowOperationValidatorProvider,
      Provider<CashPaymentUseCase> cashPaymentUseCaseProvider,
      Provider<CardPaymentUseCase> cardPaymentUseCaseProvider,
      Provider<ComboPaymentUseCase> comboPaymentUseCaseProvider,
      Provider<OperationPaymentUseCase> operationPaymentUseCaseProvider,
      Provider<ElectronicReceiptUseCase> electronicReceiptUseCaseProvider,
      Provider<PaymentOrderSyncUseCase> paymentOrderSyncUseCaseProvider,
      Provider<QrCodePaymentUseCase> qrCodePaymentUseCaseProvider,
      Provider<PayFlowPreferencesHelper> payFlowPreferencesHelperProvider,
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider,
      Provider<QrcDataRepository> qrcDataRepositoryProvider,
      Provider<IPaymentOperationRepository> paymentOperationRepositoryProvider) {
    // Each assignment pairs a constructor argument with the field of the same name. The order of
    // these assignments has no effect, because none of the providers is called yet.
    this.paymentManagerProvider = paymentManagerProvider;
    this.payFlowRepositoryProvider = payFlowRepositoryProvider;
    this.shiftUseCaseProvider = shiftUseCaseProvider;
    this.currentOrderProvider = currentOrderProvider;
    this.payFlowOperationValidatorProvider = payFlowOperationValidatorProvider;
    this.cashPaymentUseCaseProvider = cashPaymentUseCaseProvider;
    this.cardPaymentUseCaseProvider = cardPaymentUseCaseProvider;
    this.comboPaymentUseCaseProvider = comboPaymentUseCaseProvider;
    this.operationPaymentUseCaseProvider = operationPaymentUseCaseProvider;
    this.electronicReceiptUseCaseProvider = electronicReceiptUseCaseProvider;
    this.paymentOrderSyncUseCaseProvider = paymentOrderSyncUseCaseProvider;
    this.qrCodePaymentUseCaseProvider = qrCodePaymentUseCaseProvider;
    this.payFlowPreferencesHelperProvider = payFlowPreferencesHelperProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.subscriptionHelperProvider = subscriptionHelperProvider;
    this.qrcDataRepositoryProvider = qrcDataRepositoryProvider;
    this.paymentOperationRepositoryProvider = paymentOperationRepositoryProvider;
  }

  @Override
  public PayFlowManager get() {
    // Resolves the providers left to right, so any side effects of their get() calls happen in
    // that order. If one provider throws, the providers after it are not called and no
    // PayFlowManager is built. Values are passed on unchecked, so a null from a provider reaches
    // the constructor as null.
    return newInstance(paymentManagerProvider.get(), payFlowRepositoryProvider.get(), shiftUseCaseProvider.get(), currentOrderProvider.get(), payFlowOperationValidatorProvider.get(), cashPaymentUseCaseProvider.get(), cardPaymentUseCaseProvider.get(), comboPaymentUseCaseProvider.get(), operationPaymentUseCaseProvider.get(), electronicReceiptUseCaseProvider.get(), paymentOrderSyncUseCaseProvider.get(), qrCodePaymentUseCaseProvider.get(), payFlowPreferencesHelperProvider.get(), buildInfoProvider.get(), subscriptionHelperProvider.get(), qrcDataRepositoryProvider.get(), paymentOperationRepositoryProvider.get());
  }

  /**
   * Static way to obtain a factory, made by a plain constructor call with no caching. Two calls
   * give two independent factories over the same providers.
   */
  public static PayFlowManager_Factory create(Provider<PaymentManager> paymentManagerProvider,
      Provider<PayFlowRepository> payFlowRepositoryProvider,
      Provider<ShiftUseCase> shiftUseCaseProvider,
      Provider<CurrentOrderProvider> currentOrderProvider,
      Provider<PayFlowOperationValidator> payFlowOperationValidatorProvider,
      Provider<CashPaymentUseCase> cashPaymentUseCaseProvider,
      Provider<CardPaymentUseCase> cardPaymentUseCaseProvider,
      Provider<ComboPaymentUseCase> comboPaymentUseCaseProvider,
      Provider<OperationPaymentUseCase> operationPaymentUseCaseProvider,
      Provider<ElectronicReceiptUseCase> electronicReceiptUseCaseProvider,
      Provider<PaymentOrderSyncUseCase> paymentOrderSyncUseCaseProvider,
      Provider<QrCodePaymentUseCase> qrCodePaymentUseCaseProvider,
      Provider<PayFlowPreferencesHelper> payFlowPreferencesHelperProvider,
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider,
      Provider<QrcDataRepository> qrcDataRepositoryProvider,
      Provider<IPaymentOperationRepository> paymentOperationRepositoryProvider) {
    return new PayFlowManager_Factory(paymentManagerProvider, payFlowRepositoryProvider, shiftUseCaseProvider, currentOrderProvider, payFlowOperationValidatorProvider, cashPaymentUseCaseProvider, cardPaymentUseCaseProvider, comboPaymentUseCaseProvider, operationPaymentUseCaseProvider, electronicReceiptUseCaseProvider, paymentOrderSyncUseCaseProvider, qrCodePaymentUseCaseProvider, payFlowPreferencesHelperProvider, buildInfoProvider, subscriptionHelperProvider, qrcDataRepositoryProvider, paymentOperationRepositoryProvider);
  }

  /**
   * Builds a PayFlowManager directly from already-resolved dependencies and bypasses providers
   * entirely. get() delegates here, so construction lives in one place. The argument order follows
   * the PayFlowManager constructor. Changing that constructor's parameter list means updating this
   * method, get(), the factory constructor and create() together.
   */
  public static PayFlowManager newInstance(PaymentManager paymentManager,
      PayFlowRepository payFlowRepository, ShiftUseCase shiftUseCase,
      CurrentOrderProvider currentOrderProvider,
      PayFlowOperationValidator payFlowOperationValidator,
      CashPaymentUseCase cashPaymentUseCase, CardPaymentUseCase cardPaymentUseCase,
      ComboPaymentUseCase comboPaymentUseCase, OperationPaymentUseCase operationPaymentUseCase,
      ElectronicReceiptUseCase electronicReceiptUseCase,
      PaymentOrderSyncUseCase paymentOrderSyncUseCase, QrCodePaymentUseCase qrCodePaymentUseCase,
      PayFlowPreferencesHelper payFlowPreferencesHelper, IBuildInfoProvider buildInfoProvider,
      SubscriptionHelper subscriptionHelper, QrcDataRepository qrcDataRepository,
      IPaymentOperationRepository paymentOperationRepository) {
    return new PayFlowManager(paymentManager, payFlowRepository, shiftUseCase, currentOrderProvider, payFlowOperationValidator, cashPaymentUseCase, cardPaymentUseCase, comboPaymentUseCase, operationPaymentUseCase, electronicReceiptUseCase, paymentOrderSyncUseCase, qrCodePaymentUseCase, payFlowPreferencesHelper, buildInfoProvider, subscriptionHelper, qrcDataRepository, paymentOperationRepository);
  }
}
