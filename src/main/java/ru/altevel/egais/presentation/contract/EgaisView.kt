/*
 * Declares the calls a presenter makes on this view. They cover info display, loading and idle
 * status for the FAU and UTM rows, enabling inputs and the toggle, and FAU error text. They also
 * cover per-field input states, a block view and the right button's loading state.
 */
package ru.altevel.egais.presentation.contract

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import moxy.MvpView
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.altevel.account.domain.model.SubscriptionsState
import ru.altevel.base.presentation.ui.views.inputcontrols.QaslFloatingEditText
import ru.altevel.egais.data.network.model.AuthenticateResponse
import ru.altevel.egais.presentation.model.EgaisPresentationModel

/**
 * Because no method sets its own strategy, the interface-level SkipStrategy applies to all of
 * them, and the state class builds every command with SkipStrategy to match.
 */
@StateStrategyType(value = SkipStrategy::class)
interface EgaisView : MvpView {

    fun showInfo(authenticateResponse: AuthenticateResponse)

    /**
     * Each row has a loading call that takes only text and an idle call that takes text plus an
     * icon.
     */
    fun setupFauLoadingStatus(@StringRes resIdStatus: Int)
    fun setupFauIdleStatus(@StringRes resIdStatus: Int, @DrawableRes resIdIcon: Int)

    fun setupUtmLoadingStatus(@StringRes resIdStatus: Int)
    fun setupUtmIdleStatus(@StringRes resIdStatus: Int, @DrawableRes resIdIcon: Int)

    fun restoreViewsState(egaisPresentationModel: EgaisPresentationModel)

    fun enableViews(enable: Boolean)
    fun enableToggle(enable: Boolean)
    /**
     * message is a string resource id, not the text itself.
     */
    fun showFauError(@StringRes message: Int)
    fun hideFauError()

    // state
    fun changeStateIpAddressUtm(state: QaslFloatingEditText.State)
    fun changeStatePortUtm(state: QaslFloatingEditText.State)
    fun changeStateIpAddressFau(state: QaslFloatingEditText.State)
    fun changeStatePortFau(state: QaslFloatingEditText.State)
    fun changeStateLoginFau(state: QaslFloatingEditText.State)
    fun changeStatePasswordFau(state: QaslFloatingEditText.State)

    fun showBlockView(subscriptionsState: SubscriptionsState)
    fun hideRightButtonLoadingState()
}
