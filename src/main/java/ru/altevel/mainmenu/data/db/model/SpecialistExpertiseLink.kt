/*
 * Maps a join row that ties one Expertise to one Specialist. Both references are foreign with
 * foreignAutoRefresh, so loading a link also loads the two referenced rows. Specialist's foreign
 * collection is built from these rows.
 */
package ru.altevel.mainmenu.data.db.model

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import ru.altevel.base.data.annotations.RealDelete
import ru.altevel.base.data.db.Mergeable
import ru.altevel.base.data.db.model.BaseDbo
import ru.altevel.mainmenu.data.db.dao.SpecialistExpertiseLinkDao

/**
 * TABLE_NAME and EXPERTISE_COLUMN_NAME resolve to the top-level constants of this package, because
 * the companion declares neither.
 */
@DatabaseTable(tableName = TABLE_NAME, daoClass = SpecialistExpertiseLinkDao::class)
@RealDelete
data class SpecialistExpertiseLink(
        @Mergeable
        @DatabaseField(columnName = EXPERTISE_COLUMN_NAME, foreign = true, foreignAutoRefresh = true)
        var expertise: Expertise? = null,

        @Mergeable
        @DatabaseField(columnName = "specialist_id", foreign = true, foreignAutoRefresh = true)
        var specialist: Specialist? = null) : BaseDbo() {
    companion object {
        private const val serialVersionUID = 2080169773790819613L
    }
}
