/*
 * Lists the commands a presenter sends to the support screen. The interface-level
 * OneExecutionStateStrategy makes every command run once, queued while no view is attached.
 */
package ru.altevel.support.presentation.contract

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * This strategy applies to every method that lacks its own strategy annotation.
 */
@StateStrategyType(OneExecutionStateStrategy::class)
interface ISupportView : MvpView {

    fun setupPartnerContactView(phone: String)

    fun showBaseSupportView()

    fun showRemoteAccessGrantedDialog()

    fun showRemoteAccessDeniedDialog()

    fun navigateToSubscriptions()

    fun showSupportRequest()

    fun showKnowledgeBase(url: String)

    fun closeRemoteAccessDialog()

    fun closeSubsExpiredDialog()

    fun showRemoteAccess()

    fun showRemoteAccessDisabled(text: Int)
}
