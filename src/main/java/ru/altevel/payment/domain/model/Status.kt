/*
 * Maps each payment status to a string resource shown as its error message; getErrorMessage
 * resolves the resource through the given context.
 */
package ru.altevel.payment.domain.model

import android.content.Context

import androidx.annotation.StringRes

import ru.altevel.base.R

enum class Status(@StringRes val resId: Int) {
    /**
     * SUCCESS carries 0 instead of a real string resource.
     */
    SUCCESS(0),
    FISCAL_PRINTER_ERROR(R.string.operations_script_item_disable_text_no_fiscal_printer),
    POS_TERMINAL_ERROR(R.string.operations_script_item_disable_text_no_card_reader),
    POS_TERMINAL_CONNECTION_LOSS(R.string.pay_flow_card_header_no_connection),
    NON_FISCAL_PRINTER_ERROR(R.string.operations_script_item_disable_text_no_available),
    QR_CODE_NO_TOKEN(R.string.operations_script_qr_code_no_token),
    NOT_AVAILABLE_IN_CURRENT_TARIFF(R.string.pay_flow_not_available_on_current_tariff);

    fun getErrorMessage(context: Context): String = context.getString(resId)
}
