/*
 * Declares a call that supplies a test receipt as a print model.
 */
package ru.altevel.settings.contract

import ru.zenlalio.print.lib.data.ReceiptPrintModel

interface ISettingsReceiptManager {

    fun getTestReceipt(): ReceiptPrintModel

}
