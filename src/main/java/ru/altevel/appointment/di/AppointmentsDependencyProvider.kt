/*
 * Lazily builds the appointments subcomponent from the app component and caches it in a field the
 * implementer holds, so callers share one instance until releaseAppointmentsComponent clears it.
 */
package ru.altevel.appointment.di

import ru.altevel.base.di.BaseDependencyProvider

interface AppointmentsDependencyProvider : BaseDependencyProvider {

    var appointmentsComponentField: AppointmentsComponent?

    private val castedAppComponent: AppointmentsAppComponent
        get() = appComponent as AppointmentsAppComponent

    val appointmentsComponent: AppointmentsComponent
        get() {
            if (appointmentsComponentField == null) {
                // The cast fails unless the app component implements AppointmentsAppComponent.
                appointmentsComponentField = castedAppComponent.addAppointmentsComponent(
                    AppointmentsModule()
                )
            }
            return appointmentsComponentField!!
        }

    fun releaseAppointmentsComponent() {
        appointmentsComponentField = null
    }
}
