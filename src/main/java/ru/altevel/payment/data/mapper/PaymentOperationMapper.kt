/*
 * Converts payment operations both ways between the stored entity and the network DTO, handing
 * nested orders and order details to OrderMapper and OrderDetailsMapper. The database direction
 * copies what the server sent. The network direction also fills gaps the stored entity may have:
 * the device id and creator come from fallbacks, and the company and sell point come from
 * preferences. No state is kept between calls, so the two conversions can be called in any order.
 */
package ru.altevel.payment.data.mapper

import java.math.BigDecimal
import java.util.UUID

import javax.inject.Inject

import ru.altevel.account.data.db.model.User
import ru.altevel.account.domain.ICredentialsManager
import ru.altevel.base.data.mapper.IDataMapper
import ru.altevel.base.data.network.model.InnerEntityIdDto
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper
import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper
import ru.altevel.base.data.prefs.SellPointPreferencesHelper
import ru.altevel.base.di.PerApp
import ru.altevel.mainmenu.data.network.model.PriceCCSDto
import ru.altevel.order.data.mapper.OrderMapper
import ru.altevel.order.data.network.model.OrderCCSDto
import ru.altevel.payment.data.db.model.PaymentOperation
import ru.altevel.payment.data.network.model.PaymentOperationCCSDto

@PerApp
class PaymentOperationMapper @Inject constructor(
		val orderMapper: OrderMapper,
		val orderDetailsMapper: OrderDetailsMapper,
		val sellPointPreferencesHelper: SellPointPreferencesHelper,
		val accountInfoPreferencesHelper: AccountInfoPreferencesHelper,
		val deviceInfoPreferencesHelper: DeviceInfoPreferencesHelper,
		val credentialsManager: ICredentialsManager
) : IDataMapper<PaymentOperation, PaymentOperationCCSDto> {

	/**
	 * A getter, not a stored value, so each toNetwork call reads the current device UUID from
	 * preferences instead of a copy taken when this app-scoped mapper was built.
	 */
	private val defaultDeviceId: UUID
		get() {
			return deviceInfoPreferencesHelper.deviceUUID
		}

	/**
	 * Evaluated only when toNetwork reaches the last creator fallback, because the elvis chain
	 * short-circuits; each evaluation asks the credentials manager again.
	 */
	private val currentUserId: UUID
		get() = credentialsManager.getCurrentUser().id

	/**
	 * The DTO's creator is read without a null check, and the entity gets a bare User carrying
	 * only that id. The price wrapper is unwrapped, so a missing sum stays null rather than
	 * becoming zero.
	 */
	override fun toDataBase(model: PaymentOperationCCSDto): PaymentOperation =
			PaymentOperation(
					loyaltyCardNumber = model.loyaltyCardNumber,
					operationDate = model.operationDate,
					isFiscalRecords = model.fiscalRecords,
					sum = model.sum?.value,
					type = model.type,
					deviceId = model.deviceId,
					transactionMethod = model.transactionMethod,
					paymentScriptId = model.paymentScriptId,
					currency = model.currency,
					extId = model.extId,
					fiscalBalance = model.fiscalBalance,
					order = model.order?.let { orderMapper.toDataBase(it) },
					creator = User().apply { id = model.creator.id },
					isCashRegisterRecords = model.kassaRecords,
					loyaltyCardId = model.loyaltyCardId,
					clientId = model.clientId,
					totalBalance = model.totalBalance,
					createdDate = model.createdDate,
					comment = model.comment,
					bonusMinus = model.bonusMinus,
					originalOperationId = model.originalOperationId,
					rrn = model.rrn,
					cardMask = model.cardMask,
					paymentTransactionId = model.paymentTransactionId,
					readerType = model.readerType,
					shiftId = model.shiftId,
					egaisUrl = model.egaisUrl,
					egaisSign = model.egaisSign,
					fiscalDocumentSign = model.fiscalDocumentSign,
					fiscalDocumentNumber = model.fiscalDocumentNumber,
					taxationType = model.taxationSystem,
					customerNumber = model.customerNumber,
					tradingType = model.tradingType,
					transportTicketSerial = model.transportTicketSerial,
					transportTicketNumber = model.transportTicketNumber,
					transportRouteId = model.transportRouteId,
					transportNumber = model.transportNumber,
					orderSign = model.orderSign,
					fiscalDocumentDateTime = model.fiscalDocumentDateTime
			).apply {
				// id and isDeleted are not constructor parameters, so they are assigned on the
				// built entity. orderDetails is only overwritten when the DTO has them; otherwise
				// the entity keeps its default.
				id = model.id
				isDeleted = model.isDeleted
				model.orderDetails?.let { orderDetails = orderDetailsMapper.toDataBase(it) }
			}

	/**
	 * A null sum is sent as PriceCCSDto(0), and a null deviceId is replaced by this device's UUID.
	 * companyId and sellPointId always come from preferences, never from the entity.
	 */
	override fun toNetwork(model: PaymentOperation): PaymentOperationCCSDto {
		// The order is sent as a reference holding only an id, taken from the attached order or
		// else parsed from orderId. UUID.fromString throws on a malformed string, and with neither
		// present the order is null. Example: no creator, order.createdBy = A gives creator A;
		// with no order either, the current user's id is used.
		return PaymentOperationCCSDto(
				id = model.id,
				isDeleted = model.isDeleted,
				loyaltyCardNumber = model.loyaltyCardNumber,
				operationDate = model.operationDate,
				fiscalRecords = model.isFiscalRecords,
				sum = PriceCCSDto(model.sum ?: BigDecimal.ZERO),
				type = model.type,
				deviceId = model.deviceId ?: defaultDeviceId,
				transactionMethod = model.transactionMethod,
				paymentScriptId = model.paymentScriptId,
				currency = model.currency,
				extId = model.extId,
				fiscalBalance = model.fiscalBalance,
				order = model.order?.let { OrderCCSDto(id = it.id) } ?: model.orderId?.let { OrderCCSDto(id = UUID.fromString(it)) },
				// Creator falls back to the order's author, then to the current user
				creator = InnerEntityIdDto(id = model.creator?.id ?: model.order?.createdBy ?: currentUserId),
				kassaRecords = model.isCashRegisterRecords,
				loyaltyCardId = model.loyaltyCardId,
				clientId = model.clientId,
				totalBalance = model.totalBalance,
				orderDetails = model.orderDetails?.let { orderDetailsMapper.toNetwork(it) },
				createdDate = model.createdDate,
				comment = model.comment,
				bonusMinus = model.bonusMinus,
				originalOperationId = model.originalOperationId,
				rrn = model.rrn,
				cardMask = model.cardMask,
				paymentTransactionId = model.paymentTransactionId,
				readerType = model.readerType,
				shiftId = model.shiftId,
				egaisUrl = model.egaisUrl,
				egaisSign = model.egaisSign,
				fiscalDocumentSign = model.fiscalDocumentSign,
				fiscalDocumentNumber = model.fiscalDocumentNumber,
				taxationSystem = model.taxationType,
				customerNumber = model.customerNumber,
				tradingType = model.tradingType,
				transportTicketSerial = model.transportTicketSerial,
				transportTicketNumber = model.transportTicketNumber,
				transportRouteId = model.transportRouteId,
				transportNumber = model.transportNumber,
				companyId = accountInfoPreferencesHelper.companyId,
				sellPointId = sellPointPreferencesHelper.sellPointId,
				orderSign = model.orderSign,
				fiscalDocumentDateTime = model.fiscalDocumentDateTime
		)
	}
}
