/*
 * Creates SettingsScannersPresenter objects. get() resolves the scanners manager provider and then
 * the settings interactor provider. newInstance passes both to the presenter constructor, so each
 * call returns a new presenter.
 */
package ru.altevel.settings.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.zenlalio.qasl_reader_lib.IScannersManager;
import ru.altevel.settings.domain.SettingsInteractor;

public final class SettingsScannersPresenter_Factory implements Factory<SettingsScannersPresenter> {
  private final Provider<IScannersManager> scannersManagerProvider;

  private final Provider<SettingsInteractor> interactorProvider;

  /**
   * Both providers are stored unchecked, so a null one fails only when get() uses it.
   */
  public SettingsScannersPresenter_Factory(Provider<IScannersManager> scannersManagerProvider,
      Provider<SettingsInteractor> interactorProvider) {
    this.scannersManagerProvider = scannersManagerProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public SettingsScannersPresenter get() {
    return newInstance(scannersManagerProvider.get(), interactorProvider.get());
  }

  public static SettingsScannersPresenter_Factory create(
      Provider<IScannersManager> scannersManagerProvider,
      Provider<SettingsInteractor> interactorProvider) {
    return new SettingsScannersPresenter_Factory(scannersManagerProvider, interactorProvider);
  }

  /**
   * Bypasses the providers for callers that already hold both dependencies.
   */
  public static SettingsScannersPresenter newInstance(IScannersManager scannersManager,
      SettingsInteractor interactor) {
    return new SettingsScannersPresenter(scannersManager, interactor);
  }
}
