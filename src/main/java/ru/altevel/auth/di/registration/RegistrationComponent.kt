/*
 * Dagger subcomponent under RegistrationScope, created via
 * RegistrationAppComponent.addRegistrationComponent, that injects dependencies into the three
 * registration fragments.
 */
package ru.altevel.auth.di.registration

import dagger.Subcomponent
import ru.altevel.auth.presentation.ui.fragment.RegistrationFormFragment
import ru.altevel.auth.presentation.ui.fragment.RegistrationNewKassaFragment
import ru.altevel.auth.presentation.ui.fragment.RegistrationWelcomeFragment

/**
 * Bindings marked RegistrationScope are shared within one component instance.
 */
@RegistrationScope
@Subcomponent(modules = [RegistrationModule::class])
interface RegistrationComponent {
    fun inject(fragment: RegistrationFormFragment)
    fun inject(fragment: RegistrationNewKassaFragment)
    fun inject(fragment: RegistrationWelcomeFragment)
}
