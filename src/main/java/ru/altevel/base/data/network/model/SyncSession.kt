/*
 * Sync cursor parameters plus a collapseFrom value and an open flag that defaults to false.
 */
package ru.altevel.base.data.network.model

data class SyncSession(
    val params: SyncParams,
    val collapseFrom: Long,
    val isOpen: Boolean = false
)
