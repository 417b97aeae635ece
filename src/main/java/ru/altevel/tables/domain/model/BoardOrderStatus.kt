package ru.altevel.tables.domain.model

/**
 * Declaration order sets each constant's ordinal, so reordering changes ordinal values and
 * compareTo results.
 */
enum class BoardOrderStatus {
    Active,

    /**
     * Заказ в процессе создания счета.
     */
    BillCreation,

    Withdraw,

    /**
     * Заказ в процессе оплаты.
     */
    Payment,

    /**
     * Заказ отменен.
     */
    Cancel,

    Done;
}
