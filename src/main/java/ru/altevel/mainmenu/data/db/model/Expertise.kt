/*
 * Maps one expertise row of table t_expertise through ORMLite, with its name, color, code and
 * default flag marked @Mergeable, and turns it into the menu's domain model. Links to specialists
 * come in as a foreign collection that is hidden from JSON. Readers get only the links whose
 * specialist and link are still active.
 */
package ru.altevel.mainmenu.data.db.model

import com.fasterxml.jackson.annotation.JsonIgnore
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
import ru.altevel.base.utils.ColorUtil
import ru.altevel.mainmenu.data.db.dao.ExpertiseDao
import ru.altevel.mainmenu.domain.model.MenuExpertiseModel

@DatabaseTable(tableName = Expertise.TABLE_NAME, daoClass = ExpertiseDao::class)
@RealDelete
data class Expertise(

        @Mergeable
        @DatabaseField(columnName = Expertise.FIELD_NAME, dataType = DataType.STRING)
        var name: String? = null,

        @Mergeable
        @DatabaseField(columnName = "color", dataType = DataType.STRING)
        var color: String? = null,

        @Mergeable
        @DatabaseField(columnName = "code", dataType = DataType.STRING)
        var code: String? = null,

        @Mergeable
        @DatabaseField(columnName = FIELD_IS_DEFAULT, dataType = DataType.BOOLEAN_OBJ)
        var isDefault: Boolean? = false,

        @Transient
        @DatabaseField(columnName = "serviceCount", dataType = DataType.INTEGER)
        var serviceCount: Int = 0,

    var menuId: UUID? = null

) : CloudCacheServerDatabaseObject() {

    companion object {
        const val TABLE_NAME = "t_expertise"
        const val INDEX_STATUS_SYNC_OBJECT = "t_expertise_sync_status_index"

        const val FIELD_NAME = "name"
        const val FIELD_IS_DEFAULT = "isDefault"

        private const val serialVersionUID: Long = 779152266937123361L
    }

    /**
     * ORMLite fills this from SpecialistExpertiseLink rows that point at this expertise. If
     * Jackson ever deserializes it, the annotation makes it build a LazyForeignCollection.
     */
    @JsonIgnore
    @ForeignCollectionField
    @JsonDeserialize(`as` = LazyForeignCollection::class)
    @Transient
    private var specialistExpertiseLinks: ForeignCollection<SpecialistExpertiseLink>? = null

    @JsonIgnore
    fun getSpecialistExpertiseLinks(): Collection<SpecialistExpertiseLink> {
        // Returns an empty list when the collection was never set. The `== false` checks also drop
        // links where the specialist, or any of the flags, is null.
        return specialistExpertiseLinks
                ?.filter {
                    it.specialist?.isDeleted == false &&
                            it.specialist?.isFired == false &&
                            it.isDeleted == false
                }
                .orEmpty()
    }

    override fun toString(): String {
        // Overridden so the output also shows the inherited id and isDeleted, which the generated
        // data-class toString would leave out.
        return "Expertise(id=$id, isDeleted=$isDeleted, name=$name, color=$color, code=$code" +
                ", isDefault=$isDefault, serviceCount=$serviceCount, specialistExpertiseLinks=$specialistExpertiseLinks)"
    }

    fun toMenuExpertiseModel(): MenuExpertiseModel {
        // A null name becomes an empty string, and -14665889 is passed to ColorUtil.parseColor as
        // the fallback color.
        return MenuExpertiseModel(name.orEmpty(), id, ColorUtil.parseColor(color, -14665889), serviceCount)
    }
}
