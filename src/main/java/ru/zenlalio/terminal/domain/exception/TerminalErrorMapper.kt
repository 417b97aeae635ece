/*
 * Turns a TerminalError into a user-facing message paired with its code. Known message keys are
 * replaced by localized strings from the resource provider, and any other non-blank message is
 * passed through unchanged. Any other throwable, or a TerminalError whose message is null or
 * blank, maps to null.
 */
package ru.zenlalio.terminal.domain.exception

import ru.altevel.base.R
import ru.altevel.base.domain.wrapper.IErrorMapper
import ru.altevel.base.providers.ResourceProvider

class TerminalErrorMapper(val resourceProvider: ResourceProvider) : IErrorMapper {
    override fun map(error: Throwable): Pair<String, Int?>? {
        if (error is TerminalError && !error.message.isNullOrBlank()) {
            return when (error.message) {
                "card_connection_lost" -> resourceProvider.getString(R.string.pay_flow_card_no_connection_message) to error.code
                "card_payment_canceled" -> resourceProvider.getString(R.string.pay_flow_card_error_operation_declined_by_user) to error.code
                "card_payment_error" -> resourceProvider.getString(R.string.pay_flow_card_payment_error) to error.code
                "Network disconnected" -> resourceProvider.getString(R.string.pay_flow_card_no_network) to error.code
                "card_not_supported" -> resourceProvider.getString(R.string.pay_flow_card_error_card_not_supported) to error.code
                else -> return error.message!! to error.code
            }
        }
        return null
    }
}
