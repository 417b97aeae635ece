/*
 * Fills an ActivationPinFragment's three injected fields: the base UI provider, an Updater and the
 * presenter. Each injectMembers call asks every stored provider for a fresh value and assigns them
 * in that fixed order. The UI provider goes through the base fragment helper, and the other two go
 * through this class's static setters.
 */
package ru.altevel.auth.presentation.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altevel.auth.presentation.presenter.ActivationPinPresenter;
import ru.altevel.base.domain.usecase.Updater;
import ru.altevel.base.presentation.ui.fragments.BaseFragment_MembersInjector;
import ru.altevel.base.providers.IBaseUIProvider;

public final class ActivationPinFragment_MembersInjector implements MembersInjector<ActivationPinFragment> {
  private final Provider<IBaseUIProvider> uiProvider;

  private final Provider<Updater> updaterProvider;

  private final Provider<ActivationPinPresenter> presenterProvider;

  public ActivationPinFragment_MembersInjector(Provider<IBaseUIProvider> uiProvider,
      Provider<Updater> updaterProvider, Provider<ActivationPinPresenter> presenterProvider) {
    this.uiProvider = uiProvider;
    this.updaterProvider = updaterProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ActivationPinFragment> create(Provider<IBaseUIProvider> uiProvider,
      Provider<Updater> updaterProvider, Provider<ActivationPinPresenter> presenterProvider) {
    return new ActivationPinFragment_MembersInjector(uiProvider, updaterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ActivationPinFragment instance) {
    // Fields are written one at a time, so if a later get() throws, the earlier fields stay set
    // and the rest stay unassigned.
    BaseFragment_MembersInjector.injectUiProvider(instance, uiProvider.get());
    injectUpdater(instance, updaterProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectUpdater(ActivationPinFragment instance, Updater updater) {
    // Direct assignment with no null check; null is stored as given.
    instance.updater = updater;
  }

  public static void injectPresenter(ActivationPinFragment instance,
      ActivationPinPresenter presenter) {
    // Last write in injectMembers, so when it runs the UI provider and updater are already in
    // place.
    instance.presenter = presenter;
  }
}
