/*
 * Fills an AppointmentsFragment's injectable fields. The UI provider is routed through the shared
 * BaseFragment_MembersInjector helper, and the AppointmentPresenter is written to the fragment
 * itself. Providers are held unresolved until injectMembers, which pulls one value from each.
 */
package ru.altevel.appointment.presentation.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altevel.appointment.presentation.presenter.AppointmentPresenter;
import ru.altevel.base.presentation.ui.fragments.BaseFragment_MembersInjector;
import ru.altevel.base.providers.IBaseUIProvider;

public final class AppointmentsFragment_MembersInjector implements MembersInjector<AppointmentsFragment> {
  private final Provider<IBaseUIProvider> uiProvider;

  private final Provider<AppointmentPresenter> presenterProvider;

  public AppointmentsFragment_MembersInjector(Provider<IBaseUIProvider> uiProvider,
      Provider<AppointmentPresenter> presenterProvider) {
    this.uiProvider = uiProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AppointmentsFragment> create(Provider<IBaseUIProvider> uiProvider,
      Provider<AppointmentPresenter> presenterProvider) {
    return new AppointmentsFragment_MembersInjector(uiProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AppointmentsFragment instance) {
    // Order is base class first, then subclass. Each call fetches new values from the providers
    // and replaces any earlier ones.
    BaseFragment_MembersInjector.injectUiProvider(instance, uiProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static so it can be called without an injector instance. It relies on presenter being a
   * non-private field reachable from this package.
   */
  public static void injectPresenter(AppointmentsFragment instance,
      AppointmentPresenter presenter) {
    instance.presenter = presenter;
  }
}
