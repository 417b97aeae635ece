/*
 * Sealed, so a when over Enabled and Disabled can be exhaustive.
 */
package ru.altevel.base.domain.model

sealed class SubscriptionStateModel {
    object Enabled : SubscriptionStateModel()
    class Disabled(val title: Int, val message: Int, val icon: Int) : SubscriptionStateModel()
}
