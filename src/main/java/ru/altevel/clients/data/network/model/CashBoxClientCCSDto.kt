/*
 * Gson-serialised network form of a cash-box client, with each JSON key named explicitly through
 * SerializedName. A companion factory builds it from the database model CashBoxClient. Unlike the
 * mapper's toDataBase, nothing here turns null text into empty strings. Nullable strings stay
 * null, and the number fields default to 0 when a value is not supplied.
 */
package ru.altevel.clients.data.network.model

import com.google.gson.annotations.SerializedName

import java.util.UUID

import ru.altevel.clients.data.db.model.CashBoxClient

/**
 * Only id has no default, so Kotlin callers must always provide a UUID. Gender defaults to
 * CashBoxClient.Gender.none.
 */
data class CashBoxClientCCSDto(
    @SerializedName("id") val id: UUID,
    @SerializedName("isDeleted") val isDeleted: Boolean = false,
    @SerializedName("birthDay") val birthDay: Long = 0L,
    @SerializedName("bonusBalance") val bonusBalance: Long = 0L,
    @SerializedName("gender") val gender: CashBoxClient.Gender = CashBoxClient.Gender.none,
    @SerializedName("phones") val phones: String? = null,
    @SerializedName("firstName") val firstName: String? = null,
    @SerializedName("lastName") val lastName: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("comment") val comment: String? = null,
    @SerializedName("customerData") val customerData: String? = null,
    @SerializedName("customerInn") val customerInn: String? = null
) {
    companion object {
        /**
         * Copies the same twelve fields as CashBoxClientMapper.toNetwork. The sellPointId argument
         * does not affect the result.
         */
        fun from(client: CashBoxClient, sellPointId: String): CashBoxClientCCSDto {
            return CashBoxClientCCSDto(
                id = client.id,
                isDeleted = client.isDeleted,
                birthDay = client.birthDay,
                bonusBalance = client.bonusBalance,
                gender = client.gender,
                phones = client.phones,
                firstName = client.firstName,
                lastName = client.lastName,
                email = client.email,
                comment = client.comment,
                customerData = client.customerData,
                customerInn = client.customerInn
            )
        }
    }
}
