/*
 * Turns a scanned weight barcode into its vendor code and weight parts, but only while the
 * WEIGHT_BARCODE subscription is enabled and the weight-barcode setting is on. parseWeightBarcode
 * first runs the same gate and shape checks that checkIsWeightBarcode exposes, then splits the
 * string with a regex and reads the groups by the positions in getIndexes. For "2123456012345" the
 * parts are prefix 21, vendor code 23456, kilograms 01, grams 234 and check digit 5.
 */
package ru.altevel.mainmenu.domain.usecase

import javax.inject.Inject

import ru.altevel.account.domain.SubscriptionHelper
import ru.altevel.account.domain.model.Subscription
import ru.altevel.base.di.PerApp
import ru.altevel.base.utils.extensions.timber
import ru.altevel.mainmenu.domain.model.WeightBarcodeModel
import ru.altevel.settings.data.SettingsRepository

@PerApp
class WeightBarcodeUseCase @Inject constructor(
    private val subscriptionHelper: SubscriptionHelper,
    private val settingsRepository: SettingsRepository
) {

    /**
     * Returns null when the feature is off, the string is not a weight barcode, no match is found,
     * or extraction throws. Any exception is logged, not rethrown.
     */
    fun parseWeightBarcode(string: String): WeightBarcodeModel? {
        if (!canHandleWeightBarcodes()) {
            return null
        }

        if (!checkIsWeightBarcode(string)) {
            return null
        }

        try {
            // Groups are read by position, so getIndexes must follow the group order of getRegex.
            val match = getRegex().find(string)?.groups as? MatchNamedGroupCollection
            val indexes = getIndexes()
            var vendorCode = ""
            var weightG = ""
            var weightKg = ""

            if (match != null) {
                vendorCode = match[indexes[VENDOR_CODE] ?: error("")]?.value ?: ""
                weightG = match[indexes[WEIGHT_G] ?: error("")]?.value ?: ""
                weightKg = match[indexes[WEIGHT_KG] ?: error("")]?.value ?: ""

                // The constructor order is vendor code, kilograms, grams, which differs from the
                // order the fields were read.
                return WeightBarcodeModel(vendorCode, weightKg, weightG)
            }
        } catch (ex: Exception) {
            timber().e(ex)
        }

        return null
    }

    /**
     * The string must be exactly 13 characters, all digits, starting with "2". For example,
     * "4601234567890" fails on the first digit.
     */
    fun checkIsWeightBarcode(string: String): Boolean {
        return canHandleWeightBarcodes() && (string.startsWith("2")
                && "[0-9]+".toRegex().matches(string)
                && string.length == 13)
    }

    private fun canHandleWeightBarcodes(): Boolean {
        return subscriptionHelper.isEnabled(Subscription.WEIGHT_BARCODE)
                && settingsRepository.useWeightBarcodes
    }

    /**
     * The positions count capture groups from 1, in regex order.
     */
    private fun getIndexes(): HashMap<String, Int?> {
        return hashMapOf(
            PREFIX to 1,
            VENDOR_CODE to 2,
            WEIGHT_KG to 3,
            WEIGHT_G to 4,
            CONTROL_NUM to 5
        )
    }

    // Prefix, vendor code, weight in kilograms and grams, check digit
    private fun getRegex(): Regex {
        // The pattern uses 13 digits in total, 2+5+2+3+1. The check digit is captured but never
        // verified.
        return "^(?<$PREFIX>\\d{2})(?<$VENDOR_CODE>\\d{5})(?<$WEIGHT_KG>\\d{2})(?<$WEIGHT_G>\\d{3})(?<$CONTROL_NUM>\\d{1})".toRegex()
    }

    companion object {
        private const val PREFIX = "PREFIX"
        private const val VENDOR_CODE = "VENDORCODE"
        private const val WEIGHT_G = "WEIGHTG"
        private const val WEIGHT_KG = "WEIGHTKG"
        private const val CONTROL_NUM = "CONTROLNUM"
    }

}
