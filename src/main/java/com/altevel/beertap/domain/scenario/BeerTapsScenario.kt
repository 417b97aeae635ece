/*
 * Builds BeerTapItemVM rows for beer taps by joining taps, marking data and product variations
 * from three repositories. Each public method starts from one repository's Single and maps every
 * tap or marking through a private mapTo overload. Those overloads make blocking calls to the
 * other repositories inside the map step, so the work runs on whatever thread the Single is
 * subscribed on. The current sell point id is read from preferences once for every tap checked.
 */
package com.altevel.beertap.domain.scenario

import com.altevel.beertap.data.db.model.BeerTap
import com.altevel.beertap.domain.IBeerTapRepository
import com.altevel.beertap.domain.model.BeerTapItemVM
import io.reactivex.Single
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.UUID
import javax.inject.Inject
import ru.altevel.base.data.prefs.SellPointPreferencesHelper
import ru.altevel.base.utils.Optional
import ru.altevel.base.utils.extensions.item
import ru.altevel.mainmenu.data.db.model.MarkingData
import ru.altevel.mainmenu.data.repository.contract.IMarkingDataRepository
import ru.altevel.mainmenu.data.repository.contract.IProductVariationRepository

class BeerTapsScenario @Inject constructor(
    private val repository: IBeerTapRepository,
    private val productVariationRepository: IProductVariationRepository,
    private val markingDataRepository: IMarkingDataRepository,
    private val sellPointPreferencesHelper: SellPointPreferencesHelper
) {

    /**
     * Deleted taps and taps of other sell points are dropped before mapping, so lookups run only
     * for the taps that are kept. Sorting happens last, on the mapped tapName, and sortedBy puts
     * null names first.
     */
    fun getAll(): Single<List<BeerTapItemVM>> =
        repository.getAll()
            .map { it.filter { !it.isDeleted } }
            .map { it.filter { it.sellPointId == sellPointPreferencesHelper.getSellPointId() } }
            .map { it.map { beerTap -> mapTo(beerTap) } }
            .map { it.sortedBy { it.tapName } }

    /**
     * A tap counts as empty when no variation was resolved, either because it has no marking data
     * or because its variation lookup found nothing.
     */
    fun getAllEmptyTaps(): Single<List<BeerTapItemVM>> {
        return getAll().map {
            it.filter { it.variation == null }
        }
    }

    /**
     * Unlike getAll, this applies no deleted or sell point filter.
     */
    fun getById(id: UUID): Single<Optional<BeerTapItemVM>> =
        repository.get(id)
            .map {
                val beerTap = it.item
                if (beerTap != null) {
                    Optional.Some(mapTo(beerTap))
                } else Optional.None
            }

    /**
     * Markings without a tapId are dropped first, because mapTo(MarkingData) asserts tapId is
     * non-null. Each row's id is the tap id, and tapName is null if that tap is not found.
     */
    fun getBeerTapsByVariationId(productVariationId: UUID): Single<List<BeerTapItemVM>> =
        markingDataRepository.findByProductVariationId(productVariationId)
            .map { markingData ->
                val markingDataWithTap = markingData.filter { it.tapId != null }
                markingDataWithTap.map { mapTo(it) }
            }

    private fun mapTo(markingData: MarkingData): BeerTapItemVM {
        val productVariation =
            productVariationRepository.get(markingData.productVariationId).blockingGet().item
        val tapId = markingData.tapId!!
        val beerTap = repository.blockingGet(tapId)
        val validTill = getValidTill(markingData)
        return BeerTapItemVM(
            tapId,
            beerTap?.name,
            markingData.initialQuantity,
            markingData.remainder,
            validTill = validTill,
            markingData,
            productVariation
        )
    }

    /**
     * Looks up the marking by tap id and then its variation. With no marking, capacity, remainder,
     * validTill and variation all stay null.
     */
    private fun mapTo(beerTap: BeerTap): BeerTapItemVM {
        val markingData = markingDataRepository.findByBeerTapId(beerTap.id).blockingGet().item
        val productVariation =
            markingData?.let {
                productVariationRepository.get(it.productVariationId).blockingGet().item
            }
        val validTill = getValidTill(markingData)
        return BeerTapItemVM(
            beerTap.id,
            beerTap.name,
            markingData?.initialQuantity,
            markingData?.remainder,
            validTill,
            markingData,
            productVariation
        )
    }

    /**
     * Returns null when either the marking or its validUntil is null. Otherwise it formats the
     * date as day, month and four-digit year joined by dots, using a new formatter on each call.
     */
    private fun getValidTill(beerMarking: MarkingData?): String? {
        return beerMarking?.validUntil?.let {
            val sdf = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
            sdf.format(it)
        }
    }

}
