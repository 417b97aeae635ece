/*
 * Outcome of a sync: one shared Success object, or an Error that carries its cause.
 */
package ru.altevel.base.data.network.model

sealed class SyncResult {
    object Success : SyncResult()
    class Error(val throwable: Throwable) : SyncResult()
}
