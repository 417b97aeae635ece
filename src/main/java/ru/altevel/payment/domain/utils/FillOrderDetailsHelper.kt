/*
 * Turns each item of the current order's item list into one Details record for payment processing,
 * keeping the item's position as its index. fillDetails first copies the fields common to all
 * items. It then takes one of three paths: catalog items, whose tax data is parsed from catalog
 * JSON; free-price items with no menu product; and menu products, whose variation supplies tax,
 * supplier, price and modifier data. Tax section and ST code come from KirgiziaUseCase lookups or
 * ProductVariationTaxValue, depending on the build and the transaction method. When the
 * card-without-ST setting is on, the inherited correctDiscount adjusts the record and the ST code
 * becomes 0. After all items are built, PaymentObjectTypeHelper goes over every record once more.
 */
package ru.altevel.payment.domain.utils

import java.math.BigDecimal
import java.util.UUID

import javax.inject.Inject

import ru.zenlalio.print.lib.data.model.PaymentObjectType
import ru.altevel.base.data.prefs.SellPointPreferencesHelper
import ru.altevel.base.providers.IBuildInfoProvider
import ru.altevel.base.utils.extensions.timber
import ru.altevel.kirgizia.data.model.db.KirgiziaVat
import ru.altevel.kirgizia.domain.usecase.KirgiziaUseCase
import ru.altevel.kirgizia.presentation.model.CatalogPositionModel
import ru.altevel.maindata.payment.TransactionMethod
import ru.altevel.mainmenu.data.db.model.ProductType
import ru.altevel.mainmenu.data.db.model.ProductVariationTaxValue
import ru.altevel.order.data.db.model.OrderItem
import ru.altevel.order.domain.provider.CurrentOrderProvider
import ru.altevel.payment.data.db.model.DetailMenuModifier
import ru.altevel.payment.data.db.model.Details
import ru.altevel.payment.data.repository.IPaymentOperationRepository
import ru.altevel.settings.data.SettingsRepository

/**
 * Order items and settings are read from the injected providers each time fillDetails runs, so the
 * result reflects the order and settings at that moment.
 */
