/*
 * Pairs one subscription with its state. It is a plain class, so it has no generated equals or
 * copy.
 */
package ru.altevel.account.domain.model

class SubscriptionData(
    val subscription: Subscription,
    val subscriptionsState: SubscriptionsState
)
