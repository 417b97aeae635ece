/*
 * Fills the injectable fields of an AppointmentInfoFragment from two providers. The UI provider
 * goes into a base-class field through BaseFragment_MembersInjector. The AppointmentInfoPresenter
 * is assigned straight to the fragment's own field. Both providers are asked for a value only when
 * injectMembers runs, not when the injector is built.
 */
package ru.altevel.appointment.presentation.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altevel.appointment.presentation.presenter.AppointmentInfoPresenter;
import ru.altevel.base.presentation.ui.fragments.BaseFragment_MembersInjector;
import ru.altevel.base.providers.IBaseUIProvider;

public final class AppointmentInfoFragment_MembersInjector implements MembersInjector<AppointmentInfoFragment> {
  private final Provider<IBaseUIProvider> uiProvider;

  private final Provider<AppointmentInfoPresenter> presenterProvider;

  public AppointmentInfoFragment_MembersInjector(Provider<IBaseUIProvider> uiProvider,
      Provider<AppointmentInfoPresenter> presenterProvider) {
    this.uiProvider = uiProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AppointmentInfoFragment> create(
      Provider<IBaseUIProvider> uiProvider,
      Provider<AppointmentInfoPresenter> presenterProvider) {
    return new AppointmentInfoFragment_MembersInjector(uiProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AppointmentInfoFragment instance) {
    // The base-class field is set first, then the fragment's own field. Calling this again
    // overwrites both with whatever the providers return at that moment.
    BaseFragment_MembersInjector.injectUiProvider(instance, uiProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * This is a direct field write, so presenter must not be private in AppointmentInfoFragment.
   * Being in the same package is what lets it compile.
   */
  public static void injectPresenter(AppointmentInfoFragment instance,
      AppointmentInfoPresenter presenter) {
    instance.presenter = presenter;
  }
}
