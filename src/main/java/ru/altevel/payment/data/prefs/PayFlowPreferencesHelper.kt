/*
 * Keeps the most recent payment result in the pay-flow preferences so it can be read back later,
 * and a combo-dialog flag in the main preferences. savePaymentResult writes a type tag plus the
 * fields of that result kind as strings. getPaymentResult reads the tag first to decide which keys
 * to turn back into an object. clear wipes only the pay-flow store, so the combo-dialog flag
 * survives it.
 */
package ru.altevel.payment.data.prefs

import android.content.SharedPreferences

import java.math.BigDecimal

import javax.inject.Inject

import ru.zenlalio.terminal.domain.ReaderType
import ru.altevel.base.data.prefs.SharedPreferencesProvider
import ru.altevel.base.di.PerApp
import ru.altevel.base.utils.extensions.timber
import ru.altevel.payment.domain.model.CardPaymentResult
import ru.altevel.payment.domain.model.CashPaymentResult
import ru.altevel.payment.domain.model.OperationPaymentResult
import ru.altevel.payment.domain.model.PaymentResult

@PerApp
class PayFlowPreferencesHelper @Inject constructor(sharedPreferencesProvider: SharedPreferencesProvider) {

    /**
     * Holds the saved payment result; everything stored here is removed by clear.
     */
    private val preferences: SharedPreferences = sharedPreferencesProvider.payFlowSharedPreferences
    /**
     * Holds only the combo-dialog flag, kept apart from the pay-flow store.
     */
    private val mainPreferences: SharedPreferences = sharedPreferencesProvider.mainPreferences

    private companion object {
        private const val PAYMENT_TYPE_KEY = "payment_type_key"
        private const val CASH_PAYMENT_RESULT_VALUE = "CashPaymentResult"
        private const val CARD_PAYMENT_RESULT_VALUE = "CardPaymentResult"
        private const val OPERATION_PAYMENT_RESULT_VALUE = "OperationPaymentResult"
        private const val SHOW_COMBO_DIALOG = "show_combo_dialog"

        private const val CHANGE_KEY = "change_key"
        private const val TOTAL_SUM_KEY = "sum_key"
        private const val CARD_MASK_KEY = "card_mask_key"
        private const val READER_TYPE_KEY = "reader_type_key"
        private const val TRANSACTION_ID_KEY = "transaction_id_key"
        private const val PAN_ID_KEY = "pan_id_key"
        private const val TEXT_KEY = "text_key"
    }

    /**
     * Values are stored as strings, so a CashPaymentResult with change 50 and total 1000 is
     * written as tag CashPaymentResult, change "50" and sum "1000". Keys left by an earlier result
     * of another kind stay in place, but the new tag keeps them from being read.
     */
    fun savePaymentResult(paymentResult: PaymentResult) {
        timber().i("paymentResult - $paymentResult")
        preferences.edit().let { editor ->
            when (paymentResult) {
                is CashPaymentResult -> {
                    editor.putString(PAYMENT_TYPE_KEY, CASH_PAYMENT_RESULT_VALUE)
                    editor.putString(CHANGE_KEY, paymentResult.change.toString())
                    editor.putString(TOTAL_SUM_KEY, paymentResult.totalSum.toString())
                }
                is CardPaymentResult -> {
                    editor.putString(PAYMENT_TYPE_KEY, CARD_PAYMENT_RESULT_VALUE)
                    editor.putString(CARD_MASK_KEY, paymentResult.cardMask)
                    editor.putString(READER_TYPE_KEY, paymentResult.readerType.name)
                    // Null optional fields are stored as empty strings, so a later read returns
                    // them as empty strings rather than null.
                    editor.putString(TRANSACTION_ID_KEY, paymentResult.transactionId ?: "")
                    editor.putString(PAN_ID_KEY, paymentResult.pan ?: "")
                    editor.putString(TEXT_KEY, paymentResult.text ?: "")
                }
                is OperationPaymentResult -> {
                    editor.putString(PAYMENT_TYPE_KEY, OPERATION_PAYMENT_RESULT_VALUE)
                    editor.putString(TOTAL_SUM_KEY, paymentResult.totalSum.toString())
                }
            }
            // commit writes synchronously, so the result is persisted before this method returns.
            editor.commit()
        }
    }

    fun getPaymentResult(): PaymentResult? {
        return preferences.run {
            // A missing tag, or one that matches no known kind, yields null.
            when (getString(PAYMENT_TYPE_KEY, null)) {
                CASH_PAYMENT_RESULT_VALUE -> CashPaymentResult(
                    BigDecimal(getString(CHANGE_KEY, "")),
                    BigDecimal(getString(TOTAL_SUM_KEY, ""))
                )
                // A card result is rebuilt field by field, and an absent mask or reader type takes
                // the defaults below.
                CARD_PAYMENT_RESULT_VALUE -> CardPaymentResult().apply {
                    cardMask = getString(CARD_MASK_KEY, null)
                        ?: CardPaymentResult.DEFAULT_CARD_MASK
                    readerType =
                        ReaderType.valueOf(getString(READER_TYPE_KEY, null) ?: ReaderType.NotSpecified.name)
                    transactionId = getString(TRANSACTION_ID_KEY, null)
                    pan = getString(PAN_ID_KEY, null)
                    text = getString(TEXT_KEY, null)
                }
                OPERATION_PAYMENT_RESULT_VALUE -> {
                    OperationPaymentResult(BigDecimal(getString(TOTAL_SUM_KEY, "")))
                }
                else -> null
            }
        }
    }

    var showComboDialog: Boolean
        // Defaults to true until it has been set.
        get() = mainPreferences.getBoolean(SHOW_COMBO_DIALOG, true)
        set(value) {
            // apply writes asynchronously, unlike the commit used for payment results.
            mainPreferences.edit().putBoolean(SHOW_COMBO_DIALOG, value).apply()
        }

    /**
     * Removes every pay-flow key, including the type tag, so getPaymentResult returns null until
     * the next save.
     */
    fun clear() {
        val editor = preferences.edit()
        editor.clear()
        editor.commit()
    }
}
