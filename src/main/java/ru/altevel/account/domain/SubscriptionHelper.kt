/*
 * Stores and reads per-feature subscription states in SubscriptionPrefs. updateValues writes the
 * three lists from the server, and the query methods read them back, treating a feature with no
 * stored value as enabled.
 */
package ru.altevel.account.domain

import io.reactivex.Completable

import javax.inject.Inject

import ru.altevel.account.data.prefs.SubscriptionPrefs
import ru.altevel.account.domain.model.Subscription
import ru.altevel.account.domain.model.Subscriptions
import ru.altevel.account.domain.model.SubscriptionsState
import ru.altevel.base.di.PerApp
import ru.altevel.base.utils.extensions.timber

@PerApp
class SubscriptionHelper @Inject constructor(
    private val subscriptionPrefs: SubscriptionPrefs
) {

    fun isEnabled(subscription: Subscription): Boolean {
        return getSubscriptionState(subscription) == SubscriptionsState.ENABLED
    }

    /**
     * The stored value is parsed with valueOf, so it must be the exact name of a
     * SubscriptionsState, and a missing entry reads as ENABLED.
     */
    fun getSubscriptionState(subscription: Subscription): SubscriptionsState {
        return SubscriptionsState.valueOf(subscriptionPrefs.getValue(subscription, SubscriptionsState.ENABLED))
    }

    /**
     * Lists are written in the order enabled, disabled, blocked, so a feature named in several
     * lists keeps the last state. Features absent from every list keep their earlier value.
     * Nothing is written until the Completable is subscribed.
     */
    fun updateValues(subscriptions: Subscriptions?): Completable {
        return Completable.fromAction {
            timber().i("updated subscriptions $subscriptions")
            for (subscription in subscriptions?.enabledSubscriptions.orEmpty().filterNotNull()) {
                subscriptionPrefs.saveValue(subscription, SubscriptionsState.ENABLED)
            }
            for (subscription in subscriptions?.disabledSubscriptions.orEmpty().filterNotNull()) {
                subscriptionPrefs.saveValue(subscription, SubscriptionsState.DISABLED)
            }
            for (subscription in subscriptions?.blockedSubscriptions.orEmpty().filterNotNull()) {
                subscriptionPrefs.saveValue(subscription, SubscriptionsState.BLOCKED)
            }
        }
    }

    /**
     * True when SHOW_SUBSCRIPTION_EXPIRED_NOTIFICATION is enabled, including when nothing has been
     * stored for it.
     */
    fun isSubscriptionExpired(): Boolean {
        return isEnabled(Subscription.SHOW_SUBSCRIPTION_EXPIRED_NOTIFICATION)
    }
}
