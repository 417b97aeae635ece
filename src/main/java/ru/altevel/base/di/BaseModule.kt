/*
 * Dagger module that binds interfaces to their implementations at PerApp scope. Each abstract
 * method maps a concrete class to its interface. As a result, one instance of each is shared
 * wherever that interface is injected within a PerApp-scoped component.
 */
package ru.altevel.base.di

import dagger.Binds
import dagger.Module
import ru.altevel.base.data.prefs.IFeatureTogglePrefs
import ru.altevel.base.data.prefs.WebFeatureTogglePrefs
import ru.altevel.base.domain.helpers.FeatureEventManager
import ru.altevel.base.domain.helpers.FeatureHelper
import ru.altevel.base.domain.helpers.IFeatureEventManager
import ru.altevel.base.domain.helpers.IFeatureHelper
import ru.altevel.base.domain.wrapper.IUuidWrapper
import ru.altevel.base.domain.wrapper.UuidWrapper

@Module
abstract class BaseModule {

    /**
     * Requests for IUuidWrapper receive the single scoped UuidWrapper.
     */
    @PerApp
    @Binds
    abstract fun bindUuidWrapper(wrapper: UuidWrapper): IUuidWrapper

    // ===== Feature toggle =====
    @Binds
    @PerApp
    abstract fun provideFeaturePrefs(prefs: WebFeatureTogglePrefs): IFeatureTogglePrefs

    @Binds
    @PerApp
    abstract fun provideFeatureHelper(helper: FeatureHelper): IFeatureHelper

    @Binds
    @PerApp
    abstract fun provideFeatureEventManager(featureEventManager: FeatureEventManager): IFeatureEventManager
}
