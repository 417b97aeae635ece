/*
 * Converts printer payment error records both ways between the database entity and the network
 * DTO. Both directions turn a missing printer name or error message into an empty string. Only the
 * network direction adds a device id, read from device preferences.
 */
package ru.altevel.payment.data.mapper

import javax.inject.Inject

import ru.altevel.base.data.mapper.IDataMapper
import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper
import ru.altevel.base.di.PerApp
import ru.altevel.payment.data.db.model.PrinterPaymentError
import ru.altevel.payment.data.network.model.PrinterPaymentsErrorCCSDto

@PerApp
class PrinterPaymentsErrorMapper @Inject constructor(
		private val deviceInfoPreferencesHelper: DeviceInfoPreferencesHelper
) : IDataMapper<PrinterPaymentError, PrinterPaymentsErrorCCSDto> {

	/**
	 * Stored rows never hold null for printerName or printerErrorMessage, because null from the
	 * server becomes an empty string.
	 */
	override fun toDataBase(model: PrinterPaymentsErrorCCSDto) =
			PrinterPaymentError().apply {
				id = model.id
				isDeleted = model.isDeleted
				printerName = model.printerName ?: ""
				printerErrorCode = model.printerErrorCode
				printerErrorMessage = model.printerErrorMessage ?: ""
				sellPointId = model.sellPointId
				paymentOperationId = model.paymentOperationId
				fixed = model.fixed
			}

	/**
	 * deviceId is not part of the entity and is looked up on each call, so it always reflects this
	 * device's current preference value.
	 */
	override fun toNetwork(model: PrinterPaymentError) =
			PrinterPaymentsErrorCCSDto(
					id = model.id,
					isDeleted = model.isDeleted,
					printerName = model.printerName ?: "",
					printerErrorCode = model.printerErrorCode,
					printerErrorMessage = model.printerErrorMessage ?: "",
					sellPointId = model.sellPointId,
					paymentOperationId = model.paymentOperationId,
					fixed = model.fixed,
					deviceId = deviceInfoPreferencesHelper.getDeviceId()
			)
}
