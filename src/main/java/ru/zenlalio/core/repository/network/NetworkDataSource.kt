/*
 * Creates service proxies through SigmaRetrofit and wraps them in request objects that callers get
 * from the getters. The constructor runs initRequests once, so every lateinit field is set before
 * any getter can be reached. setEndPoints stores new URLs in the net config repository and then
 * reruns initRequests, which replaces all five fields. Callers that kept an object from an earlier
 * getter call still hold that older instance.
 */
package ru.zenlalio.core.repository.network

import ru.zenlalio.core.network.AuthService
import ru.zenlalio.core.network.CommonQaslService
import ru.zenlalio.core.network.FeatureService
import ru.zenlalio.core.network.SyncService
import ru.zenlalio.core.repository.network.requests.AuthRequests
import ru.zenlalio.core.repository.network.requests.CommonRequests
import ru.zenlalio.core.repository.network.requests.SyncRequests
import ru.altevel.auth.data.network.datasource.RegistrationNetworkDataSource
import ru.altevel.base.data.network.SigmaRetrofit
import ru.altevel.base.data.network.api.RestSynchronizationApi
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper
import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper
import ru.altevel.base.data.repository.INetConfigRepository
import ru.altevel.kirgizia.data.api.KirgiziaApi
import timber.log.Timber

class NetworkDataSource(
    private val sigmaRetrofit: SigmaRetrofit,
    private val netConfigRepository: INetConfigRepository,
    private val accountInfoPrefs: AccountInfoPreferencesHelper,
    private val deviceInfoPreferencesHelper: DeviceInfoPreferencesHelper,
    private val registrationNetworkDataSource: RegistrationNetworkDataSource
) : INetworkDataSource {
    /**
     * All five fields are assigned only in initRequests; init runs it, so a getter never hits an
     * uninitialized property.
     */
    private lateinit var synchronizationApi: RestSynchronizationApi
    private lateinit var syncRequests: SyncRequests
    private lateinit var commonRequests: CommonRequests
    private lateinit var authRequests: AuthRequests
    private lateinit var kirgiziaApi: KirgiziaApi

    init {
        initRequests()
    }

    override fun syncRequests() = syncRequests

    override fun commonRequests() = commonRequests

    override fun authRequest() = authRequests

    override fun restSynchronizationApi() = synchronizationApi

    override fun kirgiziaApi(): KirgiziaApi = kirgiziaApi

    /**
     * Public, so it can be rerun; each run replaces every field with new instances.
     */
    fun initRequests() {
        sigmaRetrofit.initRequests()

        // The factory used differs per service: auth for these three, REST for features, CCS for
        // synchronization and OFD for the Kirgizia API.
        val commonQaslService = sigmaRetrofit.createAuthApi(CommonQaslService::class.java)
        val syncService = sigmaRetrofit.createAuthApi(SyncService::class.java)
        val authService = sigmaRetrofit.createAuthApi(AuthService::class.java)
        val featureService = sigmaRetrofit.createRestApi(FeatureService::class.java)
        synchronizationApi = sigmaRetrofit.createCCSApi(RestSynchronizationApi::class.java)

        syncRequests = SyncRequests(syncService, featureService)
        commonRequests = CommonRequests(
            commonQaslService,
            accountInfoPrefs,
            deviceInfoPreferencesHelper,
            registrationNetworkDataSource
        )
        authRequests = AuthRequests(authService)
        kirgiziaApi = sigmaRetrofit.createOfdApi(KirgiziaApi::class.java)
    }

    override fun setEndPoints(
        url: String,
        socketUrl: String,
        ccsUrl: String?,
        uploadUrl: String?,
        mqttUrl: String?,
        alias: String?,
        qrPaymentUrl: String?
    ) {
        // Logs at warn level and shows only the first three URLs.
        Timber.tag(this::class.java.simpleName)
            .w("shard url:=$url, socket url:=$socketUrl, css url:=$ccsUrl")
        // Both the main and socket URLs must be non-empty; otherwise nothing is stored or rebuilt,
        // and the other arguments are dropped even if set.
        if (url.isNotEmpty() && socketUrl.isNotEmpty()) {
            netConfigRepository.setEndPoints(url, socketUrl, ccsUrl, uploadUrl, mqttUrl, alias, qrPaymentUrl)
            // Runs after the repository call, so the rebuilt services are created once the new
            // endpoints are stored.
            initRequests()
        }
    }
}
