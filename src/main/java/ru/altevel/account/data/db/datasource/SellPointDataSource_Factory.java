package ru.altevel.account.data.db.datasource;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.db.QaslDatabase;
import ru.altevel.base.data.prefs.PreferencesManager;
import ru.altevel.base.data.prefs.SellPointPreferencesHelper;
import ru.altevel.base.domain.usecase.IGlobalAlertUseCase;

public final class SellPointDataSource_Factory implements Factory<SellPointDataSource> {
  private final Provider<QaslDatabase> qaslDatabaseProvider;

  private final Provider<SellPointPreferencesHelper> sellPointPrefsProvider;

  private final Provider<IGlobalAlertUseCase> globalAlertUseCaseProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  public SellPointDataSource_Factory(Provider<QaslDatabase> qaslDatabaseProvider,
      Provider<SellPointPreferencesHelper> sellPointPrefsProvider,
      Provider<IGlobalAlertUseCase> globalAlertUseCaseProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.qaslDatabaseProvider = qaslDatabaseProvider;
    this.sellPointPrefsProvider = sellPointPrefsProvider;
    this.globalAlertUseCaseProvider = globalAlertUseCaseProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public SellPointDataSource get() {
    return newInstance(qaslDatabaseProvider.get(), sellPointPrefsProvider.get(), globalAlertUseCaseProvider.get(), preferencesManagerProvider.get());
  }

  public static SellPointDataSource_Factory create(Provider<QaslDatabase> qaslDatabaseProvider,
      Provider<SellPointPreferencesHelper> sellPointPrefsProvider,
      Provider<IGlobalAlertUseCase> globalAlertUseCaseProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new SellPointDataSource_Factory(qaslDatabaseProvider, sellPointPrefsProvider, globalAlertUseCaseProvider, preferencesManagerProvider);
  }

  public static SellPointDataSource newInstance(QaslDatabase qaslDatabase,
      SellPointPreferencesHelper sellPointPrefs, IGlobalAlertUseCase globalAlertUseCase,
      PreferencesManager preferencesManager) {
    return new SellPointDataSource(qaslDatabase, sellPointPrefs, globalAlertUseCase, preferencesManager);
  }
}
