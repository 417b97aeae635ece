/*
 * Assembles a DetailsMapper for Dagger out of four other mappers, each obtained through its own
 * Provider: a MarkingDataMapper, a PaymentMethodMapper, an AppliedLoyaltyCampaignInfoMapper and a
 * DetailMenuModifierMapper. The constructor and create only store the providers, so nothing is
 * resolved when the factory is made. get resolves all four and passes them to newInstance, which
 * calls the DetailsMapper constructor.
 */
package ru.altevel.payment.data.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.mainmenu.data.mapper.MarkingDataMapper;
import ru.altevel.order.data.mapper.AppliedLoyaltyCampaignInfoMapper;
import ru.altevel.order.data.mapper.PaymentMethodMapper;

public final class DetailsMapper_Factory implements Factory<DetailsMapper> {
  private final Provider<MarkingDataMapper> markingDataMapperProvider;

  private final Provider<PaymentMethodMapper> paymentMethodMapperProvider;

  private final Provider<AppliedLoyaltyCampaignInfoMapper> appliedLoyaltyCampaignInfoMapperProvider;

  private final Provider<DetailMenuModifierMapper> detailMenuModifierMapperProvider;

  public DetailsMapper_Factory(Provider<MarkingDataMapper> markingDataMapperProvider,
      Provider<PaymentMethodMapper> paymentMethodMapperProvider,
      Provider<AppliedLoyaltyCampaignInfoMapper> appliedLoyaltyCampaignInfoMapperProvider,
      Provider<DetailMenuModifierMapper> detailMenuModifierMapperProvider) {
    this.markingDataMapperProvider = markingDataMapperProvider;
    this.paymentMethodMapperProvider = paymentMethodMapperProvider;
    this.appliedLoyaltyCampaignInfoMapperProvider = appliedLoyaltyCampaignInfoMapperProvider;
    this.detailMenuModifierMapperProvider = detailMenuModifierMapperProvider;
  }

  @Override
  public DetailsMapper get() {
    // Providers are called left to right in argument order, marking data first and menu modifiers
    // last, and afresh on every call, so each DetailsMapper receives whatever instances the
    // providers return at that moment; if one throws, no mapper is built.
    return newInstance(markingDataMapperProvider.get(), paymentMethodMapperProvider.get(), appliedLoyaltyCampaignInfoMapperProvider.get(), detailMenuModifierMapperProvider.get());
  }

  public static DetailsMapper_Factory create(
      Provider<MarkingDataMapper> markingDataMapperProvider,
      Provider<PaymentMethodMapper> paymentMethodMapperProvider,
      Provider<AppliedLoyaltyCampaignInfoMapper> appliedLoyaltyCampaignInfoMapperProvider,
      Provider<DetailMenuModifierMapper> detailMenuModifierMapperProvider) {
    return new DetailsMapper_Factory(markingDataMapperProvider, paymentMethodMapperProvider, appliedLoyaltyCampaignInfoMapperProvider, detailMenuModifierMapperProvider);
  }

  /**
   * Parameters follow the DetailsMapper constructor order; because all four types differ, passing
   * them in the wrong order would not compile.
   */
  public static DetailsMapper newInstance(MarkingDataMapper markingDataMapper,
      PaymentMethodMapper paymentMethodMapper,
      AppliedLoyaltyCampaignInfoMapper appliedLoyaltyCampaignInfoMapper,
      DetailMenuModifierMapper detailMenuModifierMapper) {
    return new DetailsMapper(markingDataMapper, paymentMethodMapper, appliedLoyaltyCampaignInfoMapper, detailMenuModifierMapper);
  }
}
