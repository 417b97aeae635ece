/*
 * Builds an OrderDetailsMapper from a DiscountMapper, a DetailsMapper and a DetailServiceMapper,
 * each reached through a Provider. The DetailsMapper constructor itself takes four mappers, so
 * resolving that provider can mean building a chain of objects before this mapper exists.
 */
package ru.altevel.payment.data.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.zenlalio.core.rest_synchronization.data.mapper.DetailServiceMapper;
import ru.altevel.order.data.mapper.DiscountMapper;

public final class OrderDetailsMapper_Factory implements Factory<OrderDetailsMapper> {
  private final Provider<DiscountMapper> discountMapperProvider;

  private final Provider<DetailsMapper> detailsMapperProvider;

  private final Provider<DetailServiceMapper> detailServiceMapperProvider;

  public OrderDetailsMapper_Factory(Provider<DiscountMapper> discountMapperProvider,
      Provider<DetailsMapper> detailsMapperProvider,
      Provider<DetailServiceMapper> detailServiceMapperProvider) {
    this.discountMapperProvider = discountMapperProvider;
    this.detailsMapperProvider = detailsMapperProvider;
    this.detailServiceMapperProvider = detailServiceMapperProvider;
  }

  @Override
  public OrderDetailsMapper get() {
    // Resolution order is discount, then details, then detail service; every get makes a new
    // OrderDetailsMapper, with no caching in this factory.
    return newInstance(discountMapperProvider.get(), detailsMapperProvider.get(), detailServiceMapperProvider.get());
  }

  public static OrderDetailsMapper_Factory create(Provider<DiscountMapper> discountMapperProvider,
      Provider<DetailsMapper> detailsMapperProvider,
      Provider<DetailServiceMapper> detailServiceMapperProvider) {
    return new OrderDetailsMapper_Factory(discountMapperProvider, detailsMapperProvider, detailServiceMapperProvider);
  }

  /**
   * Lets callers build the mapper from ready objects without going through any Provider.
   */
  public static OrderDetailsMapper newInstance(DiscountMapper discountMapper,
      DetailsMapper detailsMapper, DetailServiceMapper detailServiceMapper) {
    return new OrderDetailsMapper(discountMapper, detailsMapper, detailServiceMapper);
  }
}
