/*
 * Turns scanned DataMatrix marking codes into product data and checks whether they can be sold.
 * For each product format it picks a parser, strips the crypto tail, looks the code up, and
 * validates the price and sold state. Parsing and stripping follow the same pattern: when a
 * product type is given, that type's parser is tried first; with no type, or when it does not
 * match, the parsers are probed in a fixed order. searchByDataMatrix sends the repository both the
 * raw code and a stripped form. It then rewrites the stripped code on the returned record, using
 * the product variation found through menuRepository. Price checks go through checkMrc, which
 * reads the marking rules before calling validateMrc.
 */
package ru.altevel.mainmenu.domain.datamatrix

import io.reactivex.Completable
import io.reactivex.Single
import java.math.BigDecimal
import java.util.UUID
import javax.inject.Inject
import ru.altevel.account.domain.SubscriptionHelper
import ru.altevel.account.domain.model.Subscription
import ru.altevel.base.domain.helpers.IFeatureHelper
import ru.altevel.base.domain.model.FeatureToggle
import ru.altevel.base.presentation.ui.utils.Money
import ru.altevel.base.utils.analytics.SigmaAnalytics
import ru.altevel.base.utils.extensions.timber
import ru.altevel.mainmenu.R
import ru.altevel.mainmenu.data.db.model.MarkingData
import ru.altevel.mainmenu.data.db.model.MarkingRules
import ru.altevel.mainmenu.data.db.model.ProductType
import ru.altevel.mainmenu.data.repository.contract.IMarkingDataRepository
import ru.altevel.mainmenu.data.repository.contract.IMarkingRulesRepository
import ru.altevel.mainmenu.data.repository.contract.IMenuRepository
import ru.altevel.mainmenu.domain.datamatrix.model.CheckMrcPriceResult
import ru.altevel.mainmenu.domain.datamatrix.model.IDataMatrixInfo
import ru.altevel.mainmenu.domain.datamatrix.model.UnknownDataMatrixInfo
import ru.altevel.mainmenu.domain.datamatrix.parsers.AltTobaccoDataMatrixParser
import ru.altevel.mainmenu.domain.datamatrix.parsers.AntisepticDataMatrixParser
import ru.altevel.mainmenu.domain.datamatrix.parsers.BeerDataMatrixParser
import ru.altevel.mainmenu.domain.datamatrix.parsers.BioDataMatrixParser
import ru.altevel.mainmenu.domain.datamatrix.parsers.CigarettesBlockDataMatrixParser
import ru.altevel.mainmenu.domain.datamatrix.parsers.CigarettesDataMatrixParser
import ru.altevel.mainmenu.domain.datamatrix.parsers.FurDataMatrixParser
import ru.altevel.mainmenu.domain.datamatrix.parsers.LightIndustryDataMatrixParser
import ru.altevel.mainmenu.domain.datamatrix.parsers.MilkDataMatrixParser
import ru.altevel.mainmenu.domain.datamatrix.parsers.NcpDataMatrixParser
import ru.altevel.mainmenu.domain.datamatrix.parsers.PerfumeryDataMatrixParser
import ru.altevel.mainmenu.domain.datamatrix.parsers.PhotoEquipmentDataMatrixParser
import ru.altevel.mainmenu.domain.datamatrix.parsers.ShoesDataMatrixParser
import ru.altevel.mainmenu.domain.datamatrix.parsers.SoftDrinksDataMatrixParser
import ru.altevel.mainmenu.domain.datamatrix.parsers.TiresDataMatrixParser
import ru.altevel.mainmenu.domain.datamatrix.parsers.WaterDataMatrixParser
import ru.altevel.mainmenu.domain.exceptions.DataMatrixWrongProductTypeException
import ru.altevel.mainmenu.domain.usecase.INewMenuUseCase

/**
 * Injects one parser per marking format, with two for tobacco (single pack and block). It also
 * takes the repositories for marking codes, marking rules and menu variations, plus the feature
 * and subscription helpers used by the sale checks.
 */
