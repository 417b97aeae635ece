/*
 * Turns one code's marking-check result into fields on a DataMatrixStatus, changing it in place.
 * The status is first stamped as synced and given the producer INN and expiry date. Then an
 * ordered chain of checks runs, and the first one that fails sets errorType and stops. If all of
 * them pass, an owner check governed by two settings flags runs, and only then is errorType
 * cleared. Separate methods judge the whole response by its code and store the request id and
 * timestamp in checkMarkParams.
 */
package ru.altevel.order.domain.utils

import javax.inject.Inject

import ru.altevel.base.utils.extensions.timber
import ru.altevel.mainmenu.data.db.model.ProductType
import ru.altevel.order.data.db.model.CheckMarkParams
import ru.altevel.order.data.db.model.DataMatrixStatus
import ru.altevel.order.data.db.model.DataMatrixStatus.ErrorType
import ru.altevel.order.data.db.model.DataMatrixStatus.SyncStatus
import ru.altevel.order.data.network.model.DataMatrixCheckResponse
import ru.altevel.order.data.network.model.DataMatrixCheckResponseCode
import ru.altevel.settings.data.SettingsRepository

class CisResponseValidator @Inject constructor(
    private val settingsRepository: SettingsRepository
) {
    fun checkAndFillErrorsFromResponse(
        responseItem: DataMatrixCheckResponseCode,
        status: DataMatrixStatus,
        productType: ProductType?
    ) {
        // Sync fields are written before any check, so a status ends up SYNCED even when an error
        // is recorded afterwards.
        status.apply {
            syncStatus = SyncStatus.SYNCED
            syncTimeStamp = System.currentTimeMillis()
            ownerInn = responseItem.producerInn
            milkExpirationDate = responseItem.expireDate
            // Each branch returns, so only the first matching problem is kept. The flags are
            // nullable and compared with an explicit value, so a null flag never triggers its
            // branch.
            when {
                responseItem.valid == false -> {
                    errorType = ErrorType.CIS_INCORRECT_MARKING_DATA
                    return
                }
                responseItem.verified == false -> {
                    errorType = ErrorType.CIS_CODE_NOT_FOUND
                    return
                }
                responseItem.isBlocked == true -> {
                    errorType = ErrorType.CIS_CODE_SELL_BLOCKED
                    return
                }
                responseItem.sold == true -> { // уже продан и более не может быть продан
                    errorType = ErrorType.CIS_CODE_ALREADY_SOLD
                    return
                }
                responseItem.utilised == false -> {
                    errorType = ErrorType.CIS_CODE_DID_NOT_UTILIZED
                    return
                }
                // The code is rejected unless realizable is true, with one exception: TOBACCO with
                // grayZone true. For example, tobacco with realizable null and grayZone true
                // passes, while milk with the same flags fails.
                responseItem.realizable != true && (productType != ProductType.TOBACCO || responseItem.grayZone != true) -> {
                    errorType = ErrorType.CIS_CODE_NOT_IN_USE
                    return
                }
                // A missing expireDate never counts as expired.
                responseItem.expireDate?.let { it.time < System.currentTimeMillis() } == true -> {
                    errorType = ErrorType.CIS_CODE_EXPIRED
                    return
                }
            }
            val milkOwnerVerificationState = settingsRepository.milkOwnerVerificationState
            val waterOwnerVerificationState = settingsRepository.waterOwnerVerificationState
            // For MILK or WATER a foreign owner is accepted when the matching setting is true. For
            // any other type, including a null productType, it is always an error.
            if (responseItem.isOwner == false) {
                when (productType) {
                    ProductType.MILK -> {
                        if (!milkOwnerVerificationState) {
                            errorType = ErrorType.CIS_CODE_INCORRECT_INN
                            return
                        }
                    }
                    ProductType.WATER -> {
                        if (!waterOwnerVerificationState) {
                            errorType = ErrorType.CIS_CODE_INCORRECT_INN
                            return
                        }
                    }
                    else -> {
                        errorType = ErrorType.CIS_CODE_INCORRECT_INN
                        return
                    }
                }
            }
            errorType = null
        }
    }

    fun fillDMStatusRequestData(reqId: String, reqTimestamp: Long, status: DataMatrixStatus) {
        timber().d("fillRequestData: reqId = $reqId, reqTimestamp = $reqTimestamp")
        status.checkMarkParams = CheckMarkParams(reqId, reqTimestamp)
    }

    fun isResponseValidAndFillStatus(
        responseItem: DataMatrixCheckResponse,
        status: DataMatrixStatus
    ): Boolean {
        // Any non-zero code fails. Code 0 resets errorType to null and overwrites any error set
        // earlier, so whichever of this method and checkAndFillErrorsFromResponse runs last
        // decides errorType.
        return if (responseItem.code != 0) {
            status.errorType = ErrorType.CIS_INCORRECT_REQUEST
            false
        } else {
            status.errorType = null
            true
        }
    }
}
