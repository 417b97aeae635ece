/*
 * Builds AppointmentPresenter from six dependencies: sell point preferences, the appointment use
 * case, the appointment order use case, a menu repository interface, a main menu item mapper and a
 * subscription helper. IAppointmentOrderUseCase is also an input to AppointmentUseCase_Factory, so
 * that type reaches the presenter both directly and inside the use case. Whether both paths yield
 * one shared object depends on how its provider is scoped, not on this factory. Construction only
 * stores providers, and get() resolves each one and delegates to newInstance.
 */
package ru.altevel.appointment.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.account.domain.SubscriptionHelper;
import ru.altevel.appointment.contract.IAppointmentOrderUseCase;
import ru.altevel.appointment.domain.AppointmentUseCase;
import ru.altevel.base.data.prefs.SellPointPreferencesHelper;
import ru.altevel.mainmenu.data.repository.contract.IMenuRepository;
import ru.altevel.mainmenu.domain.mapper.MainMenuItemModelMapper;

public final class AppointmentPresenter_Factory implements Factory<AppointmentPresenter> {
  /**
   * All six providers are kept unresolved. A null provider passed in is stored as is and only
   * fails with a NullPointerException once get() dereferences it.
   */
  private final Provider<SellPointPreferencesHelper> sellPointPrefsProvider;

  private final Provider<AppointmentUseCase> appointmentUseCaseProvider;

  private final Provider<IAppointmentOrderUseCase> appointmentOrderUseCaseProvider;

  private final Provider<IMenuRepository> menuRepositoryProvider;

  private final Provider<MainMenuItemModelMapper> mapperProvider;

  private final Provider<SubscriptionHelper> subscriptionHelperProvider;

  public AppointmentPresenter_Factory(Provider<SellPointPreferencesHelper> sellPointPrefsProvider,
      Provider<AppointmentUseCase> appointmentUseCaseProvider,
      Provider<IAppointmentOrderUseCase> appointmentOrderUseCaseProvider,
      Provider<IMenuRepository> menuRepositoryProvider,
      Provider<MainMenuItemModelMapper> mapperProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider) {
    this.sellPointPrefsProvider = sellPointPrefsProvider;
    this.appointmentUseCaseProvider = appointmentUseCaseProvider;
    this.appointmentOrderUseCaseProvider = appointmentOrderUseCaseProvider;
    this.menuRepositoryProvider = menuRepositoryProvider;
    this.mapperProvider = mapperProvider;
    this.subscriptionHelperProvider = subscriptionHelperProvider;
  }

  @Override
  public AppointmentPresenter get() {
    // Every call asks all six providers in turn, left to right, and returns a new presenter.
    // Nothing is cached here, so any reuse must come from the providers themselves.
    return newInstance(sellPointPrefsProvider.get(), appointmentUseCaseProvider.get(), appointmentOrderUseCaseProvider.get(), menuRepositoryProvider.get(), mapperProvider.get(), subscriptionHelperProvider.get());
  }

  public static AppointmentPresenter_Factory create(
      Provider<SellPointPreferencesHelper> sellPointPrefsProvider,
      Provider<AppointmentUseCase> appointmentUseCaseProvider,
      Provider<IAppointmentOrderUseCase> appointmentOrderUseCaseProvider,
      Provider<IMenuRepository> menuRepositoryProvider,
      Provider<MainMenuItemModelMapper> mapperProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider) {
    return new AppointmentPresenter_Factory(sellPointPrefsProvider, appointmentUseCaseProvider, appointmentOrderUseCaseProvider, menuRepositoryProvider, mapperProvider, subscriptionHelperProvider);
  }

  /**
   * Accepts already resolved values. The parameter order mirrors the AppointmentPresenter
   * constructor and the provider order used in get().
   */
  public static AppointmentPresenter newInstance(
      SellPointPreferencesHelper sellPointPrefs, AppointmentUseCase appointmentUseCase,
      IAppointmentOrderUseCase appointmentOrderUseCase, IMenuRepository menuRepository,
      MainMenuItemModelMapper mapper, SubscriptionHelper subscriptionHelper) {
    return new AppointmentPresenter(sellPointPrefs, appointmentUseCase, appointmentOrderUseCase, menuRepository, mapper, subscriptionHelper);
  }
}
