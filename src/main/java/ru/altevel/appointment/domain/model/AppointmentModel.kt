/*
 * Turns a time-bounded appointment record into one immutable model of display-ready values, which
 * Android can pass between components as a Parcelable. The companion factory resolves the optional
 * client, service and specialist data into non-null strings and numbers. writeToParcel and the
 * nested Creator must handle the fields in the same order and with matching types, because the
 * parcel stores no field names. The color is worked out from the master name each time it is read.
 */
package ru.altevel.appointment.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.util.TimeZone
import java.util.UUID
import ru.altevel.appointment.R
import ru.altevel.appointment.data.db.model.TimeBoundedAppointment
import ru.altevel.base.presentation.ui.utils.DayType
import ru.altevel.base.presentation.ui.utils.Money

data class AppointmentModel(
    val timeZone: TimeZone,
    val dayType: DayType,
    val appointmentId: UUID,
    val time: Long,
    val clientName: String,
    val clientPhoneNumber: String,
    val clientEmail: String,
    val serviceName: String,
    val servicePrice: String,
    val masterName: String,
    val endTime: Long,
    val duration: Int,
    val notes: String,
    val specPic: String
) : Parcelable {

    // Color chosen from the master's name hash
    val color: Int
        get() = when (masterName.hashCode().rem(9)) {
            // hashCode can be negative and rem keeps the sign, so a hash of -5 gives -5 and goes
            // to the else branch, as do -1 through -8.
            0 -> R.color.accent
            1 -> R.color.pastel_orange
            2 -> R.color.accent2
            3 -> R.color.warning_plank_green
            4 -> R.color.blue
            5 -> R.color.outer_space
            6 -> R.color.bright_orange
            7 -> R.color.begonia
            else -> R.color.cerulean_blue
        }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in the same order Creator reads them, so adding, removing or reordering a
     * field means changing both. The enum is written as its name and read back with valueOf, so
     * renaming a DayType constant breaks any parcel that holds the old name.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeSerializable(timeZone)
        writeString(dayType.name)
        writeSerializable(appointmentId)
        writeLong(time)
        writeString(clientName)
        writeString(clientPhoneNumber)
        writeString(clientEmail)
        writeString(serviceName)
        writeString(servicePrice)
        writeString(masterName)
        writeLong(endTime)
        writeInt(duration)
        writeString(notes)
        writeString(specPic)
    }

    class Creator : Parcelable.Creator<AppointmentModel> {
        /**
         * Each string is read with !!, which works because writeToParcel writes only non-null
         * properties.
         */
        override fun createFromParcel(parcel: Parcel): AppointmentModel {
            return AppointmentModel(
                parcel.readSerializable() as TimeZone,
                DayType.valueOf(parcel.readString()!!),
                parcel.readSerializable() as UUID,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AppointmentModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppointmentModel> = Creator()

        /**
         * A missing client, service or specialist gives empty strings and a zero duration. endTime
         * adds the duration converted from minutes to milliseconds, so a 30-minute service
         * starting at 1,000,000 ends at 2,800,000.
         */
        fun fromTimeBoundedAppointment(timeBoundedAppointment: TimeBoundedAppointment): AppointmentModel =
            AppointmentModel(
                timeZone = timeBoundedAppointment.timeZone,
                dayType = timeBoundedAppointment.dayType,
                appointmentId = timeBoundedAppointment.appointment.id,
                time = timeBoundedAppointment.appointment.startTime,
                clientName = timeBoundedAppointment.appointment.client?.let { client ->
                    "${client.firstName} ${client.lastName}"
                } ?: "",
                clientPhoneNumber = timeBoundedAppointment.appointment.client?.firstPhoneNum
                    ?: "",
                clientEmail = timeBoundedAppointment.appointment.client?.email ?: "",
                serviceName = timeBoundedAppointment.appointment.service?.name ?: "",
                servicePrice = Money.createOrZero(timeBoundedAppointment.appointment.service?.price)
                    .format(true, true),
                masterName = timeBoundedAppointment.appointment.specialist?.fullName ?: "",
                endTime = timeBoundedAppointment.appointment.startTime + (timeBoundedAppointment.appointment.service?.duration
                    ?: 0) * 1000 * 60,
                duration = timeBoundedAppointment.appointment.service?.duration ?: 0,
                notes = timeBoundedAppointment.appointment.notes,
                specPic = timeBoundedAppointment.appointment.specialist?.userPic ?: ""
            )
    }
}
