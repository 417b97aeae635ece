/*
 * Checks on first view attach whether product and service creation on the device are enabled. For
 * each one that is disabled, it passes the result of SubscriptionHandler.handle, given that
 * subscription and its state, to the matching block call on the view. Enabled features get no
 * call, so their buttons keep the view's default state.
 */
package ru.altevel.mainmenu.presentation.createProduct.presenter

import moxy.InjectViewState
import ru.altevel.account.domain.SubscriptionHandler
import ru.altevel.account.domain.SubscriptionHelper
import ru.altevel.account.domain.model.Subscription
import ru.altevel.base.presentation.presenter.BasePresenter
import ru.altevel.mainmenu.presentation.createProduct.contract.ISelectNewItemTypeView
import javax.inject.Inject

@InjectViewState
class SelectNewItemTypePresenter @Inject constructor(
    private val subscriptionHelper: SubscriptionHelper
) : BasePresenter<ISelectNewItemTypeView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The two checks are independent, so both buttons can end up blocked.
        if (!subscriptionHelper.isEnabled(Subscription.PRODUCTS_CREATION_ON_DEVICE)) {
            viewState.setCreateProductButtonBlocked(
                SubscriptionHandler.handle(Subscription.PRODUCTS_CREATION_ON_DEVICE, subscriptionHelper.getSubscriptionState(
                    Subscription.PRODUCTS_CREATION_ON_DEVICE))
            )
        }
        if (!subscriptionHelper.isEnabled(Subscription.SERVICES_CREATION_ON_DEVICE)) {
            viewState.setCreateServiceButtonBlocked(
                SubscriptionHandler.handle(Subscription.SERVICES_CREATION_ON_DEVICE, subscriptionHelper.getSubscriptionState(
                    Subscription.SERVICES_CREATION_ON_DEVICE))
            )
        }
    }
}
