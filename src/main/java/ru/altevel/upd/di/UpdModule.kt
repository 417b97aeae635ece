/*
 * Builds the UPD feature's scoped objects: a repository on SigmaRetrofit, a RutokenInteractor, and
 * an UpdInteractor built from both. Each binding is UpdScope, so one instance per UpdComponent.
 */
package ru.altevel.upd.di

import com.altevel.beertap.domain.scenario.BeerTapsScenario
import dagger.Module
import dagger.Provides
import ru.altevel.account.domain.RequestTokenUseCase
import ru.altevel.base.data.network.SigmaRetrofit
import ru.altevel.base.data.prefs.SellPointPreferencesHelper
import ru.altevel.upd.data.UpdRepository
import ru.altevel.upd.domain.UpdInteractor
import ru.altevel.upd.domain.usecase.RutokenInteractor

@Module
class UpdModule {

    @Provides
    @UpdScope
    fun provideRepository(sigmaRetrofit: SigmaRetrofit) =
        UpdRepository(sigmaRetrofit)

    @Provides
    @UpdScope
    fun provideRutokenInteractor() =
        RutokenInteractor()

    /**
     * SellPointPreferencesHelper, RequestTokenUseCase and BeerTapsScenario are not provided here,
     * so the parent graph or injectable constructors must supply them, or Dagger generation fails.
     */
    @Provides
    @UpdScope
    fun provideUpdInteractor(
        repository: UpdRepository,
        rutokenInteractor: RutokenInteractor,
        sellPointPreferencesHelper: SellPointPreferencesHelper,
        requestTokenUseCase: RequestTokenUseCase,
        beerTapsScenario: BeerTapsScenario
    ) = UpdInteractor(
        repository,
        rutokenInteractor,
        sellPointPreferencesHelper,
        requestTokenUseCase,
        beerTapsScenario
    )
}
