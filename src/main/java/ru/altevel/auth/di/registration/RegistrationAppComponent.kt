package ru.altevel.auth.di.registration

import ru.altevel.base.di.BaseAppComponent

/**
 * The application component must implement this, or RegistrationDependencyProvider's cast throws
 * ClassCastException.
 */
interface RegistrationAppComponent : BaseAppComponent {

    /**
     * Create [RegistrationComponent]
     *
     * @param module module for [RegistrationComponent]
     */
    fun addRegistrationComponent(module: RegistrationModule): RegistrationComponent
}
