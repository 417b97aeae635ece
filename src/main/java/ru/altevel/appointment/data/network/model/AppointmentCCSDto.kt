package ru.altevel.appointment.data.network.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.google.gson.annotations.SerializedName
import java.util.UUID
import ru.altevel.appointment.data.db.model.Appointment
import ru.altevel.base.data.network.model.InnerEntityIdDto

/**
 * DTO для получении/передачи данных об записи через стандартный синхронизатор
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class AppointmentCCSDto(@SerializedName("id")
                             val id: UUID,
                             @SerializedName("isDeleted")
                             val isDeleted: Boolean,

                             @SerializedName("client")
                             val client: InnerEntityIdDto?,
                             @SerializedName("service")
                             val service: InnerEntityIdDto?,
                             @SerializedName("specialist")
                             val specialist: InnerEntityIdDto?,

                             @SerializedName("sellPointId")
                             val sellPointId: UUID?,
                             @SerializedName("startTime")
                             val startTime: Long,
                             @SerializedName("status")
                             val status: Appointment.AppointmentStatusEnum?,

                             @SerializedName("notes")
val notes: String?)
