/*
 * Sets a given status on the appointments linked to the service entries of an order and saves each
 * one. The appointment ids of the service entries are streamed and looked up one at a time, and
 * each appointment found is changed and saved before the next lookup. Each save runs in its own
 * transaction session, and a save failure is only logged. The returned Completable completes once
 * all lookups are done, or completes at once when there are no service entries.
 */
package ru.altevel.order.domain.usecase

import io.reactivex.Completable
import io.reactivex.Observable
import java.sql.SQLException
import javax.inject.Inject
import ru.altevel.appointment.data.IAppointmentRepository
import ru.altevel.appointment.data.db.model.Appointment
import ru.altevel.base.data.db.transaction.ITransactionSessionFactory
import ru.altevel.base.di.PerApp
import ru.altevel.base.utils.extensions.timber
import ru.altevel.order.data.db.model.IOrderItem
import ru.altevel.order.data.db.model.OrderItemService
import timber.log.Timber

@PerApp
class UpdateAppointmentStatusSyncUseCase @Inject constructor(
    private val transactionSessionFactory: ITransactionSessionFactory,
    private val appointmentRepository: IAppointmentRepository
) {

    fun updateAppointmentStatus(
        orderItems: List<IOrderItem>,
        appointmentStatus: Appointment.AppointmentStatusEnum
    ): Completable {
        timber().i("updateAppointmentStatus appointmentStatus: $appointmentStatus orderItems: ${orderItems.map { it.description }}")
        // Only OrderItemService entries carry an appointment id, so a list with none of them has
        // nothing to update and returns an already completed Completable.
        return if (orderItems.isNotEmpty() && orderItems.filterIsInstance<OrderItemService>().isNotEmpty()) {
            Observable.fromIterable(
                orderItems
                    .filterIsInstance<OrderItemService>()
                    .map { it.appointmentId })
                .onErrorResumeNext(Observable.empty())
                .concatMapMaybe {
                    appointmentRepository.getAppointmentById(it)
                }
                .doOnNext {
                    timber().i("found appointment: $it")
                    it.status = appointmentStatus
                    // A zero creation time is filled with the current time, so an appointment
                    // saved here always gets a creation time.
                    if (it.createdTimeStamp == 0L) {
                        it.createdTimeStamp = System.currentTimeMillis()
                    }
                    createTransaction(it)
                }.ignoreElements()
        } else {
            // Nothing is deferred in this branch; subscribers complete at once.
            Completable.complete()
        }
    }

    /**
     * Saves one appointment in a new transaction session that use closes when done. An
     * SQLException is logged and swallowed, so one failed save does not stop the stream.
     */
    private fun createTransaction(appointment: Appointment) {
        timber().i("createTransaction appointment: $appointment")
        try {
            transactionSessionFactory.create().use { session ->
                session.modifyEntity(appointment)
            }
        } catch (e: SQLException) {
            Timber.e(e)
        }
    }
}
