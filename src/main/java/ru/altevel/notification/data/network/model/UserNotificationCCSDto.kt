package ru.altevel.notification.data.network.model

import com.google.gson.annotations.SerializedName

import java.util.Date
import java.util.UUID

/**
 * [DTO] для сетевого представления [UserNotification]
 */
data class UserNotificationCCSDto(
        @SerializedName("id")
        val id: UUID,
        @SerializedName("isDeleted")
        val isDeleted: Boolean,
        @SerializedName("title")
        var title: String? = null,
        @SerializedName("description")
        var description: String? = null,
        @SerializedName("message")
        var message: String? = null,
        @SerializedName("userId")
        var userId: UUID? = null,
        @SerializedName("isRead")
        var isRead: Boolean? = false,
        @SerializedName("updatedAt")
        val updatedAt: Date? = null,
        @SerializedName("startShowAt")
        val startShowAt: Long? = null,
        @SerializedName("endShowAt")
        val endShowAt: Long? = null,
        @SerializedName("type")
        val type: String = "Release",
        @SerializedName("readAt")
        val readAt: Long? = null,

        @SerializedName("deviceId")
        var deviceId: UUID? = null
)
