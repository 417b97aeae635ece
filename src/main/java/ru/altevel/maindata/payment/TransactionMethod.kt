package ru.altevel.maindata.payment

/**
 * How an order is paid. SeparatedPayment is mixed payment, and Combo is a separate value from it.
 */
enum class TransactionMethod {
    /**
     * Оплата наличными
     */
    Cash,

    /**
     * Оплата Яндекс мани
     */
    YandexMoney,

    /**
     * Оплата картой
     */
    Card,

    /**
     * Оплата бонусными баллами
     */
    BonusBalls,

    /**
     * Оплата подарочной картой
     */
    GiftCard,

    /**
     * Оплата с лицевого счета
     */
    OperatingAccount,

    /**
     * Оплата с мобильного телефона
     */
    MobilePaymentMTS,

    /**
     * Смешанная оплата
     */
    SeparatedPayment,

    /**
     * Оплата по qr-коду
     */
    QrCode,

    /**
     * Оплата комбо
     */
    Combo
}
