package ru.altevel.auth.di.auth

import ru.altevel.base.di.BaseAppComponent

/**
 * The application component must implement this, or the cast in AuthDependencyProvider fails at
 * runtime.
 */
interface AuthAppComponent : BaseAppComponent {

    /**
     * Create [AuthComponent]
     *
     * @param module module for [AuthComponent]
     */
    fun addAuthComponent(module: AuthModule): AuthComponent
}
