package ru.altevel.account.domain.model

/**
 * Возможные состояния подписок
 */
enum class SubscriptionsState {

    /**
     * These names match the ENABLED, DISABLED and BLOCKED keys used by Subscriptions.
     */
    ENABLED,
    DISABLED,
    BLOCKED;
}
