package ru.altevel.account.domain.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName

/**
 * Списки подписок, разбитые по состояниям
 *
 * @property enabledSubscriptions Доступные подписки
 * @property disabledSubscriptions Отключенные подписки
 * @property blockedSubscriptions Заблокированные подписки
 */
data class Subscriptions(

    @JsonProperty("ENABLED")
    @field:SerializedName("ENABLED")
    val enabledSubscriptions: List<Subscription>,

    @JsonProperty("DISABLED")
    @field:SerializedName("DISABLED")
    val disabledSubscriptions: List<Subscription>,

    @JsonProperty("BLOCKED")
    @field:SerializedName("BLOCKED")
    val blockedSubscriptions: List<Subscription>
)
