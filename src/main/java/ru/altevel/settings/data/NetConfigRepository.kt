/*
 * Exposes server endpoint settings held in ServerPrefs, and lets ConfigurationManager override the
 * shard flag, main URL and sync time whenever it holds a non-null value. Setters always write to
 * ServerPrefs, so an override keeps hiding what was saved. Endpoint updates go through
 * setEndPoints, which also pushes a changed MQTT URL to subscribers of the shared subject.
 */
package ru.altevel.settings.data

import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

import ru.altevel.base.data.prefs.ServerPrefs
import ru.altevel.base.data.repository.INetConfigRepository
import ru.altevel.settings.data.utils.ConfigurationManager

class NetConfigRepository @Inject constructor(
    private val serverPrefs: ServerPrefs,
    private val configurationManager: ConfigurationManager
) : INetConfigRepository {

    override var useShard: Boolean
        get() = configurationManager.useShard ?: serverPrefs.useShard
        set(value) {
            serverPrefs.useShard = value
        }
    override var url: String
        get() = configurationManager.url ?: serverPrefs.url
        set(value) {
            serverPrefs.setUrl(value)
        }

    /**
     * Setting null is ignored, so the previously stored custom URL stays in place.
     */
    override var customServerUrl: String?
        get() = serverPrefs.customServerUrl
        set(value) {
            if (value != null) {
                serverPrefs.setCustomServerUrl(value)
            }
        }
    override fun getBaseUrl(): String =
        serverPrefs.baseUrl
    override fun getCCSUrl(): String =
        serverPrefs.CCSUrl
    override fun getUploadLogUrl(): String =
        serverPrefs.uploadLogUrl
    override fun getOfdUrl(): String =
        serverPrefs.ofdUrl
    override fun getQrPaymentsUrl(): String =
        serverPrefs.qrPaymentsUrl
    override fun getSocketUri(): String =
        serverPrefs.socketUri
    override fun getMqttUrl(): String =
        serverPrefs.mqttUrl

    /**
     * When no alias is stored but the CCS URL starts with the ccs- prefix, an alias is derived by
     * stripping that prefix and the host suffix, so a CCS host ccs-abc under that suffix gives
     * abc.
     */
    override fun getShardAlias(): String {
            val shardAlias = serverPrefs.shardAlias

            return if (shardAlias.isBlank() && getCCSUrl().startsWith("https://ccs-")) {
                getCCSUrl().replace("https://ccs-", "").replace(".shop.example", "")
            } else shardAlias
        }

    override var syncTime: Long
        get() = configurationManager.syncTime ?: serverPrefs.syncTime
        set(value) {
            serverPrefs.syncTime = value
        }
    private val mqttUrlSubject: PublishSubject<String> = PublishSubject.create()

    override fun getMqttUrlSubject(): PublishSubject<String> = mqttUrlSubject

    override fun updateOfdUrlWithDefault() {
        serverPrefs.updateOfdUrlWithDefault()
    }

    override fun setEndPoints(url: String, socketUrl: String, ccsUrl: String?, uploadUrl: String?, mqttUrl: String?, alias: String?, qrPaymentUrl: String?) {
        // The old value is read before saving so the comparison is against it; a null or empty new
        // MQTT URL never emits, and PublishSubject delivers only to current subscribers.
        val prev = getMqttUrl()
        serverPrefs.setEndPoints(url, socketUrl, ccsUrl, uploadUrl, mqttUrl, alias, qrPaymentUrl)
        if (prev != mqttUrl && !mqttUrl.isNullOrEmpty()) {
            mqttUrlSubject.onNext(mqttUrl)
        }
    }
}
