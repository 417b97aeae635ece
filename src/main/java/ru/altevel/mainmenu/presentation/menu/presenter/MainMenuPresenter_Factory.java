/*
 * Builds MainMenuPresenter instances for Dagger from twenty-three dependency Providers.
 * Construction through the constructor or create only stores the Providers. Each get call resolves
 * all of them in field order and hands the values to newInstance, which calls the
 * MainMenuPresenter constructor in that same order. The factory keeps no presenter and no resolved
 * value, so every get yields a new presenter. Sharing of dependencies between presenters is
 * decided by the bindings behind each Provider.
 */
package ru.altevel.mainmenu.presentation.menu.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.zenlalio.qasl_reader_lib.IScannersManager;
import ru.zenlalio.shift.domain.usecase.ShiftUseCase;
import ru.zenlalio.terminal.domain.manager.TerminalManager;
import ru.altevel.account.data.prefs.TariffsPreferencesHelper;
import ru.altevel.account.domain.ICredentialsManager;
import ru.altevel.account.domain.SubscriptionHelper;
import ru.altevel.account.domain.usecase.SyncTariffsUseCase;
import ru.altevel.account.domain.usecase.TariffNotificationManager;
import ru.altevel.account.domain.usecase.TrialTariffNotificationManager;
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper;
import ru.altevel.base.data.prefs.PreferencesManager;
import ru.altevel.base.data.prefs.SellPointPreferencesHelper;
import ru.altevel.base.domain.helpers.IFeatureHelper;
import ru.altevel.base.domain.usecase.ISynchronizationUseCase;
import ru.altevel.base.providers.IBuildInfoProvider;
import ru.altevel.base.providers.IResourceProvider;
import ru.altevel.fiscal.domain.usecase.FiscalPrinterManager;
import ru.altevel.mainmenu.contract.IMainMenuOrderUseCase;
import ru.altevel.mainmenu.contract.IMainMenuPaymentUseCase;
import ru.altevel.mainmenu.domain.usecase.GetTaxesUseCase;
import ru.altevel.marketing.data.BannersPreferencesHelper;
import ru.altevel.marketing.domain.usecase.GetBannerUseCase;
import ru.altevel.notification.domain.UserNotificationInteractor;

/**
 * As a Dagger Factory it is itself a Provider of MainMenuPresenter, so it can be passed anywhere
 * such a Provider is required, including into other factories or member injectors.
 */
public final class MainMenuPresenter_Factory implements Factory<MainMenuPresenter> {
  /**
   * All twenty-three fields are final Providers set once in the constructor. Nothing is fetched
   * from them until get runs, so the factory can be built before any dependency is resolved.
   */
  private final Provider<TerminalManager> terminalManagerProvider;

  private final Provider<FiscalPrinterManager> fiscalPrinterManagerProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AccountInfoPreferencesHelper> accountInfoPrefsProvider;

  private final Provider<GetTaxesUseCase> getTaxesUseCaseProvider;

  /**
   * SubscriptionHelper, TariffsPreferencesHelper and IScannersManager are also requested by
   * CatalogPresenter_Factory. Whether both presenters receive the same objects depends on how
   * those Providers are bound, not on either factory.
   */
  private final Provider<SubscriptionHelper> subscriptionHelperProvider;

  /**
   * Holds a Provider of IBuildInfoProvider and is named after that type. get passes the resolved
   * IBuildInfoProvider to the presenter, not this Provider.
   */
  private final Provider<IBuildInfoProvider> buildInfoProvider;

  private final Provider<SellPointPreferencesHelper> sellPointPrefsProvider;

  private final Provider<ShiftUseCase> shiftUseCaseProvider;

  private final Provider<TariffsPreferencesHelper> tariffsPreferencesHelperProvider;

  /**
   * Same pattern as buildInfoProvider: this is a Provider, and the resolved IResourceProvider is
   * what the presenter receives.
   */
  private final Provider<IResourceProvider> resourceProvider;

  private final Provider<IFeatureHelper> featureHelperProvider;

  private final Provider<IScannersManager> scannerManagerProvider;

  private final Provider<ISynchronizationUseCase> syncUseCaseProvider;

  private final Provider<TrialTariffNotificationManager> trialTariffNotificationManagerProvider;

  /**
   * IMainMenuOrderUseCase is also a CatalogPresenter dependency, where it is named
   * orderHelperUseCase. Each factory resolves it separately through its own Provider.
   */
  private final Provider<IMainMenuOrderUseCase> mainMenuOrderUseCaseProvider;

  private final Provider<IMainMenuPaymentUseCase> mainMenuPaymentUseCaseProvider;

  private final Provider<TariffNotificationManager> tariffNotificationManagerProvider;

  private final Provider<SyncTariffsUseCase> syncTariffsUseCaseProvider;

  private final Provider<ICredentialsManager> credentialsManagerProvider;

