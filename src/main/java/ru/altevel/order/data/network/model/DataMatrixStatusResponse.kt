/*
 * Maps a DataMatrix code check response to a single error type, or null when no rule matches.
 */
package ru.altevel.order.data.network.model

import ru.altevel.order.data.db.model.DataMatrixStatus

data class DataMatrixStatusResponse (
    val cisInfo : DataMatrixCisInfo,
    val errorCode: String?,
    val errorMessage: String?
) {
    fun getErrorType(currentInn: String, ignoreInn: Boolean) : DataMatrixStatus.ErrorType? {
        // First match wins: an owner INN differing from currentInn (unless ignoreInn) outranks a
        // non-INTRODUCED status, then error codes starting with 4, then 5.
        return when {
            cisInfo.ownerInn != null && (cisInfo.ownerInn != currentInn && !ignoreInn) -> DataMatrixStatus.ErrorType.INCORRECT_INN
            cisInfo.status != null && cisInfo.status != "INTRODUCED" -> DataMatrixStatus.ErrorType.INCORRECT_STATUS
            errorCode != null && errorCode.startsWith("4") -> DataMatrixStatus.ErrorType.PRODUCT_NOT_FOUND
            errorCode != null && errorCode.startsWith("5") -> DataMatrixStatus.ErrorType.MARKING_SERVICE_OFFLINE
            else -> null
        }
    }
}
