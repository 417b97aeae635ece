/*
 * Turns one scanned string into a product for the current order and returns the variation, its
 * marking data and any weight model. handleScannerResult first checks whether the string is a
 * loyalty card number. It then looks the string up as a weight barcode, a plain barcode or a
 * stored data matrix, and as a last resort pulls an EAN out of a data matrix to find the product.
 * A code with marking data then passes a chain of Completable checks: subscription, ffd12Manager,
 * format, sold state, duplicates in the order, variation match and mrc. Newly created or
 * reweighted marking data is saved only after those checks complete, and outcomes other than a
 * product (a loyalty card, an unknown barcode, a rejected code) arrive as errors of the returned
 * Single.
 */
package ru.altevel.order.domain.usecase

import io.reactivex.Completable
import io.reactivex.Single
import java.math.BigDecimal
import java.math.RoundingMode
import java.sql.SQLException
import java.util.UUID
import javax.inject.Inject
import ru.altevel.account.domain.SubscriptionHelper
import ru.altevel.account.domain.model.Subscription
import ru.altevel.base.di.PerApp
import ru.altevel.base.presentation.ui.utils.Money
import ru.altevel.base.providers.IBuildInfoProvider
import ru.altevel.base.utils.Optional
import ru.altevel.base.utils.UuidUtil
import ru.altevel.base.utils.analytics.SigmaAnalytics
import ru.altevel.base.utils.extensions.isZero
import ru.altevel.base.utils.extensions.item
import ru.altevel.base.utils.extensions.timber
import ru.altevel.clients.data.CashBoxClientRepository
import ru.altevel.loyalty.data.db.model.LoyaltyCard
import ru.altevel.loyalty.data.repository.LoyaltyCardRepository
import ru.altevel.mainmenu.contract.IMainMenuScannerUseCase
import ru.altevel.mainmenu.data.db.model.MarkingData
import ru.altevel.mainmenu.data.db.model.ProductType
import ru.altevel.mainmenu.data.db.model.ProductUnit
import ru.altevel.mainmenu.data.db.model.ProductVariation
import ru.altevel.mainmenu.data.db.model.UnknownProductTypeException
import ru.altevel.mainmenu.data.repository.contract.IMenuRepository
import ru.altevel.mainmenu.domain.datamatrix.DataMatrixInteractor
import ru.altevel.mainmenu.domain.datamatrix.model.CheckMrcPriceResult
import ru.altevel.mainmenu.domain.datamatrix.model.CigarettesDataMatrixInfo
import ru.altevel.mainmenu.domain.datamatrix.model.IDataMatrixInfo
import ru.altevel.mainmenu.domain.datamatrix.model.MilkDataMatrixInfo
import ru.altevel.mainmenu.domain.datamatrix.model.UnknownDataMatrixInfo
import ru.altevel.mainmenu.domain.exceptions.CreateProductByBarcodeException
import ru.altevel.mainmenu.domain.exceptions.DataMatrixChildIsSoldException
import ru.altevel.mainmenu.domain.exceptions.DataMatrixEDOException
import ru.altevel.mainmenu.domain.exceptions.DataMatrixIsSoldException
import ru.altevel.mainmenu.domain.exceptions.DataMatrixWrongProductTypeException
import ru.altevel.mainmenu.domain.exceptions.LoyaltyCardBarcodeException
import ru.altevel.mainmenu.domain.exceptions.MultipleLoyaltyCardExistException
import ru.altevel.mainmenu.domain.exceptions.ProductNotFoundException
import ru.altevel.mainmenu.domain.exceptions.ScanBarcodeException
import ru.altevel.mainmenu.domain.exceptions.SubscriptionDataMatrixDisableException
import ru.altevel.mainmenu.domain.exceptions.TooManyBarcodesFoundException
import ru.altevel.mainmenu.domain.model.WeightBarcodeModel
import ru.altevel.mainmenu.domain.usecase.INewMenuUseCase
import ru.altevel.mainmenu.domain.usecase.WeightBarcodeUseCase
import ru.altevel.order.R
import ru.altevel.order.domain.IOrderManager
import ru.altevel.order.domain.model.DataMatrixProduct
import ru.altevel.settings.data.SettingsRepository

