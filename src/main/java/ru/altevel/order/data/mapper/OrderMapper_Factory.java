/*
 * Builds OrderMapper objects from a DiscountMapper and an OrderTypeMapper. Both providers are
 * stored and only queried inside get(), which resolves the two in that order and passes them to
 * newInstance for construction.
 */
package ru.altevel.order.data.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderMapper_Factory implements Factory<OrderMapper> {
  private final Provider<DiscountMapper> discountMapperProvider;

  private final Provider<OrderTypeMapper> orderTypeMapperProvider;

  public OrderMapper_Factory(Provider<DiscountMapper> discountMapperProvider,
      Provider<OrderTypeMapper> orderTypeMapperProvider) {
    this.discountMapperProvider = discountMapperProvider;
    this.orderTypeMapperProvider = orderTypeMapperProvider;
  }

  @Override
  public OrderMapper get() {
    // Each call resolves fresh dependencies and returns a new OrderMapper, so nothing is shared
    // between calls unless the providers themselves return shared instances.
    return newInstance(discountMapperProvider.get(), orderTypeMapperProvider.get());
  }

  public static OrderMapper_Factory create(Provider<DiscountMapper> discountMapperProvider,
      Provider<OrderTypeMapper> orderTypeMapperProvider) {
    return new OrderMapper_Factory(discountMapperProvider, orderTypeMapperProvider);
  }

  public static OrderMapper newInstance(DiscountMapper discountMapper,
      OrderTypeMapper orderTypeMapper) {
    return new OrderMapper(discountMapper, orderTypeMapper);
  }
}
