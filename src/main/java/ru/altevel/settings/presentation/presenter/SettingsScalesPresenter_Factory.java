/*
 * Supplies SettingsScalesPresenter objects. Three providers are stored, for the scale manager,
 * subscription helper and settings interactor. get() resolves them in that order and passes the
 * instances to newInstance, giving a new presenter per call.
 */
package ru.altevel.settings.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.account.domain.SubscriptionHelper;
import ru.altevel.scales.domain.IScaleManager;
import ru.altevel.settings.domain.SettingsInteractor;

public final class SettingsScalesPresenter_Factory implements Factory<SettingsScalesPresenter> {
  private final Provider<IScaleManager> scaleManagerProvider;

  private final Provider<SubscriptionHelper> subscriptionHelperProvider;

  private final Provider<SettingsInteractor> interactorProvider;

  public SettingsScalesPresenter_Factory(Provider<IScaleManager> scaleManagerProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider,
      Provider<SettingsInteractor> interactorProvider) {
    this.scaleManagerProvider = scaleManagerProvider;
    this.subscriptionHelperProvider = subscriptionHelperProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public SettingsScalesPresenter get() {
    // An exception from an earlier provider stops the later ones from being asked, so no presenter
    // is built.
    return newInstance(scaleManagerProvider.get(), subscriptionHelperProvider.get(), interactorProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same parameter order; it resolves nothing
   * itself.
   */
  public static SettingsScalesPresenter_Factory create(
      Provider<IScaleManager> scaleManagerProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider,
      Provider<SettingsInteractor> interactorProvider) {
    return new SettingsScalesPresenter_Factory(scaleManagerProvider, subscriptionHelperProvider, interactorProvider);
  }

  /**
   * Calls the presenter constructor directly with resolved dependencies.
   */
  public static SettingsScalesPresenter newInstance(IScaleManager scaleManager,
      SubscriptionHelper subscriptionHelper, SettingsInteractor interactor) {
    return new SettingsScalesPresenter(scaleManager, subscriptionHelper, interactor);
  }
}
