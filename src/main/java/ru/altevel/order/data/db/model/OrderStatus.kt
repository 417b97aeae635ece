/*
 * Six order states, in ordinal order from Active through Payment to Cancel and Done.
 */
package ru.altevel.order.data.db.model

enum class OrderStatus {
    Active,
    BillCreation,
    Withdraw,
    Payment,
    Cancel,
    Done
}
