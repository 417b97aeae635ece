/*
 * Builds TrialTariffInfoFeaturesPresenter objects for Dagger from four providers: resources,
 * tariff preferences, the trial tariff notification manager and NumberEmojiHelper. create() stores
 * the providers in a new factory. Each get() resolves all four and hands them to newInstance(),
 * which calls the presenter constructor.
 */
package ru.altevel.account.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.account.data.prefs.TariffsPreferencesHelper;
import ru.altevel.account.domain.usecase.TrialTariffNotificationManager;
import ru.altevel.account.domain.utils.NumberEmojiHelper;
import ru.altevel.base.providers.IResourceProvider;

public final class TrialTariffInfoFeaturesPresenter_Factory implements Factory<TrialTariffInfoFeaturesPresenter> {
  /**
   * Providers are kept so that resolution happens on each get() call, not when the factory is
   * constructed.
   */
  private final Provider<IResourceProvider> resourceProvider;

  private final Provider<TariffsPreferencesHelper> tariffsPreferencesHelperProvider;

  private final Provider<TrialTariffNotificationManager> trialTariffNotificationManagerProvider;

  private final Provider<NumberEmojiHelper> numberEmojiHelperProvider;

  public TrialTariffInfoFeaturesPresenter_Factory(Provider<IResourceProvider> resourceProvider,
      Provider<TariffsPreferencesHelper> tariffsPreferencesHelperProvider,
      Provider<TrialTariffNotificationManager> trialTariffNotificationManagerProvider,
      Provider<NumberEmojiHelper> numberEmojiHelperProvider) {
    this.resourceProvider = resourceProvider;
    this.tariffsPreferencesHelperProvider = tariffsPreferencesHelperProvider;
    this.trialTariffNotificationManagerProvider = trialTariffNotificationManagerProvider;
    this.numberEmojiHelperProvider = numberEmojiHelperProvider;
  }

  @Override
  public TrialTariffInfoFeaturesPresenter get() {
    // Four provider lookups per call, in constructor parameter order; every call yields a new
    // presenter.
    return newInstance(resourceProvider.get(), tariffsPreferencesHelperProvider.get(), trialTariffNotificationManagerProvider.get(), numberEmojiHelperProvider.get());
  }

  public static TrialTariffInfoFeaturesPresenter_Factory create(
      Provider<IResourceProvider> resourceProvider,
      Provider<TariffsPreferencesHelper> tariffsPreferencesHelperProvider,
      Provider<TrialTariffNotificationManager> trialTariffNotificationManagerProvider,
      Provider<NumberEmojiHelper> numberEmojiHelperProvider) {
    return new TrialTariffInfoFeaturesPresenter_Factory(resourceProvider, tariffsPreferencesHelperProvider, trialTariffNotificationManagerProvider, numberEmojiHelperProvider);
  }

  public static TrialTariffInfoFeaturesPresenter newInstance(IResourceProvider resourceProvider,
      TariffsPreferencesHelper tariffsPreferencesHelper,
      TrialTariffNotificationManager trialTariffNotificationManager,
      NumberEmojiHelper numberEmojiHelper) {
    // Callers already holding the four dependencies can call this directly and skip the providers.
    // get() goes through it too, so the presenter constructor is invoked from one place in this
    // class.
    return new TrialTariffInfoFeaturesPresenter(resourceProvider, tariffsPreferencesHelper, trialTariffNotificationManager, numberEmojiHelper);
  }
}