class FillOrderDetailsHelper @Inject constructor(
    private val paymentOperationRepository: IPaymentOperationRepository,
    private val sellPointPrefs: SellPointPreferencesHelper,
    private val kirgiziaUseCase: KirgiziaUseCase,
    private val buildInfoProvider: IBuildInfoProvider,
    private val currentOrderProvider: CurrentOrderProvider,
    private val settingsRepository: SettingsRepository,
    private val paymentObjectTypeHelper: PaymentObjectTypeHelper
): AbstractFillOrderDetailsHelper(kirgiziaUseCase) {

    /**
     * needToFillMarkingData only affects the menu-product path; free-price items copy their
     * marking data and statuses whether or not it is set.
     */
    override fun fillDetails(
        transactionMethod: TransactionMethod,
        needToFillMarkingData: Boolean
    ): ArrayList<Details> {
        val details = arrayListOf<Details>()

        currentOrderProvider.orderItemList.forEachIndexed { index, orderItem ->

            val detailItem = Details()

            val productVariation = orderItem.productVariation

            // The position is the zero-based index in orderItemList, so the third item gets
            // positionNumber 2.
            detailItem.positionNumber = index
            detailItem.salePrice = orderItem.priceValue
            detailItem.quantity = orderItem.quantity
            detailItem.customProductName = orderItem.name

            // A missing discount is logged as zero rather than null.
            timber().i(
                "fillOrderDetailItems, orderItem = %s, discount = %s",
                orderItem.fullName,
                orderItem.discount?.value ?: BigDecimal.ZERO
            )

            detailItem.discount = orderItem.discount
            detailItem.appliedLoyaltyCampaignIds = orderItem.appliedLoyaltyCampaignIds
            detailItem.alcoholStampsArray = orderItem.alcoholStamps
            detailItem.customPaymentAmount = orderItem.customPaymentAmount
            detailItem.paymentMethod = orderItem.paymentMethod
            detailItem.isMarked = orderItem.isMarked
            detailItem.isExcise = orderItem.isExciseAlcohol()
            detailItem.packCount = orderItem.packCount

            // Branch order matters: catalog items are recognised first even if they have no menu
            // product, and the null-menuProduct case must come before the else branch, which
            // force-unwraps menuProduct.
            when {
                orderItem.isCatalogItem -> {
                    // A catalog item must carry catalogData; if it is null, the !! throws and the
                    // whole fill fails.
                    val catalogPosition = CatalogPositionModel.fromJson(orderItem.catalogData!!)
                    // Destructuring is positional, so the meaning of kirgiziaItemType, vatCode,
                    // cashSt and cardSt depends on the component order of CatalogPositionModel.
                    val (_, kirgiziaItemType, vatCode, _, cashSt, _, cardSt) = catalogPosition

                    detailItem.productVariationTaxSection = vatCode.toByte()

                    // Cash uses the cash ST code, and Card and OperatingAccount use the card ST
                    // code; any other transaction method leaves the ST code at the Details
                    // default.
                    when (transactionMethod) {
                        TransactionMethod.Cash -> {
                            detailItem.productVariationStCode = cashSt.toByte()
                        }
                        TransactionMethod.Card, TransactionMethod.OperatingAccount -> {
                            if (settingsRepository.kgCardPaymentWithoutSt) {
                                // With card payment without ST, the cash ST is looked up, not the
                                // card one, and passed with the VAT to correctDiscount before the
                                // ST code is zeroed.
                                val kirgiziaSt = kirgiziaUseCase.getStByCode(cashSt)
                                val kirgiziaVat = kirgiziaUseCase.getVatByCode(vatCode)
                                correctDiscount(detailItem, kirgiziaSt, kirgiziaVat)
                                detailItem.productVariationStCode = 0
                            } else {
                                detailItem.productVariationStCode = cardSt.toByte()
                            }
                        }
                        else -> {}
                    }

                    // This value can still be replaced by setCorrectPaymentObjectType once all
                    // items are built.
                    detailItem.paymentObjectType =
                        PaymentObjectType.getByKirgiziaItemType(kirgiziaItemType)

                    details.add(detailItem)
                }

                orderItem.menuProduct == null -> {
                    // The record is added before its fields are filled; this works because the
                    // list holds the same object, so the later assignments still appear in it.
                    details.add(detailItem)

                    detailItem.productVariationTaxSection = orderItem.freePriceTaxSection.toByte()

                    detailItem.paymentObjectType =
                            orderItem.paymentObjectType ?: PaymentObjectType.COMMODITY
                    detailItem.productType = orderItem.freePriceProductType ?: ProductType.OTHER
                    detailItem.productUnitId = orderItem.freePriceProductUnitId
                    // New ArrayList copies keep later changes to the record's lists out of the
                    // order item's own lists.
                    detailItem.markingDataStatuses = ArrayList(orderItem.markingDataStatuses)

                    detailItem.markingData = ArrayList(orderItem.markingDatas)

                    detailItem.productVariationId = orderItem.productVariationId ?: UUID(0, 0)

                    timber().d("Done filling detailItem = $detailItem")
                }

                else -> {
                    // This cannot be null here, because the previous branch took every item with a
                    // null menuProduct.
                    val menuProduct = orderItem.menuProduct!!

                    detailItem.menuName = menuProduct.name
                    detailItem.menuProductId = orderItem.menuProductId
                    detailItem.productVariationId = orderItem.productVariationId
                    // Agent and supplier fields are copied only when the variation names a
                    // supplier; otherwise they keep the Details defaults.
                    if (productVariation != null && productVariation.supplierId != null) {
                        detailItem.agentType = productVariation.agentType
                        detailItem.supplierPhoneNumber = productVariation.supplierPhoneNumber
                        detailItem.supplierName = productVariation.supplierName
                        detailItem.supplierInn = productVariation.supplierInn
                        detailItem.supplierId = productVariation.supplierId
                    }
                    detailItem.imageUrl = orderItem.menuProduct!!.image
                    detailItem.parentCategoryColor = orderItem.parentCategoryColor

                    if (productVariation != null) {
                        detailItem.variationName = productVariation.name
                        detailItem.productUnitId = productVariation.productUnitId
                        val taxValue = productVariation.productVariationTaxValue?.tax
                        var kirgiziaVat: KirgiziaVat? = null
                        // Without a tax value on the variation, the tax section keeps the Details
                        // default.
                        if (taxValue != null) {
                            // map real percent value -> Kirgizia tax section
                            val taxSectionValue: Byte = if (buildInfoProvider.isKirgizia) {
                                // In the Kirgizia build, the percent rate is looked up as a
                                // Kirgizia VAT and an unknown rate gives section 0; the VAT found
                                // is kept for correctDiscount below.
                                kirgiziaVat = kirgiziaUseCase.getVatByRate(taxValue)
                                kirgiziaVat?.code?.toByte() ?: 0
                            } else {
                                ProductVariationTaxValue.getTaxSectionForValue(taxValue)
                            }
                            detailItem.productVariationTaxSection = taxSectionValue
                        }

                        detailItem.productVariationPrice = productVariation.price

                        // PaymentObjectType.valueOf throws IllegalArgumentException if
                        // taxationCategoryIndex matches no constant name.
                        if (buildInfoProvider.isKirgizia) {
                            productVariation.taxationCategoryIndex?.let { type ->
                                detailItem.paymentObjectType = PaymentObjectType.valueOf(type)
                            }
                            // Both STs are looked up by name; the card path needs a card ST even
                            // when the setting makes it pass the cash ST, which may be null, to
                            // correctDiscount.
                            val cardSt = kirgiziaUseCase.getStByName(productVariation.cashlessSalesTax)
                            val cashSt = kirgiziaUseCase.getStByName(productVariation.cashSalesTax)
                            when (transactionMethod) {
                                TransactionMethod.Cash -> {
                                    if (cashSt != null) {
                                        detailItem.productVariationStCode = cashSt.code.toByte()
                                    }
                                }
                                TransactionMethod.Card, TransactionMethod.OperatingAccount -> {
                                    if (cardSt != null) {
                                        if (settingsRepository.kgCardPaymentWithoutSt) {
                                            correctDiscount(detailItem, cashSt, kirgiziaVat)
                                            detailItem.productVariationStCode = 0
                                        } else {
                                            detailItem.productVariationStCode = cardSt.code.toByte()
                                        }
                                    }
                                }
                                else -> {}
                            }
                        }
                    } else {
                        // With no variation, the order item's own price stands in for the
                        // variation price.
                        detailItem.productVariationPrice = orderItem.price
                    }

                    detailItem.isGift = orderItem.isBonus

                    // Each entry is a (modifierId, modifierGroupId) pair; modifiers the repository
                    // cannot find are left out, and a null or empty list leaves menuModifiers at
                    // its default.
                    orderItem.menuModifiers?.let { menuModifiers ->
                        if (menuModifiers.isNotEmpty()) {
                            detailItem.menuModifiers = arrayListOf<DetailMenuModifier>().apply {
                                menuModifiers.forEach { (modifierId, modifierGroupId) ->
                                    val menuModifier =
                                        paymentOperationRepository.getMenuModifierById(modifierId)
                                    if (menuModifier != null) {
                                        val links =
                                            paymentOperationRepository.getMenuProductMenuModifierGroupLink(
                                                orderItem.menuProduct!!,
                                                modifierGroupId
                                            )
                                        val activeSellPointId = sellPointPrefs.sellPointId
                                        var price: BigDecimal? = null
                                        // The modifier keeps its price if any link has no sell
                                        // point or the active one, and the first match stops the
                                        // loop. Links only for sell points A and B, with C active,
                                        // give price zero, as does no link at all.
                                        for ((_, _, linkSellPointId) in links) {
                                            if (linkSellPointId == null
                                                || linkSellPointId == activeSellPointId
                                            ) {
                                                price = menuModifier.price
                                                break
                                            }
                                        }
                                        add(
                                            DetailMenuModifier(
                                                price = price ?: BigDecimal.ZERO,
                                                menuModifierId = modifierId,
                                                menuModifierGroupId = modifierGroupId,
                                                productUnitId = menuModifier.productUnitId
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }

                    detailItem.isGift = orderItem.isBonus

                    if (needToFillMarkingData) {
                        // Marking codes are appended to the record's existing list, and only when
                        // both that list and the item's list are non-null.
                        detailItem.markingData?.let { markingDataList ->
                            orderItem.markingDatas?.let { markingDatas ->
                                markingDataList.addAll(markingDatas)
                            }
                        }
                    }
                    detailItem.isMarked = orderItem.isMarked
                    detailItem.isExcise = orderItem.isExciseAlcohol()
                    detailItem.packCount = orderItem.packCount
                    if (needToFillMarkingData) {
                        detailItem.markingDataStatuses = ArrayList(orderItem.markingDataStatuses)
                    }

                    // Product type comes from the variation, falling back to OTHER when the
                    // variation or its type is missing.
                    detailItem.productType = orderItem.productVariation?.productType ?: ProductType.OTHER
                    detailItem.orderType = currentOrderProvider.currentOrder?.order?.type

                    details.add(detailItem)
                }
            }
        }

        // This runs after every path, so it can override the paymentObjectType set above for any
        // record.
        details.forEach { paymentObjectTypeHelper.setCorrectPaymentObjectType(it) }

        return details
    }

    /**
     * For an ALCOHOL variation, the answer comes only from alcoholDetails().isAlcohol, and is
     * false when there are no details, whatever the item's isExcise flag says. Every other item
     * returns isExcise. The === on the enum works like ==.
     */
    private fun OrderItem.isExciseAlcohol(): Boolean {
        if (productVariation != null && productVariation!!.productType != null && productVariation!!.productType === ProductType.ALCOHOL) {
            val alcoholDetails = productVariation!!.alcoholDetails()
            return alcoholDetails?.isAlcohol ?: false
        }

        return isExcise
    }
}
