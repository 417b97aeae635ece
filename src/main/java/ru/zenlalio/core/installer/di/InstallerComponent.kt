/*
 * Declares the Dagger subcomponent that injects InstallerActivity, using InstallerModule's
 * bindings under InstallerScope.
 */
package ru.zenlalio.core.installer.di

import dagger.Subcomponent
import ru.zenlalio.core.installer.presentation.activity.InstallerActivity

@InstallerScope
@Subcomponent(modules = [InstallerModule::class])
interface InstallerComponent {
    fun inject(activity: InstallerActivity)
}
