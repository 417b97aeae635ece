/*
 * Base for request and item objects, each tagged with a type string that Gson writes under the
 * "type" key. Subclasses pass either a literal or one of the companion constants, and that tag
 * names the operation or item kind.
 */
package ru.zenlalio.print.lib.data.model

import com.google.gson.annotations.SerializedName

abstract class BaseEntity(
    @SerializedName("type")
    val type: String
) {
    /**
     * Shared tag strings. Some constant names differ from their values: nonFiscalTextItem is
     * "text", and both qrCodeItem and barcode are "barcode", so a tag alone cannot tell those two
     * apart.
     */
    companion object {
        const val getDeviceInfo = "getDeviceInfo"
        const val softLockInit = "softLockInit"
        const val softLockValidate = "softLockValidate"
        const val getShiftStatus = "getShiftStatus"
        const val getRegistrationInfo = "getRegistrationInfo"
        const val getFnInfo = "getFnInfo"
        const val getFnStatus = "getFnStatus"
        const val openShift = "openShift"
        const val closeShift = "closeShift"
        const val reportX = "reportX"
        const val getCashDrawerStatus = "getCashDrawerStatus"
        const val position = "position"
        const val nonFiscalTextItem = "text"
        const val qrCodeItem = "barcode"
        const val additionalAttribute = "additionalAttribute"
        const val writeTaxTable = "writeTaxTable"
        const val nonFiscal = "nonFiscal"
        const val reportOfdExchangeStatus = "reportOfdExchangeStatus"
        const val ofdExchangeStatus = "ofdExchangeStatus"
        const val getShiftTotals = "getShiftTotals"
        const val shiftInfo = "shiftInfo"
        const val signDataByRequestKey = "signDataByRequestKey"
        const val signDataByResponseKey = "signDataByResponseKey"
        const val continuePrint = "continuePrint"
        const val barcode = "barcode"
        const val setDeviceParameters = "setDeviceParameters"
        const val cashIn = "cashIn"
        const val cashOut = "cashOut"
    }
}
