/*
 * Holds the signed-in user and saves account settings. setupOnline copies a server account into
 * preferences and memory, and setupOffline restores a stored user. Both then send a signal on a
 * relay; merged with tariff module updates, it tells observers the user changed. Role and access
 * checks read the in-memory user's comma-separated authorities, so they return false until a setup
 * method or updateCurrentUser has set it. getCurrentUser instead looks the user up by the id kept
 * in preferences.
 */
package ru.altevel.account.domain

import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single

import java.util.UUID

import ru.altevel.account.data.db.datasource.SellPointDataSource
import ru.altevel.account.data.db.datasource.UserDataSource
import ru.altevel.account.data.db.model.SellPoint
import ru.altevel.account.data.db.model.User
import ru.altevel.account.data.mapper.SellPointMapper
import ru.altevel.account.data.network.model.Account
import ru.altevel.account.data.network.model.DeviceData
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper
import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper
import ru.altevel.base.data.prefs.SellPointPreferencesHelper
import ru.altevel.base.providers.IBuildInfoProvider
import ru.altevel.base.utils.AccessGrantedTo
import ru.altevel.base.utils.SecurityUtils
import ru.altevel.base.utils.UuidUtil
import ru.altevel.base.utils.analytics.SigmaAnalytics
import ru.altevel.support.data.prefs.SupportPreferencesHelper

import timber.log.Timber

