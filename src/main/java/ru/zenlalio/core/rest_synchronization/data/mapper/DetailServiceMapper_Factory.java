/*
 * Supplies Dagger with DetailServiceMapper objects built from two collaborating mappers, one for
 * applied loyalty campaign info and one for payment methods. The constructor and create only store
 * the two providers. Each get call resolves both providers again and hands the results to
 * newInstance, which calls the DetailServiceMapper constructor. Whether the two mappers are shared
 * between results therefore depends on how those providers are scoped.
 */
package ru.zenlalio.core.rest_synchronization.data.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.order.data.mapper.AppliedLoyaltyCampaignInfoMapper;
import ru.altevel.order.data.mapper.PaymentMethodMapper;

public final class DetailServiceMapper_Factory implements Factory<DetailServiceMapper> {
  private final Provider<AppliedLoyaltyCampaignInfoMapper> appliedLoyaltyCampaignInfoMapperProvider;

  private final Provider<PaymentMethodMapper> paymentMethodMapperProvider;

  public DetailServiceMapper_Factory(
      Provider<AppliedLoyaltyCampaignInfoMapper> appliedLoyaltyCampaignInfoMapperProvider,
      Provider<PaymentMethodMapper> paymentMethodMapperProvider) {
    this.appliedLoyaltyCampaignInfoMapperProvider = appliedLoyaltyCampaignInfoMapperProvider;
    this.paymentMethodMapperProvider = paymentMethodMapperProvider;
  }

  @Override
  public DetailServiceMapper get() {
    // Both providers are asked in argument order, loyalty mapper first, so a failure in the
    // payment mapper provider still happens after the loyalty mapper was obtained.
    return newInstance(appliedLoyaltyCampaignInfoMapperProvider.get(), paymentMethodMapperProvider.get());
  }

  public static DetailServiceMapper_Factory create(
      Provider<AppliedLoyaltyCampaignInfoMapper> appliedLoyaltyCampaignInfoMapperProvider,
      Provider<PaymentMethodMapper> paymentMethodMapperProvider) {
    return new DetailServiceMapper_Factory(appliedLoyaltyCampaignInfoMapperProvider, paymentMethodMapperProvider);
  }

  /**
   * Lets callers build the mapper from ready-made instances, skipping the providers entirely.
   */
  public static DetailServiceMapper newInstance(
      AppliedLoyaltyCampaignInfoMapper appliedLoyaltyCampaignInfoMapper,
      PaymentMethodMapper paymentMethodMapper) {
    return new DetailServiceMapper(appliedLoyaltyCampaignInfoMapper, paymentMethodMapper);
  }
}
