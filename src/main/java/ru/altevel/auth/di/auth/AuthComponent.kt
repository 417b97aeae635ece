/*
 * Dagger subcomponent under AuthScope, built from AuthModule through
 * AuthAppComponent.addAuthComponent, that injects dependencies into the four activation and
 * device-code fragments.
 */
package ru.altevel.auth.di.auth

import dagger.Subcomponent
import ru.altevel.auth.presentation.ui.fragment.ActivationCodeFragment
import ru.altevel.auth.presentation.ui.fragment.ActivationLoadFragment
import ru.altevel.auth.presentation.ui.fragment.ActivationPinFragment
import ru.altevel.auth.presentation.ui.fragment.AuthByDeviceCodeFragment

/**
 * Bindings marked AuthScope are shared within one instance of this component.
 */
@AuthScope
@Subcomponent(modules = [AuthModule::class])
interface AuthComponent {
    fun inject(fragment: ActivationCodeFragment)
    fun inject(fragment: ActivationLoadFragment)
    fun inject(fragment: ActivationPinFragment)
    fun inject(fragment: AuthByDeviceCodeFragment)
}
