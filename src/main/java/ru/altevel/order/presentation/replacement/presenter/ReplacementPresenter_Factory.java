/*
 * Creates ReplacementPresenter objects from a single dependency, a
 * RestaurantOrderReplacementAndDivideUseCase supplied through a provider. Each get call asks the
 * provider for a use case and builds a new presenter around it, so two calls give two presenters
 * even if they share one use case. create wraps the provider, and newInstance builds a presenter
 * from a use case already in hand.
 */
package ru.altevel.order.presentation.replacement.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.order.domain.usecase.RestaurantOrderReplacementAndDivideUseCase;

public final class ReplacementPresenter_Factory implements Factory<ReplacementPresenter> {
  private final Provider<RestaurantOrderReplacementAndDivideUseCase> restaurantOrderReplacementAndDivideUseCaseProvider;

  public ReplacementPresenter_Factory(
      Provider<RestaurantOrderReplacementAndDivideUseCase> restaurantOrderReplacementAndDivideUseCaseProvider) {
    this.restaurantOrderReplacementAndDivideUseCaseProvider = restaurantOrderReplacementAndDivideUseCaseProvider;
  }

  @Override
  public ReplacementPresenter get() {
    return newInstance(restaurantOrderReplacementAndDivideUseCaseProvider.get());
  }

  public static ReplacementPresenter_Factory create(
      Provider<RestaurantOrderReplacementAndDivideUseCase> restaurantOrderReplacementAndDivideUseCaseProvider) {
    return new ReplacementPresenter_Factory(restaurantOrderReplacementAndDivideUseCaseProvider);
  }

  public static ReplacementPresenter newInstance(
      RestaurantOrderReplacementAndDivideUseCase restaurantOrderReplacementAndDivideUseCase) {
    return new ReplacementPresenter(restaurantOrderReplacementAndDivideUseCase);
  }
}
