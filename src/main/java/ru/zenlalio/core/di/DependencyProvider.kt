/*
 * Holds the app component and lazily creates and caches the installer, launcher and offer child
 * components from it. Each getter builds its child on first access and returns the same instance
 * afterwards. Installer and launcher can be released, so the next access builds a fresh one, while
 * the offer child has no release method. A subclass must assign appComponent before any getter
 * runs.
 */
package ru.zenlalio.core.di

import ru.zenlalio.core.ModuleDependencyProvider
import ru.zenlalio.core.installer.di.InstallerComponent
import ru.zenlalio.core.installer.di.InstallerModule
import ru.zenlalio.core.offer.di.OfferComponent
import ru.zenlalio.core.splash.di.LauncherComponent

abstract class DependencyProvider : ModuleDependencyProvider() {

    private var _installerComponent: InstallerComponent? = null

    private var _launcherComponent: LauncherComponent? = null

    private var _offerComponent: OfferComponent? = null

    /**
     * Set by the concrete provider once it has built the graph. Being lateinit, its field is
     * visible to subclasses with the setter's visibility.
     */
    override lateinit var appComponent: AppComponent
        protected set

    abstract fun getAppComponent_3(): AppComponent

    val installerComponent: InstallerComponent
        get() {
            if (_installerComponent == null) {
                // Reading appComponent before a subclass assigns it throws, because it is an
                // uninitialized lateinit property.
                _installerComponent = appComponent!!.addInstallerComponent(InstallerModule())
            }
            return _installerComponent!!
        }

    fun releaseInstallerComponent() {
        _installerComponent = null
    }

    val offerComponent: OfferComponent
        get() {
            if (_offerComponent == null) {
                _offerComponent = appComponent!!.addOfferComponent()
            }
            return _offerComponent!!
        }

    val launcherComponent: LauncherComponent
        get() {
            if (_launcherComponent == null) {
                _launcherComponent = appComponent!!.addLauncherComponent()
            }
            return _launcherComponent!!
        }

    fun releaseLauncherComponent() {
        _launcherComponent = null
    }
}
