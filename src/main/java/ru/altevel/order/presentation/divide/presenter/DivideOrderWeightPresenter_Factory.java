/*
 * Provides DivideOrderWeightPresenter instances: get() takes a
 * RestaurantOrderReplacementAndDivideUseCase from the stored provider and passes it through
 * newInstance to the presenter constructor.
 */
package ru.altevel.order.presentation.divide.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.order.domain.usecase.RestaurantOrderReplacementAndDivideUseCase;

public final class DivideOrderWeightPresenter_Factory implements Factory<DivideOrderWeightPresenter> {
  private final Provider<RestaurantOrderReplacementAndDivideUseCase> restaurantOrderReplacementAndDivideUseCaseProvider;

  public DivideOrderWeightPresenter_Factory(
      Provider<RestaurantOrderReplacementAndDivideUseCase> restaurantOrderReplacementAndDivideUseCaseProvider) {
    this.restaurantOrderReplacementAndDivideUseCaseProvider = restaurantOrderReplacementAndDivideUseCaseProvider;
  }

  @Override
  public DivideOrderWeightPresenter get() {
    // The use case is requested on every get() call instead of being cached in the factory, so
    // each presenter receives whatever instance the provider returns at that moment.
    return newInstance(restaurantOrderReplacementAndDivideUseCaseProvider.get());
  }

  public static DivideOrderWeightPresenter_Factory create(
      Provider<RestaurantOrderReplacementAndDivideUseCase> restaurantOrderReplacementAndDivideUseCaseProvider) {
    // create() only forwards to the constructor.
    return new DivideOrderWeightPresenter_Factory(restaurantOrderReplacementAndDivideUseCaseProvider);
  }

  public static DivideOrderWeightPresenter newInstance(
      RestaurantOrderReplacementAndDivideUseCase restaurantOrderReplacementAndDivideUseCase) {
    return new DivideOrderWeightPresenter(restaurantOrderReplacementAndDivideUseCase);
  }
}
