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

    /**
     * A non-null value from the configuration manager wins over the stored pref. The setter writes
     * only the pref, so a configured value keeps overriding it on read.
     */
    override var useShard: Boolean
        get() = configurationManager.getUseShard() ?: serverPrefs.useShard
        set(value) {
            serverPrefs.useShard = value
        }
    override var url: String
        get() = configurationManager.getUrl() ?: serverPrefs.url
        set(value) {
            serverPrefs.url = value
        }

    override var customServerUrl: String?
        get() = serverPrefs.customServerUrl
        set(value) {
            // Assigning null is ignored, so the stored custom URL cannot be cleared through this
            // setter.
            if (value != null) {
                serverPrefs.customServerUrl = value
            }
        }
    override val baseUrl: String
        get() = serverPrefs.baseUrl
    override val ccsUrl: String
        get() = serverPrefs.ccsUrl
    override val uploadLogUrl: String
        get() = serverPrefs.uploadLogUrl
    override val ofdUrl: String
        get() = serverPrefs.ofdUrl
    override val qrPaymentsUrl: String
        get() = serverPrefs.qrPaymentsUrl
    override val socketUri: String
        get() = serverPrefs.socketUri
    override val mqttUrl: String
        get() = serverPrefs.mqttUrl

    override val shardAlias: String
        get() {
            val shardAlias = serverPrefs.shardAlias

            return if (shardAlias.isBlank() && ccsUrl.startsWith("https://ccs-")) {
                ccsUrl.replace("https://ccs-", "").replace(".shop.example", "")
            } else shardAlias
        }

    override var syncTime: Long
        get() = configurationManager.getSyncTime() ?: serverPrefs.syncTime
        set(value) {
            serverPrefs.syncTime = value
        }
    override val mqttUrlSubject: PublishSubject<String> = PublishSubject.create()

    override fun updateOfdUrlWithDefault() {
        serverPrefs.updateOfdUrlWithDefault()
    }

    override fun setEndPoints(url: String, socketUrl: String, ccsUrl: String?, uploadUrl: String?, mqttUrl: String?, alias: String?, qrPaymentUrl: String?) {
        // Read before saving so subscribers are told only when the MQTT URL changes to a non-empty
        // value.
        val prev = this.mqttUrl
        serverPrefs.setEndPoints(url, socketUrl, ccsUrl, uploadUrl, mqttUrl, alias, qrPaymentUrl)
        if (prev != mqttUrl && !mqttUrl.isNullOrEmpty()) {
            mqttUrlSubject.onNext(mqttUrl)
        }
    }
}
