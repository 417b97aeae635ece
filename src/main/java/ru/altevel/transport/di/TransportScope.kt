/*
 * Dagger scope that binds objects to one transport subcomponent instance.
 */
package ru.altevel.transport.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class TransportScope
