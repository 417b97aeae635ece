/*
 * Reads and writes server endpoint settings in the shards preferences of
 * SharedPreferencesProvider, and each getter falls back to a built-in default when nothing is
 * stored. The useShard flag decides whether url and setUrl use the root key or the base key.
 * baseUrl and rootUrl go through getValue, which reads the main preferences for keys the shards
 * preferences do not hold yet. setEndPoints writes a batch of addresses, one commit per value, so
 * a failure partway through leaves the earlier values stored.
 */
package ru.altevel.base.data.prefs

import javax.inject.Inject
import ru.altevel.base.di.PerApp
import ru.altevel.base.providers.IBuildInfoProvider
import ru.altevel.base.utils.extensions.get

@PerApp
class ServerPrefs @Inject constructor(
        private val prefsProvider: SharedPreferencesProvider,
        private val buildInfoProvider: IBuildInfoProvider
) {

    /**
     * With nothing stored, useShard defaults to true, so this returns rootUrl, and both keys fall
     * back to DEFAULT_ROOT_URL anyway.
     */
    val url: String
        get() = when {
            this.useShard -> this.rootUrl
            else -> this.baseUrl
        }

    var baseUrl: String
        get() = getValue(BASE_URL, DEFAULT_ROOT_URL)
        /**
         * The setter is private, so only setEndPoints and setUrl change it; commit writes
         * synchronously and its boolean result is dropped.
         */
        private set(baseUrl) { prefsProvider.shardsPreferences
                .edit()
                .putString(BASE_URL, baseUrl)
                .commit() }

    /**
     * This is reachable only through url and setUrl, when useShard is true.
     */
    private var rootUrl: String
        get() = getValue(ROOT_URL, DEFAULT_ROOT_URL)
        set(rootUrl) { prefsProvider.shardsPreferences
                .edit()
                .putString(ROOT_URL, rootUrl)
                .commit() }

    /**
     * Returns the empty default until setEndPoints has stored a socket address.
     */
    val socketUri: String
        get() = prefsProvider.shardsPreferences.getString(SOCKET_URI, DEFAULT_SOCKET_URI)!!

    private fun setSocketUrl(socketUrl: String) {
        prefsProvider.shardsPreferences
                .edit()
                .putString(SOCKET_URI, socketUrl)
                .commit()
    }

    var uploadLogUrl: String
        get() = prefsProvider.shardsPreferences.get<String>(UPLOAD_LOG_URL, DEFAULT_UPLOAD_LOG_URL)
        private set(logFilesUrl) { prefsProvider.shardsPreferences
                .edit().apply {
                    putString(UPLOAD_LOG_URL, if (!logFilesUrl.endsWith("/")) "$logFilesUrl/" else logFilesUrl)
                }.commit() }

    val ofdUrl: String
        get() {
            // The default is computed on every read, so a stored value under KG_CATALOG_URL always
            // takes priority over the build-dependent default.
            val default = getOfdDefaultUrl()
            return prefsProvider.shardsPreferences.get<String>(KG_CATALOG_URL, default)
        }

    private fun getOfdDefaultUrl(): String {
        return if (buildInfoProvider.isDebugConfig) {
            "https://ofd-test.fiscal.example/"
        } else {
            "https://lk.salyk.kg/"
        }
    }

    /**
     * This overwrites any stored address, so later reads equal the build default until setOfdUrl
     * stores another one.
     */
    fun updateOfdUrlWithDefault() {
        setOfdUrl(getOfdDefaultUrl())
    }

    fun setOfdUrl(url: String) {
        prefsProvider.shardsPreferences
                .edit()
                .putString(KG_CATALOG_URL, url)
                .commit()
    }

    val qrPaymentsUrl: String
        get() = prefsProvider.shardsPreferences.get<String>(QR_PAYMENTS_URL, DEFAULT_QR_PAYMENT_URL)

    fun setQrPaymentUrl(url: String) {
        prefsProvider.shardsPreferences
                .edit()
                .also {
                    // commit is called inside also on the same editor, which has the same effect
                    // as chaining it.
                    it.putString(QR_PAYMENTS_URL, url)
                    it.commit()
                }
    }

    var mqttUrl: String
        get() = prefsProvider.shardsPreferences.get<String>(MQTT_URL, DEFAULT_MQ_URI)
        private set(mqUri) { prefsProvider.shardsPreferences
                .edit()
                .also {
                    it.putString(MQTT_URL, mqUri)
                    it.commit()
                } }

    var shardAlias: String
        get() = prefsProvider.shardsPreferences.get<String>(SHARD_ALIAS, DEFAULT_SHARD_ALIAS)
        private set(shardAlias) { prefsProvider.shardsPreferences
                .edit()
                .also {
                    it.putString(SHARD_ALIAS, shardAlias)
                    it.commit()
                } }

    var CCSUrl: String
        get() = prefsProvider.shardsPreferences.getString(CSS_URL, DEFAULT_ROOT_URL) ?: ""
        private set(cssUrl) {
            val css = if (cssUrl.endsWith("ccs")) "$cssUrl/" else cssUrl
            prefsProvider.shardsPreferences.edit().putString(CSS_URL, css).commit()
        }
    /**
     * Defaults to true when never stored; changing it switches url between rootUrl and baseUrl
     * without moving any data.
     */
    var useShard: Boolean
        get() = prefsProvider.shardsPreferences.getBoolean(USE_SHARD, true)
        set(useShard) { prefsProvider.shardsPreferences
                .edit()
                .putBoolean(USE_SHARD, useShard)
                .commit() }

    /**
     * There is no default, so callers get null until setCustomServerUrl runs.
     */
    val customServerUrl: String?
        get() = prefsProvider.shardsPreferences.getString(CUSTOM_SERVER_URL, null)

    fun setCustomServerUrl(customServerUrl: String) {
        prefsProvider.shardsPreferences
                .edit()
                .putString(CUSTOM_SERVER_URL, customServerUrl)
                .commit()
    }

    /**
     * The time server SntpSynchronizationService asks ("host" or "host:port"); null when none is
     * set, and the service then asks its own list of public servers.
     */
    val ntpServer: String?
        get() = prefsProvider.shardsPreferences.getString(NTP_SERVER, null)

    var syncTime: Long
        get() = prefsProvider.shardsPreferences.getLong(SYNC_TIME, SYNC_TIME_COMPARE_VALUE_MSEC)
        set(value) {
            // Values up to 15000 ms are ignored: 15000 is skipped and 15001 is stored. Because the
            // getter's default is 15000, a read above that means a stored value. apply writes
            // asynchronously, unlike the commit calls elsewhere.
            if (value > SYNC_TIME_COMPARE_VALUE_MSEC) {
                prefsProvider.shardsPreferences.edit()
                        .putLong(SYNC_TIME, value)
                        .apply()
            }
        }

    fun setUrl(url: String) {
        when {
            // This writes to the same key that url reads, so url returns this value as long as
            // useShard is unchanged in between.
            this.useShard -> this.rootUrl = url
            else -> this.baseUrl = url
        }
    }

    fun setEndPoints(baseUrl: String,
                     socketUrl: String,
                     ccsUrl: String?,
                     uploadUrl: String?,
                     mqttUrl: String?,
                     alias: String?,
                     qrPaymentUrl: String?
    ) {
        with(this) {
            this.baseUrl = baseUrl
            setSocketUrl(socketUrl)
            // Each nullable endpoint is written only when it is non-null, so null keeps the
            // previously stored value; baseUrl and socketUrl are always overwritten.
            ccsUrl?.let { this@ServerPrefs.CCSUrl = it }
            uploadUrl?.let { this@ServerPrefs.uploadLogUrl = it }
            mqttUrl?.let { this@ServerPrefs.mqttUrl = it }
            alias?.let { this@ServerPrefs.shardAlias = it }
            qrPaymentUrl?.let { setQrPaymentUrl(it) }
        }

    }

    // Keys not yet stored in the shard preferences are read from the main preferences
    private fun getValue(key: String, defaultValue: String): String {
        // The check runs on the shards preferences, so a value stored there, even an empty string,
        // wins over the main preferences.
        return if (prefsProvider.shardsPreferences.contains(key)) {
            prefsProvider.shardsPreferences.getString(key, defaultValue) ?: ""
        } else {
            prefsProvider.mainPreferences.getString(key, defaultValue) ?: ""
        }
    }

}

