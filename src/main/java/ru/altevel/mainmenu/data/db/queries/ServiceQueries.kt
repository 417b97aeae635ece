/*
 * Reads services, expertise areas and specialists for the menu. The service queries pass their
 * results through filterWith1C, which uses the tariff preferences to decide whether services that
 * have an extProductId stay visible. The DAOs are lazy fields, so each is fetched from
 * qaslDatabase on first use and then reused. Most builder queries skip soft-deleted rows by
 * matching isDeleted false. Null query results are turned into empty lists where the return type
 * is not nullable.
 */
package ru.altevel.mainmenu.data.db.queries

import java.sql.SQLException
import java.util.UUID

import javax.inject.Inject

import ru.altevel.account.data.prefs.TariffsPreferencesHelper
import ru.altevel.base.data.db.QaslDatabase
import ru.altevel.base.data.db.utils.BaseQuery
import ru.altevel.base.di.PerApp
import ru.altevel.mainmenu.data.db.dao.ExpertiseDao
import ru.altevel.mainmenu.data.db.dao.ServiceDao
import ru.altevel.mainmenu.data.db.dao.SpecialistDao
import ru.altevel.mainmenu.data.db.dao.SpecialistExpertiseLinkDao
import ru.altevel.mainmenu.data.db.model.Expertise
import ru.altevel.mainmenu.data.db.model.Service
import ru.altevel.mainmenu.data.db.model.Specialist
import ru.altevel.mainmenu.data.db.model.SpecialistExpertiseLink

@PerApp
class ServiceQueries @Inject constructor(
        qaslDatabase: QaslDatabase,
        private val tariffsPreferencesHelper: TariffsPreferencesHelper
) : BaseQuery(qaslDatabase) {

    private val expertiseDao: ExpertiseDao by lazy { qaslDatabase.getDao(ExpertiseDao::class.java) }
    private val serviceDao: ServiceDao by lazy { qaslDatabase.getDao(ServiceDao::class.java) }
    private val specialistDao: SpecialistDao by lazy { qaslDatabase.getDao(SpecialistDao::class.java) }
    private val specialistExpertiseLinkDao: SpecialistExpertiseLinkDao by lazy { qaslDatabase.getDao(SpecialistExpertiseLinkDao::class.java) }

    @Throws(SQLException::class)
    fun queryServiceForExpertise(expertise: Expertise): List<Service>? {
        // The result goes through the 1C filter, so it can hold fewer services than the rows that
        // match the expertise.
        return filterWith1C(serviceDao.queryForEq("expertise", expertise))
    }

    @Throws(SQLException::class)
    fun queryServicesByName(name: String, offset: Long, limit: Long): List<Service>? {
        // Matches name as a substring, sorts by name and pages before the 1C filter runs. For
        // example, offset 20 and limit 10 take the 21st to 30th matches, and the filter may then
        // remove some of them, so a page can be shorter than limit.
        return filterWith1C(serviceDao.queryBuilder()
                .distinct()
                .orderBy("name", true)
                .limit(limit)
                .offset(offset)
                .where()
                .like("name", "%$name%")
                .and()
                .eq("isDeleted", false)
                .query())
    }

    @Throws(SQLException::class)
    fun querySpecialistExpertiseLinks(expertiseId: UUID): List<SpecialistExpertiseLink> {
        // Returns only non-deleted links for the expertise, and an empty list instead of null.
        return specialistExpertiseLinkDao.queryBuilder()
                .where()
                .eq("expertise_id", expertiseId)
                .and()
                .eq("isDeleted", false)
                .query() ?: emptyList()
    }

    fun querySpecialistById(id: UUID) = specialistDao.queryForId(id)

    fun queryServiceById(id: UUID) = serviceDao.queryForId(id)

    @Throws(SQLException::class)
    fun queryServicesByExpertiseId(expertiseId: UUID): List<Service> {
        // The elvis operator also covers a null coming back from filterWith1C.
        return filterWith1C(serviceDao.queryBuilder()
                .distinct()
                .orderBy("name", true)
                .where()
                .eq("isDeleted", false)
                .and()
                .eq("expertise", expertiseId)
                .query()) ?: emptyList()
    }

    /**
     * Получение всех экспертиз с количеством услуг в них
     */
    @Throws(SQLException::class)
    fun queryAllExpertise(): List<Expertise> {
        // rawRowMapper maps every column of the raw query onto Expertise, including the computed
        // serviceCount. That count is worked out in SQL, so services that filterWith1C would hide
        // are still counted.
        return expertiseDao.queryRaw(QUERY_GET_ALL_EXPERTISE, expertiseDao.rawRowMapper).results
                ?: emptyList()
    }

    fun queryExpertiseById(id: UUID) = expertiseDao.queryForId(id)

    @Throws(SQLException::class)
    fun queryAllSpecialists(): List<Specialist> {
        // Leaves out specialists who are soft-deleted or marked as fired.
        return specialistDao.queryBuilder()
                .where()
                .eq("isDeleted", false)
                .and()
                .eq("fired", false)
                .query()
    }

    /**
     * sellPoints is matched as text, so a specialist is returned when the UUID string appears
     * anywhere in that column.
     */
    fun queryAllSpecialistsForSellPoint(sellPointId: UUID): List<Specialist> {
        return specialistDao.queryBuilder()
                .where()
                .eq("isDeleted", false)
                .and()
                .eq("fired", false)
                .and()
                .like("sellPoints", "%$sellPointId%")
                .query() ?: emptyList()
    }

    private fun filterWith1C(list: List<Service>?): List<Service>? {
        // When the 1C module is off, only services without an extProductId are kept. For example,
        // [A with a null extProductId, B with "x"] becomes [A]. A null list stays null in both
        // cases.
        return if (tariffsPreferencesHelper.is1CModuleEnabled) list else list?.filter { it.extProductId == null }
    }

    companion object {
        /**
         * A correlated subquery counts the non-deleted services of each non-deleted expertise and
         * returns the count as serviceCount.
         */
        private const val QUERY_GET_ALL_EXPERTISE = "SELECT e.*, (SELECT COUNT (*) FROM " +
                "t_service s WHERE s.expertise = e.UUID AND " +
                "s.isDeleted = 0) as serviceCount" +
                " FROM t_expertise e WHERE isDeleted = 0"
    }
}
