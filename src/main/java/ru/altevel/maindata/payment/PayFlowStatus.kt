package ru.altevel.maindata.payment

/**
 * States of a payment flow, as emitted by IMainMenuPaymentUseCase.payFlowUpdates.
 */
enum class PayFlowStatus {
    /**
     * Состояние закрытого процесса оплаты
     */
    CLOSE,

    /**
     * Состояние открытого процесса оплаты
     */
    OPEN,

    /**
     * Состояние завершения оплаты с успешным статусом
     */
    SUCCESSFUL_PAYMENT,

    /**
     * Состояние завершения оплаты с ошибочным статусом
     */
    ERROR_DURING_PAYMENT
}
