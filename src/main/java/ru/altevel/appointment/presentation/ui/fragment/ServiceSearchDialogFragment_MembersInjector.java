/*
 * Injects a ServiceSearchDialogFragment with the UI provider it inherits and with its
 * ServiceSearchPresenter. The UI provider is handed to BaseFragment_MembersInjector, while the
 * presenter is assigned straight to the fragment. Both providers are consulted only when
 * injectMembers is called.
 */
package ru.altevel.appointment.presentation.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altevel.appointment.presentation.presenter.ServiceSearchPresenter;
import ru.altevel.base.presentation.ui.fragments.BaseFragment_MembersInjector;
import ru.altevel.base.providers.IBaseUIProvider;

public final class ServiceSearchDialogFragment_MembersInjector implements MembersInjector<ServiceSearchDialogFragment> {
  private final Provider<IBaseUIProvider> uiProvider;

  private final Provider<ServiceSearchPresenter> presenterProvider;

  public ServiceSearchDialogFragment_MembersInjector(Provider<IBaseUIProvider> uiProvider,
      Provider<ServiceSearchPresenter> presenterProvider) {
    this.uiProvider = uiProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ServiceSearchDialogFragment> create(
      Provider<IBaseUIProvider> uiProvider,
      Provider<ServiceSearchPresenter> presenterProvider) {
    return new ServiceSearchDialogFragment_MembersInjector(uiProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ServiceSearchDialogFragment instance) {
    // Fills the inherited field first, then the fragment's presenter. Calling again overwrites
    // both with freshly requested values.
    BaseFragment_MembersInjector.injectUiProvider(instance, uiProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * This is a direct assignment, so presenter has to be visible from this package in
   * ServiceSearchDialogFragment.
   */
  public static void injectPresenter(ServiceSearchDialogFragment instance,
      ServiceSearchPresenter presenter) {
    instance.presenter = presenter;
  }
}
