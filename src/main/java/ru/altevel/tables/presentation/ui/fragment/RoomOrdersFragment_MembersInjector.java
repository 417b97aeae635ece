/*
 * Sets a RoomOrdersFragment's injected fields from two providers. injectMembers hands the UI
 * provider to the shared BaseFragment injector and then stores the presenter. Both providers are
 * queried on every call, so whether fragments share a presenter depends on how its provider is
 * scoped.
 */
package ru.altevel.tables.presentation.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altevel.base.presentation.ui.fragments.BaseFragment_MembersInjector;
import ru.altevel.base.providers.IBaseUIProvider;
import ru.altevel.tables.presentation.presenter.RoomOrdersFragmentPresenter;

public final class RoomOrdersFragment_MembersInjector implements MembersInjector<RoomOrdersFragment> {
  private final Provider<IBaseUIProvider> uiProvider;

  private final Provider<RoomOrdersFragmentPresenter> presenterProvider;

  public RoomOrdersFragment_MembersInjector(Provider<IBaseUIProvider> uiProvider,
      Provider<RoomOrdersFragmentPresenter> presenterProvider) {
    this.uiProvider = uiProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RoomOrdersFragment> create(Provider<IBaseUIProvider> uiProvider,
      Provider<RoomOrdersFragmentPresenter> presenterProvider) {
    return new RoomOrdersFragment_MembersInjector(uiProvider, presenterProvider);
  }

  @Override
  public void injectMembers(RoomOrdersFragment instance) {
    // Superclass fields are injected first and the subclass presenter second, the same order as
    // the BoardsFragment injector, so the presenter is never set without the UI provider.
    BaseFragment_MembersInjector.injectUiProvider(instance, uiProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(RoomOrdersFragment instance,
      RoomOrdersFragmentPresenter presenter) {
    instance.presenter = presenter;
  }
}
