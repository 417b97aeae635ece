/*
 * Dagger subcomponent that fills the @Inject members of six fragments from AppointmentsModule,
 * with its bindings scoped to one instance of it.
 */
package ru.altevel.appointment.di

import dagger.Subcomponent
import ru.altevel.appointment.presentation.ui.fragment.AppointmentInfoFragment
import ru.altevel.appointment.presentation.ui.fragment.AppointmentsFragment
import ru.altevel.appointment.presentation.ui.fragment.CategorySelectDialogFragment
import ru.altevel.appointment.presentation.ui.fragment.CreateAppointmentFragment
import ru.altevel.appointment.presentation.ui.fragment.MasterSearchDialogFragment
import ru.altevel.appointment.presentation.ui.fragment.ServiceSearchDialogFragment

/**
 * Bindings marked with AppointmentsScope are created once per instance of this subcomponent.
 */
@AppointmentsScope
@Subcomponent(modules = [AppointmentsModule::class])
interface AppointmentsComponent {
    /**
     * Dagger picks the overload by the fragment's static type, so each new fragment needs its own
     * method.
     */
    fun inject(fragment: AppointmentsFragment)
    fun inject(fragment: AppointmentInfoFragment)
    fun inject(fragment: CategorySelectDialogFragment)
    fun inject(fragment: ServiceSearchDialogFragment)
    fun inject(fragment: CreateAppointmentFragment)
    fun inject(fragment: MasterSearchDialogFragment)
}
