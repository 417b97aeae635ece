/*
 * Wraps a list of printer payment errors as one CCSSendDto payload.
 */
package ru.altevel.payment.data.network.model

import ru.altevel.base.data.network.model.CCSSendDto

data class PrinterPaymentsErrorSendDto(
    val printerPaymentsErrors: List<PrinterPaymentsErrorCCSDto>
) : CCSSendDto()
