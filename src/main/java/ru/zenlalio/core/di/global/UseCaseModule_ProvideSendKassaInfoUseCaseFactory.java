/*
 * Provides an ISendKassaInfoUseCase built by UseCaseModule.provideSendKassaInfoUseCase from a
 * SigmaRetrofit, a CollectKassaInfoUseCase and an AccountInfoPreferencesHelper. The three
 * providers are stored unresolved. get() reads each of them and passes the values, with the
 * module, to the static helper. The helper calls the module and rejects a null result.
 */
package ru.zenlalio.core.di.global;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.altevel.analytics.domain.deviceinfo.CollectKassaInfoUseCase;
import ru.altevel.base.data.network.SigmaRetrofit;
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper;
import ru.altevel.base.domain.usecase.ISendKassaInfoUseCase;

public final class UseCaseModule_ProvideSendKassaInfoUseCaseFactory implements Factory<ISendKassaInfoUseCase> {
  private final UseCaseModule module;

  private final Provider<SigmaRetrofit> sigmaRetrofitProvider;

  private final Provider<CollectKassaInfoUseCase> collectKassaInfoUseCaseProvider;

  private final Provider<AccountInfoPreferencesHelper> accountInfoPreferencesHelperProvider;

  public UseCaseModule_ProvideSendKassaInfoUseCaseFactory(UseCaseModule module,
      Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<CollectKassaInfoUseCase> collectKassaInfoUseCaseProvider,
      Provider<AccountInfoPreferencesHelper> accountInfoPreferencesHelperProvider) {
    this.module = module;
    this.sigmaRetrofitProvider = sigmaRetrofitProvider;
    this.collectKassaInfoUseCaseProvider = collectKassaInfoUseCaseProvider;
    this.accountInfoPreferencesHelperProvider = accountInfoPreferencesHelperProvider;
  }

  @Override
  public ISendKassaInfoUseCase get() {
    // The order of evaluation is fixed left to right: SigmaRetrofit, then CollectKassaInfoUseCase,
    // then AccountInfoPreferencesHelper. If any of these throws, the module method is not reached.
    return provideSendKassaInfoUseCase(module, sigmaRetrofitProvider.get(), collectKassaInfoUseCaseProvider.get(), accountInfoPreferencesHelperProvider.get());
  }

  public static UseCaseModule_ProvideSendKassaInfoUseCaseFactory create(UseCaseModule module,
      Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<CollectKassaInfoUseCase> collectKassaInfoUseCaseProvider,
      Provider<AccountInfoPreferencesHelper> accountInfoPreferencesHelperProvider) {
    // Only an alternative to calling the constructor; the argument order is identical.
    return new UseCaseModule_ProvideSendKassaInfoUseCaseFactory(module, sigmaRetrofitProvider, collectKassaInfoUseCaseProvider, accountInfoPreferencesHelperProvider);
  }

  public static ISendKassaInfoUseCase provideSendKassaInfoUseCase(UseCaseModule instance,
      SigmaRetrofit sigmaRetrofit, CollectKassaInfoUseCase collectKassaInfoUseCase,
      AccountInfoPreferencesHelper accountInfoPreferencesHelper) {
    // The static form serves callers that already hold all three dependencies, and it keeps the
    // same null check as get().
    return Preconditions.checkNotNullFromProvides(instance.provideSendKassaInfoUseCase(sigmaRetrofit, collectKassaInfoUseCase, accountInfoPreferencesHelper));
  }
}
