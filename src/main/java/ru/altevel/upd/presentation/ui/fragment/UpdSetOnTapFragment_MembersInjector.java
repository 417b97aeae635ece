/*
 * Fills an UpdSetOnTapFragment's fields. The base-fragment injector receives the UI provider's
 * object, then the presenter from presenterProvider is assigned directly. The create factory and
 * the constructor are interchangeable ways to build the injector.
 */
package ru.altevel.upd.presentation.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altevel.base.presentation.ui.fragments.BaseFragment_MembersInjector;
import ru.altevel.base.providers.IBaseUIProvider;
import ru.altevel.upd.presentation.presenter.UpdSetOnTapPresenter;

public final class UpdSetOnTapFragment_MembersInjector implements MembersInjector<UpdSetOnTapFragment> {
  private final Provider<IBaseUIProvider> uiProvider;

  private final Provider<UpdSetOnTapPresenter> presenterProvider;

  public UpdSetOnTapFragment_MembersInjector(Provider<IBaseUIProvider> uiProvider,
      Provider<UpdSetOnTapPresenter> presenterProvider) {
    this.uiProvider = uiProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UpdSetOnTapFragment> create(
      Provider<IBaseUIProvider> uiProvider, Provider<UpdSetOnTapPresenter> presenterProvider) {
    return new UpdSetOnTapFragment_MembersInjector(uiProvider, presenterProvider);
  }

  @Override
  public void injectMembers(UpdSetOnTapFragment instance) {
    BaseFragment_MembersInjector.injectUiProvider(instance, uiProvider.get());
    // Each call draws a new value from presenterProvider; whether it is the same instance across
    // fragments depends on that provider.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(UpdSetOnTapFragment instance,
      UpdSetOnTapPresenter presenter) {
    instance.presenter = presenter;
  }
}
