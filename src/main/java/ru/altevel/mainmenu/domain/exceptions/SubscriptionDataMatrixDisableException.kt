/*
 * Unchecked exception that fills its result on construction by asking SubscriptionHandler to
 * handle a marking-disposal subscription in the blocked state, declaring that result as
 * SubscriptionStateModel.Disabled. Each new instance calls the handler again, so the result is
 * computed even if nobody reads it.
 */
package ru.altevel.mainmenu.domain.exceptions

import ru.altevel.account.domain.SubscriptionHandler
import ru.altevel.account.domain.model.Subscription
import ru.altevel.account.domain.model.SubscriptionsState
import ru.altevel.base.domain.model.SubscriptionStateModel

class SubscriptionDataMatrixDisableException : RuntimeException() {
    val result: SubscriptionStateModel.Disabled =
        SubscriptionHandler.handle(Subscription.MARKING_DISPOSAL, SubscriptionsState.BLOCKED)
}
