/*
 * Provides small app-wide helpers for Dagger: a resource provider bound to the injected Context, a
 * dialog subject provider, the remote config and an alias from the build info provider.
 */
package ru.zenlalio.core.di.global

import android.content.Context

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig

import dagger.Module
import dagger.Provides

import ru.altevel.base.di.PerApp
import ru.altevel.base.providers.IAndroidHardwareProvider
import ru.altevel.base.providers.IBuildInfoProvider
import ru.altevel.base.providers.IResourceProvider
import ru.altevel.base.providers.ResourceProvider
import ru.altevel.order.domain.provider.OnRepeatSnoDialogSubjectProvider

@Module
class UtilModule {

    @Provides
    @PerApp
    fun provideResourceProvider(context: Context): IResourceProvider {
        return ResourceProvider(context)
    }

    @Provides
    @PerApp
    fun provideOnRepeatSnoDialogSubjectProvider(): OnRepeatSnoDialogSubjectProvider{
        return OnRepeatSnoDialogSubjectProvider()
    }

    /**
     * No new object is made; this compiles only because IBuildInfoProvider is a subtype of
     * IAndroidHardwareProvider.
     */
    @Provides
    @PerApp
    fun provideAndroidHardwareProvider(
        buildInfoProvider: IBuildInfoProvider
    ): IAndroidHardwareProvider {
        return buildInfoProvider
    }

    @Provides
    @PerApp
    fun provideFirebaseRemoteConfig(): FirebaseRemoteConfig {
        return Firebase.remoteConfig
    }
}
