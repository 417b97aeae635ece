/*
 * Sets two fields on a SettingsMenuFragment: the UI provider, through the BaseFragment helper,
 * then the menu presenter, through this class's injectPresenter. Unlike the sibling
 * settings-fragment injectors, it neither holds nor sets a build-info provider.
 */
package ru.altevel.settings.presentation.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altevel.base.presentation.ui.fragments.BaseFragment_MembersInjector;
import ru.altevel.base.providers.IBaseUIProvider;
import ru.altevel.settings.presentation.presenter.SettingsMenuPresenter;

@SuppressWarnings("unchecked")
public final class SettingsMenuFragment_MembersInjector implements MembersInjector<SettingsMenuFragment> {
  private final Provider<IBaseUIProvider> uiProvider;

  private final Provider<SettingsMenuPresenter> presenterProvider;

  public SettingsMenuFragment_MembersInjector(Provider<IBaseUIProvider> uiProvider,
      Provider<SettingsMenuPresenter> presenterProvider) {
    this.uiProvider = uiProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingsMenuFragment> create(Provider<IBaseUIProvider> uiProvider,
      Provider<SettingsMenuPresenter> presenterProvider) {
    // Only keeps the two providers. Neither is queried until injectMembers.
    return new SettingsMenuFragment_MembersInjector(uiProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SettingsMenuFragment instance) {
    // The UI provider is set first. If the presenter's get then throws, this field stays set.
    BaseFragment_MembersInjector.injectUiProvider(instance, uiProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Callers with a ready SettingsMenuPresenter can use this directly.
   */
  public static void injectPresenter(SettingsMenuFragment instance,
      SettingsMenuPresenter presenter) {
    instance.presenter = presenter;
  }
}
