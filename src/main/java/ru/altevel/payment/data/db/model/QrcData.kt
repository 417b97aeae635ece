/*
 * ORMLite row for the t_qrc_data table that extends BaseDbo and adds one nullable, Mergeable QR
 * code identifier string, with QrcDataDao as its DAO.
 */
package ru.altevel.payment.data.db.model

import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

import ru.altevel.base.data.db.Mergeable
import ru.altevel.base.data.db.model.BaseDbo
import ru.altevel.payment.data.db.dao.QrcDataDao

@DatabaseTable(tableName = QrcData.TABLE_NAME, daoClass = QrcDataDao::class)
data class QrcData(

        @DatabaseField(columnName = QrcData.FIELD_QRC_ID, dataType = DataType.STRING)
        @Mergeable
        var qrcId: String? = null

) : BaseDbo() {

    companion object {

        const val TABLE_NAME = "t_qrc_data"

        /**
         * The field annotation uses this constant, so changing it renames the stored column.
         */
        const val FIELD_QRC_ID = "qrcId"
    }
}