class DataMatrixInteractor @Inject constructor(
    val menuUseCase: INewMenuUseCase,
    private val cigarettesParser: CigarettesDataMatrixParser,
    private val cigarettesBlockParser: CigarettesBlockDataMatrixParser,
    private val shoesParser: ShoesDataMatrixParser,
    private val milkParser: MilkDataMatrixParser,
    private val altTobaccoParser: AltTobaccoDataMatrixParser,
    private val lightIndustryParser: LightIndustryDataMatrixParser,
    private val perfumeryParser: PerfumeryDataMatrixParser,
    private val photoEquipmentParser: PhotoEquipmentDataMatrixParser,
    private val tiresParser: TiresDataMatrixParser,
    private val waterParser: WaterDataMatrixParser,
    private val beerParser: BeerDataMatrixParser,
    private val furParser: FurDataMatrixParser,
    private val ncpParser: NcpDataMatrixParser,
    private val softDrinksDMParser: SoftDrinksDataMatrixParser,
    private val bioParser: BioDataMatrixParser,
    private val antisepticParser: AntisepticDataMatrixParser,
    private val dataMatrixRepo: IMarkingDataRepository,
    private val dataRulesRepo: IMarkingRulesRepository,
    private val featureHelper: IFeatureHelper,
    internal val menuRepository: IMenuRepository,
    private val subscriptionHelper: SubscriptionHelper
) {

    /**
     * Emits the stored marking record for a scanned code. With a known product type, only the
     * type-specific stripped form is computed. With no type, only the shortest stripped form any
     * parser produces is computed. So the repository gets the raw code plus exactly one candidate
     * key, and null in place of the other.
     */
    fun searchByDataMatrix(dataMatrix: String, productType: ProductType?): Single<MarkingData> {
        val strippedDatamatrix = productType?.let {
            getDataMatrixWithoutCryptoTail(dataMatrix, it)
        }
        val minStrippedDatamatrix = if (productType == null) {
            getShortestDataMatrixWithoutCryptoTail(dataMatrix)
        } else {
            null
        }
        // The map step mutates and re-emits the same MarkingData object, replacing its code with a
        // stripped form so later steps work with codes that have no crypto tail.
        return dataMatrixRepo.find(dataMatrix, strippedDatamatrix, minStrippedDatamatrix)
            .map { markingData ->
                if (markingData.children.isNullOrEmpty()) {
                    if (productType != null) {
                        // Non-null here because strippedDatamatrix is computed whenever
                        // productType is non-null.
                        markingData.dataMatrix = strippedDatamatrix!!
                    } else {
                        // With no type given, the type comes from the record's own variation. If
                        // the record has no variation id, or the lookup returns null, the code
                        // stays as the repository returned it.
                        val productVariationId = markingData.productVariationId
                        val productVariation = productVariationId?.let {
                            menuRepository.queryProductVariationById(productVariationId, false)
                        }
                        if (productVariation != null) {
                            markingData.dataMatrix = getDataMatrixWithoutCryptoTail(
                                dataMatrix, productVariation.productType
                            )
                        }
                    }
                } else {
                    // A record with children is treated as an aggregate and takes the variation of
                    // its first child. A null child variation id or a null lookup result throws
                    // inside map, so the Single emits an error.
                    markingData.children!!.firstOrNull()?.let {
                        markingData.productVariationId =
                            it.productVariationId?.let { productVariationId ->
                                menuRepository.queryProductVariationById(productVariationId, false)
                            }?.id!!

                        // Children are always stripped with the tobacco rules, which try the block
                        // format, then the single pack, then fall back to format detection.
                        markingData.children?.forEach { data ->
                            data.dataMatrix =
                                getDataMatrixWithoutCryptoTail(data.dataMatrix, ProductType.TOBACCO)
                        }
                    }
                }
                markingData
            }
    }

    /**
     * True only when the marking disposal subscription is enabled.
     */
    fun checkSubscriptionToDataMatrix(): Boolean = subscriptionHelper.isEnabled(Subscription.MARKING_DISPOSAL)

    /**
     * Passes straight to the rules repository; checkMrc reads the same rules to decide whether the
     * price limit applies.
     */
    fun getMarkingRules(productType: ProductType): Single<MarkingRules> {
        return dataRulesRepo.getRulesForProductType(productType)
    }

    /**
     * Returns true when the code may be sold. The sold flag is honoured only when both the
     * validation toggle and the unique-marking subscription are on; in that case an already sold
     * code gives false.
     */
    fun checkDataMatrixIsSold(markingData: MarkingData): Boolean {
        timber().i("checkDataMatrixIsSold for markingData ${markingData.id}")
        return if (
            featureHelper.isFeatureEnable(FeatureToggle.IS_DATA_MATRIX_SOLD_VALIDATION_ENABLED)
            && subscriptionHelper.isEnabled(Subscription.MARKING_UNIQUE)
        ) {
            !markingData.isSold
        } else {
            timber().i("data matrix sold validation disabled")
            // With validation off, the record is also mutated: its sold flag is cleared, so
            // callers holding this object see it as unsold, and the check passes.
            markingData.isSold = false
            true
        }
    }

    fun checkMrc(
        currentPrice: BigDecimal,
        productType: ProductType,
        dataMatrix: IDataMatrixInfo
    ): Single<CheckMrcPriceResult> {
        // Rules are fetched on each call. A null sellByMaxFixedPrice counts as off, and a
        // repository error reaches the subscriber unchanged.
        return dataRulesRepo.getRulesForProductType(productType).flatMap { markingRules ->
            if (markingRules.sellByMaxFixedPrice == true) {
                val price: Money = Money.create(currentPrice)
                // A code with no maximum retail price gives a null limit, which validateMrc
                // accepts as correct.
                val maxRetailPrice: Money? = dataMatrix.maxRetailPrice?.let {
                    Money.create(it)
                }
                // validateMrc runs synchronously inside flatMap, so its analytics event fires when
                // the rules arrive, not when the result is consumed.
                Single.just(validateMrc(price, maxRetailPrice))
            } else {
                Single.just<CheckMrcPriceResult>(CheckMrcPriceResult.PriceCorrect)
            }
        }
    }

    fun checkDataMatrixProductVariation(
        dataMatrixVariationId: UUID,
        productVariationId: UUID
    ): Completable {
        // The comparison runs on subscription, not when the Completable is built. A mismatch ends
        // it with DataMatrixWrongProductTypeException instead of completing.
        return Completable.fromRunnable {
            if (dataMatrixVariationId != productVariationId) {
                throw DataMatrixWrongProductTypeException()
            }
        }
    }

    fun checkIsBarcode(string: String): Boolean {
        // matches tests the whole string, so only a non-empty run of ASCII digits counts:
        // 4601234567890 is a barcode, while an empty string or 46-01 is not.
        return string.matches(Regex("[0-9]+"))
    }

    fun createMarkingDataForVariation(
        dataMatrix: String,
        productVariationId: UUID,
        productType: ProductType
    ): MarkingData {
        // The stripped code becomes the record's dataMatrix and the raw scan is passed as the last
        // argument, so both forms stay on the new record.
        val dataMatrixWithoutCryptoTail = getDataMatrixWithoutCryptoTail(dataMatrix, productType)
        return MarkingData(
            dataMatrixWithoutCryptoTail, // dataMatrix
            false, // isSold
            productVariationId, // productVariationId
            productType.name,
            null,
            null,
            null,
            dataMatrix
        )
    }

    /**
     * Wraps the record in a Single as is; nothing is written to a repository here.
     */
    fun saveMarkingDataForVariation(markingData: MarkingData): Single<MarkingData> = Single.just(markingData)

    /**
     * Checks a price against the maximum retail price in order and returns at the first failure; a
     * null limit skips every check. A zero limit reports the entered price and fires an analytics
     * event. Otherwise, with a limit of 150: a price of 0 or less returns 150 with the zero-price
     * message, 200 returns 150 as too high, 120 returns 150 as too low, and only exactly 150
     * reaches PriceCorrect.
     */
    fun validateMrc(price: Money, maxRetailPrice: Money?): CheckMrcPriceResult {
        maxRetailPrice?.also {
            if (it == Money.zero()) {
                SigmaAnalytics.mrc0AddToOrder()
                return CheckMrcPriceResult.InvalidPrice(price, R.string.price_zero_mrp)
            }

            if (price <= Money.zero()) {
                return CheckMrcPriceResult.InvalidPrice(it, R.string.price_is_zero_put_mrp)
            }

            if (price > it) {
                return CheckMrcPriceResult.InvalidPrice(it, R.string.too_high_price_changed_to_mrp)
            }

            if (price < it * 1) {
                return CheckMrcPriceResult.InvalidPrice(it, R.string.too_low_price_changed_to_mrp)
            }
        }
        return CheckMrcPriceResult.PriceCorrect
    }

    /**
     * Parses in two stages. First only the parser for the given type is tried, and only if it
     * matches. If that yields null, the code is probed against every parser in a fixed order and
     * the first match wins, with UnknownDataMatrixInfo as the last resort. Null comes from no
     * type, a type without a branch here such as OTHER, or a code that does not match.
     */
    fun parseDataMatrix(dataMatrixString: String, productType: ProductType?): IDataMatrixInfo {
        return (if (productType == ProductType.ALTERNATIVE_TOBACCO
            && altTobaccoParser.matches(dataMatrixString)
        ) {
            altTobaccoParser.parse(dataMatrixString)
        } else if (productType == ProductType.TIRES && tiresParser.matches(dataMatrixString)) {
            tiresParser.parse(dataMatrixString)
        } else if (productType == ProductType.PERFUMERY
            && perfumeryParser.matches(dataMatrixString)
        ) {
            perfumeryParser.parse(dataMatrixString)
        } else if (productType == ProductType.LIGHT_INDUSTRY
            && lightIndustryParser.matches(dataMatrixString)
        ) {
            lightIndustryParser.parse(dataMatrixString)
        } else if (productType == ProductType.PHOTO_EQUIPMENT
            && photoEquipmentParser.matches(dataMatrixString)
        ) {
            photoEquipmentParser.parse(dataMatrixString)
        } else if (productType == ProductType.MILK && milkParser.matches(dataMatrixString)) {
            milkParser.parse(dataMatrixString)
        } else if (productType == ProductType.WATER && waterParser.matches(dataMatrixString)) {
            waterParser.parse(dataMatrixString)
        } else if (productType == ProductType.BEER && beerParser.matches(dataMatrixString)) {
            beerParser.parse(dataMatrixString)
        } else if (productType == ProductType.TOBACCO) {
            if (cigarettesBlockParser.matches(dataMatrixString)) {
                cigarettesBlockParser.parse(dataMatrixString)
            } else if (cigarettesParser.matches(dataMatrixString)) {
                cigarettesParser.parse(dataMatrixString)
            } else {
                null
            }
        } else if (productType == ProductType.SHOES && shoesParser.matches(dataMatrixString)) {
            shoesParser.parse(dataMatrixString)
        } else if (productType == ProductType.FUR && furParser.matches(dataMatrixString)) {
            furParser.parse(dataMatrixString)
        } else if (productType == ProductType.NCP && ncpParser.matches(dataMatrixString)) {
            ncpParser.parse(dataMatrixString)
        } else if (productType == ProductType.SOFT_DRINKS && softDrinksDMParser.matches(dataMatrixString)) {
            softDrinksDMParser.parse(dataMatrixString)
        } else if (productType == ProductType.BIO && bioParser.matches(dataMatrixString)) {
            bioParser.parse(dataMatrixString)
        } else if (productType == ProductType.ANTISEPTIC
            && antisepticParser.matches(dataMatrixString)
        ) {
            antisepticParser.parse(dataMatrixString)
        } else {
            null
        }) ?: when {
            shoesParser.matches(dataMatrixString) -> shoesParser.parse(dataMatrixString)
            milkParser.matches(dataMatrixString) -> milkParser.parse(dataMatrixString)
            cigarettesBlockParser.matches(dataMatrixString) ->
                cigarettesBlockParser.parse(dataMatrixString)
            cigarettesParser.matches(dataMatrixString) -> cigarettesParser.parse(dataMatrixString)
            ncpParser.matches(dataMatrixString) -> ncpParser.parse(dataMatrixString)
            altTobaccoParser.matches(dataMatrixString) -> altTobaccoParser.parse(dataMatrixString)
            lightIndustryParser.matches(dataMatrixString) ->
                lightIndustryParser.parse(dataMatrixString)
            perfumeryParser.matches(dataMatrixString) -> perfumeryParser.parse(dataMatrixString)
            photoEquipmentParser.matches(dataMatrixString) ->
                photoEquipmentParser.parse(dataMatrixString)
            tiresParser.matches(dataMatrixString) -> tiresParser.parse(dataMatrixString)
            waterParser.matches(dataMatrixString) -> waterParser.parse(dataMatrixString)
            beerParser.matches(dataMatrixString) -> beerParser.parse(dataMatrixString)
            furParser.matches(dataMatrixString) -> furParser.parse(dataMatrixString)
            softDrinksDMParser.matches(dataMatrixString) -> softDrinksDMParser.parse(dataMatrixString)
            bioParser.matches(dataMatrixString) -> bioParser.parse(dataMatrixString)
            antisepticParser.matches(dataMatrixString) -> antisepticParser.parse(dataMatrixString)
            else -> UnknownDataMatrixInfo()
        }
    }

    /**
     * Returns the code without its crypto tail. A known type goes straight to its parser's
     * stripping with no matches check, and OTHER returns the code unchanged. Tobacco matching
     * neither tobacco format, a null type and types with no branch fall through to detection
     * below.
     */
    fun getDataMatrixWithoutCryptoTail(dataMatrix: String, productType: ProductType?): String {
        when (productType) {
            ProductType.NCP -> return ncpParser.getWithoutCryptoTail(dataMatrix)
            ProductType.ALTERNATIVE_TOBACCO -> {
                return altTobaccoParser.getWithoutCryptoTail(dataMatrix)
            }
            ProductType.TIRES -> return tiresParser.getWithoutCryptoTail(dataMatrix)
            ProductType.PERFUMERY -> return perfumeryParser.getWithoutCryptoTail(dataMatrix)
            ProductType.LIGHT_INDUSTRY -> {
                return lightIndustryParser.getWithoutCryptoTail(dataMatrix)
            }
            ProductType.PHOTO_EQUIPMENT -> {
                return photoEquipmentParser.getWithoutCryptoTail(dataMatrix)
            }
            ProductType.MILK -> return milkParser.getWithoutCryptoTail(dataMatrix)
            ProductType.SHOES -> return shoesParser.getWithoutCryptoTail(dataMatrix)
            ProductType.WATER -> return waterParser.getWithoutCryptoTail(dataMatrix)
            ProductType.BEER -> return beerParser.getWithoutCryptoTail(dataMatrix)
            ProductType.TOBACCO -> {
                // The block format is checked first because a block code is tried before a
                // single-pack code everywhere in this class.
                if (cigarettesBlockParser.matches(dataMatrix)) {
                    return cigarettesBlockParser.getWithoutCryptoTail(dataMatrix)
                } else if (cigarettesParser.matches(dataMatrix)) {
                    return cigarettesParser.getWithoutCryptoTail(dataMatrix)
                }
            }
            ProductType.FUR -> return furParser.getWithoutCryptoTail(dataMatrix)
            ProductType.SOFT_DRINKS -> return softDrinksDMParser.getWithoutCryptoTail(dataMatrix)
            ProductType.BIO -> return bioParser.getWithoutCryptoTail(dataMatrix)
            ProductType.ANTISEPTIC -> return antisepticParser.getWithoutCryptoTail(dataMatrix)
            ProductType.OTHER -> return dataMatrix
            else -> Unit
        }

        // Detection returns the input as is when none of the listed parsers matches.
        var result = dataMatrix

        if (cigarettesBlockParser.matches(dataMatrix)) {
            result = cigarettesBlockParser.getWithoutCryptoTail(dataMatrix)
        } else if (cigarettesParser.matches(dataMatrix)) {
            result = cigarettesParser.getWithoutCryptoTail(dataMatrix)
        } else if (ncpParser.matches(dataMatrix)) {
            result = ncpParser.getWithoutCryptoTail(dataMatrix)
        } else if (shoesParser.matches(dataMatrix)) {
            result = shoesParser.getWithoutCryptoTail(dataMatrix)
        } else if (milkParser.matches(dataMatrix)) {
            result = milkParser.getWithoutCryptoTail(dataMatrix)
        } else if (altTobaccoParser.matches(dataMatrix)) {
            result = altTobaccoParser.getWithoutCryptoTail(dataMatrix)
        } else if (lightIndustryParser.matches(dataMatrix)) {
            result = lightIndustryParser.getWithoutCryptoTail(dataMatrix)
        } else if (perfumeryParser.matches(dataMatrix)) {
            result = perfumeryParser.getWithoutCryptoTail(dataMatrix)
        } else if (photoEquipmentParser.matches(dataMatrix)) {
            result = photoEquipmentParser.getWithoutCryptoTail(dataMatrix)
        } else if (tiresParser.matches(dataMatrix)) {
            result = tiresParser.getWithoutCryptoTail(dataMatrix)
        } else if (waterParser.matches(dataMatrix)) {
            result = waterParser.getWithoutCryptoTail(dataMatrix)
        } else if (beerParser.matches(dataMatrix)) {
            result = beerParser.getWithoutCryptoTail(dataMatrix)
        } else if (furParser.matches(dataMatrix)) {
            result = furParser.getWithoutCryptoTail(dataMatrix)
        } else if (softDrinksDMParser.matches(dataMatrix)) {
            result = softDrinksDMParser.getWithoutCryptoTail(dataMatrix)
        }

        return result
    }

    /**
     * Collects the stripped form from every parser whose format matches and returns the shortest.
     * A code that fits several formats is thus reduced as far as any of them allows: candidates of
     * length 25 and 31 give the 25 one. Ties keep the earlier entry, and with no match the code is
     * returned whole.
     */
    private fun getShortestDataMatrixWithoutCryptoTail(dataMatrix: String): String {
        val strings = mutableListOf<String>()
        if (cigarettesParser.matches(dataMatrix)) {
            // для сигарет хвост обрезается полностью
            val withoutCryptoTailAtAll = cigarettesParser.getWithoutCryptoTailAtAll(dataMatrix)
            strings.add(withoutCryptoTailAtAll)
        }
        if (cigarettesBlockParser.uncheckedMatches(dataMatrix)) {
            strings.add(cigarettesBlockParser.getWithoutCryptoTail(dataMatrix))
        }
        if (ncpParser.matches(dataMatrix)) {
            strings.add(ncpParser.getWithoutCryptoTail(dataMatrix))
        }
        if (milkParser.matches(dataMatrix)) {
            strings.add(milkParser.getWithoutCryptoTail(dataMatrix))
        }
        if (shoesParser.matches(dataMatrix)) {
            strings.add(shoesParser.getWithoutCryptoTail(dataMatrix))
        }
        if (altTobaccoParser.matches(dataMatrix)) {
            strings.add(altTobaccoParser.getWithoutCryptoTail(dataMatrix))
        }
        if (lightIndustryParser.matches(dataMatrix)) {
            strings.add(lightIndustryParser.getWithoutCryptoTail(dataMatrix))
        }
        if (perfumeryParser.matches(dataMatrix)) {
            strings.add(perfumeryParser.getWithoutCryptoTail(dataMatrix))
        }
        if (photoEquipmentParser.matches(dataMatrix)) {
            strings.add(photoEquipmentParser.getWithoutCryptoTail(dataMatrix))
        }
        if (tiresParser.matches(dataMatrix)) {
            strings.add(tiresParser.getWithoutCryptoTail(dataMatrix))
        }
        if (waterParser.matches(dataMatrix)) {
            strings.add(waterParser.getWithoutCryptoTail(dataMatrix))
        }
        if (beerParser.matches(dataMatrix)) {
            strings.add(beerParser.getWithoutCryptoTail(dataMatrix))
        }
        if (furParser.matches(dataMatrix)) {
            strings.add(furParser.getWithoutCryptoTail(dataMatrix))
        }
        if (softDrinksDMParser.matches(dataMatrix)) {
            strings.add(softDrinksDMParser.getWithoutCryptoTail(dataMatrix))
        }
        // minByOrNull returns null only for an empty list, which is the case where no parser
        // matched.
        return strings.minByOrNull { it.length } ?: dataMatrix
    }
}

private const val MINIMAL_COST_OF_MRC = 1
