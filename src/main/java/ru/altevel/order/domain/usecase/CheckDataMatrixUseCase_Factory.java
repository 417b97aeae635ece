/*
 * Builds CheckDataMatrixUseCase objects for Dagger from eight collaborators: a SigmaRetrofit
 * client, the transaction session factory, a subscription helper, the settings repository, printer
 * preferences, a milk DataMatrix parser, a CIS response validator and a feature helper. The
 * constructor records the Providers only. get() resolves all eight on each call and forwards them
 * to newInstance, the one place the use case constructor is invoked. Because every dependency is
 * requested again on each get(), a new use case is produced each time, built from whatever the
 * Providers yield at that moment.
 */
package ru.altevel.order.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.account.domain.SubscriptionHelper;
import ru.altevel.base.data.db.transaction.ITransactionSessionFactory;
import ru.altevel.base.data.network.SigmaRetrofit;
import ru.altevel.base.domain.helpers.IFeatureHelper;
import ru.altevel.fiscal.data.prefs.PrinterPreferencesHelper;
import ru.altevel.mainmenu.domain.datamatrix.parsers.MilkDataMatrixParser;
import ru.altevel.order.domain.utils.CisResponseValidator;
import ru.altevel.settings.data.SettingsRepository;

public final class CheckDataMatrixUseCase_Factory implements Factory<CheckDataMatrixUseCase> {
  private final Provider<SigmaRetrofit> sigmaRetrofitProvider;

  private final Provider<ITransactionSessionFactory> sessionFactoryProvider;

  private final Provider<SubscriptionHelper> subscriptionHelperProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<PrinterPreferencesHelper> printerPrefsProvider;

  private final Provider<MilkDataMatrixParser> milkDataMatrixParserProvider;

  private final Provider<CisResponseValidator> cisResponseValidatorProvider;

  private final Provider<IFeatureHelper> featureHelperProvider;

  /**
   * Each of the eight Providers has a distinct type, so Dagger binds each one by type. Adding a
   * dependency means adding a field and a parameter here, in create() and in newInstance(), all in
   * matching order.
   */
  public CheckDataMatrixUseCase_Factory(Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<ITransactionSessionFactory> sessionFactoryProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<PrinterPreferencesHelper> printerPrefsProvider,
      Provider<MilkDataMatrixParser> milkDataMatrixParserProvider,
      Provider<CisResponseValidator> cisResponseValidatorProvider,
      Provider<IFeatureHelper> featureHelperProvider) {
    this.sigmaRetrofitProvider = sigmaRetrofitProvider;
    this.sessionFactoryProvider = sessionFactoryProvider;
    this.subscriptionHelperProvider = subscriptionHelperProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.printerPrefsProvider = printerPrefsProvider;
    this.milkDataMatrixParserProvider = milkDataMatrixParserProvider;
    this.cisResponseValidatorProvider = cisResponseValidatorProvider;
    this.featureHelperProvider = featureHelperProvider;
  }

  @Override
  public CheckDataMatrixUseCase get() {
    // Providers are resolved left to right in field order. If any Provider throws, the exception
    // propagates out of get(), and no use case is built.
    return newInstance(sigmaRetrofitProvider.get(), sessionFactoryProvider.get(), subscriptionHelperProvider.get(), settingsRepositoryProvider.get(), printerPrefsProvider.get(), milkDataMatrixParserProvider.get(), cisResponseValidatorProvider.get(), featureHelperProvider.get());
  }

  public static CheckDataMatrixUseCase_Factory create(
      Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<ITransactionSessionFactory> sessionFactoryProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<PrinterPreferencesHelper> printerPrefsProvider,
      Provider<MilkDataMatrixParser> milkDataMatrixParserProvider,
      Provider<CisResponseValidator> cisResponseValidatorProvider,
      Provider<IFeatureHelper> featureHelperProvider) {
    return new CheckDataMatrixUseCase_Factory(sigmaRetrofitProvider, sessionFactoryProvider, subscriptionHelperProvider, settingsRepositoryProvider, printerPrefsProvider, milkDataMatrixParserProvider, cisResponseValidatorProvider, featureHelperProvider);
  }

  /**
   * The parameter printerPrefsHelper is fed from printerPrefsProvider. The names differ, but its
   * position matches the use case constructor's fifth argument.
   */
  public static CheckDataMatrixUseCase newInstance(SigmaRetrofit sigmaRetrofit,
      ITransactionSessionFactory sessionFactory, SubscriptionHelper subscriptionHelper,
      SettingsRepository settingsRepository, PrinterPreferencesHelper printerPrefsHelper,
      MilkDataMatrixParser milkDataMatrixParser, CisResponseValidator cisResponseValidator,
      IFeatureHelper featureHelper) {
    return new CheckDataMatrixUseCase(sigmaRetrofit, sessionFactory, subscriptionHelper, settingsRepository, printerPrefsHelper, milkDataMatrixParser, cisResponseValidator, featureHelper);
  }
}
