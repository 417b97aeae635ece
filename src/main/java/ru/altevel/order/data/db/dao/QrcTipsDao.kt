/*
 * Reads QrcTips records of a company, either tied to a given user or shared company-wide, skipping
 * soft-deleted rows. Both queries log any SQLException and return an empty list, so callers cannot
 * tell a failure from no data.
 */
package ru.altevel.order.data.db.dao

import com.j256.ormlite.support.ConnectionSource

import java.sql.SQLException
import java.util.UUID

import ru.altevel.base.data.db.dao.QaslDao
import ru.altevel.base.utils.extensions.timber
import ru.altevel.order.data.db.model.QrcTips

class QrcTipsDao(connectionSource: ConnectionSource)
    : QaslDao<QrcTips, UUID>(connectionSource, QrcTips::class.java, true) {

    fun getQrcTipsByUserId(userId: UUID, companyId: UUID): List<QrcTips> {
        return try {
            // Both user_id and company_id must match, so rows with a null user_id never appear
            // here.
            queryBuilder().where()
                    .eq("user_id", userId)
                    .and()
                    .eq("company_id", companyId)
                    .and()
                    .eq("isDeleted", false)
                    .query()
        } catch (e: SQLException) {
            timber().e(e)
            emptyList()
        }
    }

    fun getQrcTipsByCompanyId(companyId: UUID): List<QrcTips> {
        return try {
            // Selects only rows whose user_id is null, so records tied to any user are excluded.
            queryBuilder().where()
                    .isNull("user_id")
                    .and()
                    .eq("company_id", companyId)
                    .and()
                    .eq("isDeleted", false)
                    .query()
        } catch (e: SQLException) {
            timber().e(e)
            emptyList()
        }
    }
}
