/*
 * Adds the database and Retrofit modules to the graph and provides one app-scoped
 * PreferencesManager built from the application Context bound in AppModule.
 */
package ru.zenlalio.core.di.global

import android.content.Context

import dagger.Module
import dagger.Provides

import ru.zenlalio.core.di.db.DataBaseModule
import ru.altevel.base.data.prefs.PreferencesManager
import ru.altevel.base.di.PerApp

@Module(includes = [DataBaseModule::class, RetrofitModule::class])
class DataModule {

    @Provides
    @PerApp
    fun providePreferencesManager(context: Context?): PreferencesManager {
        return PreferencesManager(context)
    }
}
