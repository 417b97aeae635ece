/*
 * Dagger module with no provider methods, passed when the appointments subcomponent is built.
 */
package ru.altevel.appointment.di

import dagger.Module

@Module
class AppointmentsModule {
}
