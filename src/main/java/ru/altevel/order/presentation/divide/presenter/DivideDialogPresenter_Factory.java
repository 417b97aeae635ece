/*
 * Creates DivideDialogPresenter objects for Dagger from a
 * RestaurantOrderReplacementAndDivideUseCase and a PreferencesManager. get() resolves both
 * providers, the use case first, and forwards them to newInstance, which calls the presenter
 * constructor. create() builds the factory from the two providers.
 */
package ru.altevel.order.presentation.divide.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.prefs.PreferencesManager;
import ru.altevel.order.domain.usecase.RestaurantOrderReplacementAndDivideUseCase;

public final class DivideDialogPresenter_Factory implements Factory<DivideDialogPresenter> {
  private final Provider<RestaurantOrderReplacementAndDivideUseCase> restaurantOrderReplacementAndDivideUseCaseProvider;

  private final Provider<PreferencesManager> preferenceManagerProvider;

  public DivideDialogPresenter_Factory(
      Provider<RestaurantOrderReplacementAndDivideUseCase> restaurantOrderReplacementAndDivideUseCaseProvider,
      Provider<PreferencesManager> preferenceManagerProvider) {
    this.restaurantOrderReplacementAndDivideUseCaseProvider = restaurantOrderReplacementAndDivideUseCaseProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public DivideDialogPresenter get() {
    // Each call resolves both providers again, so whether two presenters share a use case or
    // preferences object depends on how those providers are scoped.
    return newInstance(restaurantOrderReplacementAndDivideUseCaseProvider.get(), preferenceManagerProvider.get());
  }

  public static DivideDialogPresenter_Factory create(
      Provider<RestaurantOrderReplacementAndDivideUseCase> restaurantOrderReplacementAndDivideUseCaseProvider,
      Provider<PreferencesManager> preferenceManagerProvider) {
    return new DivideDialogPresenter_Factory(restaurantOrderReplacementAndDivideUseCaseProvider, preferenceManagerProvider);
  }

  public static DivideDialogPresenter newInstance(
      RestaurantOrderReplacementAndDivideUseCase restaurantOrderReplacementAndDivideUseCase,
      PreferencesManager preferenceManager) {
    // The parameter order mirrors the presenter constructor. Because the two types differ,
    // swapping the arguments would not compile.
    return new DivideDialogPresenter(restaurantOrderReplacementAndDivideUseCase, preferenceManager);
  }
}
