/*
 * Dagger scope for bindings that live as long as one SettingsComponent instance.
 */
package ru.altevel.settings.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class SettingsScope
