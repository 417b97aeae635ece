/*
 * Builds ApplyLoyaltyDiscountUseCase for Dagger from four dependencies: a product variation
 * repository, a service repository, the CurrentOrderProvider and SettingsRepository. The providers
 * are stored unresolved and are only asked for values inside get(). get() forwards those values to
 * newInstance, the one caller of the use case constructor, while create builds the factory. Unlike
 * the add-item factories above, no other use case is required, so resolving this one touches only
 * repositories and the current order.
 */
package ru.altevel.order.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.mainmenu.data.repository.contract.IProductVariationRepository;
import ru.altevel.mainmenu.data.repository.contract.IServiceRepository;
import ru.altevel.order.domain.provider.CurrentOrderProvider;
import ru.altevel.settings.data.SettingsRepository;

public final class ApplyLoyaltyDiscountUseCase_Factory implements Factory<ApplyLoyaltyDiscountUseCase> {
  private final Provider<IProductVariationRepository> productVariationRepositoryProvider;

  private final Provider<IServiceRepository> serviceRepositoryProvider;

  /**
   * This is a Provider of CurrentOrderProvider, not the CurrentOrderProvider itself; get() unwraps
   * it.
   */
  private final Provider<CurrentOrderProvider> currentOrderProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public ApplyLoyaltyDiscountUseCase_Factory(
      Provider<IProductVariationRepository> productVariationRepositoryProvider,
      Provider<IServiceRepository> serviceRepositoryProvider,
      Provider<CurrentOrderProvider> currentOrderProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.productVariationRepositoryProvider = productVariationRepositoryProvider;
    this.serviceRepositoryProvider = serviceRepositoryProvider;
    this.currentOrderProvider = currentOrderProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public ApplyLoyaltyDiscountUseCase get() {
    // Queries the four providers left to right on every call. A provider that throws prevents the
    // later ones from running, and no use case is returned.
    return newInstance(productVariationRepositoryProvider.get(), serviceRepositoryProvider.get(), currentOrderProvider.get(), settingsRepositoryProvider.get());
  }

  public static ApplyLoyaltyDiscountUseCase_Factory create(
      Provider<IProductVariationRepository> productVariationRepositoryProvider,
      Provider<IServiceRepository> serviceRepositoryProvider,
      Provider<CurrentOrderProvider> currentOrderProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new ApplyLoyaltyDiscountUseCase_Factory(productVariationRepositoryProvider, serviceRepositoryProvider, currentOrderProvider, settingsRepositoryProvider);
  }

  /**
   * Direct construction from resolved values, also callable without the factory.
   */
  public static ApplyLoyaltyDiscountUseCase newInstance(
      IProductVariationRepository productVariationRepository,
      IServiceRepository serviceRepository, CurrentOrderProvider currentOrderProvider,
      SettingsRepository settingsRepository) {
    return new ApplyLoyaltyDiscountUseCase(productVariationRepository, serviceRepository, currentOrderProvider, settingsRepository);
  }
}
