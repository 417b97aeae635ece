/*
 * Keeps the cumulative threshold links of loyalty campaigns in the database in step with a list of
 * campaigns. Insertion turns each campaign's thresholds into link models and writes them through
 * the base repository. Deletion asks the data source for the existing links of those campaigns and
 * removes them. Update chains the two, deleting before inserting, and both steps skip the database
 * call when there is nothing to write.
 */
package ru.altevel.loyalty.data.repository

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

import ru.altevel.base.data.repository.BaseRepository
import ru.altevel.base.utils.extensions.timber
import ru.altevel.loyalty.data.db.datasource.CumulativeThresholdDataSource
import ru.altevel.loyalty.data.db.model.CumulativeThresholdLinkDatabaseModel
import ru.altevel.loyalty.data.db.model.LoyaltyCampaign

class CumulativeThresholdRepository @Inject constructor(
    private val cumulativeThresholdDataSource: CumulativeThresholdDataSource
) : BaseRepository<CumulativeThresholdLinkDatabaseModel>(
    CumulativeThresholdLinkDatabaseModel::class.java, cumulativeThresholdDataSource
) {

    /**
     * The links are built lazily on subscription and then written, with catchExceptions passed
     * through to the base insert.
     */
    fun insertLinks(items: List<LoyaltyCampaign>, catchExceptions: Boolean): Completable =
        getLinksFromLoyaltyCampaign(items).flatMapCompletable { insertAllLinks(it, catchExceptions) }

    // Builds threshold links for every campaign that is not deleted
    private fun getLinksFromLoyaltyCampaign(loyaltyCampaigns: List<LoyaltyCampaign>): Single<List<CumulativeThresholdLinkDatabaseModel>> =
        Single.fromCallable {
            mutableListOf<CumulativeThresholdLinkDatabaseModel>().apply {
                // A campaign whose cumulativeThresholds is null adds nothing. For example, one
                // live campaign with two thresholds plus one deleted campaign yields two links,
                // each pointing back to its campaign.
                loyaltyCampaigns.filter { !it.isDeleted }.forEach { campaign ->
                    campaign.cumulativeThresholds?.also { thresholds ->
                        thresholds.map {
                            CumulativeThresholdLinkDatabaseModel(
                                it.threshold,
                                it.discountPercent,
                                campaign
                            )
                        }.also { this.addAll(it) }
                    }
                }
            }
        }

    private fun insertAllLinks(links: List<CumulativeThresholdLinkDatabaseModel>, catchExceptions: Boolean): Completable {
        // An empty list completes at once, without touching the database.
        return if (links.isEmpty())
            Completable.complete()
        else
            insertAll(links, catchExceptions).doOnError { this.timber().e(it) }
    }

    fun deleteLinksByLoyaltyCampaignIds(items: List<LoyaltyCampaign>, catchExceptions: Boolean): Completable =
        cumulativeThresholdDataSource.getAllLinksByLoyaltyCampaignIds(items).flatMapCompletable { deleteAllLinks(it, catchExceptions) }

    private fun deleteAllLinks(links: List<CumulativeThresholdLinkDatabaseModel>, catchExceptions: Boolean): Completable {
        return if (links.isEmpty())
            Completable.complete()
        else
            deleteAll(links, catchExceptions)
    }

    fun updateLinks(items: List<LoyaltyCampaign>, catchExceptions: Boolean): Completable {
        // andThen subscribes to the insertion only after the deletion completes, so old links are
        // gone before new ones are written. A deleted campaign loses its links and gets none back.
        return deleteLinksByLoyaltyCampaignIds(items, catchExceptions)
                .andThen(insertLinks(items, catchExceptions))
    }
}
