/*
 * Fills the injectable fields of an OperationsMenuFragment after it is created. injectMembers sets
 * three fields in order: the base fragment's UI provider through the base injector, then the
 * build-info provider, then the presenter. The static inject methods let each field be assigned on
 * its own, with no Provider involved.
 */
package ru.zenlalio.operations.presentation.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.zenlalio.operations.presentation.presenters.OperationsMenuPresenter;
import ru.altevel.base.presentation.ui.fragments.BaseFragment_MembersInjector;
import ru.altevel.base.providers.IBaseUIProvider;
import ru.altevel.base.providers.IBuildInfoProvider;

public final class OperationsMenuFragment_MembersInjector implements MembersInjector<OperationsMenuFragment> {
  private final Provider<IBaseUIProvider> uiProvider;

  private final Provider<IBuildInfoProvider> buildInfoProvider;

  private final Provider<OperationsMenuPresenter> presenterProvider;

  public OperationsMenuFragment_MembersInjector(Provider<IBaseUIProvider> uiProvider,
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<OperationsMenuPresenter> presenterProvider) {
    this.uiProvider = uiProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OperationsMenuFragment> create(
      Provider<IBaseUIProvider> uiProvider, Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<OperationsMenuPresenter> presenterProvider) {
    return new OperationsMenuFragment_MembersInjector(uiProvider, buildInfoProvider, presenterProvider);
  }

  @Override
  public void injectMembers(OperationsMenuFragment instance) {
    // Inherited UI provider goes first, through the base fragment's own injector.
    BaseFragment_MembersInjector.injectUiProvider(instance, uiProvider.get());
    // The fragment holds its own build-info reference, separate from the one the menu presenter
    // receives through its factory.
    injectBuildInfoProvider(instance, buildInfoProvider.get());
    // Presenter is set last; its Provider is read again on every injectMembers call.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectBuildInfoProvider(OperationsMenuFragment instance,
      IBuildInfoProvider buildInfoProvider) {
    // Direct field write, so buildInfoProvider must stay non-private in the fragment.
    instance.buildInfoProvider = buildInfoProvider;
  }

  public static void injectPresenter(OperationsMenuFragment instance,
      OperationsMenuPresenter presenter) {
    instance.presenter = presenter;
  }
}
