package ru.altevel.base.data.repository

import io.reactivex.subjects.PublishSubject

/**
 * Holds the server endpoints and related network settings. setEndPoints fills all the URLs at
 * once; a null ccs, upload, mqtt or alias value is allowed there, while the getters return
 * non-null strings.
 */
interface INetConfigRepository {
    var url: String

    fun setEndPoints(url: String,
                     socketUrl: String,
                     ccsUrl: String?,
                     uploadUrl: String?,
                     mqttUrl: String?,
                     alias: String?,
                     qrPaymentUrl: String? = null)

    fun getBaseUrl(): String
    fun getSocketUri(): String
    fun getCCSUrl(): String
    fun getUploadLogUrl(): String
    fun getMqttUrl(): String
    fun getShardAlias(): String
    fun getQrPaymentsUrl(): String
    fun getOfdUrl(): String

    fun updateOfdUrlWithDefault()

    var customServerUrl: String?

    var syncTime: Long

    var useShard: Boolean

    /**
     * PublishSubject, so subscribers receive only the MQTT URLs emitted after they subscribe.
     */
    fun getMqttUrlSubject(): PublishSubject<String>
}
