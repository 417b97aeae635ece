/*
 * The three reasons the loop waits; none of the values stands for syncing itself.
 */
package ru.altevel.base.domain.model

/**
 * Why the synchronization loop is waiting instead of syncing.
 */
enum class SyncStatus {
    NO_INTERNET,
    NOT_REGISTERED,
    NOT_AUTHORIZED
}
