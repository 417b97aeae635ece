/*
 * Supplies LoyaltyGetDiscountsUseCase objects from nine providers, the most of any factory here.
 * They cover campaign, sell-point and card repositories, the card discount value repository,
 * sell-point preferences, LoyaltyChecker, LoyaltyTariffHelper, DiscountInfoUseCase and
 * ConjunctionsCountUseCase. create stores the providers, and get resolves all nine and hands them
 * to newInstance. Two of the same types also sit inside DiscountInfoUseCase, whose factory builds
 * it from a LoyaltyCardDiscountValueRepository and a CalculateGiftsUseCase that in turn wraps a
 * ConjunctionsCountUseCase. So both of those reach the use case twice, once directly and once
 * nested.
 */
package ru.altevel.loyalty.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.prefs.SellPointPreferencesHelper;
import ru.altevel.loyalty.data.repository.LoyaltyCampaignRepository;
import ru.altevel.loyalty.data.repository.LoyaltyCampaignSellPointRepository;
import ru.altevel.loyalty.data.repository.LoyaltyCardDiscountValueRepository;
import ru.altevel.loyalty.data.repository.LoyaltyCardRepository;
import ru.altevel.loyalty.domain.utils.LoyaltyChecker;
import ru.altevel.loyalty.domain.utils.LoyaltyTariffHelper;

public final class LoyaltyGetDiscountsUseCase_Factory implements Factory<LoyaltyGetDiscountsUseCase> {
  private final Provider<LoyaltyCampaignRepository> loyaltyCampaignRepositoryProvider;

  private final Provider<LoyaltyCampaignSellPointRepository> loyaltyCampaignSellPointRepositoryProvider;

  private final Provider<LoyaltyCardRepository> loyaltyCardRepositoryProvider;

  private final Provider<LoyaltyCardDiscountValueRepository> loyaltyCardDiscountValueRepositoryProvider;

  private final Provider<SellPointPreferencesHelper> sellPointPreferencesHelperProvider;

  private final Provider<LoyaltyChecker> loyaltyCheckerProvider;

  private final Provider<LoyaltyTariffHelper> loyaltyTariffHelperProvider;

  /**
   * This provider and the repository provider are called independently. The repository inside the
   * DiscountInfoUseCase and the one passed directly are the same object only if that provider
   * returns a shared instance.
   */
  private final Provider<DiscountInfoUseCase> discountInfoUseCaseProvider;

  private final Provider<ConjunctionsCountUseCase> conjunctionsCountUseCaseProvider;

  /**
   * Providers are stored as given with no null check. A null provider is noticed only when get
   * dereferences it and a NullPointerException is thrown.
   */
  public LoyaltyGetDiscountsUseCase_Factory(
      Provider<LoyaltyCampaignRepository> loyaltyCampaignRepositoryProvider,
      Provider<LoyaltyCampaignSellPointRepository> loyaltyCampaignSellPointRepositoryProvider,
      Provider<LoyaltyCardRepository> loyaltyCardRepositoryProvider,
      Provider<LoyaltyCardDiscountValueRepository> loyaltyCardDiscountValueRepositoryProvider,
      Provider<SellPointPreferencesHelper> sellPointPreferencesHelperProvider,
      Provider<LoyaltyChecker> loyaltyCheckerProvider,
      Provider<LoyaltyTariffHelper> loyaltyTariffHelperProvider,
      Provider<DiscountInfoUseCase> discountInfoUseCaseProvider,
      Provider<ConjunctionsCountUseCase> conjunctionsCountUseCaseProvider) {
    this.loyaltyCampaignRepositoryProvider = loyaltyCampaignRepositoryProvider;
    this.loyaltyCampaignSellPointRepositoryProvider = loyaltyCampaignSellPointRepositoryProvider;
    this.loyaltyCardRepositoryProvider = loyaltyCardRepositoryProvider;
    this.loyaltyCardDiscountValueRepositoryProvider = loyaltyCardDiscountValueRepositoryProvider;
    this.sellPointPreferencesHelperProvider = sellPointPreferencesHelperProvider;
    this.loyaltyCheckerProvider = loyaltyCheckerProvider;
    this.loyaltyTariffHelperProvider = loyaltyTariffHelperProvider;
    this.discountInfoUseCaseProvider = discountInfoUseCaseProvider;
    this.conjunctionsCountUseCaseProvider = conjunctionsCountUseCaseProvider;
  }

  @Override
  public LoyaltyGetDiscountsUseCase get() {
    // Java evaluates arguments left to right, so the providers are queried in field order. An
    // exception from any one stops the build and leaves the later providers unqueried. Nothing is
    // cached, so each call yields a new use case.
    return newInstance(loyaltyCampaignRepositoryProvider.get(), loyaltyCampaignSellPointRepositoryProvider.get(), loyaltyCardRepositoryProvider.get(), loyaltyCardDiscountValueRepositoryProvider.get(), sellPointPreferencesHelperProvider.get(), loyaltyCheckerProvider.get(), loyaltyTariffHelperProvider.get(), discountInfoUseCaseProvider.get(), conjunctionsCountUseCaseProvider.get());
  }

  /**
   * Adds nothing beyond the constructor, so the two ways of building the factory stay
   * interchangeable.
   */
  public static LoyaltyGetDiscountsUseCase_Factory create(
      Provider<LoyaltyCampaignRepository> loyaltyCampaignRepositoryProvider,
      Provider<LoyaltyCampaignSellPointRepository> loyaltyCampaignSellPointRepositoryProvider,
      Provider<LoyaltyCardRepository> loyaltyCardRepositoryProvider,
      Provider<LoyaltyCardDiscountValueRepository> loyaltyCardDiscountValueRepositoryProvider,
      Provider<SellPointPreferencesHelper> sellPointPreferencesHelperProvider,
      Provider<LoyaltyChecker> loyaltyCheckerProvider,
      Provider<LoyaltyTariffHelper> loyaltyTariffHelperProvider,
      Provider<DiscountInfoUseCase> discountInfoUseCaseProvider,
      Provider<ConjunctionsCountUseCase> conjunctionsCountUseCaseProvider) {
    return new LoyaltyGetDiscountsUseCase_Factory(loyaltyCampaignRepositoryProvider, loyaltyCampaignSellPointRepositoryProvider, loyaltyCardRepositoryProvider, loyaltyCardDiscountValueRepositoryProvider, sellPointPreferencesHelperProvider, loyaltyCheckerProvider, loyaltyTariffHelperProvider, discountInfoUseCaseProvider, conjunctionsCountUseCaseProvider);
  }

  /**
   * Builds the use case from ready objects without providers. get funnels through here, so both
   * paths call the constructor the same way.
   */
  public static LoyaltyGetDiscountsUseCase newInstance(
      LoyaltyCampaignRepository loyaltyCampaignRepository,
      LoyaltyCampaignSellPointRepository loyaltyCampaignSellPointRepository,
      LoyaltyCardRepository loyaltyCardRepository,
      LoyaltyCardDiscountValueRepository loyaltyCardDiscountValueRepository,
      SellPointPreferencesHelper sellPointPreferencesHelper, LoyaltyChecker loyaltyChecker,
      LoyaltyTariffHelper loyaltyTariffHelper, DiscountInfoUseCase diuc,
      ConjunctionsCountUseCase ccuc) {
    return new LoyaltyGetDiscountsUseCase(loyaltyCampaignRepository, loyaltyCampaignSellPointRepository, loyaltyCardRepository, loyaltyCardDiscountValueRepository, sellPointPreferencesHelper, loyaltyChecker, loyaltyTariffHelper, diuc, ccuc);
  }
}
