/*
 * Dagger scope for bindings that live as long as one appointments subcomponent.
 */
package ru.altevel.appointment.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class AppointmentsScope
