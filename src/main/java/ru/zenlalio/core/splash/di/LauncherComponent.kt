/*
 * Dagger subcomponent that fills the @Inject fields of the splash activity and its five fragments,
 * using bindings from LauncherModule and from its parent. Any binding annotated LauncherScope is
 * created once per instance of this subcomponent and shared by all these injection targets.
 */
package ru.zenlalio.core.splash.di

import dagger.Subcomponent
import ru.zenlalio.core.splash.SplashActivity
import ru.zenlalio.core.splash.presentation.ui.fragment.CountryFragment
import ru.zenlalio.core.splash.presentation.ui.fragment.GreetingFragment
import ru.zenlalio.core.splash.presentation.ui.fragment.LauncherFragment
import ru.zenlalio.core.splash.presentation.ui.fragment.MigrationDoneSplashFragment
import ru.zenlalio.core.splash.presentation.ui.fragment.MigrationFragment

@Subcomponent(modules = [LauncherModule::class])
@LauncherScope
interface LauncherComponent {
    fun inject(activity: SplashActivity)

    fun inject(fragment: LauncherFragment)
    fun inject(fragment: CountryFragment)
    fun inject(fragment: MigrationFragment)
    fun inject(fragment: MigrationDoneSplashFragment)
    fun inject(greetingFragment: GreetingFragment)
}
