/*
 * Drives a discount-picking screen for the current loyalty order. The presenter holds two pieces
 * of state: the campaigns the cashier has chosen and a single manual discount. Each user action
 * changes that state and then calls loadDiscounts. loadDiscounts asks NewLoyaltyManager for the
 * discounts that currently apply, and setDiscounts shows them as a sectioned list and rebuilds the
 * selection from the result. onApplyDiscounts writes the manual discount into the order, reprices
 * the order with the chosen campaigns and closes the screen.
 */
package ru.altevel.loyalty.presentation.presenter

import io.reactivex.Flowable
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.UUID
import javax.inject.Inject
import moxy.InjectViewState
import ru.altevel.account.domain.SubscriptionHelper
import ru.altevel.account.domain.model.Subscription
import ru.altevel.base.presentation.presenter.BasePresenter
import ru.altevel.base.providers.ResourceProvider
import ru.altevel.base.utils.analytics.SigmaAnalytics
import ru.altevel.base.utils.extensions.subscribeIOAndObserveMain
import ru.altevel.base.utils.extensions.timber
import ru.altevel.loyalty.R
import ru.altevel.loyalty.contract.ILoyaltyOrderUseCase
import ru.altevel.loyalty.data.db.model.Discount
import ru.altevel.loyalty.data.db.model.LoyaltyDiscountType
import ru.altevel.loyalty.domain.NewLoyaltyManager
import ru.altevel.loyalty.domain.model.DiscountList
import ru.altevel.loyalty.domain.model.LoyaltyCampaignDetailVM
import ru.altevel.loyalty.domain.model.LoyaltyCampaignTariffFeaturesPM
import ru.altevel.loyalty.domain.model.NewLoyaltyCampaignModel
import ru.altevel.loyalty.presentation.contract.IAddDiscountView
import ru.altevel.loyalty.presentation.model.DiscountPresentationModel

