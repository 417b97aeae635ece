/*
 * Fills the three dependency fields of a SettingsScannersFragment. The UI and build-info providers
 * are written through the BaseFragment and BaseSettingsFragment static helpers. The scanners
 * presenter is written by this class's own setter, in that order. Unlike the sibling injectors,
 * the presenter's provider, setter and target field all use the settingsScannersPresenter name
 * rather than presenter, so code that expects injectPresenter will not find it here.
 */
package ru.altevel.settings.presentation.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altevel.base.presentation.ui.fragments.BaseFragment_MembersInjector;
import ru.altevel.base.providers.IBaseUIProvider;
import ru.altevel.base.providers.IBuildInfoProvider;
import ru.altevel.settings.presentation.presenter.SettingsScannersPresenter;

@SuppressWarnings("unchecked")
public final class SettingsScannersFragment_MembersInjector implements MembersInjector<SettingsScannersFragment> {
  private final Provider<IBaseUIProvider> uiProvider;

  private final Provider<IBuildInfoProvider> buildInfoProvider;

  /**
   * Named differently from the presenterProvider fields of the sibling injectors, though it serves
   * the same role.
   */
  private final Provider<SettingsScannersPresenter> settingsScannersPresenterProvider;

  public SettingsScannersFragment_MembersInjector(Provider<IBaseUIProvider> uiProvider,
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<SettingsScannersPresenter> settingsScannersPresenterProvider) {
    this.uiProvider = uiProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.settingsScannersPresenterProvider = settingsScannersPresenterProvider;
  }

  /**
   * Only stores the providers. Values are fetched later, once per injectMembers call.
   */
  public static MembersInjector<SettingsScannersFragment> create(
      Provider<IBaseUIProvider> uiProvider, Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<SettingsScannersPresenter> settingsScannersPresenterProvider) {
    return new SettingsScannersFragment_MembersInjector(uiProvider, buildInfoProvider, settingsScannersPresenterProvider);
  }

  @Override
  public void injectMembers(SettingsScannersFragment instance) {
    BaseFragment_MembersInjector.injectUiProvider(instance, uiProvider.get());
    // Needs SettingsScannersFragment to be a BaseSettingsFragment for this call to compile.
    BaseSettingsFragment_MembersInjector.injectBuildInfoProvider(instance, buildInfoProvider.get());
    injectSettingsScannersPresenter(instance, settingsScannersPresenterProvider.get());
  }

  /**
   * Writes the fragment's settingsScannersPresenter field, which must be visible from this
   * package. A repeat call replaces the earlier presenter.
   */
  public static void injectSettingsScannersPresenter(SettingsScannersFragment instance,
      SettingsScannersPresenter settingsScannersPresenter) {
    instance.settingsScannersPresenter = settingsScannersPresenter;
  }
}
