/*
 * Wraps RxPermissions to implement IPermissionsProvider: requestPermission turns each granted flag
 * into completion or a PermissionNotGrantedException error, logs errors at debug level without
 * consuming them, and the two checks delegate directly.
 */
package ru.altevel.base.domain.permissions

import io.reactivex.Completable
import ru.altevel.base.domain.permissions.rxpermissions.RxPermissions
import timber.log.Timber

class PermissionsProvider(private val rxPermissions: RxPermissions) : IPermissionsProvider {

    override fun requestPermission(permission: String): Completable {
        return rxPermissions.request(permission)
            .flatMapCompletable { granted ->
                if (granted) {
                    Completable.complete()
                } else {
                    // A denial reaches callers only as the Completable's error signal, so it is
                    // handled in onError rather than with try/catch.
                    Completable.error(PermissionNotGrantedException())
                }
            }
            .doOnError {
                Timber.tag(javaClass.simpleName).d(it)
            }
    }

    override fun isPermissionGranted(permission: String): Boolean {
        return rxPermissions.isGranted(permission)
    }

    override fun isPermissionRevoked(permission: String): Boolean {
        return rxPermissions.isRevoked(permission)
    }

    class PermissionNotGrantedException : Exception()
}
