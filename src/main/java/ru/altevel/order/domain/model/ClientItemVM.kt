/*
 * An OrderItemVM variant carrying a client's name, bonus count and bonus-program availability
 * flag.
 */
package ru.altevel.order.domain.model

data class ClientItemVM(
    val isBonusProgramAvailable: Boolean,
    val clientName: String,
    val clientBonuses: Int
) : OrderItemVM()
