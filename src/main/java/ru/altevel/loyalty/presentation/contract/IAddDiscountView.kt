/*
 * View contract for the add-discount screen: the presenter pushes the campaign list, the loading
 * state, a campaign info dialog or the manual discount editor, and can close it.
 */
package ru.altevel.loyalty.presentation.contract

import moxy.MvpView

import ru.altevel.loyalty.domain.model.LoyaltyCampaignDetailVM
import ru.altevel.loyalty.presentation.model.DiscountPresentationModel

interface IAddDiscountView : MvpView {

    fun setCampaignsList(campaigns: List<@JvmWildcard Any>)

    fun close()

    fun showLoading()

    fun hideLoading()

    fun showInfoDialog(campaign: LoyaltyCampaignDetailVM)

    fun showManualCampaignView(currentManualDiscount: DiscountPresentationModel?)
}
