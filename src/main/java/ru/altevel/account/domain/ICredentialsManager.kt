/*
 * Contract for the signed-in user. Setup methods fill it from a server account, device data or a
 * stored user, and getters read it back. Role and access checks consult its authorities, and
 * userUpdateSubject signals each change.
 */
package ru.altevel.account.domain

import io.reactivex.Flowable
import io.reactivex.Single

import java.util.UUID

import ru.altevel.account.data.db.model.User
import ru.altevel.account.data.network.model.Account
import ru.altevel.account.data.network.model.DeviceData

interface ICredentialsManager {

    val userUpdateSubject: Flowable<Any>

    fun setupDeviceData(deviceData: DeviceData)

    fun setupOnline(account: Account)

    fun setupOffline(user: User)

    fun getCurrentUser(): User

    fun getCurrentUserRx(): Single<User>

    fun getUser(id: UUID?): User

    fun updateCurrentUser()

    fun isAccessGranted(whom: Any?, where: Any?): Boolean

    fun isCurrentUserHasRole(role: String): Boolean

    fun changeSellPointMenu(newMenuId: UUID?)
}
