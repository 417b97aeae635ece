/*
 * Wraps Android runtime permission checks and requests in RxJava Observables. request defers its
 * work until subscription. requestOnSubscribe answers granted and policy-revoked permissions at
 * once. For each remaining permission it parks an AsyncSubject in the shared subjects map, then
 * starts ShadowActivity once for the new ones. ShadowActivity reaches the single instance through
 * current() and passes the system's answer to onRequestPermissionsResult, which completes the
 * matching subjects and removes them. Every read and write of the map happens under the map's own
 * lock.
 */
package ru.altevel.base.domain.permissions.rxpermissions

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import io.reactivex.Observable
import io.reactivex.subjects.AsyncSubject

/**
 * Runtime permissions as Observables, usable from any layer: a permission not yet granted is asked
 * for through a transparent ShadowActivity, and the answer comes back as one Boolean per
 * permission.
 */
class RxPermissions private constructor(private val context: Context) {

    // An AsyncSubject keeps the answer for a subscriber that comes after it: the prompt may answer
    // before the request's subscriber is in place.
    private val subjects = HashMap<String, AsyncSubject<Boolean>>()

    /**
     * Emits true or false for each permission, in order, then completes.
     */
    fun request(vararg permissions: String): Observable<Boolean> =
        Observable.defer { requestOnSubscribe(permissions) }

    /**
     * Runs once per subscription because of defer, so each subscriber sees the permission state as
     * it is then. Example: for request(A, B) with A granted and B unanswered, results gets
     * just(true) and a new subject, and only B goes to ShadowActivity.
     */
    private fun requestOnSubscribe(permissions: Array<out String>): Observable<Boolean> {
        val results = ArrayList<Observable<Boolean>>(permissions.size)
        val toRequest = ArrayList<String>()
        synchronized(subjects) {
            for (permission in permissions) {
                if (isGranted(permission)) {
                    results.add(Observable.just(true))
                    continue
                }
                if (isRevoked(permission)) {
                    results.add(Observable.just(false))
                    continue
                }
                // A permission that is already waiting reuses its subject and is not asked for
                // again, so overlapping requests share one prompt and one answer.
                val subject = subjects[permission] ?: AsyncSubject.create<Boolean>().also {
                    subjects[permission] = it
                    toRequest.add(permission)
                }
                // take(1) ends each inner stream after its single value, which lets concat move on
                // to the next permission.
                results.add(subject.take(1))
            }
        }
        // The activity is started outside the lock, and only for new permissions; a request whose
        // permissions are all pending just waits on the existing subjects.
        if (toRequest.isNotEmpty()) {
            startShadowActivity(toRequest.toTypedArray())
        }
        // concat keeps the input order, so the nth Boolean belongs to the nth permission even if
        // answers arrive in another order.
        return Observable.concat(results)
    }

    private fun startShadowActivity(permissions: Array<String>) {
        // FLAG_ACTIVITY_NEW_TASK is required because context is the application context from
        // getInstance, not an activity.
        val intent = Intent(context, ShadowActivity::class.java)
            .putExtra(ShadowActivity.EXTRA_PERMISSIONS, permissions)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * Called by ShadowActivity with the system's answer. A permission with no answer counts as
     * denied.
     */
    internal fun onRequestPermissionsResult(permissions: Array<out String>, grantResults: IntArray) {
        if (permissions.isEmpty()) {
            // An empty permissions array resolves every pending subject as denied and clears the
            // map. This includes subjects that belong to other requests.
            val pending = synchronized(subjects) { subjects.values.toList().also { subjects.clear() } }
            for (subject in pending) {
                subject.onNext(false)
                subject.onComplete()
            }
            return
        }
        for (i in permissions.indices) {
            // A permission with no pending subject is skipped. Removing the subject means a later
            // request for that permission asks again.
            val subject = synchronized(subjects) { subjects.remove(permissions[i]) } ?: continue
            // A missing grant entry counts as denied. Example: permissions [A, B] with
            // grantResults [GRANTED] gives true for A and false for B.
            val granted = i < grantResults.size && grantResults[i] == PackageManager.PERMISSION_GRANTED
            subject.onNext(granted)
            subject.onComplete()
        }
    }

    fun isGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * True when a device policy denies the permission, so asking is pointless.
     */
    fun isRevoked(permission: String): Boolean =
        context.packageManager.isPermissionRevokedByPolicy(permission, context.packageName)

    companion object {
        // @Volatile lets the lock-free read in getInstance and in current() see an instance
        // published by another thread.
        @Volatile
        private var instance: RxPermissions? = null

        /**
         * One per application: a new application context (a new app process) gets a new one, with
         * no request left pending from the old one.
         */
        @JvmStatic
        fun getInstance(context: Context): RxPermissions =
            instance?.takeIf { it.context === context.applicationContext } ?: synchronized(this) {
                // Checked again under the lock, so two threads that both fail the first, lock-free
                // check create only one instance. Reuse is decided by identity with the
                // application context.
                instance?.takeIf { it.context === context.applicationContext }
                    ?: RxPermissions(context.applicationContext).also { instance = it }
            }

        // Null until getInstance has run; ShadowActivity then drops the answer.
        internal fun current(): RxPermissions? = instance
    }
}