  private final Provider<UserNotificationInteractor> userNotificationInteractorProvider;

  private final Provider<GetBannerUseCase> getBannerUseCaseProvider;

  private final Provider<BannersPreferencesHelper> bannersPreferencesHelperProvider;

  /**
   * Parameters are positional and every type is distinct, so misordering against newInstance fails
   * to compile. A null Provider is stored as is and only fails with a NullPointerException when
   * get first calls it.
   */
  public MainMenuPresenter_Factory(Provider<TerminalManager> terminalManagerProvider,
      Provider<FiscalPrinterManager> fiscalPrinterManagerProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AccountInfoPreferencesHelper> accountInfoPrefsProvider,
      Provider<GetTaxesUseCase> getTaxesUseCaseProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider,
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<SellPointPreferencesHelper> sellPointPrefsProvider,
      Provider<ShiftUseCase> shiftUseCaseProvider,
      Provider<TariffsPreferencesHelper> tariffsPreferencesHelperProvider,
      Provider<IResourceProvider> resourceProvider,
      Provider<IFeatureHelper> featureHelperProvider,
      Provider<IScannersManager> scannerManagerProvider,
      Provider<ISynchronizationUseCase> syncUseCaseProvider,
      Provider<TrialTariffNotificationManager> trialTariffNotificationManagerProvider,
      Provider<IMainMenuOrderUseCase> mainMenuOrderUseCaseProvider,
      Provider<IMainMenuPaymentUseCase> mainMenuPaymentUseCaseProvider,
      Provider<TariffNotificationManager> tariffNotificationManagerProvider,
      Provider<SyncTariffsUseCase> syncTariffsUseCaseProvider,
      Provider<ICredentialsManager> credentialsManagerProvider,
      Provider<UserNotificationInteractor> userNotificationInteractorProvider,
      Provider<GetBannerUseCase> getBannerUseCaseProvider,
      Provider<BannersPreferencesHelper> bannersPreferencesHelperProvider) {
    this.terminalManagerProvider = terminalManagerProvider;
    this.fiscalPrinterManagerProvider = fiscalPrinterManagerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.accountInfoPrefsProvider = accountInfoPrefsProvider;
    this.getTaxesUseCaseProvider = getTaxesUseCaseProvider;
    this.subscriptionHelperProvider = subscriptionHelperProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.sellPointPrefsProvider = sellPointPrefsProvider;
    this.shiftUseCaseProvider = shiftUseCaseProvider;
    this.tariffsPreferencesHelperProvider = tariffsPreferencesHelperProvider;
    this.resourceProvider = resourceProvider;
    this.featureHelperProvider = featureHelperProvider;
    this.scannerManagerProvider = scannerManagerProvider;
    this.syncUseCaseProvider = syncUseCaseProvider;
    this.trialTariffNotificationManagerProvider = trialTariffNotificationManagerProvider;
    this.mainMenuOrderUseCaseProvider = mainMenuOrderUseCaseProvider;
    this.mainMenuPaymentUseCaseProvider = mainMenuPaymentUseCaseProvider;
    this.tariffNotificationManagerProvider = tariffNotificationManagerProvider;
    this.syncTariffsUseCaseProvider = syncTariffsUseCaseProvider;
    this.credentialsManagerProvider = credentialsManagerProvider;
    this.userNotificationInteractorProvider = userNotificationInteractorProvider;
    this.getBannerUseCaseProvider = getBannerUseCaseProvider;
    this.bannersPreferencesHelperProvider = bannersPreferencesHelperProvider;
  }

  /**
   * Java evaluates the twenty-three get calls left to right, so the terminal manager is resolved
   * first and the banners preferences helper last. If one throws, later Providers are never asked
   * and no presenter is created. Each call builds a new MainMenuPresenter, so two calls give two
   * presenters even if every dependency is a singleton.
   */
  @Override
  public MainMenuPresenter get() {
    return newInstance(terminalManagerProvider.get(), fiscalPrinterManagerProvider.get(), preferencesManagerProvider.get(), accountInfoPrefsProvider.get(), getTaxesUseCaseProvider.get(), subscriptionHelperProvider.get(), buildInfoProvider.get(), sellPointPrefsProvider.get(), shiftUseCaseProvider.get(), tariffsPreferencesHelperProvider.get(), resourceProvider.get(), featureHelperProvider.get(), scannerManagerProvider.get(), syncUseCaseProvider.get(), trialTariffNotificationManagerProvider.get(), mainMenuOrderUseCaseProvider.get(), mainMenuPaymentUseCaseProvider.get(), tariffNotificationManagerProvider.get(), syncTariffsUseCaseProvider.get(), credentialsManagerProvider.get(), userNotificationInteractorProvider.get(), getBannerUseCaseProvider.get(), bannersPreferencesHelperProvider.get());
  }

