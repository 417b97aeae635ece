/*
 * Declares the Dagger subcomponent for the settings screens, built from SettingsModule. Its single
 * activity and fragment inject methods all fill the @Inject members of the given screen. Bindings
 * marked @SettingsScope are created once per instance of this component, so all screens injected
 * from the same instance share those objects.
 */
package ru.altevel.settings.di

import dagger.Subcomponent
import ru.altevel.settings.presentation.ui.activity.SettingsActivity
import ru.altevel.settings.presentation.ui.dialogs.ResetRegistrationFragment
import ru.altevel.settings.presentation.ui.fragment.SettingsDebugFragment
import ru.altevel.settings.presentation.ui.fragment.SettingsGeneralFragment
import ru.altevel.settings.presentation.ui.fragment.SettingsInfoFragment
import ru.altevel.settings.presentation.ui.fragment.SettingsMarkingFragment
import ru.altevel.settings.presentation.ui.fragment.SettingsMarkingMilkFragment
import ru.altevel.settings.presentation.ui.fragment.SettingsMarkingWaterFragment
import ru.altevel.settings.presentation.ui.fragment.SettingsMenuFragment
import ru.altevel.settings.presentation.ui.fragment.SettingsPrintersFragment
import ru.altevel.settings.presentation.ui.fragment.SettingsScalesFragment
import ru.altevel.settings.presentation.ui.fragment.SettingsScannersFragment
import ru.altevel.settings.presentation.ui.fragment.SettingsSubscriptionFragment
import ru.altevel.settings.presentation.ui.fragment.SettingsTerminalsFragment
import ru.altevel.settings.presentation.ui.fragment.SettingsTestFragment
import ru.altevel.settings.presentation.ui.fragment.SettingsWorkshopFragment

@SettingsScope
@Subcomponent(modules = [SettingsModule::class])
interface SettingsComponent {
    /**
     * Dagger generates members injection for the declared parameter type, so a subclass passed
     * here gets only the members of that declared type injected.
     */
    fun inject(settingsActivity: SettingsActivity)
    fun inject(scalesFragment: SettingsScalesFragment)
    fun inject(terminalFragment: SettingsTerminalsFragment)
    fun inject(fragment: SettingsInfoFragment)
    fun inject(fragment: SettingsDebugFragment)
    fun inject(settingsMenuFragment: SettingsMenuFragment)
    fun inject(settingsScannersFragment: SettingsScannersFragment)
    fun inject(settingsSubscriptionFragment: SettingsSubscriptionFragment)
    fun inject(fragment: SettingsTestFragment)
    fun inject(fragment: SettingsPrintersFragment)
    fun inject(fragment: SettingsGeneralFragment)
    fun inject(fragment: SettingsMarkingFragment)
    fun inject(fragment: SettingsWorkshopFragment)
    fun inject(fragment: ResetRegistrationFragment)
    fun inject(fragment: SettingsMarkingWaterFragment)
    fun inject(fragment: SettingsMarkingMilkFragment)
}
