/*
 * Turns payment details, services, order items, workshop items and correction products into
 * printer receipt entities. Each create overload collects a name with modifier text, unit cost,
 * quantity, discount, VAT section, supplier data and measurement unit, then passes them to
 * generateReceiptItems. That method spreads a discount over at most two fiscal lines so the totals
 * match to the kopeck, and it appends a non-fiscal modifiers line. Marking codes are sent as
 * nomenclature codes when isNewFFd is false and as IMC parameters when it is true.
 */
package ru.altevel.payment.domain.usecase

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.UUID
import javax.inject.Inject
import ru.zenlalio.print.lib.data.model.AgentInfo
import ru.zenlalio.print.lib.data.model.BaseEntity
import ru.zenlalio.print.lib.data.model.ImcParams
import ru.zenlalio.print.lib.data.model.ImcParamsHolder
import ru.zenlalio.print.lib.data.model.InfoCheckResult
import ru.zenlalio.print.lib.data.model.ItemEstimatedStatus
import ru.zenlalio.print.lib.data.model.MeasurementUnit
import ru.zenlalio.print.lib.data.model.NomenclatureCode
import ru.zenlalio.print.lib.data.model.NonFiscalTextItem
import ru.zenlalio.print.lib.data.model.PaymentMethod
import ru.zenlalio.print.lib.data.model.PaymentObjectType
import ru.zenlalio.print.lib.data.model.ReceiptItem
import ru.zenlalio.print.lib.data.model.SupplierInfo
import ru.zenlalio.print.lib.data.model.WrapTypes
import ru.zenlalio.print.lib.domain.model.CorrectionProduct
import ru.zenlalio.print.lib.domain.model.TaxName
import ru.altevel.base.di.PerApp
import ru.altevel.base.presentation.ui.utils.Money
import ru.altevel.base.providers.IBuildInfoProvider
import ru.altevel.base.utils.base64.Base64Encoder
import ru.altevel.base.utils.extensions.removeEmojis
import ru.altevel.base.utils.extensions.timber
import ru.altevel.fiscal.data.prefs.PrinterPreferencesHelper
import ru.altevel.fiscal.domain.model.TaxSection
import ru.altevel.mainmenu.data.db.datasource.MenuAndProductsQueriesDbSource
import ru.altevel.mainmenu.data.db.datasource.MenuModifiersQueriesDbSource
import ru.altevel.mainmenu.data.db.model.MarkingData
import ru.altevel.mainmenu.data.db.model.ProductType
import ru.altevel.mainmenu.data.db.model.Supplier
import ru.altevel.mainmenu.data.repository.SupplierRepository
import ru.altevel.mainmenu.domain.datamatrix.model.IDataMatrixInfo
import ru.altevel.mainmenu.domain.datamatrix.parsers.AltTobaccoDataMatrixParser
import ru.altevel.mainmenu.domain.datamatrix.parsers.AntisepticDataMatrixParser
import ru.altevel.mainmenu.domain.datamatrix.parsers.BeerDataMatrixParser
import ru.altevel.mainmenu.domain.datamatrix.parsers.BioDataMatrixParser
import ru.altevel.mainmenu.domain.datamatrix.parsers.CigarettesDataMatrixParser
import ru.altevel.mainmenu.domain.datamatrix.parsers.IDataMatrixParser
import ru.altevel.mainmenu.domain.datamatrix.parsers.LightIndustryDataMatrixParser
import ru.altevel.mainmenu.domain.datamatrix.parsers.MilkDataMatrixParser
import ru.altevel.mainmenu.domain.datamatrix.parsers.NcpDataMatrixParser
import ru.altevel.mainmenu.domain.datamatrix.parsers.PerfumeryDataMatrixParser
import ru.altevel.mainmenu.domain.datamatrix.parsers.PhotoEquipmentDataMatrixParser
import ru.altevel.mainmenu.domain.datamatrix.parsers.ShoesDataMatrixParser
import ru.altevel.mainmenu.domain.datamatrix.parsers.SoftDrinksDataMatrixParser
import ru.altevel.mainmenu.domain.datamatrix.parsers.TiresDataMatrixParser
import ru.altevel.mainmenu.domain.datamatrix.parsers.WaterDataMatrixParser
import ru.altevel.order.data.db.model.CheckMarkParams
import ru.altevel.order.data.db.model.DataMatrixStatus
import ru.altevel.order.data.db.model.IOrderItem
import ru.altevel.order.data.db.model.OrderItem
import ru.altevel.order.data.db.model.OrderItemForWorkshop
import ru.altevel.order.data.db.model.OrderItemService
import ru.altevel.payment.data.db.model.AbstractDetails
import ru.altevel.payment.data.db.model.DetailService
import ru.altevel.payment.data.db.model.Details
import ru.altevel.payment.domain.utils.AgentInfoFactory
import ru.altevel.payment.domain.utils.PaymentObjectTypeHelper
import ru.altevel.payment.domain.utils.ReceiptHelper

