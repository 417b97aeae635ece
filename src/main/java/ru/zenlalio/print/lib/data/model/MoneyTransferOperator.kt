/*
 * Holds a money transfer operator's phones, name, address and vatin, all nullable.
 */
package ru.zenlalio.print.lib.data.model

public data class MoneyTransferOperator(

        val phones: List<String>?,

        val name: String?,

        val address: String?,

        val vatin: String?
)
