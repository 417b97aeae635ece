/*
 * Builds WeightBarcodeUseCase objects for Dagger from a SubscriptionHelper and the
 * SettingsRepository. get() asks the subscription provider first and the settings provider second,
 * then passes both values to newInstance, which calls the constructor. create() wraps the two
 * providers in a new factory, and newInstance() serves direct construction.
 */
package ru.altevel.mainmenu.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.account.domain.SubscriptionHelper;
import ru.altevel.settings.data.SettingsRepository;

@SuppressWarnings("all")
public final class WeightBarcodeUseCase_Factory implements Factory<WeightBarcodeUseCase> {
  private final Provider<SubscriptionHelper> subscriptionHelperProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  @SuppressWarnings("unchecked")
  public WeightBarcodeUseCase_Factory(Provider<SubscriptionHelper> subscriptionHelperProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.subscriptionHelperProvider = subscriptionHelperProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @SuppressWarnings("unchecked")
  @Override
  public WeightBarcodeUseCase get() {
    // Returns a new use case on every call. If the subscription provider throws, the settings
    // provider is never asked.
    return newInstance(subscriptionHelperProvider.get(), settingsRepositoryProvider.get());
  }

  @SuppressWarnings("unchecked")
  public static WeightBarcodeUseCase_Factory create(
      Provider<SubscriptionHelper> subscriptionHelperProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new WeightBarcodeUseCase_Factory(subscriptionHelperProvider, settingsRepositoryProvider);
  }

  @SuppressWarnings("unchecked")
  public static WeightBarcodeUseCase newInstance(SubscriptionHelper subscriptionHelper,
      SettingsRepository settingsRepository) {
    // Argument order must match the WeightBarcodeUseCase constructor: subscription helper first,
    // settings repository second.
    return new WeightBarcodeUseCase(subscriptionHelper, settingsRepository);
  }
}
