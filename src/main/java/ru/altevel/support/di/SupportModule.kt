/*
 * Dagger module that builds SupportRepository from SigmaRetrofit, one instance per support
 * subcomponent.
 */
package ru.altevel.support.di

import dagger.Module
import dagger.Provides
import ru.altevel.base.data.network.SigmaRetrofit
import ru.altevel.support.data.SupportRepository

@Module
class SupportModule {

    @Provides
    @SupportScope
    fun provideRepository(sigmaRetrofit: SigmaRetrofit): SupportRepository {
        return SupportRepository(sigmaRetrofit)
    }
}
