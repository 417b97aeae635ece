package ru.altevel.maindata.payment

/**
 * Kind of register operation. Besides payment and refund it covers cash moves, X and Z reports and
 * bills, and combo payments have their own values.
 */
enum class PaymentOperationType {
    /**
     * Оплата
     */
    Payment,

    /**
     * Возврат
     */
    Refund,

    /**
     * Отмена оплаты
     */
    Cancel,

    /**
     * Инкассация
     */
    Collection,

    /**
     * Пересчет остатков
     */
    Recalculate,

    /**
     * Внесение
     */
    CashIn,

    /**
     * Изъятие
     */
    Withdraw,

    /**
     * Приготовление заказа
     */
    OrderProduction,

    /**
     * Выписка счёта
     */
    BillCreation,

    /**
     * Отмена счёта
     */
    BillCancellation,

    /**
     * Х-отчет
     */
    XReport,

    /**
     * Z-отчет
     */
    ZReport,

    /**
     * Оплата комбо
     */
    ComboPayment,

    /**
     * Возврат комбо
     */
    ComboRefund
}
