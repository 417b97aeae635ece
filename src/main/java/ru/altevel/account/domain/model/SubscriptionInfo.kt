package ru.altevel.account.domain.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName
import org.joda.time.LocalDateTime

/**
 * Информация о подписке
 * @property tariffId ID тарифа
 * @property validUntil Время окончания подписки
 */
data class SubscriptionInfo(

    @JsonProperty("tariffId")
    @field:SerializedName("tariffId")
    var tariffId: String? = null,

    @JsonProperty("validUntil")
    @field:SerializedName("validUntil")
    var validUntil: LocalDateTime? = null
)
