/*
 * Assembles SellPointRepository from eight dependencies: sync and sell-point preferences, build
 * info, a credentials manager, the SigmaRetrofit client, the sell-point data source, terminal
 * preferences and a SellPointMapper. The factory keeps one Provider per dependency and fetches
 * nothing until get runs. get then pulls from every provider once and forwards the values to
 * newInstance, which calls the constructor in the same order. create is a static alias for the
 * constructor.
 */
package ru.altevel.account.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.zenlalio.terminal.data.data_sources.PayMeTerminalPreferencesHelper;
import ru.altevel.account.data.db.datasource.SellPointDataSource;
import ru.altevel.account.data.mapper.SellPointMapper;
import ru.altevel.account.domain.ICredentialsManager;
import ru.altevel.base.data.network.SigmaRetrofit;
import ru.altevel.base.data.prefs.SellPointPreferencesHelper;
import ru.altevel.base.data.prefs.SyncPreferences;
import ru.altevel.base.providers.IBuildInfoProvider;

public final class SellPointRepository_Factory implements Factory<SellPointRepository> {
  private final Provider<SyncPreferences> prefsProvider;

  /**
   * Despite its name, this field is the Provider wrapping IBuildInfoProvider. get unwraps it once,
   * so newInstance receives the inner object.
   */
  private final Provider<IBuildInfoProvider> buildInfoProvider;

  private final Provider<ICredentialsManager> credentialsManagerProvider;

  private final Provider<SigmaRetrofit> sigmaRetrofitProvider;

  private final Provider<SellPointDataSource> sellPointDataSourceProvider;

  private final Provider<SellPointPreferencesHelper> sellPointPrefsProvider;

  /**
   * This is the only dependency whose package lies outside ru.altevel.
   */
  private final Provider<PayMeTerminalPreferencesHelper> payMeTerminalPrefsProvider;

  private final Provider<SellPointMapper> mapperProvider;

  public SellPointRepository_Factory(Provider<SyncPreferences> prefsProvider,
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<ICredentialsManager> credentialsManagerProvider,
      Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<SellPointDataSource> sellPointDataSourceProvider,
      Provider<SellPointPreferencesHelper> sellPointPrefsProvider,
      Provider<PayMeTerminalPreferencesHelper> payMeTerminalPrefsProvider,
      Provider<SellPointMapper> mapperProvider) {
    this.prefsProvider = prefsProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.credentialsManagerProvider = credentialsManagerProvider;
    this.sigmaRetrofitProvider = sigmaRetrofitProvider;
    this.sellPointDataSourceProvider = sellPointDataSourceProvider;
    this.sellPointPrefsProvider = sellPointPrefsProvider;
    this.payMeTerminalPrefsProvider = payMeTerminalPrefsProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public SellPointRepository get() {
    // Each of the eight providers is asked exactly once per call, in constructor order. A provider
    // that throws aborts the build before any SellPointRepository exists, and every successful
    // call returns a new repository.
    return newInstance(prefsProvider.get(), buildInfoProvider.get(), credentialsManagerProvider.get(), sigmaRetrofitProvider.get(), sellPointDataSourceProvider.get(), sellPointPrefsProvider.get(), payMeTerminalPrefsProvider.get(), mapperProvider.get());
  }

  public static SellPointRepository_Factory create(Provider<SyncPreferences> prefsProvider,
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<ICredentialsManager> credentialsManagerProvider,
      Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<SellPointDataSource> sellPointDataSourceProvider,
      Provider<SellPointPreferencesHelper> sellPointPrefsProvider,
      Provider<PayMeTerminalPreferencesHelper> payMeTerminalPrefsProvider,
      Provider<SellPointMapper> mapperProvider) {
    return new SellPointRepository_Factory(prefsProvider, buildInfoProvider, credentialsManagerProvider, sigmaRetrofitProvider, sellPointDataSourceProvider, sellPointPrefsProvider, payMeTerminalPrefsProvider, mapperProvider);
  }

  /**
   * Parameter order mirrors the repository constructor: prefs, build info, credentials, network
   * client, data source, sell-point prefs, terminal prefs, mapper. Changing the constructor means
   * updating this list, create, the constructor above and get together.
   */
  public static SellPointRepository newInstance(SyncPreferences prefs,
      IBuildInfoProvider buildInfoProvider, ICredentialsManager credentialsManager,
      SigmaRetrofit sigmaRetrofit, SellPointDataSource sellPointDataSource,
      SellPointPreferencesHelper sellPointPrefs,
      PayMeTerminalPreferencesHelper payMeTerminalPrefs, SellPointMapper mapper) {
    return new SellPointRepository(prefs, buildInfoProvider, credentialsManager, sigmaRetrofit, sellPointDataSource, sellPointPrefs, payMeTerminalPrefs, mapper);
  }
}
