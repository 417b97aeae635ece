/*
 * Holds separate totals for buy, buy return, sell and sell return, each empty by default.
 */
package ru.altevel.fiscal.domain.model

data class Receipts(val buy: ReceiptTotals = ReceiptTotals(), val buyReturn: ReceiptTotals = ReceiptTotals(),
                    val sell: ReceiptTotals = ReceiptTotals(), val sellReturn: ReceiptTotals = ReceiptTotals())
