package ru.altevel.order.presentation.order.presenter

// Supplies the default payment params used before any payment has been started
internal object PreviousPaymentParamsProvider :
    () -> NewOrderPresenter.StartPaymentParams {
    /**
     * A new default instance is built on every call, so callers never share params.
     */
    override fun invoke() = NewOrderPresenter.StartPaymentParams()
}
