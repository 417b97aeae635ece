/*
 * Applies remainder quantities from a list of DTOs to stored product variations, one row at a
 * time, inside a deferred Completable. Each DTO's id is looked up; a found variation gets its
 * remainderQuantity overwritten and is saved, and a missing one is skipped. A failure on one item
 * is logged and the loop moves on, while any error escaping the runnable surfaces as
 * UpdateRemaindersException.
 */
package ru.altevel.mainmenu.data.db.datasource

import io.reactivex.Completable
import ru.altevel.base.data.db.QaslDatabase
import ru.altevel.base.data.db.datasource.OrmLiteBaseDataSource
import ru.altevel.base.di.PerApp
import ru.altevel.base.utils.extensions.timber
import ru.altevel.mainmenu.data.db.dao.ProductVariationDao
import ru.altevel.mainmenu.data.network.model.RemaindersCCSDto
import ru.altevel.mainmenu.domain.exceptions.UpdateRemaindersException
import javax.inject.Inject

@PerApp
class ProductVariationDataSource @Inject constructor(
        private val qaslDatabase: QaslDatabase
) : OrmLiteBaseDataSource(qaslDatabase), IProductVariationDataSource {

    override fun updateRemainders(remainders: List<RemaindersCCSDto>): Completable {
        return Completable
                .fromRunnable {
                    // The DAO is obtained only when the Completable is subscribed, because
                    // fromRunnable defers the whole block.
                    val productVariationDao = qaslDatabase.getDao(ProductVariationDao::class.java)
                    remainders.forEach {
                        try {
                            // A null result means no stored variation has this id, so the let
                            // below skips it without error.
                            val variation = productVariationDao.queryForId(it.id)
                            variation?.let { entity ->
                                entity.remainderQuantity = it.quantity
                                productVariationDao.update(entity)
                            }
                        } catch (e: Exception) {
                            // Catching here keeps one bad row from aborting the remaining updates,
                            // so an empty or partly failing list still completes.
                            timber().e("Cannot update remainders for variation: ${it.id} with count ${it.quantity}, ${e.message}")
                        }
                    }
                }
                .onErrorResumeNext {
                    // The lambda throws instead of returning a Completable, so subscribers see
                    // UpdateRemaindersException rather than the original error.
                    throw UpdateRemaindersException()
                }
    }
}