/**
 * Every constructor parameter is a val, so the class keeps no mutable state of its own. However,
 * the mrc check may rewrite price and mrc on the ProductVariation it is handed.
 */
@PerApp
class ScannerUseCase @Inject constructor(
    private val loyaltyCardRepository: LoyaltyCardRepository,
    private val menuUseCase: INewMenuUseCase,
    private val checkDataMatrixInOrderUseCase: CheckDataMatrixInOrderUseCase,
    private val checkBeerInLitresInOtherOrderItemUseCase: CheckBeerInLitresInOtherOrderItemUseCase,
    private val clientsRepository: CashBoxClientRepository,
    private val dataMatrixInteractor: DataMatrixInteractor,
    private val buildInfoProvider: IBuildInfoProvider,
    private val subscriptionHelper: SubscriptionHelper,
    private val menuRepository: IMenuRepository,
    private val settingsRepository: SettingsRepository,
    private val weightBarcodeUseCase: WeightBarcodeUseCase,
    private val ffd12Manager: FFD12UseCase,
    private val orderManager: IOrderManager
) : IMainMenuScannerUseCase {

    /**
     * mrcViewAction receives a title string resource and a warning string resource when an mrc
     * correction is applied. The emitted Triple carries one of three weight models: the scanned
     * weight barcode model for plain products, a model built from a weight inside a single data
     * matrix, or null for group codes and marked codes without weight.
     */
    override fun handleScannerResult(
        scannerData: String,
        mrcViewAction: ((Int, Int) -> Unit)
    ): Single<Triple<ProductVariation, MarkingData?, WeightBarcodeModel?>> {
        // Returns null for anything that is not a weight barcode; the result is also reused at the
        // very end for plain products.
        val weightBarcodeModel: WeightBarcodeModel? = weightBarcodeUseCase.parseWeightBarcode(scannerData)
        if (weightBarcodeModel != null) {
            SigmaAnalytics.scanWeightBarcode()
        }

        // A matching loyalty card ends the chain here with LoyaltyCardBarcodeException, so no
        // product search runs. Otherwise the same scanned string comes back as
        // emulatedProductCode.
        return checkIsLoyaltyCard(scannerData)
            .map { emulatedProductCode ->
                when {
                    weightBarcodeModel != null -> {
                        timber().i("Weight barcode was scanned: $emulatedProductCode")
                        try {
                            // A database failure in the vendor code lookup is reported as
                            // ProductNotFoundException instead of the raw SQLException.
                            menuUseCase.searchByVendorCode(weightBarcodeModel.vendorCode)
                        } catch (e: SQLException) {
                            timber().e(e)
                            throw ProductNotFoundException()
                        }
                    }
                    else -> {
                        timber().i("Searching barcodes with string $emulatedProductCode")
                        try {
                            // Searches with the raw scan, which equals emulatedProductCode
                            // whenever this step is reached.
                            menuUseCase.searchByBarcodes(scannerData)
                        } catch (e: SQLException) {
                            timber().e(e)
                            // A database failure here counts as no match, so the scan falls
                            // through to the data matrix search below.
                            emptyList()
                        }
                    }
                }
            }
            .flatMap { productVariations ->
                if (productVariations.isEmpty()) {
                    timber().i("No barcodes found, searching datamatrices with string $scannerData")
                    if (weightBarcodeUseCase.checkIsWeightBarcode(scannerData)) {
                        // A weight barcode that matched nothing emits Pair(null, null), because
                        // firstOrNull on an empty list is null. The data matrix search is skipped,
                        // and the next step lands in the unknown barcode branch.
                        Single.just(Pair<ProductVariation?, MarkingData?>(productVariations.firstOrNull(), null))
                    } else {
                        searchForDataMatrix(scannerData, null)
                    }

                } else {
                    // menuProduct must be non-null on every found variation, or !! throws. The set
                    // merges variations of one product, so two variations of the same product
                    // pass, while variations of two different products raise
                    // TooManyBarcodesFoundException.
                    val commonProducts = productVariations.map { it.menuProduct!! }.toSet()
                    timber().i("Found ${commonProducts.size} products")

                    if (commonProducts.size > 1) {
                        throw TooManyBarcodesFoundException(commonProducts.toList(), weightBarcodeModel, scannerData)
                    } else {
                        Single.just(Pair<ProductVariation?, MarkingData?>(productVariations.firstOrNull(), null))
                    }
                }
            }
            .flatMap { (variation, markingData) ->
                markingData?.quantity = null
                // Together with the line above, this clears quantity and units taken from stored
                // marking data. They are filled again further down only when the scanned code
                // carries a weight.
                markingData?.units = null
                when (variation) {
                    null -> {
                        // A plain barcode without a product leads to
                        // CreateProductByBarcodeException in two cases: product creation on the
                        // device is enabled by subscription and settings, or the subscription has
                        // expired and isKirgizia is false. Every other case ends in
                        // ProductNotFoundException. Anything that is not a plain barcode is tried
                        // as a data matrix whose EAN may name the product.
                        if (dataMatrixInteractor.checkIsBarcode(scannerData)) {
                            if (
                                !weightBarcodeUseCase.checkIsWeightBarcode(scannerData) &&
                                subscriptionHelper.isEnabled(Subscription.PRODUCTS_CREATION_ON_DEVICE) &&
                                settingsRepository.showCreateProductByBarcodeScan
                            ) {
                                timber().i("Unknown barcode, will try to create product by barcode")
                                throw CreateProductByBarcodeException(scannerData)
                            }
                            if (subscriptionHelper.isSubscriptionExpired() && !buildInfoProvider.isKirgizia) {
                                timber().i("will try to find product in r8g ")
                                throw CreateProductByBarcodeException(scannerData)
                            }
                            timber().i("Unknown barcode, will show warning message")
                            throw ProductNotFoundException()
                        } else {
                            tryToFindProductByBarcodeFromDataMatrix(scannerData)
                        }
                    }

                    else -> {
                        // Here the variation came from a barcode or a stored data matrix, so save
                        // is false. A weight parsed from the code is kept for the weight handling
                        // below.
                        val parsedDataMatrix = dataMatrixInteractor.parseDataMatrix(scannerData, variation.productType)
                        Single.just(
                            DataMatrixProduct(
                                variation,
                                markingData,
                                false,
                                parsedDataMatrix?.weight
                            )
                        )
                    }
                }
            }
            .flatMap {
                val productVariation = it.variation
                val markingData = it.markingData
                var needToInsertMarkingDataToDb = it.save
                // Rounds the price to two places for the mrc check, so 12.345 becomes 12.35, and a
                // missing price is compared as zero. The value is taken before checkDataMatrixMrc
                // can rewrite the variation's price.
                val currentPrice = productVariation.price?.setScale(2, RoundingMode.HALF_UP) ?: BigDecimal.ZERO

                // Must be set before the checks run, because checkDataMatrixFormat and
                // checkDataMatrixMrc parse realDataMatrix rather than the stored dataMatrix.
                markingData?.realDataMatrix = scannerData

                if (markingData == null) {
                    timber().i("No markingData found")
                    // No marking data means a plain barcode product, which is returned with the
                    // weight model parsed from the scan at the start.
                    return@flatMap Single.just(Triple(productVariation, markingData, weightBarcodeModel))
                } else {
                    timber().i("Found markingData, dataMatrix = " + markingData.dataMatrix + ", isSold = " + markingData.isSold + ", productVariationId = " + markingData.productVariationId)
                    // A code without children is checked on its own; a code with children is
                    // treated as a group and only its children are checked.
                    if (markingData.children.isNullOrEmpty()) {
                        val parsedWeight = it.weight
                        var parsedWeightModel: WeightBarcodeModel? = null
                        if (parsedWeight != null) {
                            markingData.quantity = it.weight
                            markingData.units = productVariation.productUnit?.shortName
                            // Splits the data matrix weight into whole and fractional digits. For
                            // example, 1.250 gives "1" and "250", because remainder yields 0.250
                            // and substring(2) drops the leading "0.".
                            parsedWeightModel = WeightBarcodeModel(
                                "",
                                parsedWeight.toInt().toString(),
                                parsedWeight.remainder(BigDecimal.ONE).toString().substring(2)
                            )
                            // Marking data that gained a weight differs from what is stored, so it
                            // is saved once the checks pass.
                            needToInsertMarkingDataToDb = true
                        }
                        runDataMatrixChecks(currentPrice, productVariation, markingData, mrcViewAction).andThen(
                            Single.defer {
                                if (needToInsertMarkingDataToDb) {
                                    dataMatrixInteractor.saveMarkingDataForVariation(markingData).map {
                                        Triple(productVariation, markingData, parsedWeightModel)
                                    }
                                } else {
                                    Single.just(Triple(productVariation, markingData, parsedWeightModel))
                                }
                            }
                        )
                    } else {
                        // For a group code the Triple always carries null as its weight model.
                        runDataMatrixChildrenChecks(
                            currentPrice,
                            productVariation,
                            markingData,
                            mrcViewAction
                        ).toSingleDefault(Triple(productVariation, markingData, null))
                    }
                }
            }
    }

    /**
     * Searches products by the EAN inside an unknown data matrix. If the product's marking rules
     * allow selling without documents, new marking data is created for the scanned code with save
     * set to true, so handleScannerResult stores it after the checks. Otherwise
     * DataMatrixEDOException is raised.
     */
    private fun tryToFindProductByBarcodeFromDataMatrix(scannerData: String): Single<DataMatrixProduct> {
        val parsedDataMatrix = dataMatrixInteractor.parseDataMatrix(scannerData, null)
        if (parsedDataMatrix.ean.isEmpty()) {
            timber().i("Unknown datamatrix, will ask to scan barcode")
            throw ScanBarcodeException()
        }
        val productVariations = menuUseCase.searchByBarcodes(parsedDataMatrix.ean)

        if (productVariations.isNullOrEmpty()) {
            timber().i("Unknown datamatrix, will ask to scan barcode")
            throw ScanBarcodeException()
        }


        // Applies the same one-product rule as handleScannerResult, here without a weight model.
        val commonProducts = productVariations.map { it.menuProduct!! }.toSet()
        timber().i("Found ${commonProducts.size} products")

        if (commonProducts.size > 1) {
            throw TooManyBarcodesFoundException(commonProducts.toList(), null, scannerData)
        } else {
            val variation = productVariations.first()
            // The found variation must have a productType, or !! throws before the marking rules
            // are requested.
            return dataMatrixInteractor.getMarkingRules(variation.productType!!)
                .map {
                    if (it.sellWithoutDocs) {
                        DataMatrixProduct(
                            variation,
                            dataMatrixInteractor.createMarkingDataForVariation(
                                scannerData,
                                variation.id,
                                variation.productType!!
                            ),
                            true,
                            parsedDataMatrix.weight
                        )
                    } else {
                        throw DataMatrixEDOException()
                    }
                }
        }
    }

    /**
     * Looks up stored marking data for the scan; for a group code the variation comes from the
     * first child. Any error, including a failed lookup, becomes Pair(null, null), which
     * handleScannerResult treats as no product found.
     */
    override fun searchForDataMatrix(
        scannerData: String,
        productType: ProductType?
    ): Single<Pair<ProductVariation?, MarkingData?>> {
        return dataMatrixInteractor.searchByDataMatrix(scannerData, productType)
            .map { markingData ->
                markingData.realDataMatrix = scannerData
                val variationId = if (markingData.children.isNullOrEmpty()) {
                    markingData.productVariationId
                } else {
                    markingData.children!!.first().productVariationId
                }
                val productVariation = menuRepository.queryProductVariationById(variationId, false)
                Pair<ProductVariation?, MarkingData?>(productVariation, markingData)
            }
            .onErrorReturn { Pair<ProductVariation?, MarkingData?>(null, null) }
    }

    /**
     * fromRunnable runs the check when the chain subscribes, not when it is built, so the thrown
     * exception reaches subscribers as onError; the other check helpers below work the same way.
     */
    private fun checkSubscriptionToDataMatrix(): Completable = Completable.fromRunnable {
        if (!dataMatrixInteractor.checkSubscriptionToDataMatrix()) {
            timber().i("checkSubscriptionToDataMatrix: cannot proceed with datamatrix because of current tariff")
            throw SubscriptionDataMatrixDisableException()
        }
    }

    private fun checkFfd12CanSellDataMatrix(): Completable = Completable.fromRunnable {
        // Any exception thrown by checkCanSellDataMatrixes becomes the error of this Completable.
        ffd12Manager.checkCanSellDataMatrixes()
    }

    private fun checkDataMatrixIsSold(markingData: MarkingData): Completable = Completable.fromRunnable {
        // A false result from checkDataMatrixIsSold is treated as already sold.
        if (!dataMatrixInteractor.checkDataMatrixIsSold(markingData)) {
            timber().i("datamatrix ${markingData.dataMatrix} is already sold")
            throw DataMatrixIsSoldException()
        }
    }

    private fun checkDataMatrixFormat(
        productVariation: ProductVariation,
        dataMatrix: String
    ): Completable = Completable.fromRunnable {
        val parsedDataMatrix = dataMatrixInteractor.parseDataMatrix(dataMatrix, productVariation.productType)
        // A null parse result passes this check. UnknownDataMatrixInfo, or a parsed type that
        // differs from the variation's type, fails it.
        when {
            parsedDataMatrix is UnknownDataMatrixInfo -> throw DataMatrixWrongProductTypeException()
            parsedDataMatrix != null -> {
                if (productVariation.productType != parsedDataMatrix.productType) {
                    throw DataMatrixWrongProductTypeException()
                }
                // Маркированное молоко: у штучного товара в коде не должно быть веса, у весового — вес не должен быть нулевым
                if (parsedDataMatrix is MilkDataMatrixInfo &&
                    productVariation.productType == ProductType.MILK &&
                    productVariation.isMarked
                ) {
                    if (productVariation.productUnit?.type != ProductUnit.ProductUnitType.WEIGHT &&
                        parsedDataMatrix._weight != null
                    ) {
                        throw DataMatrixWrongProductTypeException()
                    }
                    // A weighted variation whose code has no weight at all passes this rule; only
                    // an explicit zero weight fails.
                    if (productVariation.productUnit?.type == ProductUnit.ProductUnitType.WEIGHT &&
                        parsedDataMatrix._weight?.isZero() == true
                    ) {
                        throw DataMatrixWrongProductTypeException()
                    }
                }
            }
        }
    }

    private fun checkChildDataMatrixIsSold(markingData: MarkingData): Completable = Completable.fromRunnable {
        // Same test as checkDataMatrixIsSold, but raises the child-specific
        // DataMatrixChildIsSoldException.
        if (!dataMatrixInteractor.checkDataMatrixIsSold(markingData)) {
            timber().i("datamatrix ${markingData.dataMatrix} is already sold")
            throw DataMatrixChildIsSoldException()
        }
    }

    /**
     * Each child must be unsold and must not already be in the current order, checked in that
     * order.
     */
    private fun runDataMatrixChildCheck(markingData: MarkingData): Completable =
        checkChildDataMatrixIsSold(markingData)
            .andThen(checkIfDataMatrixIsAlreadyInOrder(markingData))

    /**
     * Only cigarette codes whose type is not ALTERNATIVE_TOBACCO are checked; all others complete
     * at once. On InvalidPrice the variation's price and mrc are overwritten with the correct
     * price and mrcViewAction shows a warning, and the chain then continues instead of failing.
     */
    private fun checkDataMatrixMrc(
        currentPrice: BigDecimal,
        productVariation: ProductVariation,
        dataMatrix: String,
        mrcViewAction: ((Int, Int) -> Unit)?
    ): Completable {
        val parsedDataMatrix = dataMatrixInteractor.parseDataMatrix(dataMatrix, productVariation.productType)
        return when {
            parsedDataMatrix is CigarettesDataMatrixInfo && productVariation.productType != ProductType.ALTERNATIVE_TOBACCO ->
                checkMrc(
                    currentPrice,
                    productVariation,
                    parsedDataMatrix
                )
                    .doOnSuccess { result ->
                        timber().i("checkMrc for productVariation: ${productVariation.id} is $result")
                        when (result) {
                            is CheckMrcPriceResult.InvalidPrice -> {
                                productVariation.price = result.correctPrice.value
                                productVariation.mrc = result.correctPrice.value
                                mrcViewAction?.invoke(R.string.warning_title_dialog, result.warningMessage)
                            }
                            else -> Unit
                        }
                    }
                    .ignoreElement()

            else -> Completable.complete()
        }
    }

    /**
     * Subscription and ffd12Manager checks run once, then each child goes through
     * runDataMatrixChildCheck; flatMapCompletable merges these and fails on the first error. The
     * mrc check reads only the first child's code and is deferred so it runs after all child
     * checks pass. Callers must pass non-empty children, or !! throws.
     */
    private fun runDataMatrixChildrenChecks(
        currentPrice: BigDecimal,
        productVariation: ProductVariation,
        markingData: MarkingData,
        mrcViewAction: ((Int, Int) -> Unit)?
    ): Completable = checkSubscriptionToDataMatrix()
        .andThen(checkFfd12CanSellDataMatrix())
        .toSingleDefault(markingData.children)
        .toObservable()
        .flatMapIterable { it }
        .flatMapCompletable { runDataMatrixChildCheck(it) }
        .andThen(Completable.defer {
            checkDataMatrixMrc(
                currentPrice,
                productVariation,
                markingData.children!!.first().dataMatrix,
                mrcViewAction
            )
        })

    /**
     * An UNKNOWN product type throws immediately rather than as an Rx error. Inside
     * handleScannerResult this still surfaces as an error of the Single, because it runs within
     * flatMap. Beer sold in litres takes a shorter chain.
     */
    override fun runDataMatrixChecks(
        currentPrice: BigDecimal,
        productVariation: ProductVariation,
        markingData: MarkingData,
        mrcViewAction: ((Int, Int) -> Unit)?
    ): Completable {
        timber().i("Running dataMatrix checks for dataMatrix ${markingData.dataMatrix}")
        if (productVariation.productType == ProductType.UNKNOWN) {
            throw UnknownProductTypeException()
        }
        return if (productVariation.isBeerInLitresItem()) {
            runBeerInLitresCheck(productVariation, markingData)
        } else {
            runFullDataMatrixChecks(currentPrice, productVariation, markingData, mrcViewAction)
        }
    }

    /**
     * Unlike the full chain, this skips the sold, already-in-order and mrc checks and instead
     * passes the marking data to checkBeerInLitresInOtherOrderItemUseCase.
     */
    private fun runBeerInLitresCheck(
        productVariation: ProductVariation,
        markingData: MarkingData,
    ): Completable {
        timber().i("[BEER FLOW] Running beer dataMatrix checks for dataMatrix ${markingData.dataMatrix}")
        return checkSubscriptionToDataMatrix()
            .andThen(checkFfd12CanSellDataMatrix())
            .andThen(checkDataMatrixFormat(productVariation, markingData.realDataMatrix))
            .andThen(checkBeerInLitresInOtherItem(markingData))
            .andThen(
                dataMatrixInteractor.checkDataMatrixProductVariation(
                    markingData.productVariationId,
                    productVariation.id
                )
            )
    }

    private fun checkBeerInLitresInOtherItem(
        markingData: MarkingData,
    ): Completable {
        timber().i("[BEER FLOW] checkBeerInLitresInOtherItem for: ${markingData.dataMatrix} ${markingData.productVariationId}")
        return checkBeerInLitresInOtherOrderItemUseCase.invoke(markingData)
    }

    /**
     * Checks run in this order and stop at the first error. The variation match Completable is
     * obtained when the chain is built, while the mrc check is wrapped in defer so the code is
     * parsed only after every earlier check has passed.
     */
    private fun runFullDataMatrixChecks(
        currentPrice: BigDecimal,
        productVariation: ProductVariation,
        markingData: MarkingData,
        mrcViewAction: ((Int, Int) -> Unit)?
    ): Completable {
        timber().i("Running full dataMatrix checks for dataMatrix ${markingData.dataMatrix}")
        return checkSubscriptionToDataMatrix()
            .andThen(checkFfd12CanSellDataMatrix())
            .andThen(checkDataMatrixFormat(productVariation, markingData.realDataMatrix))
            .andThen(checkDataMatrixIsSold(markingData))
            .andThen(checkIfDataMatrixIsAlreadyInOrder(markingData))
            .andThen(
                dataMatrixInteractor.checkDataMatrixProductVariation(
                    markingData.productVariationId,
                    productVariation.id
                )
            )
            .andThen(
                Completable.defer {
                    checkDataMatrixMrc(
                        currentPrice,
                        productVariation,
                        markingData.realDataMatrix,
                        mrcViewAction
                    )
                }
            )
    }

    /**
     * Zero cards pass the barcode on unchanged, exactly one card is attached to the current order,
     * and more than one raises MultipleLoyaltyCardExistException.
     */
    private fun checkIsLoyaltyCard(barcode: String): Single<String> = Single.fromCallable<Optional<LoyaltyCard>> {
        val loyaltyCards = loyaltyCardRepository.queryLoyaltyCardsByNumber(barcode)
        timber().i("checkIsLoyaltyCard, barcode = $barcode, cards = $loyaltyCards")
        when {
            loyaltyCards.isEmpty() -> Optional.None
            loyaltyCards.size == 1 -> Optional.Some(loyaltyCards.first())
            else -> throw MultipleLoyaltyCardExistException(barcode)
        }
    }.flatMap {
        it.item?.let { loyaltyCard ->
            addLoyaltyCardToCurrentOrder(loyaltyCard, barcode).toSingleDefault(barcode)
        } ?: Single.just(barcode)
    }

    /**
     * Always ends in LoyaltyCardBarcodeException after the card is set, so the scan is never
     * handled as a product. NIL_UUID is sent as the client id when the card has no clientId or the
     * lookup returns no client.
     */
    private fun addLoyaltyCardToCurrentOrder(loyaltyCard: LoyaltyCard, barcode: String): Completable = Single.fromCallable<UUID> {
        loyaltyCard.clientId
            ?.let { clientId -> clientsRepository.queryCashBoxClientById(clientId) }
            ?.id
            ?: UuidUtil.NIL_UUID
    }
        .flatMapCompletable {
            orderManager.setLoyaltyCardForCurrentOrderAndSavePrice(it, loyaltyCard.id)
        }
        .andThen(Completable.error(LoyaltyCardBarcodeException(barcode)))

    /**
     * Delegates the duplicate test for the current order to checkDataMatrixInOrderUseCase; any
     * error it returns stops the check chain.
     */
    private fun checkIfDataMatrixIsAlreadyInOrder(markingData: MarkingData): Completable {
        timber().i("checkIfDataMatrixIsAlreadyInOrder for: ${markingData.dataMatrix} ${markingData.productVariationId}")
        return checkDataMatrixInOrderUseCase.checkDatamatrixesInOrder(markingData)
    }

    private fun checkMrc(
        currentPrice: BigDecimal,
        productVariation: ProductVariation,
        parsedDataMatrix: IDataMatrixInfo
    ): Single<CheckMrcPriceResult> {
        // isTransport builds skip the mrc comparison and always report the price as correct;
        // otherwise productType must be non-null, or !! throws.
        return if (!buildInfoProvider.isTransport) {
            dataMatrixInteractor.checkMrc(currentPrice, productVariation.productType!!, parsedDataMatrix)
        } else {
            Single.just(CheckMrcPriceResult.PriceCorrect)
        }
    }

    /**
     * Pure delegation to the interactor; handleScannerResult does not call it.
     */
    override fun validateMrc(price: Money, maxRetailPrice: Money?) =
        dataMatrixInteractor.validateMrc(price, maxRetailPrice)
}
