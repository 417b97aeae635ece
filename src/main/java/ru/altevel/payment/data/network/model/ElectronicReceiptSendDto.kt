/*
 * Wraps a list of electronic receipts as a CCSSendDto for sending.
 */
package ru.altevel.payment.data.network.model

import ru.altevel.base.data.network.model.CCSSendDto

data class ElectronicReceiptSendDto(val receipts: List<ElectronicReceiptCCSDto>) : CCSSendDto()
