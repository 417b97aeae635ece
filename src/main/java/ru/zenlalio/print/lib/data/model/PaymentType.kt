/*
 * Payment methods, each carrying a fixed integer code from 0 to 4.
 */
package ru.zenlalio.print.lib.data.model

enum class PaymentType constructor(val code: Int) {
    cash(0),
    electronically(1),
    prepaid(2),
    credit(3),
    other(4),
}