@InjectViewState
class AddDiscountPresenter @Inject constructor(
        private val subscriptionHelper: SubscriptionHelper,
        private val loyaltyInteractor: ILoyaltyOrderUseCase,
        private val newLoyaltyManager: NewLoyaltyManager,
        private val resourceProvider: ResourceProvider
) : BasePresenter<IAddDiscountView>() {

    /**
     * Holds only non-manual campaigns. setDiscounts refills it after each load, so the manager's
     * answer, not the tap, decides what stays selected.
     */
    private var currentSelectedCampaigns: MutableList<NewLoyaltyCampaignModel> = mutableListOf()

    /**
     * A zero absolute discount stands for "no manual discount". The code resets to this value in
     * several places.
     */
    private var currentManualDiscount: Discount = Discount(BigDecimal.ZERO, LoyaltyDiscountType.Absolute)

    override fun attachView(view: IAddDiscountView) {
        super.attachView(view)

        // Starts from the order's existing manual discount when there is one, so the dialog
        // reopens with it. Otherwise the zero default stays.
        if (loyaltyInteractor.isCurrentOrderHaveManualDiscount()) {
            currentManualDiscount = loyaltyInteractor.getCurrentOrderDiscountCopy()
        }

        // Null means the load was not caused by a campaign tap.
        loadDiscounts(null)

    }

    private fun loadDiscounts(lastSelectedCampaignId: UUID?) {
        // The current selection's ids, the tapped campaign's id and the manual discount are all
        // passed along. This lets the manager work out which discounts can combine.
        newLoyaltyManager.getAllActualDiscounts(loyaltyInteractor.getCurrentLoyaltyOrder(), loyaltyInteractor.getCurrentLoyaltyOrderItems(),
                currentSelectedCampaigns.map { it.id }, lastSelectedCampaignId, currentManualDiscount)
                .subscribeIOAndObserveMain()
                .subscribe({ result ->
                    setDiscounts(result)

                    viewState.hideLoading()
                }, {
                    timber().e(it)
                })
                .untilDestroy()
    }

    /**
     * Builds a mixed list for the view. Int string-resource ids act as section headers, and
     * NewLoyaltyCampaignModel items are the rows beneath them.
     */
    private fun setDiscounts(discountList: DiscountList) {
        val step2Features = doesTariffIncludeCampaigns()
        val list = arrayListOf<Any>()
        // The manual section is shown whenever its subscription flag is on, even when the discount
        // is zero. The cashier and auto sections also need at least one entry.
        if (step2Features.manualDiscountActivities) {
            list.add(R.string.discounts_title_manual)
            list.add(NewLoyaltyCampaignModel.createManualDiscountCampaign(discountList.manualDiscount))
        }
        if (step2Features.cashierMarketingActivities && !discountList.cashierDiscounts.isNullOrEmpty()) {
            list.add(R.string.discounts_title_cashier)
            list.addAll(discountList.cashierDiscounts)
        }
        if (step2Features.automatedMarketingActivities && !discountList.autoDiscounts.isNullOrEmpty()) {
            list.add(R.string.discounts_title_auto)
            list.addAll(discountList.autoDiscounts)
        }
        viewState.setCampaignsList(list)

        // Rebuild the selection from the freshly loaded discounts
        currentSelectedCampaigns.clear()
        currentSelectedCampaigns.addAll(discountList.cashierDiscounts.filter { it.selected && !it.isManual })
        currentSelectedCampaigns.addAll(discountList.autoDiscounts.filter { it.selected && !it.isManual })
    }

    fun onApplyDiscounts() {

        // Splits the selection by isAutoApplied into the two lists that DiscountList expects.
        val autoDiscounts = currentSelectedCampaigns.filter { it.isAutoApplied }
        val cashierDiscounts = currentSelectedCampaigns.filter { !it.isAutoApplied }

        val discountList = DiscountList(currentManualDiscount, autoDiscounts, cashierDiscounts)

        // The manual discount is stored with updateOrder = false, so the order is only repriced
        // once, by the call below.
        loyaltyInteractor.setManualDiscount(currentManualDiscount, updateOrder = false, setFlagInOrder = true)

        loyaltyInteractor.updatePriceForCurrentOrderWithDiscounts(discountList)
                .subscribeIOAndObserveMain()
                .subscribe({
                    viewState.close()
                }, {
                    timber().e(it)
                })
                .untilDetach()
    }

    fun onSelectCampaign(campaign: NewLoyaltyCampaignModel) {
        // Tapping the manual row opens its editor, prefilled from the current manual discount,
        // instead of toggling it.
        if (campaign.isManual) {
            viewState.showManualCampaignView(DiscountPresentationModel.mapFromDiscount(currentManualDiscount))
            return
        }
        // Auto-applied campaigns cannot be toggled by the cashier.
        if (campaign.isAutoApplied) return
        // Toggling a cashier campaign clears any manual discount.
        currentManualDiscount = Discount(BigDecimal.ZERO, LoyaltyDiscountType.Absolute)
        if (campaign.selected) {
            // remove relies on equality with the instance held in the selection. setDiscounts
            // takes that instance from the same loaded list the view shows.
            currentSelectedCampaigns.remove(campaign)
            loadDiscounts(campaign.id)
        } else {
            currentSelectedCampaigns.add(campaign)
            loadDiscounts(campaign.id)
        }
        SigmaAnalytics.addCashierDiscount()
    }

    /**
     * A null model is passed straight to mapToDiscount. The screen then reloads with the new
     * manual discount.
     */
    fun onAddManualCampaign(model: DiscountPresentationModel?) {
        currentManualDiscount = DiscountPresentationModel.mapToDiscount(model)
        loadDiscounts(null)
        SigmaAnalytics.addManualDiscount()
    }

    fun onRemoveManualCampaign() {
        currentManualDiscount = Discount(BigDecimal.ZERO, LoyaltyDiscountType.Absolute)
        loadDiscounts(null)
    }


    fun onInfoCampaignClicked(campaign: NewLoyaltyCampaignModel) {
        // Flowable.just evaluates its argument at once, so the campaign lookup runs on the calling
        // thread. The detail building inside fromCallable runs on the subscription thread.
        Flowable.just(loyaltyInteractor.getLoyaltyCampaignById(campaign.id))
                .flatMap { model ->

            val emitter: Flowable<LoyaltyCampaignDetailVM> = Flowable.fromCallable<LoyaltyCampaignDetailVM> {

                val campaignVM = LoyaltyCampaignDetailVM()

                campaignVM.title = model.name
                campaignVM.type = model.campaignTypeName
                when {
                    // A non-zero amount wins. For example, an amount of 10 becomes "10.00"
                    // followed by the applying type's text. Otherwise the first cumulative
                    // threshold's percent is used. If neither applies, value is left unset.
                    model.actionApplyingAmount != null && model.actionApplyingAmount!!.compareTo(BigDecimal.ZERO) != 0 -> {
                        campaignVM.value = model.actionApplyingAmount!!.setScale(2, RoundingMode.HALF_UP).toString() + model.actionApplyingType?.toString()
                    }
                    model.cumulativeThresholdsList.isNotEmpty() -> {
                        campaignVM.value = model.cumulativeThresholdsList[0].discountPercent!!.setScale(2, RoundingMode.HALF_UP).toString() + model.actionApplyingType?.toString()
                    }
                }
                campaignVM.area = model.actionTargetType?.toString()
                // Both yes/no fields use the shared action-button strings.
                campaignVM.summedInfo = if (model.isSummed) resourceProvider.getString(R.string.action_btn_yes) else resourceProvider.getString(R.string.action_btn_no)
                campaignVM.onCashierDecision = if (model.isCondOnCashierDecision) resourceProvider.getString(R.string.action_btn_yes) else resourceProvider.getString(R.string.action_btn_no)
                campaignVM.period = model.periodInfo
                campaignVM.categories = loyaltyInteractor.getProductCategoriesForIds(model.conditionCategoryIdsList)
                campaignVM.products = loyaltyInteractor.getProductNamesForIds(model.conditionProductIdsList)
                campaignVM.servicesCategories = loyaltyInteractor.getProductCategoriesForIds(model.conditionServiceCategoryIdsList)
                campaignVM.services = loyaltyInteractor.getServiceNamesForIds(model.conditionServiceIdsList)
                campaignVM.minSum = model.condBillAmountInfo
                campaignVM.loyaltyCardCategories = loyaltyInteractor.getCondCardCategoriesInfo(model.id)

                return@fromCallable campaignVM
            }

            return@flatMap emitter
        }
                .subscribeIOAndObserveMain()
                .subscribe({ loyaltyCamapignModel ->
                    viewState.showInfoDialog(loyaltyCamapignModel)
                }, {

                })
                .untilDetach()
    }

    /**
     * Reads four subscription flags and passes them, in this order, to the constructor of the
     * features model that setDiscounts consults.
     */
    private fun doesTariffIncludeCampaigns(): LoyaltyCampaignTariffFeaturesPM {
        return LoyaltyCampaignTariffFeaturesPM(
                subscriptionHelper.isEnabled(Subscription.PROMOTIONS_AND_DISCOUNTS),
                subscriptionHelper.isEnabled(Subscription.CASHIER_PROMOTIONS),
                subscriptionHelper.isEnabled(Subscription.ACCUMULATIVE_DISCOUNTS),
                subscriptionHelper.isEnabled(Subscription.HAND_DISCOUNT))
    }

}
