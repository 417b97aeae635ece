/*
 * Declares the permission contract: an asynchronous Rx request plus synchronous granted and
 * revoked checks by permission string.
 */
package ru.altevel.base.domain.permissions

import io.reactivex.Completable

interface IPermissionsProvider {
    @Throws(PermissionsProvider.PermissionNotGrantedException::class)
    fun requestPermission(permission: String): Completable
    fun isPermissionGranted(permission: String): Boolean
    fun isPermissionRevoked(permission: String): Boolean
}
