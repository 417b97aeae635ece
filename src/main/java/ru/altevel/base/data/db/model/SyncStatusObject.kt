/*
 * Three sync states for a stored object: synced, not synced, or modified.
 */
package ru.altevel.base.data.db.model

enum class SyncStatusObject {
    SYNC,
    NOT_SYNC,
    MODIFIED
}
