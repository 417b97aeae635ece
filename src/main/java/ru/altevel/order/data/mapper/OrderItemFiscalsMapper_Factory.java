/*
 * Assembles an OrderItemFiscalsMapper from five mappers, one of them from the mainmenu package.
 * The five providers are kept as given and are only queried inside get(), so each get() resolves
 * all five dependencies afresh and builds a new OrderItemFiscalsMapper from them.
 */
package ru.altevel.order.data.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.mainmenu.data.mapper.MarkingDataMapper;

public final class OrderItemFiscalsMapper_Factory implements Factory<OrderItemFiscalsMapper> {
  /**
   * OrderMapper itself needs a DiscountMapper and an OrderTypeMapper, so resolving this provider
   * may pull those in as well.
   */
  private final Provider<OrderMapper> orderMapperProvider;

  private final Provider<PaymentMethodMapper> paymentMethodMapperProvider;

  private final Provider<AgentDataMapper> agentDataMapperProvider;

  private final Provider<SupplierDataMapper> supplierDataMapperProvider;

  private final Provider<MarkingDataMapper> markingDataMapperProvider;

  public OrderItemFiscalsMapper_Factory(Provider<OrderMapper> orderMapperProvider,
      Provider<PaymentMethodMapper> paymentMethodMapperProvider,
      Provider<AgentDataMapper> agentDataMapperProvider,
      Provider<SupplierDataMapper> supplierDataMapperProvider,
      Provider<MarkingDataMapper> markingDataMapperProvider) {
    this.orderMapperProvider = orderMapperProvider;
    this.paymentMethodMapperProvider = paymentMethodMapperProvider;
    this.agentDataMapperProvider = agentDataMapperProvider;
    this.supplierDataMapperProvider = supplierDataMapperProvider;
    this.markingDataMapperProvider = markingDataMapperProvider;
  }

  @Override
  public OrderItemFiscalsMapper get() {
    // Java evaluates arguments left to right, so the providers are queried in declaration order;
    // an exception from any one stops the rest and no mapper is built.
    return newInstance(orderMapperProvider.get(), paymentMethodMapperProvider.get(), agentDataMapperProvider.get(), supplierDataMapperProvider.get(), markingDataMapperProvider.get());
  }

  public static OrderItemFiscalsMapper_Factory create(
      Provider<OrderMapper> orderMapperProvider,
      Provider<PaymentMethodMapper> paymentMethodMapperProvider,
      Provider<AgentDataMapper> agentDataMapperProvider,
      Provider<SupplierDataMapper> supplierDataMapperProvider,
      Provider<MarkingDataMapper> markingDataMapperProvider) {
    // The argument order must match the constructor's parameter order; all five types differ, so a
    // swap fails to compile rather than miswiring.
    return new OrderItemFiscalsMapper_Factory(orderMapperProvider, paymentMethodMapperProvider, agentDataMapperProvider, supplierDataMapperProvider, markingDataMapperProvider);
  }

  public static OrderItemFiscalsMapper newInstance(OrderMapper orderMapper,
      PaymentMethodMapper paymentMethodMapper, AgentDataMapper agentDataMapper,
      SupplierDataMapper supplierDataMapper, MarkingDataMapper markingDataMapper) {
    // Bypasses providers entirely for callers that already hold all five mappers.
    return new OrderItemFiscalsMapper(orderMapper, paymentMethodMapper, agentDataMapper, supplierDataMapper, markingDataMapper);
  }
}
