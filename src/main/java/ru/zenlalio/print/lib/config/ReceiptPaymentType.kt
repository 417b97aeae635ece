/*
 * Lists the kinds of receipt operations a receipt can have.
 */
package ru.zenlalio.print.lib.config

enum class ReceiptPaymentType {
    sell,
    buy,
    sellReturn,
    buyReturn
}
