package ru.altevel.order.data.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.mainmenu.data.mapper.ServiceMapper;
import ru.altevel.mainmenu.data.mapper.SpecialistMapper;

/**
 * Assembles an OrderItemServiceMapper from six mappers, two of them, service and specialist, taken
 * from the mainmenu package. The constructor or create() keeps the providers untouched, and each
 * get() resolves all six in turn and passes them to newInstance, which builds a new
 * OrderItemServiceMapper. No instance is cached, so repeated calls give distinct mappers.
 */
public final class OrderItemServiceMapper_Factory implements Factory<OrderItemServiceMapper> {
  /**
   * OrderMapper carries its own DiscountMapper; the one from discountMapperProvider is resolved
   * independently, so sharing between them is decided by the providers supplied.
   */
  private final Provider<OrderMapper> orderMapperProvider;

  private final Provider<ServiceMapper> serviceMapperProvider;

  private final Provider<SpecialistMapper> specialistMapperProvider;

  private final Provider<DiscountMapper> discountMapperProvider;

  private final Provider<AppliedLoyaltyCampaignInfoMapper> appliedLoyaltyCampaignInfoMapperProvider;

  private final Provider<PaymentMethodMapper> paymentMethodMapperProvider;

  /**
   * The same wiring as the item mapper, except that service and specialist mappers replace the
   * product, variation, category, marking and modifier mappers.
   */
  public OrderItemServiceMapper_Factory(Provider<OrderMapper> orderMapperProvider,
      Provider<ServiceMapper> serviceMapperProvider,
      Provider<SpecialistMapper> specialistMapperProvider,
      Provider<DiscountMapper> discountMapperProvider,
      Provider<AppliedLoyaltyCampaignInfoMapper> appliedLoyaltyCampaignInfoMapperProvider,
      Provider<PaymentMethodMapper> paymentMethodMapperProvider) {
    this.orderMapperProvider = orderMapperProvider;
    this.serviceMapperProvider = serviceMapperProvider;
    this.specialistMapperProvider = specialistMapperProvider;
    this.discountMapperProvider = discountMapperProvider;
    this.appliedLoyaltyCampaignInfoMapperProvider = appliedLoyaltyCampaignInfoMapperProvider;
    this.paymentMethodMapperProvider = paymentMethodMapperProvider;
  }

  @Override
  public OrderItemServiceMapper get() {
    // Providers are queried left to right in field order; an exception from one stops the
    // remaining calls and no mapper is built.
    return newInstance(orderMapperProvider.get(), serviceMapperProvider.get(), specialistMapperProvider.get(), discountMapperProvider.get(), appliedLoyaltyCampaignInfoMapperProvider.get(), paymentMethodMapperProvider.get());
  }

  public static OrderItemServiceMapper_Factory create(Provider<OrderMapper> orderMapperProvider,
      Provider<ServiceMapper> serviceMapperProvider,
      Provider<SpecialistMapper> specialistMapperProvider,
      Provider<DiscountMapper> discountMapperProvider,
      Provider<AppliedLoyaltyCampaignInfoMapper> appliedLoyaltyCampaignInfoMapperProvider,
      Provider<PaymentMethodMapper> paymentMethodMapperProvider) {
    // The six parameter types are all different, so a wrong argument order is caught at compile
    // time.
    return new OrderItemServiceMapper_Factory(orderMapperProvider, serviceMapperProvider, specialistMapperProvider, discountMapperProvider, appliedLoyaltyCampaignInfoMapperProvider, paymentMethodMapperProvider);
  }

  public static OrderItemServiceMapper newInstance(OrderMapper orderMapper,
      ServiceMapper serviceMapper, SpecialistMapper specialistMapper,
      DiscountMapper discountMapper,
      AppliedLoyaltyCampaignInfoMapper appliedLoyaltyCampaignInfoMapper,
      PaymentMethodMapper paymentMethodMapper) {
    // Direct construction for callers that already hold all six mappers.
    return new OrderItemServiceMapper(orderMapper, serviceMapper, specialistMapper, discountMapper, appliedLoyaltyCampaignInfoMapper, paymentMethodMapper);
  }
}
