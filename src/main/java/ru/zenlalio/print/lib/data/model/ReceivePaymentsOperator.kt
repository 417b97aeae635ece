/*
 * Holds the payment operator's phone numbers; the list itself may be null.
 */
package ru.zenlalio.print.lib.data.model

data class ReceivePaymentsOperator(val phones: List<String>?)