class CredentialsManager(
    private val accountInfoPrefs: AccountInfoPreferencesHelper,
    private val deviceInfoPrefs: DeviceInfoPreferencesHelper,
    private val assistancePrefs: SupportPreferencesHelper,
    private val sellPointPrefs: SellPointPreferencesHelper,
    private val buildInfoProvider: IBuildInfoProvider,
    private val sellPointRepository: SellPointDataSource,
    private val userDataSource: UserDataSource,
    private val sellPointMapper: SellPointMapper,
    private val tariffUpdates: ITariffModuleUpdates
) : ICredentialsManager {

    /**
     * In-memory user read by the access checks; it stays null until setupOnline passes its
     * sell-point check, setupOffline runs or updateCurrentUser runs.
     */
    private var _currentUser: User? = null
    /**
     * The relay's value is only a signal (an empty string), and as a BehaviorRelay it replays the
     * latest signal to each new subscriber.
     */
    private val _userUpdateSubject: BehaviorRelay<Any> = BehaviorRelay.create<Any>()

    /**
     * Each read builds a new Flowable; BUFFER keeps every signal for slow consumers, and the merge
     * emits from either source.
     */
    override val userUpdateSubject: Flowable<Any>
        get() = _userUpdateSubject.toFlowable(BackpressureStrategy.BUFFER)
            .mergeWith(tariffUpdates.moduleUpdatesSubject)

    override fun setupOnline(account: Account) {
        Timber.tag(this::class.java.simpleName).i("Auth: setupOnline for ${account.firstName}")
        // A stored value that is not a valid UUID throws IllegalArgumentException, and that case
        // is treated as having no previous sell point.
        val oldSellPointId = try {
            sellPointPrefs.sellPointId
        } catch (ex: IllegalArgumentException) {
            if (ex.message!!.contains("Invalid UUID: ")) {
                null
            } else null
        }
        // On non-transport builds, a real previous sell point that differs from the account's
        // active one ends the call before anything is saved or signalled; e.g. stored A and
        // account B leave everything as it was. Reaching the last test requires activeSellPoint to
        // be non-null.
        if (oldSellPointId != null
            && oldSellPointId != UuidUtil.NIL_UUID
            && !buildInfoProvider.isTransport
            && account.activeSellPoint!!.id != oldSellPointId
        ) {
            return
        }

        // A stored user is reused; otherwise one is built from the account, and this method does
        // not write it to userDataSource.
        _currentUser = userDataSource.getById(account.id!!)
        if (_currentUser == null) {
            _currentUser = User()
            _currentUser!!.id = account.id!!
            _currentUser!!.login = account.login
            _currentUser!!.firstName = account.firstName
            _currentUser!!.lastName = account.lastName
            _currentUser!!.email = account.email
            _currentUser!!.isActivated = true
            _currentUser!!.inn = account.inn
        }

        // On transport builds with a different real previous sell point, the account's active sell
        // point is replaced by a copy of the stored one, so the device stays on its old sell
        // point. blockingGet holds the calling thread until the repository answers. If nothing is
        // stored, the account's own sell point is kept.
        if (buildInfoProvider.isTransport) {
            if (
                account.activeSellPoint!!.id != oldSellPointId
                && oldSellPointId != null
                && oldSellPointId != UuidUtil.NIL_UUID
            ) {
                val oldSellPoint = sellPointRepository.getCurrentSellPoint().blockingGet()
                val sellPoint = SellPoint()
                if (oldSellPoint != null) {
                    sellPoint.id = oldSellPoint.id
                    sellPoint.menu = oldSellPoint.menu
                    sellPoint.name = oldSellPoint.name
                    sellPoint.inn = oldSellPoint.inn
                    sellPoint.address = oldSellPoint.address
                    sellPoint.loyalEntityName = oldSellPoint.loyalEntityName
                    account.activeSellPoint = sellPointMapper.toAccountSellPoint(sellPoint)
                }
            }
        }

        deviceInfoPrefs.saveDeviceId(account.deviceId)
        assistancePrefs.saveSupportPhone(account.callCenter.number)
        assistancePrefs.saveVisualizationLevel(account.callCenter.visualizationLevel)
        // Preferences are written before the signal, so observers that read them on the signal see
        // the new values.
        saveCurrentAccount(account)
        _userUpdateSubject.accept("")
        SigmaAnalytics.setDeviceId(account.deviceId)
        Firebase.analytics.apply {
            setUserProperty("BusinessType", buildInfoProvider.businessType)
            setUserProperty("Country", buildInfoProvider.countryCode)
            setUserProperty("Device", buildInfoProvider.deviceModel)
            setUserProperty("AccountId", account.id?.toString())
            setUserProperty("DeviceId", account.deviceId)
        }
    }

    /**
     * Independent of the setup methods; it only stores the device uid and order number prefix.
     */
    override fun setupDeviceData(deviceData: DeviceData) {
        deviceInfoPrefs.saveDeviceUid(deviceData.uid)
        deviceInfoPrefs.saveDeviceOrderNumberPrefix(deviceData.orderNumberPrefix)
    }

    /**
     * Sets only the memory user and stored id; sell-point, device and support preferences keep
     * their previous values.
     */
    override fun setupOffline(user: User) {
        Timber.tag(this::class.java.simpleName).i("Auth: setupOnline for ${user.firstName}")
        _currentUser = user
        accountInfoPrefs.saveCurrentUserId(user.id)
        _userUpdateSubject.accept("")
    }

    /**
     * Reads from storage by the preference id, not from the in-memory user, so the two can differ
     * until updateCurrentUser runs.
     */
    override fun getCurrentUser(): User {
        return getUser(accountInfoPrefs.getCurrentUserId())
    }

    override fun getCurrentUserRx(): Single<User> {
        // The lookup is deferred to subscription time and repeated for each subscriber.
        return Single.fromCallable { getCurrentUser() }
    }

    /**
     * A null id and a missing row both give the shared EMPTY_USER, never null.
     */
    override fun getUser(id: UUID?): User {
        return if (id == null) {
            EMPTY_USER
        } else {
            userDataSource.getById(id) ?: EMPTY_USER
        }
    }

    /**
     * If no user is stored, the in-memory user becomes EMPTY_USER rather than null.
     */
    override fun updateCurrentUser() {
        _currentUser = getCurrentUser()
        _userUpdateSubject.accept("")
    }

    /**
     * With no user the result is false. A field with no annotations, or none of type
     * AccessGrantedTo, is open (true). Otherwise every listed authority must appear exactly,
     * untrimmed, in the user's list; e.g. "ADMIN,CASHIER" passes [CASHIER] but fails [ADMIN,
     * MANAGER].
     */
    override fun isAccessGranted(whom: Any?, where: Any?): Boolean {

        _currentUser ?: return false

        val annotationForField = SecurityUtils.getAnnotationsForField(whom!!, where!!) ?: return true

        val annotation = annotationForField
            .firstOrNull { it.annotationClass == AccessGrantedTo::class }
            ?: return true

        val accessGrantedTo = annotation as AccessGrantedTo

        return if (_currentUser!!.authorities == null) {
            false
        } else (_currentUser!!.authorities!!.split(",").toTypedArray().toList()).containsAll(
            accessGrantedTo.value.toList()
        )

    }

    /**
     * True only if the role matches one comma-separated entry exactly; e.g. "ADMIN,CASHIER"
     * contains "CASHIER" but not "CASH".
     */
    override fun isCurrentUserHasRole(role: String): Boolean {
        return if (_currentUser == null || _currentUser?.authorities == null) {
            false
        } else (_currentUser!!.authorities!!.split(",").toTypedArray().toList()).contains(role)
    }

    /**
     * Sell-point preferences are written only when the account has an active sell point. Otherwise
     * the earlier values stay. A null inn or kpp is saved as an empty string, and null table or
     * tap flags as false.
     */
    private fun saveCurrentAccount(account: Account) {

        accountInfoPrefs.saveCompanyId(account.activeCompany)
        accountInfoPrefs.saveCurrentUserId(account.id)
        accountInfoPrefs.saveEmail(account.email)
        accountInfoPrefs.savePhone(account.phoneNumber)
        accountInfoPrefs.saveSubscriptionDoomsDays(account.daysUntilDoomsday)
        deviceInfoPrefs.saveDeviceName(account.deviceName)

        val sellPoint = account.activeSellPoint
        if (sellPoint != null) {
            sellPointPrefs.saveSellPointId(sellPoint.id)
            sellPointPrefs.saveSellPointFiasId(sellPoint.fiasId)
            sellPointPrefs.saveSellPointInn(sellPoint.inn ?: "")
            sellPointPrefs.saveSellPointKpp(sellPoint.kpp ?: "")
            sellPointPrefs.saveSellPointName(sellPoint.name)
            sellPointPrefs.saveSellPointMenuId(sellPoint.menuId)
            sellPointPrefs.saveBoardsSupported(sellPoint.useTables ?: false)
            sellPointPrefs.saveTapsSupported(sellPoint.useTaps ?: false)
            Firebase.analytics.apply {
                setUserProperty("Boards", (sellPoint.useTables ?: false).toString())
                setUserProperty("Taps", (sellPoint.useTaps ?: false).toString())
            }
        }
    }

    /**
     * Updates only the stored menu id and sends no user-update signal.
     */
    override fun changeSellPointMenu(newMenuId: UUID?) {
        sellPointPrefs.saveSellPointMenuId(newMenuId)
    }

    companion object {
        /**
         * One shared instance returned by getUser. Its properties are assignable, so a change made
         * through any returned reference is seen by every later caller.
         */
        private val EMPTY_USER = User()
            .apply {
                login = ""
                firstName = ""
                lastName = ""
                email = ""
                isActivated = true
            }
    }
}
