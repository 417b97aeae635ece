/*
 * Moxy view contract for toasts and a loading indicator, each with integer or string overloads,
 * plus dismissal.
 */
package ru.altevel.base.presentation.contract

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

import ru.altevel.base.presentation.ui.toasts.ToastType

/**
 * With one-execution strategy, Moxy delivers each command once and does not replay it when a view
 * reattaches.
 */
@StateStrategyType(OneExecutionStateStrategy::class)
interface IBaseView : MvpView {

    fun showToast(messageId: Int, toastType: ToastType)

    fun showToast(text: String, toastType: ToastType)

    fun showLoadingIndicator(title: Int, text: Int)

    fun showLoadingIndicator(title: String, text: String)

    fun hideLoadingIndicator()

    fun dismiss()

}
