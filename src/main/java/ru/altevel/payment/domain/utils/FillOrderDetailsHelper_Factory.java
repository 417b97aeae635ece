/*
 * Builds FillOrderDetailsHelper objects for Dagger from seven providers. create() only stores the
 * providers in a new factory. get() resolves each provider and hands the results to newInstance(),
 * which calls the helper's constructor. The factory keeps no built helper, so every get() yields a
 * new FillOrderDetailsHelper. Whether the dependencies themselves are shared between helpers
 * depends on how each provider was bound. The parameter order is the same in the constructor,
 * create(), get() and newInstance(), and it matches the helper's constructor.
 */
package ru.altevel.payment.domain.utils;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.prefs.SellPointPreferencesHelper;
import ru.altevel.base.providers.IBuildInfoProvider;
import ru.altevel.kirgizia.domain.usecase.KirgiziaUseCase;
import ru.altevel.order.domain.provider.CurrentOrderProvider;
import ru.altevel.payment.data.repository.IPaymentOperationRepository;
import ru.altevel.settings.data.SettingsRepository;

public final class FillOrderDetailsHelper_Factory implements Factory<FillOrderDetailsHelper> {
  /**
   * Each field holds a provider rather than the dependency, so every dependency is looked up again
   * on each get() instead of once when the factory is built.
   */
  private final Provider<IPaymentOperationRepository> paymentOperationRepositoryProvider;

  private final Provider<SellPointPreferencesHelper> sellPointPrefsProvider;

  private final Provider<KirgiziaUseCase> kirgiziaUseCaseProvider;

  private final Provider<IBuildInfoProvider> buildInfoProvider;

  private final Provider<CurrentOrderProvider> currentOrderProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<PaymentObjectTypeHelper> paymentObjectTypeHelperProvider;

  public FillOrderDetailsHelper_Factory(
      Provider<IPaymentOperationRepository> paymentOperationRepositoryProvider,
      Provider<SellPointPreferencesHelper> sellPointPrefsProvider,
      Provider<KirgiziaUseCase> kirgiziaUseCaseProvider,
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<CurrentOrderProvider> currentOrderProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<PaymentObjectTypeHelper> paymentObjectTypeHelperProvider) {
    // Only stores the providers and resolves none of them, so building this factory builds no
    // repository, use case or helper yet.
    this.paymentOperationRepositoryProvider = paymentOperationRepositoryProvider;
    this.sellPointPrefsProvider = sellPointPrefsProvider;
    this.kirgiziaUseCaseProvider = kirgiziaUseCaseProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.currentOrderProvider = currentOrderProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.paymentObjectTypeHelperProvider = paymentObjectTypeHelperProvider;
  }

  @Override
  public FillOrderDetailsHelper get() {
    // Java evaluates these arguments left to right, so the payment operation repository is
    // obtained first and the payment object type helper last. If any provider throws, the call
    // ends without creating a helper, and any dependencies already resolved are simply dropped.
    return newInstance(
        paymentOperationRepositoryProvider.get(),
        sellPointPrefsProvider.get(),
        kirgiziaUseCaseProvider.get(),
        buildInfoProvider.get(),
        currentOrderProvider.get(),
        settingsRepositoryProvider.get(),
        paymentObjectTypeHelperProvider.get());
  }

  /**
   * Equivalent to the public constructor and adds no caching, so two calls return two separate
   * factories over the same providers.
   */
  public static FillOrderDetailsHelper_Factory create(
      Provider<IPaymentOperationRepository> paymentOperationRepositoryProvider,
      Provider<SellPointPreferencesHelper> sellPointPrefsProvider,
      Provider<KirgiziaUseCase> kirgiziaUseCaseProvider,
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<CurrentOrderProvider> currentOrderProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<PaymentObjectTypeHelper> paymentObjectTypeHelperProvider) {
    return new FillOrderDetailsHelper_Factory(
        paymentOperationRepositoryProvider,
        sellPointPrefsProvider,
        kirgiziaUseCaseProvider,
        buildInfoProvider,
        currentOrderProvider,
        settingsRepositoryProvider,
        paymentObjectTypeHelperProvider);
  }

  /**
   * Builds a helper from ready dependencies without any provider, which lets other wiring code
   * pass instances directly. Arguments reach the constructor unchanged and in the same order.
   */
  public static FillOrderDetailsHelper newInstance(
      IPaymentOperationRepository paymentOperationRepository,
      SellPointPreferencesHelper sellPointPrefsHelper,
      KirgiziaUseCase kirgiziaUseCase,
      IBuildInfoProvider buildInfoProvider,
      CurrentOrderProvider currentOrderProvider,
      SettingsRepository settingsRepository,
      PaymentObjectTypeHelper paymentObjectTypeHelper) {
    return new FillOrderDetailsHelper(
        paymentOperationRepository,
        sellPointPrefsHelper,
        kirgiziaUseCase,
        buildInfoProvider,
        currentOrderProvider,
        settingsRepository,
        paymentObjectTypeHelper);
  }
}