private const val BASE_URL = "BASE_URL"
private const val ROOT_URL = "ROOT_URL"
/**
 * This default is shared by baseUrl, rootUrl and CCSUrl reads.
 */
private const val DEFAULT_ROOT_URL = "https://enter.pos-cloud.example"
private const val SOCKET_URI = "SOCKET_URI"
private const val UPLOAD_LOG_URL = "UPLOAD_LOG_URI"
private const val KG_CATALOG_URL = "KG_CATALOG_URL"
private const val QR_PAYMENTS_URL = "QR_PAYMENTS_URL"
private const val MQTT_URL = "MQTT_URL"
private const val SHARD_ALIAS = "SHARD_ALIAS"
private const val CSS_URL = "CSS_URL"
private const val USE_SHARD = "USE_SHARD"
private const val CUSTOM_SERVER_URL = "CUSTOM_SERVER_URL"
private const val SYNC_TIME = "sync_time"
private const val NTP_SERVER = "NTP_SERVER"

private const val DEFAULT_QR_PAYMENT_URL = "https://api.qr-payments.example/"
private const val DEFAULT_SOCKET_URI = ""
private const val DEFAULT_UPLOAD_LOG_URL = "https://upload.pos-cloud.example/"
private const val DEFAULT_MQ_URI = "ssl://mqtt.pos-cloud.example:8883"
private const val DEFAULT_SHARD_ALIAS = ""

/**
 * 15 * 1000L gives 15000 ms, computed in Long arithmetic.
 */
private const val SYNC_TIME_COMPARE_VALUE_MSEC = 15 * 1000L
