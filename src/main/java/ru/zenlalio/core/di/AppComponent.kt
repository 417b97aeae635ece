/*
 * Defines the app-wide Dagger graph, scoped @PerApp and built from AppModule. It merges the inject
 * methods declared in Services, Managers, Daos and its other parent interfaces, and exposes a few
 * app singletons directly. It also creates the installer, launcher and offer child components,
 * which DependencyProvider caches.
 */
package ru.zenlalio.core.di

import android.content.Context

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.squareup.picasso.Picasso

import dagger.Component

import ru.zenlalio.core.CashRegisterApplication
import ru.zenlalio.core.ModuleAppComponent
import ru.zenlalio.core.installer.di.InstallerComponent
import ru.zenlalio.core.installer.di.InstallerModule
import ru.zenlalio.core.offer.di.OfferComponent
import ru.zenlalio.core.service.sntp.SntpSensitiveChangesReceiver
import ru.zenlalio.core.splash.di.LauncherComponent
import ru.zenlalio.core.utils.PermissionsComponent
import ru.altevel.base.data.prefs.PreferencesManager
import ru.altevel.base.di.PerApp

/**
 * Базовый компонент на уровне всего приложения
 */
@Component(
    modules = [AppModule::class],
)
@PerApp
interface AppComponent : ModuleAppComponent,
                         Services,
                         Managers,
                         Daos,
                         PermissionsComponent
{
    val preferencesManager: PreferencesManager
    val picasso: Picasso
    val firebaseRemoteConfig: FirebaseRemoteConfig

    val applicationContext: Context
    val application: CashRegisterApplication<*>

    // In Dagger, each call creates a new installer child from the given module, so callers hold on
    // to one instance rather than calling this repeatedly.
    fun addInstallerComponent(module: InstallerModule): InstallerComponent

    fun addLauncherComponent(): LauncherComponent

    fun addOfferComponent(): OfferComponent

    fun inject(sntpSensitiveChangesReceiver: SntpSensitiveChangesReceiver)
}