  /**
   * Static equivalent of the constructor with identical parameter order. It returns a new factory
   * on every call and adds no validation or caching.
   */
  public static MainMenuPresenter_Factory create(
      Provider<TerminalManager> terminalManagerProvider,
      Provider<FiscalPrinterManager> fiscalPrinterManagerProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AccountInfoPreferencesHelper> accountInfoPrefsProvider,
      Provider<GetTaxesUseCase> getTaxesUseCaseProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider,
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<SellPointPreferencesHelper> sellPointPrefsProvider,
      Provider<ShiftUseCase> shiftUseCaseProvider,
      Provider<TariffsPreferencesHelper> tariffsPreferencesHelperProvider,
      Provider<IResourceProvider> resourceProvider,
      Provider<IFeatureHelper> featureHelperProvider,
      Provider<IScannersManager> scannerManagerProvider,
      Provider<ISynchronizationUseCase> syncUseCaseProvider,
      Provider<TrialTariffNotificationManager> trialTariffNotificationManagerProvider,
      Provider<IMainMenuOrderUseCase> mainMenuOrderUseCaseProvider,
      Provider<IMainMenuPaymentUseCase> mainMenuPaymentUseCaseProvider,
      Provider<TariffNotificationManager> tariffNotificationManagerProvider,
      Provider<SyncTariffsUseCase> syncTariffsUseCaseProvider,
      Provider<ICredentialsManager> credentialsManagerProvider,
      Provider<UserNotificationInteractor> userNotificationInteractorProvider,
      Provider<GetBannerUseCase> getBannerUseCaseProvider,
      Provider<BannersPreferencesHelper> bannersPreferencesHelperProvider) {
    return new MainMenuPresenter_Factory(terminalManagerProvider, fiscalPrinterManagerProvider, preferencesManagerProvider, accountInfoPrefsProvider, getTaxesUseCaseProvider, subscriptionHelperProvider, buildInfoProvider, sellPointPrefsProvider, shiftUseCaseProvider, tariffsPreferencesHelperProvider, resourceProvider, featureHelperProvider, scannerManagerProvider, syncUseCaseProvider, trialTariffNotificationManagerProvider, mainMenuOrderUseCaseProvider, mainMenuPaymentUseCaseProvider, tariffNotificationManagerProvider, syncTariffsUseCaseProvider, credentialsManagerProvider, userNotificationInteractorProvider, getBannerUseCaseProvider, bannersPreferencesHelperProvider);
  }

  /**
   * Takes already resolved values, so a presenter can be built without any Provider. Parameter
   * names drop the Provider suffix: accountInfoPrefs pairs with accountInfoPrefsProvider, and
   * syncUseCase with syncUseCaseProvider. resourceProvider and buildInfoProvider keep the word
   * because it is part of the type names IResourceProvider and IBuildInfoProvider.
   */
  public static MainMenuPresenter newInstance(TerminalManager terminalManager,
      FiscalPrinterManager fiscalPrinterManager, PreferencesManager preferencesManager,
      AccountInfoPreferencesHelper accountInfoPrefs, GetTaxesUseCase getTaxesUseCase,
      SubscriptionHelper subscriptionHelper, IBuildInfoProvider buildInfoProvider,
      SellPointPreferencesHelper sellPointPrefs, ShiftUseCase shiftUseCase,
      TariffsPreferencesHelper tariffsPreferencesHelper, IResourceProvider resourceProvider,
      IFeatureHelper featureHelper, IScannersManager scannersManager, ISynchronizationUseCase syncUseCase,
      TrialTariffNotificationManager trialTariffNotificationManager, IMainMenuOrderUseCase mainMenuOrderUseCase,
      IMainMenuPaymentUseCase mainMenuPaymentUseCase, TariffNotificationManager tariffNotificationManager,
      SyncTariffsUseCase syncTariffsUseCase, ICredentialsManager credentialsManager,
      UserNotificationInteractor userNotificationInteractor, GetBannerUseCase getBannerUseCase,
      BannersPreferencesHelper bannersPreferencesHelper) {
    // This call fixes the order in which the MainMenuPresenter constructor receives its arguments.
    // A change to that constructor's parameters must be mirrored here, in get, in create and in
    // this factory's constructor, keeping all four lists aligned.
    return new MainMenuPresenter(terminalManager, fiscalPrinterManager, preferencesManager, accountInfoPrefs, getTaxesUseCase, subscriptionHelper, buildInfoProvider, sellPointPrefs, shiftUseCase, tariffsPreferencesHelper, resourceProvider, featureHelper, scannersManager, syncUseCase, trialTariffNotificationManager, mainMenuOrderUseCase, mainMenuPaymentUseCase, tariffNotificationManager, syncTariffsUseCase, credentialsManager, userNotificationInteractor, getBannerUseCase, bannersPreferencesHelper);
  }
}
