/*
 * Persists one SubscriptionsState per Subscription in its own preferences file. The key is the
 * subscription's enum name and the value is the state's enum name.
 */
package ru.altevel.account.data.prefs

import javax.inject.Inject
import ru.altevel.account.domain.model.Subscription
import ru.altevel.account.domain.model.SubscriptionsState
import ru.altevel.base.data.prefs.SharedPreferencesProvider
import ru.altevel.base.di.PerApp
import ru.altevel.base.utils.extensions.set

@PerApp
class SubscriptionPrefs @Inject constructor(
        sharedPreferencesProvider: SharedPreferencesProvider
) {
    private val subscriptionPrefs = sharedPreferencesProvider.getSubscriptionPreferences()

    fun saveValue(subscription: Subscription, subscriptionState: SubscriptionsState) {
        subscriptionPrefs.set(subscription.name, subscriptionState.name)
    }

    /**
     * Returns the stored name as text rather than an enum, so callers must convert it back; the
     * default's name is returned when nothing was saved.
     */
    fun getValue(subscription: Subscription, defaultValue: SubscriptionsState): String {
        return subscriptionPrefs.getString(subscription.name, defaultValue.name) ?: ""
    }
}