/**
 * This is compared with getFirmwareVersion, whose encoding is major*100000 + minor*1000 + patch,
 * so 508014 stands for version 5.8.14. Lower versions, and versions that cannot be parsed, get no
 * measurement unit.
 */
private const val MIN_FW_VERSION = 508014

private const val POINT_POSITION = 2

@PerApp
class CreateReceiptItemUseCase @Inject constructor(
    private val printerPreferencesHelper: PrinterPreferencesHelper,
    private val modifiersQueriesDbSource: MenuModifiersQueriesDbSource,
    private val menuAndProductsQueriesDbSource: MenuAndProductsQueriesDbSource,
    private val base64Encoder: Base64Encoder,
    private val buildInfoProvider: IBuildInfoProvider,
    private val paymentObjectTypeHelper: PaymentObjectTypeHelper,
    private val supplierRepository: SupplierRepository,
    private val agentInfoFactory: AgentInfoFactory,
) {
    /**
     * Builds receipt entities for payment Details; a null item gives an empty list. Only one of
     * nomenclatureCodes and imcParams is non-null, depending on isNewFFd, and fur products carry
     * their marks as product codes instead. Only the first marking status's checkMarkParams is
     * passed on.
     */
    fun create(
        item: Details?,
        isSell: Boolean,
        needExciseSum: Boolean = false
    ): List<BaseEntity> {
        if (item == null) return emptyList()
        /**
         * В этом случае аванс не фискализируется
         */
        if (item.isOffsetAdvance) return emptyList()
        val (name, modifiers) = getName(item)
        val stCode = item.productVariationStCode
        // getOrCreatePvzSupplier never returns null, so Details always get a supplier and
        // SupplierInfo. When supplierId finds nothing, the supplier is built from the details' own
        // supplier fields.
        val supplier = getOrCreatePvzSupplier(item)
        return generateReceiptItems(
            paymentObjectType = getPaymentObjectType(item),
            name = name,
            modifiersName = modifiers,
            cost = getCheckItemCost(item),
            count = item.quantity ?: BigDecimal.ONE,
            discount = item.discount?.discountValue ?: BigDecimal.ZERO,
            vatCode = item.productVariationTaxSection,
            productCodes = getProductCodes(item),
            nomenclatureCodes = getNomenclatureCodes(item.productType, item.markingData),
            imcParams = getImcParams(item.productType, item.markingDataStatuses, isSell),
            paymentMethod = item.paymentMethod ?: PaymentMethod.FULL_PAYMENT,
            customPaymentAmount = item.customPaymentAmount ?: BigDecimal.ZERO,
            agentInfo = getAgentInfo(supplier),
            supplierInfo = getSupplierInfo(supplier),
            measurementUnit = getMeasurementUnit(item),
            stCode = stCode,
            needExciseSum = needExciseSum,
            packCount = item.packCount,
            checkMarkParams = item.markingDataStatuses?.firstOrNull()?.checkMarkParams
        )
    }

    /**
     * Service details take their supplier from supplierId whatever isNewFFd is, and they never
     * carry marking codes or a pack count.
     */
    fun create(item: DetailService?): List<BaseEntity> {
        if (item == null) return emptyList()
        /**
         * В этом случае аванс не фискализируется
         */
        if (item.isOffsetAdvance) return emptyList()
        val (name, modifiers) = getName(item)
        val stCode = item.serviceStCode
        val supplier = getSupplier(item.supplierId)
        return generateReceiptItems(
            paymentObjectType = getPaymentObjectType(item),
            name = name,
            modifiersName = modifiers,
            cost = getCheckItemCost(item),
            count = item.quantity ?: BigDecimal.ONE,
            discount = item.discount?.discountValue ?: BigDecimal.ZERO,
            vatCode = item.serviceVariationTaxSection,
            paymentMethod = item.paymentMethod ?: PaymentMethod.FULL_PAYMENT,
            customPaymentAmount = item.customPaymentAmount ?: BigDecimal.ZERO,
            agentInfo = getAgentInfo(supplier),
            supplierInfo = getSupplierInfo(supplier),
            measurementUnit = getMeasurementUnitById(item.productUnitId),
            stCode = stCode,
            needExciseSum = false,
            packCount = null
        )
    }

    /**
     * Order services look up a supplier only when isNewFFd is true. Otherwise agent info comes
     * from agentInfoFactory.create(null), supplierInfo is null and stCode keeps its default of
     * null.
     */
    fun create(item: OrderItemService): List<BaseEntity> {
        /**
         * В этом случае аванс не фискализируется
         */
        if (item.isOffsetAdvance) return emptyList()
        val (name, modifiers) = getName(item)
        val supplier = if (isNewFFd()) {
            getSupplier(item.service?.supplierId)
        } else {
            null
        }
        return generateReceiptItems(
            paymentObjectType = getPaymentObjectType(item),
            name = name,
            modifiersName = modifiers,
            cost = getCheckItemCost(item),
            count = item.quantity ?: BigDecimal.ONE,
            discount = item.discountAmount,
            vatCode = item.taxValueSection,
            paymentMethod = item.paymentMethod ?: PaymentMethod.FULL_PAYMENT,
            customPaymentAmount = item.customPaymentAmount ?: BigDecimal.ZERO,
            agentInfo = getAgentInfo(supplier),
            supplierInfo = getSupplierInfo(supplier),
            measurementUnit = getMeasurementUnitById(item.service?.productUnitId),
            needExciseSum = false,
            packCount = null
        )
    }

    fun create(
        item: OrderItem,
        needExciseSum: Boolean
    ): List<BaseEntity> {
        /**
         * В этом случае аванс не фискализируется
         */
        if (item.isOffsetAdvance) return emptyList()

        // The whole name pair is kept for the log lines before it is split.
        val receiptItemName = getName(item)
        val (name, modifiers) = receiptItemName

        val count = item.quantity ?: BigDecimal.ONE
        timber().i("Generate receipt item for: $receiptItemName, count = $count")

        val supplier = if (isNewFFd()) {
            getSupplier(item.productVariation?.supplierId)
        } else {
            null
        }

        val generatedReceiptItems = generateReceiptItems(
            paymentObjectType = getPaymentObjectType(item),
            name = name,
            modifiersName = modifiers,
            cost = getCheckItemCost(item),
            count = item.quantity ?: BigDecimal.ONE,
            discount = item.discountAmount,
            vatCode = item.taxValueSection,
            paymentMethod = item.paymentMethod ?: PaymentMethod.FULL_PAYMENT,
            customPaymentAmount = item.customPaymentAmount ?: BigDecimal.ZERO,
            agentInfo = getAgentInfo(supplier),
            supplierInfo = getSupplierInfo(supplier),
            measurementUnit = getMeasurementUnitById(item.productVariation?.productUnitId),
            packCount = item.packCount,
            needExciseSum = needExciseSum
        )

        // The logged count is the number of entities produced. It includes the modifier text line
        // and any second line created by splitting the discount.
        timber().i("Generated receipt item for: $receiptItemName, count = ${generatedReceiptItems.size}")
        return generatedReceiptItems
    }

    /**
     * Workshop tickets are printed with zero cost and zero discount, so generateReceiptItems
     * always takes its undiscounted path here. workshopUuids is null when there is no
     * menuProductId or no menu product record.
     */
    fun create(item: OrderItemForWorkshop): List<BaseEntity> {
        val workshopUuids = item.menuProductId
            ?.let(menuAndProductsQueriesDbSource::queryMenuProductById)?.workshopsIds
        val (name, modifiers) = getName(item)
        return generateReceiptItems(
            paymentObjectType = getPaymentObjectType(item),
            name = name,
            modifiersName = modifiers,
            cost = BigDecimal.ZERO,
            count = item.quantity ?: BigDecimal.ONE,
            discount = BigDecimal.ZERO,
            vatCode = 0,
            measurementUnit = null,
            paymentMethod = PaymentMethod.FULL_PAYMENT,
            customPaymentAmount = BigDecimal.ZERO,
            agentInfo = null,
            supplierInfo = null,
            stCode = null,
            needExciseSum = false,
            packCount = null,
        ).apply {
            // Only ReceiptItem entities get the workshop data; the NonFiscalTextItem that holds
            // the modifiers is left as it is.
            forEach { entity ->
                if (entity is ReceiptItem) {
                    entity.workshopUuids = workshopUuids
                    entity.workshopPrintStatus = item.workshopStatus
                }
            }
        }
    }

    /**
     * Correction products use their own price, or zero when it is missing, along with their own
     * quantity and unit. The modifier part of the name is dropped.
     */
    fun create(item: CorrectionProduct):  List<BaseEntity> {
        val (name, _) = getName(item)
        // Maps the product's TaxName to the matching TaxSection section, uses TAX_0 for any other
        // value, and narrows the result to Byte for the receipt.
        val vatCode = when (item.nds) {
            TaxName.TAX_0 -> TaxSection.TAX_0.section
            TaxName.TAX_10 -> TaxSection.TAX_10.section
            TaxName.TAX_18 -> TaxSection.TAX_18.section
            TaxName.TAX_20 -> TaxSection.TAX_20.section
            TaxName.TAX_110 -> TaxSection.TAX_110.section
            TaxName.TAX_120 -> TaxSection.TAX_120.section
            TaxName.TAX_NONE -> TaxSection.TAX_NONE.section
            else -> TaxSection.TAX_0.section
        }.toByte()
        return generateReceiptItems(
            paymentObjectType = getPaymentObjectType(item),
            name = name,
            modifiersName = null,
            cost = item.pricePerItem ?: BigDecimal.ZERO,
            count = item.quantity,
            discount = BigDecimal.ZERO,
            vatCode = vatCode,
            measurementUnit = item.productUnit,
            paymentMethod = PaymentMethod.FULL_PAYMENT,
            customPaymentAmount = BigDecimal.ZERO,
            agentInfo = null,
            supplierInfo = null,
            stCode = null,
            needExciseSum = false,
            packCount = null,
        )
    }

    /**
     * @return номер версии прошивки вида XYYZZZ (5.8.14 -> 508014) или 0, если версию разобрать не удалось
     */
    fun getFirmwareVersion(): Int {
        val firmwareVersionString = printerPreferencesHelper.firmwareVersion
        // The regex finds the first major.minor.patch group anywhere in the string, allowing at
        // most two, two and three digits, so minor and patch never spill into the next field. For
        // example, "5.8.14-beta" gives 5*100000 + 8*1000 + 14 = 508014, "10.2.3" gives 1002003,
        // and a string with no match leaves 0.
        val regex = "(\\d{1,2})\\.(\\d{1,2})\\.(\\d{1,3}).*".toRegex()
        var firmwareVersion = 0
        regex.find(firmwareVersionString)?.groups?.let {
            // Four groups are the whole match plus the three captured numbers.
            if (it.size == 4) {
                firmwareVersion = (it[1]?.value?.toInt() ?: 0) * 100000 +
                    (it[2]?.value?.toInt() ?: 0) * 1000 +
                    (it[3]?.value?.toInt() ?: 0)
            }
        }
        timber().i("getMeasurementUnit firmwareVersion $firmwareVersionString; version $firmwareVersion")
        return  firmwareVersion
    }
    /**
     * A productUnitId, when present, takes priority and is resolved through
     * getMeasurementUnitById. Otherwise the productUnit string is read as a MeasurementUnit
     * constant name, and a null or unknown name falls back to piece. Outside the gate (not
     * isKirgizia, isFFD12, firmware at least MIN_FW_VERSION) the result is null.
     */
    fun getMeasurementUnit(item: Details): MeasurementUnit? {
        if (item.productUnitId != null) {
            return getMeasurementUnitById(item.productUnitId)
        }
        var result: MeasurementUnit? = null
        val firmwareVersion = getFirmwareVersion()
        if (!buildInfoProvider.isKirgizia && printerPreferencesHelper.isFFD12() && firmwareVersion >= MIN_FW_VERSION) {
            try {
                result = item.productUnit?.let { MeasurementUnit.valueOf(it) } ?: MeasurementUnit.piece
            } catch (e: IllegalArgumentException) {
                timber().w("Unknown productUnit ${item.productUnit}")
                result = MeasurementUnit.piece
            }
        }
        return result
    }

    /**
     * Under the same gate as getMeasurementUnit, a unit found by id is converted with
     * MeasurementUnit.fromName on its short name. A null id or a missing record gives piece, and
     * outside the gate the result is null. Each call parses the firmware version again and may
     * query the database.
     */
    fun getMeasurementUnitById(productUnitId: UUID?): MeasurementUnit? {
        var result: MeasurementUnit? = null
        val firmwareVersion = getFirmwareVersion()
        if (!buildInfoProvider.isKirgizia && printerPreferencesHelper.isFFD12() && firmwareVersion >= MIN_FW_VERSION) {
            if (productUnitId != null) {
                val unit = menuAndProductsQueriesDbSource.queryProductUnitWithId(productUnitId)
                if (unit != null) {
                    timber().i("UNIT ${unit.shortName} with id ${productUnitId}")
                    return MeasurementUnit.fromName(unit.shortName)
                }
            }
            result = MeasurementUnit.piece
        }
        return result
    }

    /**
     * Returns the receipt name and the modifier text, with emoji removed. Details add a non-empty
     * variation name after a space, service details use the custom name or else the variation
     * name, and any unlisted type gets an empty name.
     */
    private fun getName(item: Any): Pair<String, String?> {
        val productName = when (item) {
            is Details -> item.run {
                customProductName +
                    if (variationName.isNullOrEmpty()) {
                        ""
                    } else {
                        " $variationName"
                    }
            }
            is DetailService -> item.customProductName
                ?: item.variationName
            is OrderItem -> item.fullName
            is OrderItemService -> item.name
            is OrderItemForWorkshop -> item.name
            is CorrectionProduct -> item.name
            else -> ""
        }.orEmpty()
            .removeEmojis()

        // Services never carry modifiers, so they return before any modifier lookup.
        if (item is DetailService || item is OrderItemService) {
            return productName to null
        }

        val ids: List<UUID?> = when (item) {
            is Details -> item.menuModifiers.map { it.menuModifierId }
            is OrderItem -> item.menuModifiers.map { it.menuModifierId }
            is OrderItemForWorkshop -> item.modifiers?.map { it.menuModifierId }
            else -> null
        }.orEmpty()
        if (ids.isEmpty()) {
            return productName to null
        }

        // Null ids, ids with no modifier record and modifiers with no name are dropped, and the
        // remaining names are joined with ", ". If every lookup fails, the text is empty but is
        // still passed to getOrderItemName.
        val modifiers = ids.filterNotNull()
            .mapNotNull(modifiersQueriesDbSource::getMenuModifierById)
            .mapNotNull {
                it.name
            }
            .joinToString()
            .removeEmojis()

        return ReceiptHelper(base64Encoder, buildInfoProvider.isKirgizia).getOrderItemName(productName, modifiers)
    }

    fun getPaymentObjectType(item: Any): PaymentObjectType {
        return paymentObjectTypeHelper.getPaymentObjectType(item)
    }

    /**
     * A null id returns null without calling supplierRepository.
     */
    fun getSupplier(supplierId: UUID?): Supplier? {
        return supplierId?.let(supplierRepository::blockingGet)
    }

    /**
     * If no stored supplier is found, a Supplier is built in memory from the agent type, name,
     * inn, single phone number and agent data on the details, so the result is never null.
     */
    fun getOrCreatePvzSupplier(details: Details): Supplier? {
        return getSupplier(details.supplierId) ?: run {
            Supplier().apply {
                agentType = details.agentType
                name = details.supplierName
                inn = details.supplierInn
                phones = details.supplierPhoneNumber?.let { listOf(it) }
                agentData = details.agentData
            }
        }
    }

    fun getAgentInfo(supplier: Supplier?): AgentInfo? {
        return agentInfoFactory.create(supplier)
    }

    /**
     * No supplier means no SupplierInfo; otherwise its phones, name and inn are passed in that
     * order.
     */
    fun getSupplierInfo(supplier: Supplier?): SupplierInfo? {
        return supplier?.let {
            SupplierInfo.newInstance(it.phones, it.name, it.inn)
        }
    }

    /**
     * Only fur products get product codes. These are the data matrices from markingData or, when
     * that list is null or empty, the non-empty markingDataDM of each status. Every other product
     * type returns null.
     */
    private fun getProductCodes(
        details: Details
    ): List<String>? {
        return if (details.productType == ProductType.FUR) {
            ArrayList<String>().also { list ->
                if (details.markingData.isNullOrEmpty()) {
                    details.markingDataStatuses?.forEach { status ->
                        if (status.markingDataDM.isNotEmpty()) {
                            list.add(status.markingDataDM)
                        }
                    }
                } else {
                    details.markingData?.forEach { data ->
                        list.add(data.dataMatrix)
                    }
                }
            }
        } else {
            null
        }
    }

    /**
     * Used only when isNewFFd is false, and never for fur, whose marks go through getProductCodes.
     * A product type without a parser gives an empty list rather than null.
     */
    private fun getNomenclatureCodes(
        productType: ProductType?,
        markingData: List<MarkingData>
    ): List<NomenclatureCode>? {
        if (isNewFFd()) return null
        return if (productType == ProductType.FUR) {
            null
        } else {
            timber().i("getNomenclatureCodes for productType $productType, markingData $markingData")
            ArrayList<NomenclatureCode>().also { list ->
                val parser: IDataMatrixParser? = when (productType) {
                    ProductType.TOBACCO -> CigarettesDataMatrixParser()
                    ProductType.SHOES -> ShoesDataMatrixParser()
                    ProductType.MILK -> MilkDataMatrixParser()
                    ProductType.ALTERNATIVE_TOBACCO -> AltTobaccoDataMatrixParser()
                    ProductType.TIRES -> TiresDataMatrixParser()
                    ProductType.PERFUMERY -> PerfumeryDataMatrixParser()
                    ProductType.LIGHT_INDUSTRY -> LightIndustryDataMatrixParser()
                    ProductType.PHOTO_EQUIPMENT -> PhotoEquipmentDataMatrixParser()
                    ProductType.WATER -> WaterDataMatrixParser()
                    ProductType.BEER -> BeerDataMatrixParser()
                    ProductType.NCP -> NcpDataMatrixParser()
                    ProductType.SOFT_DRINKS -> SoftDrinksDataMatrixParser()
                    ProductType.BIO -> BioDataMatrixParser()
                    ProductType.ANTISEPTIC -> AntisepticDataMatrixParser()
                    else -> null
                }
                // AltTobaccoDataMatrixParser and NcpDataMatrixParser use parseNoTail, and the
                // other parsers use parse. A code that throws IllegalArgumentException is logged
                // and skipped, so the remaining codes still reach the receipt; other exceptions
                // propagate. Each NomenclatureCode keeps the marking quantity.
                parser?.let { nomenclatureCodeParser ->
                    markingData.forEach { data ->
                        try {
                            val info: IDataMatrixInfo = when (nomenclatureCodeParser) {
                                is AltTobaccoDataMatrixParser -> nomenclatureCodeParser.parseNoTail(data.dataMatrix)
                                is NcpDataMatrixParser -> nomenclatureCodeParser.parseNoTail(data.dataMatrix)
                                else -> nomenclatureCodeParser.parse(data.dataMatrix)
                            }
                            timber().i(
                                "adding nomenclatureCode for dataMatrix ${data.dataMatrix}, " +
                                    "model is $info, ean is ${info.ean}, serial is ${info.serial}, " +
                                    "mrp is ${info.maxRetailPrice}"
                            )
                            list.add(
                                NomenclatureCode(
                                    info.ean,
                                    info.serial,
                                    info.rawMpr,
                                    data.quantity
                                )
                            )
                        } catch (e: IllegalArgumentException) {
                            timber().w(e)
                        }
                    }
                }
            }
        }
    }

    /**
     * This is the isNewFFd counterpart of getNomenclatureCodes and is never used for fur. Each
     * status becomes one holder whose IMC is the base64 data matrix and whose weightCode is the
     * status quantity; generateReceiptItems later replaces that weightCode for each line. A null
     * status list gives an empty list.
     */
    private fun getImcParams(
        productType: ProductType?,
        markingData: List<DataMatrixStatus>?,
        isSell: Boolean,
    ): List<ImcParamsHolder>? {
        if (!isNewFFd()) return null
        return if (productType == ProductType.FUR) {
            null
        } else {
            timber().i("getImcParams")
            ArrayList<ImcParamsHolder>().also { list ->
                markingData?.forEach { status ->
                    try {
                        timber().i(
                            "adding ImcParams for dataMatrix ${status.realMarkingDataDM}"
                        )
                        list.add(
                            ImcParamsHolder(
                                imcParams = ImcParams(
                                    imc = status.base64DataMatrix,
                                    itemEstimatedStatus = ItemEstimatedStatus
                                        .getCode(isSell, status.packCount, status.quantity),
                                    itemInfoCheckResult = (InfoCheckResult.getFromCode(status.ffd12ResultCode)),
                                    itemFractionalAmount = status.packCount
                                ),
                                weightCode = status.quantity
                            )
                        )
                    } catch (e: IllegalArgumentException) {
                        timber().w(e)
                    }
                }
            }
        }
    }

    /**
     * When Details has a unitPrice, the inline let returns it from the whole function straight
     * away. Otherwise the checks run in order: gifts cost zero even on credit, then an explicit
     * fullSalePriceForCredit, then fullPrice for credit payment, and finally
     * priceForFiscalRegister.
     */
    private fun getCheckItemCost(item: AbstractDetails): BigDecimal {
        (item as? Details)?.let { it.unitPrice?.let { unitPrice -> return unitPrice } }

        return when {
            item.isGift -> BigDecimal.ZERO
            item.fullSalePriceForCredit != null -> item.fullSalePriceForCredit ?: BigDecimal.ZERO
            item.paymentMethod == PaymentMethod.CREDIT_PAYMENT -> item.fullPrice
            else -> item.priceForFiscalRegister
        }
    }

    /**
     * Order items use the total price of one unit as the receipt cost.
     */
    private fun getCheckItemCost(item: IOrderItem): BigDecimal {
        return item.getTotalPriceForOneItem()
    }

    /**
     * Returns the fiscal lines, followed by a NonFiscalTextItem with the modifiers when
     * modifiersName is not null. isNewFFd is read once, so every line from one call uses the same
     * mode.
     */
    private fun generateReceiptItems(
        paymentObjectType: PaymentObjectType,
        name: String,
        modifiersName: String?,
        cost: BigDecimal,
        count: BigDecimal,
        discount: BigDecimal,
        vatCode: Byte,
        imcParams: List<ImcParamsHolder>? = null,
        nomenclatureCodes: List<NomenclatureCode>? = null,
        productCodes: List<String>? = null,
        paymentMethod: PaymentMethod = PaymentMethod.FULL_PAYMENT,
        customPaymentAmount: BigDecimal = BigDecimal.ZERO,
        agentInfo: AgentInfo? = null,
        supplierInfo: SupplierInfo? = null,
        stCode: Byte? = null,
        needExciseSum: Boolean,
        measurementUnit: MeasurementUnit?,
        packCount: BigDecimal?,
        checkMarkParams: CheckMarkParams? = null,
    ): List<BaseEntity> {
        val generatedCheckItems = mutableListOf<BaseEntity>()
        val receiptHelper = ReceiptHelper(base64Encoder, buildInfoProvider.isKirgizia)
        val isNewFFd = isNewFFd()
        // compareTo ignores scale, so 0.00 also counts as no discount. The whole quantity then
        // goes on one line at the plain cost.
        if (discount.compareTo(BigDecimal.ZERO) == 0) {
            generatedCheckItems.addAll(
                receiptHelper.prepareReceiptItems(
                    paymentObjectType = paymentObjectType,
                    name = name,
                    price = Money.create(cost),
                    quantity = count,
                    infoDiscountAmount = Money.create(discount),
                    vatCode = vatCode,
                    nomenclatureCodes = nomenclatureCodes,
                    imcParamsHolder = imcParams,
                    productCodes = productCodes,
                    paymentMethod = paymentMethod,
                    customPaymentAmount = customPaymentAmount,
                    agentInfo = agentInfo,
                    supplierInfo = supplierInfo,
                    stCode = stCode,
                    needExciseSum = needExciseSum,
                    measurementUnit = measurementUnit,
                    packCount = packCount,
                    isNewFFD = isNewFFd,
                    checkMarkParams = checkMarkParams,
                )
            )
            if (modifiersName != null) {
                val modifiersItem = NonFiscalTextItem(
                    modifiersName,
                    wrap = WrapTypes.WORDS
                )
                generatedCheckItems.add(modifiersItem)
            }
            return generatedCheckItems
        }
        // Скидка делится на позиции с двумя ценами (округление вверх и вниз), чтобы сумма сошлась до копейки
        val valueForChecking = cost.multiply(count).setScale(2, RoundingMode.HALF_UP) - discount
        var newDiscountCount: BigDecimal = count
        var oldDiscountCount: BigDecimal = BigDecimal.ZERO
        var newDiscount: BigDecimal = discount
        var oldDiscount: BigDecimal = BigDecimal.ZERO
        var newItemPrice: BigDecimal
        var oldItemPrice: BigDecimal
        // These are the per-unit discount rounded up and down to kopecks. A zero count with a
        // non-zero discount throws ArithmeticException here.
        val newItemPriceRoundUp = discount.divide(count, 2, RoundingMode.UP)
        val newItemPriceRoundDown = discount.divide(count, 2, RoundingMode.DOWN)
        // For a positive discount DOWN has the smaller magnitude, and for a negative one UP lies
        // further below zero. So in both cases newItemPrice is the higher unit price and
        // oldItemPrice is one kopeck lower, or equal when the discount divides evenly.
        if (discount.signum() < 0) {
            newItemPrice = cost.minus(newItemPriceRoundUp)
            oldItemPrice = cost.minus(newItemPriceRoundDown)
        } else {
            newItemPrice = cost.minus(newItemPriceRoundDown)
            oldItemPrice = cost.minus(newItemPriceRoundUp)
        }

        val newTotal = newItemPrice.multiply(count).setScale(2, RoundingMode.HALF_UP)
        val oldTotal = oldItemPrice.multiply(count).setScale(2, RoundingMode.HALF_DOWN)

        // Both sides have scale 2 because Kotlin's != calls BigDecimal.equals, which also compares
        // scale. If the higher price already reaches the target, every unit stays at it; if only
        // the lower price does, every unit moves to the lower price.
        if (newTotal != valueForChecking.setScale(2, RoundingMode.HALF_UP)) {
            if (oldTotal == valueForChecking.setScale(2, RoundingMode.HALF_UP)) {
                oldDiscount = discount
                oldDiscountCount = count
                newDiscountCount = BigDecimal.ZERO
                newDiscount = BigDecimal.ZERO
            } else {
                // Otherwise, newTotal's excess over the target, counted in kopecks, is how many
                // units move to the lower price. Example: cost 100, count 3 and discount 10 give a
                // target of 290.00, prices of 96.67 and 96.66, and a newTotal of 290.01. So one
                // unit goes at 96.66 with discount 3.33 and two units at 96.67 with discount 6.67,
                // totalling 290.00.
                oldDiscountCount = (newTotal - valueForChecking).scaleByPowerOfTen(2)
                oldDiscount = newItemPriceRoundDown.multiply(oldDiscountCount)
                newDiscountCount = count - oldDiscountCount
                newDiscount = discount - oldDiscount
            }
        }

        // Lines with zero quantity are skipped, so a position produces one or two fiscal lines.
        // Each line's IMC weight codes are set to that line's own quantity.
        if (newDiscountCount.signum() > 0) {
            generatedCheckItems.addAll(
                receiptHelper.prepareReceiptItems(
                    paymentObjectType = paymentObjectType,
                    name = name,
                    price = Money.create(newItemPrice),
                    quantity = newDiscountCount,
                    infoDiscountAmount = Money.create(newDiscount),
                    vatCode = vatCode,
                    nomenclatureCodes = nomenclatureCodes,
                    imcParamsHolder = correctWeightCode(imcParams, newDiscountCount),
                    productCodes = productCodes,
                    paymentMethod = paymentMethod,
                    customPaymentAmount = customPaymentAmount,
                    agentInfo = agentInfo,
                    supplierInfo = supplierInfo,
                    stCode = stCode,
                    needExciseSum = needExciseSum,
                    measurementUnit = measurementUnit,
                    packCount = packCount,
                    isNewFFD = isNewFFd,
                    checkMarkParams = checkMarkParams,
                )
            )
        }
        if (oldDiscountCount.signum() > 0) {
            generatedCheckItems.addAll(
                receiptHelper.prepareReceiptItems(
                    paymentObjectType = paymentObjectType,
                    name = name,
                    price = Money.create(oldItemPrice),
                    quantity = oldDiscountCount,
                    infoDiscountAmount = Money.create(oldDiscount),
                    vatCode = vatCode,
                    nomenclatureCodes = nomenclatureCodes,
                    imcParamsHolder = correctWeightCode(imcParams, oldDiscountCount),
                    productCodes = productCodes,
                    paymentMethod = paymentMethod,
                    customPaymentAmount = customPaymentAmount,
                    agentInfo = agentInfo,
                    supplierInfo = supplierInfo,
                    stCode = stCode,
                    needExciseSum = needExciseSum,
                    measurementUnit = measurementUnit,
                    packCount = packCount,
                    isNewFFD = isNewFFd,
                    checkMarkParams = checkMarkParams,
                )
            )
        }

        if (modifiersName != null) {
            val modifiersItem = NonFiscalTextItem(
                modifiersName,
                wrap = WrapTypes.WORDS
            )
            generatedCheckItems.add(modifiersItem)
        }
        return generatedCheckItems
    }

    /**
     * Подставляет переданный вес в маркировки, у которых задан весовой код
     */
    private fun correctWeightCode(
        imcParams: List<ImcParamsHolder>?,
        weight: BigDecimal
    ): List<ImcParamsHolder>? = if (imcParams?.any { it.weightCode != null } == true) {
        // Each holder with a weight code is replaced by a new one that has the same IMC parameters
        // and the given weight, in the original order. When no holder has a weight code, the input
        // list itself is returned, even if it is null.
        ArrayList<ImcParamsHolder>().also { list ->
            imcParams.forEach { item ->
                if (item.weightCode != null) {
                    list.add(ImcParamsHolder(item.imcParams, weight))
                } else {
                    list.add(item)
                }
            }
        }
    } else {
        imcParams
    }

    /**
     * This is read from printer preferences on every call, so separate calls can see different
     * values if the preference changes.
     */
    fun isNewFFd(): Boolean =  printerPreferencesHelper.isFFD12()
}
