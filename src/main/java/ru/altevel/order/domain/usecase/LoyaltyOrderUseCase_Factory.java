/*
 * Builds LoyaltyOrderUseCase objects for Dagger from nine providers: five repositories (loyalty
 * campaigns, product variations, services, loyalty card categories and menu items), the current
 * order provider, and three use cases for discount calculation, manual item discounts and current
 * order price updates. Creating the factory or calling create only stores the providers. Each get
 * reads every provider once, in declaration order, and passes the nine values to newInstance,
 * which calls the use case constructor. The factory keeps nothing between calls, so each call
 * produces a new use case.
 */
package ru.altevel.order.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.loyalty.data.repository.LoyaltyCampaignRepository;
import ru.altevel.loyalty.data.repository.LoyaltyCardCategoryRepository;
import ru.altevel.mainmenu.data.repository.contract.IMenuItemRepository;
import ru.altevel.mainmenu.data.repository.contract.IProductVariationRepository;
import ru.altevel.mainmenu.data.repository.contract.IServiceRepository;
import ru.altevel.order.domain.provider.CurrentOrderProvider;

public final class LoyaltyOrderUseCase_Factory implements Factory<LoyaltyOrderUseCase> {
  /**
   * Supplies the LoyaltyCampaignRepository. This field name is repeated as a parameter name in the
   * constructor, create and newInstance, so a rename touches all four places.
   */
  private final Provider<LoyaltyCampaignRepository> loyaltyRepositoriyProvider;

  private final Provider<IProductVariationRepository> productVariationRepositoriyProvider;

  private final Provider<IServiceRepository> serviceRepositoryProvider;

  /**
   * Supplies the LoyaltyCardCategoryRepository, which is passed fourth, after the service
   * repository and before the menu item repository.
   */
  private final Provider<LoyaltyCardCategoryRepository> loyaltyCardRepositoryProvider;

  private final Provider<IMenuItemRepository> menuItemRepositoryProvider;

  private final Provider<CurrentOrderProvider> currentOrderProvider;

  /**
   * The three use case providers can themselves be factories, so resolving them in get may
   * construct those use cases and their dependencies before this one.
   */
  private final Provider<CalculateDiscountsUseCase> calculateDiscountsUseCaseProvider;

  private final Provider<ApplyManualItemDiscountUseCase> applyManualItemDiscountUseCaseProvider;

  private final Provider<UpdatePriceCurrentOrderSyncUseCase> updatePriceCurrentOrderSyncUseCaseProvider;

  /**
   * Stores the nine providers without checking them. A null one causes a NullPointerException only
   * when get reaches it.
   */
  public LoyaltyOrderUseCase_Factory(
      Provider<LoyaltyCampaignRepository> loyaltyRepositoriyProvider,
      Provider<IProductVariationRepository> productVariationRepositoriyProvider,
      Provider<IServiceRepository> serviceRepositoryProvider,
      Provider<LoyaltyCardCategoryRepository> loyaltyCardRepositoryProvider,
      Provider<IMenuItemRepository> menuItemRepositoryProvider,
      Provider<CurrentOrderProvider> currentOrderProvider,
      Provider<CalculateDiscountsUseCase> calculateDiscountsUseCaseProvider,
      Provider<ApplyManualItemDiscountUseCase> applyManualItemDiscountUseCaseProvider,
      Provider<UpdatePriceCurrentOrderSyncUseCase> updatePriceCurrentOrderSyncUseCaseProvider) {
    this.loyaltyRepositoriyProvider = loyaltyRepositoriyProvider;
    this.productVariationRepositoriyProvider = productVariationRepositoriyProvider;
    this.serviceRepositoryProvider = serviceRepositoryProvider;
    this.loyaltyCardRepositoryProvider = loyaltyCardRepositoryProvider;
    this.menuItemRepositoryProvider = menuItemRepositoryProvider;
    this.currentOrderProvider = currentOrderProvider;
    this.calculateDiscountsUseCaseProvider = calculateDiscountsUseCaseProvider;
    this.applyManualItemDiscountUseCaseProvider = applyManualItemDiscountUseCaseProvider;
    this.updatePriceCurrentOrderSyncUseCaseProvider = updatePriceCurrentOrderSyncUseCaseProvider;
  }

  /**
   * The calls run left to right. If the fifth provider, for menu items, throws, then the current
   * order, calculate discounts, manual item discount and update price providers (sixth to ninth)
   * are never called.
   */
  @Override
  public LoyaltyOrderUseCase get() {
    return newInstance(loyaltyRepositoriyProvider.get(), productVariationRepositoriyProvider.get(), serviceRepositoryProvider.get(), loyaltyCardRepositoryProvider.get(), menuItemRepositoryProvider.get(), currentOrderProvider.get(), calculateDiscountsUseCaseProvider.get(), applyManualItemDiscountUseCaseProvider.get(), updatePriceCurrentOrderSyncUseCaseProvider.get());
  }

  /**
   * Static counterpart of the constructor, with the same nine parameters in the same order.
   */
  public static LoyaltyOrderUseCase_Factory create(
      Provider<LoyaltyCampaignRepository> loyaltyRepositoriyProvider,
      Provider<IProductVariationRepository> productVariationRepositoriyProvider,
      Provider<IServiceRepository> serviceRepositoryProvider,
      Provider<LoyaltyCardCategoryRepository> loyaltyCardRepositoryProvider,
      Provider<IMenuItemRepository> menuItemRepositoryProvider,
      Provider<CurrentOrderProvider> currentOrderProvider,
      Provider<CalculateDiscountsUseCase> calculateDiscountsUseCaseProvider,
      Provider<ApplyManualItemDiscountUseCase> applyManualItemDiscountUseCaseProvider,
      Provider<UpdatePriceCurrentOrderSyncUseCase> updatePriceCurrentOrderSyncUseCaseProvider) {
    return new LoyaltyOrderUseCase_Factory(loyaltyRepositoriyProvider, productVariationRepositoriyProvider, serviceRepositoryProvider, loyaltyCardRepositoryProvider, menuItemRepositoryProvider, currentOrderProvider, calculateDiscountsUseCaseProvider, applyManualItemDiscountUseCaseProvider, updatePriceCurrentOrderSyncUseCaseProvider);
  }

  /**
   * Builds the use case from ready objects without any provider, for tests or manual wiring. The
   * argument order must match the use case constructor's parameter order.
   */
  public static LoyaltyOrderUseCase newInstance(LoyaltyCampaignRepository loyaltyRepositoriy,
      IProductVariationRepository productVariationRepositoriy,
      IServiceRepository serviceRepository,
      LoyaltyCardCategoryRepository loyaltyCardRepository,
      IMenuItemRepository menuItemRepository, CurrentOrderProvider currentOrderProvider,
      CalculateDiscountsUseCase calculateDiscountsUseCase,
      ApplyManualItemDiscountUseCase applyManualItemDiscountUseCase,
      UpdatePriceCurrentOrderSyncUseCase updatePriceCurrentOrderSyncUseCase) {
    return new LoyaltyOrderUseCase(loyaltyRepositoriy, productVariationRepositoriy, serviceRepository, loyaltyCardRepository, menuItemRepository, currentOrderProvider, calculateDiscountsUseCase, applyManualItemDiscountUseCase, updatePriceCurrentOrderSyncUseCase);
  }
}
