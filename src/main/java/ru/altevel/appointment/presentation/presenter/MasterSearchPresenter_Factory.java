/*
 * Builds MasterSearchPresenter from a concrete MenuRepository and sell point preferences.
 * AppointmentPresenter_Factory asks for the IMenuRepository interface, but this factory needs the
 * concrete MenuRepository type to be available in the graph. Providers are held until get(), which
 * resolves both and constructs a new presenter via newInstance.
 */
package ru.altevel.appointment.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.prefs.SellPointPreferencesHelper;
import ru.altevel.mainmenu.data.repository.MenuRepository;

public final class MasterSearchPresenter_Factory implements Factory<MasterSearchPresenter> {
  private final Provider<MenuRepository> menuRepositoryProvider;

  private final Provider<SellPointPreferencesHelper> sellPointPreferencesHelperProvider;

  public MasterSearchPresenter_Factory(Provider<MenuRepository> menuRepositoryProvider,
      Provider<SellPointPreferencesHelper> sellPointPreferencesHelperProvider) {
    this.menuRepositoryProvider = menuRepositoryProvider;
    this.sellPointPreferencesHelperProvider = sellPointPreferencesHelperProvider;
  }

  @Override
  public MasterSearchPresenter get() {
    // The repository comes first and the preferences second, matching the order of the presenter
    // constructor's parameters.
    return newInstance(menuRepositoryProvider.get(), sellPointPreferencesHelperProvider.get());
  }

  public static MasterSearchPresenter_Factory create(
      Provider<MenuRepository> menuRepositoryProvider,
      Provider<SellPointPreferencesHelper> sellPointPreferencesHelperProvider) {
    return new MasterSearchPresenter_Factory(menuRepositoryProvider, sellPointPreferencesHelperProvider);
  }

  /**
   * Lets callers that already have both objects build the presenter without providers.
   */
  public static MasterSearchPresenter newInstance(MenuRepository menuRepository,
      SellPointPreferencesHelper sellPointPreferencesHelper) {
    return new MasterSearchPresenter(menuRepository, sellPointPreferencesHelper);
  }
}
