/*
 * Lets callers drop every queued receipt print job.
 */
package ru.altevel.payment.domain.printer

interface IPrintReceiptDelegateClearQueue {

    fun clearReceiptQueue()

}
