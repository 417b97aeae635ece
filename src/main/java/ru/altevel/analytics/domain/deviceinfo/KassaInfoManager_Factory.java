/*
 * Builds KassaInfoManager from seven dependencies: a FiscalInfoProvider, a CollectKassaInfoUseCase
 * of the type CollectKassaInfoUseCase_Factory builds, a SigmaRetrofit, account info preferences,
 * AlcoFau and AlcoHub interactors, and a RequestTokenUseCase. get pulls each from its provider in
 * declaration order and passes them to newInstance, which calls the constructor.
 */
package ru.altevel.analytics.domain.deviceinfo;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.account.domain.RequestTokenUseCase;
import ru.altevel.analytics.data.deviceinfo.provider.FiscalInfoProvider;
import ru.altevel.base.data.network.SigmaRetrofit;
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper;
import ru.altevel.egais.domain.usecase.AlcoFauInteractor;
import ru.altevel.egais.domain.usecase.AlcoHubInteractor;

public final class KassaInfoManager_Factory implements Factory<KassaInfoManager> {
    /**
     * The type is Provider<FiscalInfoProvider>, so here fiscalInfoProvider names the provider
     * wrapper, while in newInstance the same name is the FiscalInfoProvider object itself.
     */
    private final Provider<FiscalInfoProvider> fiscalInfoProvider;
    private final Provider<CollectKassaInfoUseCase> kassaInfoUseCaseProvider;
    private final Provider<SigmaRetrofit> sigmaRetrofitProvider;
    private final Provider<AccountInfoPreferencesHelper> accountInfoPrefsProvider;
    private final Provider<AlcoFauInteractor> fauInteractorProvider;
    private final Provider<AlcoHubInteractor> hubInteractorProvider;
    /**
     * Typed Provider<RequestTokenUseCase>; newInstance receives that use case as
     * refreshTokenUseCase.
     */
    private final Provider<RequestTokenUseCase> refreshTokenUseCaseProvider;

    public KassaInfoManager_Factory(Provider<FiscalInfoProvider> fiscalInfoProvider, Provider<CollectKassaInfoUseCase> kassaInfoUseCaseProvider, Provider<SigmaRetrofit> sigmaRetrofitProvider, Provider<AccountInfoPreferencesHelper> accountInfoPrefsProvider, Provider<AlcoFauInteractor> fauInteractorProvider, Provider<AlcoHubInteractor> hubInteractorProvider, Provider<RequestTokenUseCase> refreshTokenUseCaseProvider) {
        this.fiscalInfoProvider = fiscalInfoProvider;
        this.kassaInfoUseCaseProvider = kassaInfoUseCaseProvider;
        this.sigmaRetrofitProvider = sigmaRetrofitProvider;
        this.accountInfoPrefsProvider = accountInfoPrefsProvider;
        this.fauInteractorProvider = fauInteractorProvider;
        this.hubInteractorProvider = hubInteractorProvider;
        this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
    }

    @Override
    public KassaInfoManager get() {
        // All seven providers are asked in order on every call, and each returns whatever its
        // binding gives; if any one throws, the later ones are not asked and no manager is built.
        return newInstance(fiscalInfoProvider.get(), kassaInfoUseCaseProvider.get(), sigmaRetrofitProvider.get(), accountInfoPrefsProvider.get(), fauInteractorProvider.get(), hubInteractorProvider.get(), refreshTokenUseCaseProvider.get());
    }

    public static KassaInfoManager_Factory create(Provider<FiscalInfoProvider> fiscalInfoProvider, Provider<CollectKassaInfoUseCase> kassaInfoUseCaseProvider, Provider<SigmaRetrofit> sigmaRetrofitProvider, Provider<AccountInfoPreferencesHelper> accountInfoPrefsProvider, Provider<AlcoFauInteractor> fauInteractorProvider, Provider<AlcoHubInteractor> hubInteractorProvider, Provider<RequestTokenUseCase> refreshTokenUseCaseProvider) {
        return new KassaInfoManager_Factory(fiscalInfoProvider, kassaInfoUseCaseProvider, sigmaRetrofitProvider, accountInfoPrefsProvider, fauInteractorProvider, hubInteractorProvider, refreshTokenUseCaseProvider);
    }

    /**
     * Lets a caller build the manager from seven ready objects without any Provider, for example a
     * FiscalInfoProvider made by FiscalInfoProvider_Factory.newInstance and a use case from
     * CollectKassaInfoUseCase_Factory.newInstance.
     */
    public static KassaInfoManager newInstance(FiscalInfoProvider fiscalInfoProvider, CollectKassaInfoUseCase kassaInfoUseCase, SigmaRetrofit sigmaRetrofit, AccountInfoPreferencesHelper accountInfoPrefs, AlcoFauInteractor fauInteractor, AlcoHubInteractor hubInteractor, RequestTokenUseCase refreshTokenUseCase) {
        return new KassaInfoManager(fiscalInfoProvider, kassaInfoUseCase, sigmaRetrofit, accountInfoPrefs, fauInteractor, hubInteractor, refreshTokenUseCase);
    }
}
