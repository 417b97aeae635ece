/*
 * Looks up one Specialist by id through a SpecialistDao that is fetched from QaslDatabase on first
 * use and then reused.
 */
package ru.altevel.mainmenu.data.db.datasource

import java.util.UUID
import javax.inject.Inject
import ru.altevel.base.data.db.QaslDatabase
import ru.altevel.base.data.db.datasource.OrmLiteBaseDataSource
import ru.altevel.base.di.PerApp
import ru.altevel.mainmenu.data.db.dao.SpecialistDao
import ru.altevel.mainmenu.data.db.model.Specialist

@PerApp
class OrmLiteSpecialistDataSource @Inject constructor(
    private val qaslDatabase: QaslDatabase
) : OrmLiteBaseDataSource(qaslDatabase), ISpecialistDataSource {
    private val specialistDao: SpecialistDao by lazy {
        qaslDatabase.getDao(SpecialistDao::class.java)
    }

    /**
     * Returns null when no row has this id.
     */
    override fun querySpecialistById(id: UUID): Specialist? = specialistDao.queryForId(id)
}
