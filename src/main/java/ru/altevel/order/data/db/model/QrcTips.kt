/*
 * Holds a QR code tied to a user and a company, stored in its own ORMLite table and passed between
 * Android components as a Parcelable. writeToParcel and Creator.createFromParcel move the same
 * three values in the same order: userId, companyId, then qrCode. Base-class fields are not
 * written to the parcel. Equality and hashing also use only these three values.
 */
package ru.altevel.order.data.db.model

import android.os.Parcel
import android.os.Parcelable
import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import ru.altevel.base.data.db.Mergeable
import ru.altevel.base.data.db.model.BaseDbo
import ru.altevel.order.data.db.dao.QrcTipsDao
import java.util.UUID

@DatabaseTable(tableName = QrcTips.TABLE_NAME, daoClass = QrcTipsDao::class)
data class QrcTips(
        @DatabaseField(columnName = FIELD_USER_ID, dataType = DataType.UUID)
        @Mergeable val userId: UUID? = null,

        @DatabaseField(columnName = FIELD_COMPANY_ID, dataType = DataType.UUID)
        @Mergeable val companyId: UUID? = null,

        @DatabaseField(columnName = FIELD_QR_CODE, dataType = DataType.STRING)
        @Mergeable val qrCode: String? = null
) : BaseDbo(), Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<QrcTips> = Creator()

        const val TABLE_NAME: String = "t_qrc_tips"

        const val FIELD_USER_ID: String = "user_id"
        const val FIELD_COMPANY_ID: String = "company_id"
        const val FIELD_QR_CODE: String = "qr_code"

    }

    class Creator : Parcelable.Creator<QrcTips> {
        /**
         * Reads must follow the write order in writeToParcel. Swapping the two UUID reads would
         * silently exchange the user and company ids.
         */
        override fun createFromParcel(parcel: Parcel): QrcTips {
            return QrcTips(
                    parcel.readSerializable() as UUID?,
                    parcel.readSerializable() as UUID?,
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<QrcTips?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String =
            "QrcTips(${super.toString()}, userId=$userId, companyId=$companyId, qrCode=$qrCode)"

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QrcTips) return false

        if (userId != other.userId) return false
        if (companyId != other.companyId) return false
        if (qrCode != other.qrCode) return false

        return true
    }

    override fun hashCode(): Int {
        var result = userId?.hashCode() ?: 0
        result = 31 * result + (companyId?.hashCode() ?: 0)
        result = 31 * result + (qrCode?.hashCode() ?: 0)
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The UUIDs go through writeSerializable, so a null id round-trips as null through
        // readSerializable.
        parcel.writeSerializable(userId)
        parcel.writeSerializable(companyId)
        parcel.writeString(qrCode)
    }
}
