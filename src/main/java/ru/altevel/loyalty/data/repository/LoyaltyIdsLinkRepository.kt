/*
 * Keeps database link rows between loyalty campaigns and the ids their condition and action lists
 * refer to in step with the campaigns themselves. Inserting turns each campaign that is not
 * deleted into one link model per id, tagged with an IdsType naming the list it came from, and
 * stores them through the base repository's insertAll. Deleting asks the data source for the
 * existing links of the given campaigns and removes them with deleteAll. Updating runs the delete
 * and then the insert, so a campaign's links are replaced rather than added twice. The
 * catchExceptions flag is passed unchanged to the base class calls.
 */
package ru.altevel.loyalty.data.repository

import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import ru.altevel.base.data.repository.BaseRepository
import ru.altevel.base.utils.extensions.timber
import ru.altevel.loyalty.data.db.datasource.LoyaltyIdsLinkDataSource
import ru.altevel.loyalty.data.db.model.LoyaltyCampaign
import ru.altevel.loyalty.data.db.model.LoyaltyIdsLinkDatabaseModel

class LoyaltyIdsLinkRepository @Inject constructor(
        private val loyaltyIdsLinkDataSource: LoyaltyIdsLinkDataSource
) : BaseRepository<LoyaltyIdsLinkDatabaseModel>(LoyaltyIdsLinkDatabaseModel::class.java, loyaltyIdsLinkDataSource) {


    /**
     * The link list is built inside a Single, so nothing is read or written until the returned
     * Completable is subscribed.
     */
    fun insertLinks(items: List<LoyaltyCampaign>, catchExceptions: Boolean): Completable = getLinksFromLoyaltyCampaign(items)
            .flatMapCompletable { list -> insertAllLinks(list, catchExceptions) }


    /**
     * Deleted campaigns add nothing, and a null id list is skipped. For example, a live campaign
     * with two condProductIds, one actionCategoryIds and every other list null yields three
     * models: two tagged COND_PRODUCT_IDS and one tagged ACTION_CATEGORY_IDS, each holding a
     * reference to that campaign.
     */
    private fun getLinksFromLoyaltyCampaign(loyaltyCampaigns: List<LoyaltyCampaign>): Single<List<LoyaltyIdsLinkDatabaseModel>> = Single.fromCallable {
        val list = ArrayList<LoyaltyIdsLinkDatabaseModel>()
        loyaltyCampaigns
                .filter { loyalty -> !loyalty.isDeleted }
                .forEach { loyalty ->
                    loyalty.condProductIds?.let {
                        // Each of the first six lists builds its model from the element's id, type
                        // and count plus the campaign and list tag.
                        list.addAll(it.map { loyaltyIdsLink ->
                            LoyaltyIdsLinkDatabaseModel(
                                    loyaltyIdsLink.id,
                                    loyaltyIdsLink.type,
                                    loyaltyIdsLink.count,
                                    loyalty,
                                    LoyaltyIdsLinkDatabaseModel.IdsType.COND_PRODUCT_IDS
                            )
                        })
                    }

                    loyalty.condServiceIds?.let {
                        list.addAll(it.map { loyaltyIdsLink ->
                            LoyaltyIdsLinkDatabaseModel(
                                    loyaltyIdsLink.id,
                                    loyaltyIdsLink.type,
                                    loyaltyIdsLink.count,
                                    loyalty,
                                    LoyaltyIdsLinkDatabaseModel.IdsType.COND_SERVICE_IDS
                            )
                        })
                    }

                    loyalty.condCategoryIds?.let {
                        list.addAll(it.map { loyaltyIdsLink ->
                            LoyaltyIdsLinkDatabaseModel(
                                    loyaltyIdsLink.id,
                                    loyaltyIdsLink.type,
                                    loyaltyIdsLink.count,
                                    loyalty,
                                    LoyaltyIdsLinkDatabaseModel.IdsType.COND_CATEGORY_IDS
                            )
                        })

                    }

                    loyalty.condServiceCategoryIds?.let {
                        list.addAll(it.map { loyaltyIdsLink ->
                            LoyaltyIdsLinkDatabaseModel(
                                    loyaltyIdsLink.id,
                                    loyaltyIdsLink.type,
                                    loyaltyIdsLink.count,
                                    loyalty,
                                    LoyaltyIdsLinkDatabaseModel.IdsType.COND_SERVICE_CATEGORY_IDS)
                        })
                    }

                    loyalty.actionProductIds?.let {
                        list.addAll(it.map { loyaltyIdsLink ->
                            LoyaltyIdsLinkDatabaseModel(
                                    loyaltyIdsLink.id,
                                    loyaltyIdsLink.type,
                                    loyaltyIdsLink.count,
                                    loyalty,
                                    LoyaltyIdsLinkDatabaseModel.IdsType.ACTION_PRODUCT_IDS
                            )
                        })
                    }

                    loyalty.actionServiceIds?.let {
                        list.addAll(it.map {loyaltyIdsLink ->
                            LoyaltyIdsLinkDatabaseModel(
                                    loyaltyIdsLink.id,
                                    loyaltyIdsLink.type,
                                    loyaltyIdsLink.count,
                                    loyalty,
                                    LoyaltyIdsLinkDatabaseModel.IdsType.ACTION_SERVICE_IDS
                            )
                        })
                    }

                    loyalty.actionCategoryIds?.let {
                        list.addAll(it.map {
                            // The last three lists pass the whole element to
                            // createFromLoyaltyProductId instead of copying its fields here.
                            LoyaltyIdsLinkDatabaseModel.createFromLoyaltyProductId(
                                    it,
                                    loyalty,
                                    LoyaltyIdsLinkDatabaseModel.IdsType.ACTION_CATEGORY_IDS
                            )
                        })
                    }

                    loyalty.actionServiceCategoryIds?.let {
                        list.addAll(it.map {
                            LoyaltyIdsLinkDatabaseModel.createFromLoyaltyProductId(
                                    it,
                                    loyalty,
                                    LoyaltyIdsLinkDatabaseModel.IdsType.ACTION_SERVICE_CATEGORY_IDS
                            )
                        })
                    }

                    loyalty.condCardCategoryIds?.let {
                        list.addAll(it.map {
                            LoyaltyIdsLinkDatabaseModel.createFromLoyaltyProductId(
                                    it,
                                    loyalty,
                                    LoyaltyIdsLinkDatabaseModel.IdsType.COND_CARD_CATEGORY_IDS
                            )
                        })
                    }
                }
        // Links come out in campaign order, and within a campaign in the fixed order of the nine
        // lists. The list may be empty.
        list
    }

    /**
     * An empty list completes at once, so insertAll is never called with nothing to store.
     */
    private fun insertAllLinks(links: List<LoyaltyIdsLinkDatabaseModel>, catchExceptions: Boolean): Completable = if (links.isEmpty()) {
        Completable.complete()
    } else {
        // doOnError only logs the error through timber. The error still reaches the subscriber.
        insertAll(links, catchExceptions)
        .doOnError { e -> timber().e(e) }
    }


    /**
     * The data source selects the links by campaign, and isDeleted is not checked here. Links of
     * deleted campaigns are therefore removed too, while insertLinks never recreates them.
     */
    fun deleteLinksByLoyaltyCampaignIds(items: List<LoyaltyCampaign>, catchExceptions: Boolean): Completable = loyaltyIdsLinkDataSource.getAllLinksByLoyaltyCampaignIds(items)
            .flatMapCompletable { list -> deleteAllLinks(list, catchExceptions) }


    /**
     * An empty result completes without calling deleteAll. Unlike insertAllLinks, errors are not
     * logged here.
     */
    private fun deleteAllLinks(links: List<LoyaltyIdsLinkDatabaseModel>, catchExceptions: Boolean): Completable = if (links.isEmpty()) {
        Completable.complete()
    } else {
        deleteAll(links, catchExceptions)
    }

    /**
     * andThen subscribes the insert only after the delete completes, and a failed delete stops the
     * chain before anything is inserted. For example, a campaign that is now deleted loses its old
     * links and gets none back.
     */
    fun updateLinks(items: List<LoyaltyCampaign>, catchExceptions: Boolean) = deleteLinksByLoyaltyCampaignIds(items, catchExceptions)
            .andThen(insertLinks(items, catchExceptions))
}
