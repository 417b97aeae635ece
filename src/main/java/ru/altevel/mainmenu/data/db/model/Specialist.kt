/*
 * Maps one specialist row of the t_specialist table through ORMLite, with nullable name parts, a
 * fired flag, a sell point string and a picture value. Its expertise links arrive as a foreign
 * collection of SpecialistExpertiseLink rows, whose specialist column points back here. fullName
 * joins the name parts into one display string, and checkWorkingInSellPoint tests membership by
 * searching the sell point string. The companion constants give the column names the annotations
 * use.
 */
package ru.altevel.mainmenu.data.db.model

import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import com.j256.ormlite.dao.ForeignCollection
import com.j256.ormlite.dao.LazyForeignCollection
import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.field.ForeignCollectionField
import com.j256.ormlite.table.DatabaseTable
import java.util.UUID
import ru.altevel.base.data.annotations.RealDelete
import ru.altevel.base.data.db.Mergeable
import ru.altevel.base.data.db.model.CloudCacheServerDatabaseObject
import ru.altevel.mainmenu.data.db.dao.SpecialistDao

/**
 * ORMLite uses SpecialistDao for this table. Every column has a default, so a no-argument
 * constructor exists; userPic defaults to an empty string while the other strings default to null.
 */
@DatabaseTable(tableName = Specialist.TABLE_NAME, daoClass = SpecialistDao::class)
@RealDelete
data class Specialist(
        @Mergeable
        @DatabaseField(columnName = Specialist.FIELD_FIRST_NAME, dataType = DataType.STRING)
        var firstName: String? = null,
        @Mergeable
        @DatabaseField(columnName = Specialist.FIELD_LAST_NAME, dataType = DataType.STRING)
        var lastName: String? = null,
        @Mergeable
        @DatabaseField(columnName = Specialist.FIELD_PATR, dataType = DataType.STRING)
        var patronymic: String? = null,
        @Mergeable
        @DatabaseField(columnName = Specialist.FIELD_IS_FIRED, dataType = DataType.BOOLEAN)
        var isFired: Boolean = false,
        @Mergeable
        @DatabaseField(columnName = Specialist.FIELD_SELL_POINTS, dataType = DataType.STRING)
        var sellPoints: String? = null,
        @Mergeable
        @DatabaseField(columnName = Specialist.FIELD_USER_PIC, dataType = DataType.STRING)
        var userPic: String? = "") : CloudCacheServerDatabaseObject() {

    @ForeignCollectionField
    @JsonDeserialize(`as` = LazyForeignCollection::class)
    @Transient
    private var specialistExpertiseLinks: ForeignCollection<SpecialistExpertiseLink>? = null

    /**
     * Parts come in the order last, first, patronymic, and null or empty parts are skipped, so
     * lastName "Ivanov", firstName null and patronymic "Petrovich" give "Ivanov Petrovich", and
     * all three empty give "".
     */
    val fullName: String
        get() {
            val strBuilder = StringBuilder()

            if (!lastName.isNullOrEmpty()) {
                strBuilder.append(lastName)
            }

            if (!firstName.isNullOrEmpty()) {
                // A space is added only after text that is already present, so the result never
                // starts or ends with a space.
                if (strBuilder.isNotEmpty()) {
                    strBuilder.append(' ')
                }
                strBuilder.append(firstName)
            }

            if (!patronymic.isNullOrEmpty()) {
                if (strBuilder.isNotEmpty()) {
                    strBuilder.append(' ')
                }
                strBuilder.append(patronymic)
            }
            return strBuilder.toString()
        }

    /**
     * Returns the field unchanged, so callers must handle null.
     */
    fun fkGetSpecialistExpertiseLinks(): ForeignCollection<SpecialistExpertiseLink>? {
        return specialistExpertiseLinks
    }

    /**
     * The id comes from the base class; isFired, sellPoints and userPic are left out.
     */
    override fun toString(): String {
        return "Specialist {$id, $lastName, $firstName, $patronymic}"
    }


    // sellPoints holds the sell point ids as one string
    fun checkWorkingInSellPoint(sellPoint: UUID): Boolean {
        // This is a plain substring search with no splitting on separators, and a null sellPoints
        // gives false. The match is case-sensitive against the lowercase text that UUID.toString
        // produces.
        return sellPoints.orEmpty().contains(sellPoint.toString())
    }

    companion object {
        private val serialVersionUID = 369883570615654386L
        const val TABLE_NAME = "t_specialist"

        const val FIELD_FIRST_NAME = "firstName"
        const val FIELD_LAST_NAME = "lastName"
        const val FIELD_PATR = "patronymic"
        /**
         * The column name differs from the property name isFired; queries must use this constant.
         */
        const val FIELD_IS_FIRED = "fired"
        const val FIELD_SELL_POINTS = "sellPoints"

        const val FIELD_USER_PIC = "user_pic"
    }
}
