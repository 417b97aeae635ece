/*
 * Lets the app component create the appointments subcomponent from its module.
 */
package ru.altevel.appointment.di

import ru.altevel.base.di.BaseAppComponent

interface AppointmentsAppComponent : BaseAppComponent {
    fun addAppointmentsComponent(module: AppointmentsModule): AppointmentsComponent
}
