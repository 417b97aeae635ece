/*
 * Holds, for each operation, the ordered list of response parameter IDs that matter for it.
 * DualConnectorUtils walks that list to decide which response fields to log and in what order. The
 * table is filled once, when the object is first used, and is only read afterwards.
 */
package ru.zenlalio.terminal.domain.dual_connector

import ru.inpas.connector.lib.SAParam

object OperationContractDictionary {

    /**
     * Keyed by Operation. CANCEL_ON_ACCIDENT and UNKNOWN get no entry, so lookups for them return
     * null.
     */
    private val RESULT_PARAMS = HashMap<Operation, List<SAParam.ID>>()

    init {
        // Connection check: five status and identity fields, with no amounts or card data.
        RESULT_PARAMS[Operation.CHECK_CONNECTION] = listOf(
                SAParam.ID.SAF_TRX_STATUS,
                SAParam.ID.SAF_TRX_ORG_DATE_TIME,
                SAParam.ID.SAF_TERMINAL_ID,
                SAParam.ID.SAF_ADD_RESPONSE_DATA,
                SAParam.ID.SAF_OPER_ID
        )

        // Payment: 19 fields covering amount and currency, card and authorisation, identifiers,
        // file and receipt data, and KKM completion. The order here is the order of the log lines.
        RESULT_PARAMS[Operation.PAYMENT] = listOf(
                SAParam.ID.SAF_TRX_AMOUNT,
                SAParam.ID.SAF_TRX_CURRENCY_CODE,
                SAParam.ID.SAF_TRX_DATE_TIME_HOST,
                SAParam.ID.SAF_PAN,
                SAParam.ID.SAF_AUTH_CODE,
                SAParam.ID.SAF_RRN,
                SAParam.ID.SAF_RESPONSE_CODE,
                SAParam.ID.SAF_ADD_RESPONSE_DATA,
                SAParam.ID.SAF_TRX_ORG_DATE_TIME,
                SAParam.ID.SAF_TRX_ID,
                SAParam.ID.SAF_OPER_ID,
                SAParam.ID.SAF_STAN,
                SAParam.ID.SAF_TERMINAL_ID,
                SAParam.ID.SAF_MERCHANT_ID,
                SAParam.ID.SAF_TRX_STATUS,
                SAParam.ID.SAF_FILE_DATA,
                SAParam.ID.SAF_RECEIPT_DATA,
                SAParam.ID.SAF_KKM_COMPLETION_STATUS,
                SAParam.ID.SAF_RECEIPT_NUMBER)

        // Same-day cancellation differs from payment: it adds SAF_TRX_ADD_AMOUNT and leaves out
        // the KKM completion status and the receipt number.
        RESULT_PARAMS[Operation.CANCEL_TODAY_OPERATION] = listOf(
                SAParam.ID.SAF_TRX_AMOUNT,
                SAParam.ID.SAF_TRX_ADD_AMOUNT,
                SAParam.ID.SAF_TRX_CURRENCY_CODE,
                SAParam.ID.SAF_TRX_DATE_TIME_HOST,
                SAParam.ID.SAF_PAN,
                SAParam.ID.SAF_AUTH_CODE,
                SAParam.ID.SAF_RRN,
                SAParam.ID.SAF_RESPONSE_CODE,
                SAParam.ID.SAF_ADD_RESPONSE_DATA,
                SAParam.ID.SAF_TRX_ORG_DATE_TIME,
                SAParam.ID.SAF_TRX_ID,
                SAParam.ID.SAF_OPER_ID,
                SAParam.ID.SAF_STAN,
                SAParam.ID.SAF_TERMINAL_ID,
                SAParam.ID.SAF_MERCHANT_ID,
                SAParam.ID.SAF_TRX_STATUS,
                SAParam.ID.SAF_FILE_DATA,
                SAParam.ID.SAF_RECEIPT_DATA)

        // Refund lists the same 19 IDs as payment, in the same order.
        RESULT_PARAMS[Operation.REFUND] = listOf(
                SAParam.ID.SAF_TRX_AMOUNT,
                SAParam.ID.SAF_TRX_CURRENCY_CODE,
                SAParam.ID.SAF_TRX_DATE_TIME_HOST,
                SAParam.ID.SAF_PAN,
                SAParam.ID.SAF_AUTH_CODE,
                SAParam.ID.SAF_RRN,
                SAParam.ID.SAF_RESPONSE_CODE,
                SAParam.ID.SAF_ADD_RESPONSE_DATA,
                SAParam.ID.SAF_TRX_ORG_DATE_TIME,
                SAParam.ID.SAF_TRX_ID,
                SAParam.ID.SAF_OPER_ID,
                SAParam.ID.SAF_STAN,
                SAParam.ID.SAF_TERMINAL_ID,
                SAParam.ID.SAF_MERCHANT_ID,
                SAParam.ID.SAF_TRX_STATUS,
                SAParam.ID.SAF_FILE_DATA,
                SAParam.ID.SAF_RECEIPT_DATA,
                SAParam.ID.SAF_KKM_COMPLETION_STATUS,
                SAParam.ID.SAF_RECEIPT_NUMBER)

        // Reconciliation: eight fields with no amount or card data, identical entry by entry to
        // the USER_COMMAND list.
        RESULT_PARAMS[Operation.RECONCILIATION_OF_RESULTS] = listOf(
                SAParam.ID.SAF_RESPONSE_CODE,
                SAParam.ID.SAF_ADD_RESPONSE_DATA,
                SAParam.ID.SAF_TRX_ORG_DATE_TIME,
                SAParam.ID.SAF_OPER_ID,
                SAParam.ID.SAF_STAN,
                SAParam.ID.SAF_TERMINAL_ID,
                SAParam.ID.SAF_TRX_STATUS,
                SAParam.ID.SAF_RECEIPT_DATA)

        // User command keeps its own list instance, so either list can be edited without affecting
        // the other.
        RESULT_PARAMS[Operation.USER_COMMAND] = listOf(
                SAParam.ID.SAF_RESPONSE_CODE,
                SAParam.ID.SAF_ADD_RESPONSE_DATA,
                SAParam.ID.SAF_TRX_ORG_DATE_TIME,
                SAParam.ID.SAF_OPER_ID,
                SAParam.ID.SAF_STAN,
                SAParam.ID.SAF_TERMINAL_ID,
                SAParam.ID.SAF_TRX_STATUS,
                SAParam.ID.SAF_RECEIPT_DATA)
    }

    /**
     * Returns the stored list itself, or null for an operation with no entry, so callers must
     * null-check before iterating.
     */
    fun getResultParamsForOperation(operation: Operation): List<SAParam.ID>? {
        return RESULT_PARAMS[operation]
    }
}
