/*
 * Declares two operations: adding a service line with quantity and price to the active order,
 * which completes with no value, and loading time-bounded appointments for a number of days.
 */
package ru.altevel.appointment.contract

import io.reactivex.Completable
import io.reactivex.Single

import java.math.BigDecimal
import java.util.UUID

import ru.altevel.appointment.data.db.model.TimeBoundedAppointment

interface IAppointmentOrderUseCase {

    /**
     * specialistId and appointmentId are nullable, so a service line can be added without either
     * link.
     */
    fun addOrderItemServiceInActiveOrder(serviceId: UUID,
                                         specialistId: UUID?,
                                         appointmentId: UUID?,
                                         quantity: BigDecimal,
                                         price: BigDecimal): Completable

    fun getActualAppointments(days: Int): Single<List<TimeBoundedAppointment>>
}
