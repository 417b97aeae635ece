/*
 * Thin injectable wrapper that forwards each lookup to ServiceQueries under the same name and
 * arguments. Three list queries (all specialists, services for an expertise and services by name)
 * turn a null result into an empty list. The other list queries and the single-entity lookups pass
 * the result through unchanged, so a by-id lookup can still return null.
 */
package ru.altevel.mainmenu.data.db.datasource

import java.sql.SQLException
import java.util.UUID
import javax.inject.Inject
import ru.altevel.base.di.PerApp
import ru.altevel.mainmenu.data.db.model.Expertise
import ru.altevel.mainmenu.data.db.model.Service
import ru.altevel.mainmenu.data.db.model.Specialist
import ru.altevel.mainmenu.data.db.model.SpecialistExpertiseLink
import ru.altevel.mainmenu.data.db.queries.ServiceQueries

@PerApp
class ServiceQueriesDbSource @Inject constructor(
    private val serviceQueries: ServiceQueries
) {

    fun queryServiceById(id: UUID): Service? = serviceQueries.queryServiceById(id)

    @Throws(SQLException::class)
    fun queryAllSpecialists(): List<Specialist> = serviceQueries.queryAllSpecialists().orEmpty()

    fun queryAllSpecialistsForSellPoint(sellPointId: UUID): List<Specialist> =
        serviceQueries.queryAllSpecialistsForSellPoint(sellPointId)

    @Throws(SQLException::class)
    fun queryServiceForExpertise(expertise: Expertise): List<Service> =
        serviceQueries.queryServiceForExpertise(expertise).orEmpty()

    fun querySpecialistById(id: UUID): Specialist? = serviceQueries.querySpecialistById(id)

    /**
     * The offset and limit arguments go straight to ServiceQueries for paging. For example, offset
     * 20 with limit 10 asks for the third page of ten.
     */
    @Throws(SQLException::class)
    fun queryServicesByName(name: String, offset: Long, limit: Long): List<Service> =
        serviceQueries.queryServicesByName(name, offset, limit) ?: emptyList()

    @Throws(SQLException::class)
    fun queryAllExpertise(): List<Expertise> =
        serviceQueries.queryAllExpertise()

    fun queryExpertiseById(id: UUID): Expertise? =
        serviceQueries.queryExpertiseById(id)

    @Throws(SQLException::class)
    fun queryServicesByExpertiseId(expertiseId: UUID): List<Service> =
        serviceQueries.queryServicesByExpertiseId(expertiseId)

    @Throws(SQLException::class)
    fun querySpecialistExpertiseLinks(expertiseId: UUID): List<SpecialistExpertiseLink> =
        serviceQueries.querySpecialistExpertiseLinks(expertiseId)
}
