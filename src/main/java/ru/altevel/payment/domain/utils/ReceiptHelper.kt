/*
 * Turns one order line into the ReceiptItem entries that the print library receives.
 * prepareReceiptItems picks the tax and works out the unit price and line amount. It splits a
 * partially paid prepayment or credit line into two recursive calls. Then, depending on which
 * identification lists were passed, it returns a single plain item or hands off to
 * handleNomenclatureCodes, handleProductCodes or handleImcParams. Those emit one unit-quantity
 * item per code, plus one uncoded item for any remaining units. Smaller helpers derive excise
 * sums, per-item payment types, industry info and the additional attribute string.
 */
package ru.altevel.payment.domain.utils

import java.math.BigDecimal
import java.math.RoundingMode
import ru.zenlalio.print.lib.data.model.AgentInfo
import ru.zenlalio.print.lib.data.model.Codes
import ru.zenlalio.print.lib.data.model.ImcParamsHolder
import ru.zenlalio.print.lib.data.model.IndustryInfo
import ru.zenlalio.print.lib.data.model.MeasurementUnit
import ru.zenlalio.print.lib.data.model.NomenclatureCode
import ru.zenlalio.print.lib.data.model.PaymentMethod
import ru.zenlalio.print.lib.data.model.PaymentObjectType
import ru.zenlalio.print.lib.data.model.ReceiptItem
import ru.zenlalio.print.lib.data.model.SupplierInfo
import ru.zenlalio.print.lib.data.model.Vat
import ru.zenlalio.print.lib.data.model.VatType
import ru.altevel.base.presentation.ui.utils.Money
import ru.altevel.base.utils.base64.Base64Encoder
import ru.altevel.base.utils.extensions.isNullOrZero
import ru.altevel.base.utils.extensions.setMoneyScale
import ru.altevel.base.utils.extensions.timber
import ru.altevel.fiscal.domain.model.TaxSection
import ru.altevel.order.data.db.model.CheckMarkParams

private const val MODIFIERS_DIVIDER = ", "
private const val LONG_NAME_END = "..."

/**
 * isKirgizia, false by default, makes prepareReceiptItems build VatType directly from the VAT and
 * sales-tax codes instead of mapping the VAT code through TaxSection. encoder turns nomenclature
 * codes into strings.
 */
class ReceiptHelper(
    private val encoder: Base64Encoder,
    private val isKirgizia: Boolean = false
) {

    /**
     * Returns the receipt name and, when modifiers had to be split off, a separate modifiers line.
     * The second value is null when everything fits.
     */
    fun getOrderItemName(
        itemName: String,
        modifiersName: String,
    ): Pair<String, String?> {
        // The 2 counts the ", " separator. A 100-character name with 26 characters of modifiers
        // gives exactly 128 and is kept as one string.
        return if (itemName.length + modifiersName.length + 2 <= 128) {
            "$itemName, $modifiersName" to null
        } else {
            // Only names over 128 characters are cut, to 125 characters plus "..." for 128 in
            // total. A 120-character name with 10 characters of modifiers exceeds 128 overall but
            // keeps its full name, and the modifiers move to the second value.
            val name = if (itemName.length > 128) {
                itemName.substring(0, 125) + "..."
            } else {
                itemName
            }
            name to "Модификаторы: $modifiersName"
        }
    }

    /**
     * Builds the receipt items for one line. An empty productCodes list still counts as given,
     * because only null means absent. Which of nomenclatureCodes, productCodes and imcParamsHolder
     * is present decides the layout of the output.
     */
    fun prepareReceiptItems(
        paymentObjectType: PaymentObjectType,
        name: String,
        price: Money,
        quantity: BigDecimal,
        infoDiscountAmount: Money,
        vatCode: Byte,
        nomenclatureCodes: List<NomenclatureCode>?,
        imcParamsHolder: List<ImcParamsHolder>?,
        productCodes: List<String>? = null,
        paymentMethod: PaymentMethod = PaymentMethod.FULL_PAYMENT,
        customPaymentAmount: BigDecimal = BigDecimal.ZERO,
        agentInfo: AgentInfo? = null,
        supplierInfo: SupplierInfo? = null,
        stCode: Byte? = null,
        needExciseSum: Boolean = false,
        measurementUnit: MeasurementUnit? = null,
        packCount: BigDecimal? = null,
        isNewFFD: Boolean = true,
        checkMarkParams: CheckMarkParams? = null
    ): List<ReceiptItem> {
        // tax is shared by every item this call produces. The recursive split calls recompute the
        // same value.
        val tax = if (isKirgizia) VatType(vatCode = vatCode, salesCode = stCode) else getTax(vatCode)
        val itemPrice: BigDecimal
        // For prepayment and credit, the paid sum is the line amount instead of price times
        // quantity. The unit price is that sum divided by quantity, rounded half-up to 2 places. A
        // zero quantity makes divide throw ArithmeticException.
        val amount = if (paymentMethod == PaymentMethod.PREPAYMENT ||
            paymentMethod == PaymentMethod.CREDIT_PAYMENT) {
            // With scale 2 and HALF_UP rounding, 100.00 over 3 gives 33.33 and 200.00 over 3 gives
            // 66.67.
            val unitPrice = customPaymentAmount.divide(quantity, 2, RoundingMode.HALF_UP)
            itemPrice = unitPrice.setMoneyScale()
            // When quantity is above 1 and unit price times quantity misses the paid sum, the line
            // is split so the amounts add up exactly. Example: 100.00 paid for 3 gives 33.33, and
            // 33.33 × 3 = 99.99. A first call then bills 2 at 33.33 for 66.66, and a second bills
            // 1 for 33.34. A discount of 3.00 splits as 2.00 and 1.00.
            if (quantity > BigDecimal.ONE && (itemPrice * quantity - customPaymentAmount).compareTo(BigDecimal.ZERO) != 0) {
                // Разбиваем товар на 2 товара:
                // 1 - товар, заплаченный полностью, считаем как кол-во - 1, сумма - цена * (кол-во - 1)
                // 2 - товар, заплаченный частично, считаем как кол-во 1, сумма - общая сумма оплаты - сумма первого товара.
                val firstDiscount = (infoDiscountAmount.value * (quantity - BigDecimal.ONE))
                    .divide(quantity, 2, RoundingMode.HALF_UP)
                // The first part bills quantity minus one at the rounded unit price. In the
                // example, its own division of 66.66 by 2 is exact, so it does not split again.
                // Every code list is passed on, so each part goes through code handling
                // separately.
                val amountList = prepareReceiptItems(
                    paymentObjectType = paymentObjectType,
                    name = name,
                    price = Money.create(itemPrice),
                    quantity = quantity - BigDecimal.ONE,
                    infoDiscountAmount = Money.create(firstDiscount),
                    vatCode = vatCode,
                    nomenclatureCodes = nomenclatureCodes,
                    imcParamsHolder = imcParamsHolder,
                    productCodes = productCodes,
                    paymentMethod = paymentMethod,
                    customPaymentAmount = itemPrice * (quantity - BigDecimal.ONE),
                    agentInfo = agentInfo,
                    supplierInfo = supplierInfo,
                    stCode = stCode,
                    needExciseSum = needExciseSum,
                    measurementUnit = measurementUnit,
                    packCount = packCount,
                    isNewFFD = isNewFFD,
                    checkMarkParams = checkMarkParams
                ).toMutableList()
                // The second part is a single unit carrying whatever the first part left of the
                // paid sum and of the discount. Quantity 1 never meets the split condition.
                amountList.addAll(
                    prepareReceiptItems(
                        paymentObjectType = paymentObjectType,
                        name = name,
                        price = Money.create(customPaymentAmount - (itemPrice * (quantity - BigDecimal.ONE))),
                        quantity = BigDecimal.ONE,
                        infoDiscountAmount = Money.create(infoDiscountAmount.value - firstDiscount),
                        vatCode = vatCode,
                        nomenclatureCodes = nomenclatureCodes,
                        imcParamsHolder = imcParamsHolder,
                        productCodes = productCodes,
                        paymentMethod = paymentMethod,
                        customPaymentAmount = customPaymentAmount - (itemPrice * (quantity - BigDecimal.ONE)),
                        agentInfo = agentInfo,
                        supplierInfo = supplierInfo,
                        stCode = stCode,
                        needExciseSum = needExciseSum,
                        measurementUnit = measurementUnit,
                        packCount = packCount,
                        isNewFFD = isNewFFD,
                        checkMarkParams = checkMarkParams
                    )
                )
                // The two parts replace the line entirely, and nothing below runs for a split
                // line.
                return amountList
            } else {
                // No split is needed here, so the whole paid sum is the amount. Examples are 90.00
                // for 3 at 30.00, or any sum when quantity is 1 or less.
                customPaymentAmount
            }
        } else {
            // For ordinary payments, the price is taken as given and the amount is price times
            // quantity at money scale.
            itemPrice = price.value
            (itemPrice * quantity).setMoneyScale()
        }

        // Without any codes, the line becomes one item carrying the whole discount. When an excise
        // sum is wanted, it is the line amount.
        if (nomenclatureCodes.isNullOrEmpty() && imcParamsHolder.isNullOrEmpty() && productCodes == null) {
            timber().i("itemPrice = $itemPrice, amount = $amount, infoDiscountAmount = ${infoDiscountAmount.value}")
            val total = infoDiscountAmount.value

            return listOf(
                ReceiptItem(
                    paymentObject = paymentObjectType,
                    name = name,
                    price = itemPrice,
                    quantity = quantity,
                    amount = amount,
                    infoDiscountAmount = total,
                    tax = tax,
                    nomenclatureCode = null,
                    paymentMethod = paymentMethod,
                    agentInfo = agentInfo,
                    supplierInfo = supplierInfo,
                    imcParams = null,
                    exciseSum = getExciseSum(paymentObjectType, needExciseSum, amount),
                    measurementUnit = measurementUnit,
                    additionalAttribute = null
                )
            )
        }

        val zeroMoney = Money.create(BigDecimal.ZERO)
        // Coded items are billed one unit at a time, so the discount is spread per unit. A zero
        // discount is passed on without dividing.
        val discountPerItem =
            if (infoDiscountAmount != zeroMoney) infoDiscountAmount.div(quantity) else infoDiscountAmount

        val receiptItems = mutableListOf<ReceiptItem>()

        // Only one kind of code is used even if several are passed. Nomenclature codes come first,
        // then product codes, then IMC parameters.
        when {
            !nomenclatureCodes.isNullOrEmpty() -> {
                val nomenclatureSize = nomenclatureCodes.size.toBigDecimal()
                timber().i("FFD old $name, itemPrice = $itemPrice, amount = $amount, infoDiscountAmount = ${infoDiscountAmount.value}")

                receiptItems.addAll(
                    elements = handleNomenclatureCodes(
                        nomenclatureSize = nomenclatureSize,
                        nomenclatureCodes = nomenclatureCodes,
                        quantity = quantity,
                        name = name,
                        agentInfo = agentInfo,
                        supplierInfo = supplierInfo,
                        itemPrice = itemPrice,
                        discountPerItem = discountPerItem,
                        tax = tax,
                        paymentObjectType = paymentObjectType,
                        paymentMethod = paymentMethod,
                        price = price,
                        measurementUnit = measurementUnit,
                        packCount = packCount
                    )
                )
            }
            // An empty but non-null productCodes list also lands here, with a code count of 0, so
            // every unit falls into the remainder item.
            productCodes != null -> {
                val productCodesSize = productCodes.size.toBigDecimal()
                timber().i("FFD fur $name, itemPrice = $itemPrice, amount = $amount, infoDiscountAmount = ${infoDiscountAmount.value}")
                receiptItems.addAll(
                    elements = handleProductCodes(
                        productCodesSize = productCodesSize,
                        productCodes = productCodes,
                        quantity = quantity,
                        name = name,
                        agentInfo = agentInfo,
                        supplierInfo = supplierInfo,
                        itemPrice = itemPrice,
                        discountPerItem = discountPerItem,
                        tax = tax,
                        paymentObjectType = paymentObjectType,
                        paymentMethod = paymentMethod,
                        price = price,
                        needExciseSum = needExciseSum,
                        measurementUnit = measurementUnit,
                        isNewFFD = isNewFFD,
                        checkMarkParams = checkMarkParams
                    )
                )
            }
            else -> {
                // Reaching here means there are no nomenclature codes, productCodes is null, and
                // the single-item return above was not taken. So imcParamsHolder is non-null and
                // not empty.
                val nomenclatureSize = imcParamsHolder!!.size.toBigDecimal()
                timber().i("FFD new $name, itemPrice = $itemPrice, amount = $amount, infoDiscountAmount = ${infoDiscountAmount.value}")
                receiptItems.addAll(
                    elements = handleImcParams(
                        nomenclatureSize = nomenclatureSize,
                        imcParamsHolder = imcParamsHolder,
                        quantity = quantity,
                        name = name,
                        agentInfo = agentInfo,
                        supplierInfo = supplierInfo,
                        paymentMethod = paymentMethod,
                        tax = tax,
                        itemPrice = itemPrice,
                        discountPerItem = discountPerItem,
                        price = price,
                        paymentObjectType = paymentObjectType,
                        needExciseSum = needExciseSum,
                        measurementUnit = measurementUnit,
                        packCount = packCount,
                        checkMarkParams = checkMarkParams
                    )
                )
            }
        }

        return receiptItems
    }

    /**
     * Maps the section number through TaxSection to the library's Vat values. Any section not
     * listed becomes Vat.NONE.
     */
    private fun getTax(tax: Byte): VatType {
        val taxSection = when (TaxSection.fromSection(tax.toInt())) {
            TaxSection.TAX_0 -> Vat.VAT_0
            TaxSection.TAX_10 -> Vat.VAT_10
            TaxSection.TAX_18 -> Vat.VAT_18
            TaxSection.TAX_20 -> Vat.VAT_20
            TaxSection.TAX_110 -> Vat.VAT_110
            TaxSection.TAX_120 -> Vat.VAT_120
            else -> Vat.NONE
        }
        return VatType(
            vat = taxSection
        )
    }

    /**
     * Returns the third argument unchanged, but only for the three excise types and only when
     * needExciseSum is set; otherwise returns null. Callers pass a unit price for coded items and
     * an amount for plain and remainder items, so the value's meaning depends on the call.
     */
    private fun getExciseSum(paymentObjectType: PaymentObjectType, needExciseSum: Boolean, itemPrice: BigDecimal) = when (paymentObjectType) {
        PaymentObjectType.EXCISE,
        PaymentObjectType.EXCISE_WITH_MARKING,
        PaymentObjectType.EXCISE_WITHOUT_MARKING -> if (needExciseSum) {
            itemPrice
        } else {
            null
        }
        else -> {
            null
        }
    }

    /**
     * Builds items for lines identified by IMC parameters. Weighted lines produce one item per
     * holder, with its weight as quantity. Other lines are matched against the number of holders
     * after any pack-count collapse. Each item gets industry info when checkMarkParams is present.
     */
    private fun handleImcParams(
        nomenclatureSize: BigDecimal,
        imcParamsHolder: List<ImcParamsHolder>,
        quantity: BigDecimal,
        paymentObjectType: PaymentObjectType,
        name: String,
        agentInfo: AgentInfo?,
        supplierInfo: SupplierInfo?,
        paymentMethod: PaymentMethod,
        tax: VatType,
        itemPrice: BigDecimal,
        discountPerItem: Money,
        price: Money,
        needExciseSum: Boolean,
        measurementUnit: MeasurementUnit?,
        packCount: BigDecimal?,
        checkMarkParams: CheckMarkParams?
    ): List<ReceiptItem> {
        val receiptItems: MutableList<ReceiptItem> =
            arrayListOf()

        timber().i("imcParamsHolder = ${imcParamsHolder.size}")
        // A single holder with a weightCode switches the whole list to the weighted path. That
        // path then needs every holder to carry a weightCode.
        val isWeighted = imcParamsHolder.any { it.weightCode != null }
        timber().i("imcParamsHolder.any weightCode = $isWeighted")
        if (isWeighted) {
            imcParamsHolder.forEach {
                timber().i("itemPrice = $itemPrice, discountPerItem = ${discountPerItem.value}")
                // In the weighted path, each item's quantity is its weight, and the line's own
                // quantity is not used.
                val weightCode = it.weightCode!!
                // Example: unit price 500.00 and weight 0.350 give an amount of 175.00, and the
                // per-unit discount is scaled by the same weight. The price field stays the unit
                // price.
                val weightedPrice = (itemPrice * weightCode).setMoneyScale()
                val weightedDiscountPerItem = (discountPerItem.value * weightCode).setMoneyScale()
                val itemPaymentObjectType = getPaymentObjectType(paymentObjectType, it)
                val imcParams = it.imcParams
                // The excise sum here is the unit price, not the weighted amount.
                val calcExciseSum = getExciseSum(itemPaymentObjectType, needExciseSum, itemPrice)
                // Industry info comes from the single-argument overload, so it is null without
                // checkMarkParams regardless of format.
                val calcIndustryInfo = getIndustryInfo(checkMarkParams)
                receiptItems.add(
                    element = ReceiptItem(
                        paymentObject = itemPaymentObjectType,
                        name = name,
                        price = itemPrice,
                        quantity = weightCode,
                        amount = weightedPrice,
                        infoDiscountAmount = weightedDiscountPerItem,
                        tax = tax,
                        nomenclatureCode = null,
                        paymentMethod = paymentMethod,
                        agentInfo = agentInfo,
                        supplierInfo = supplierInfo,
                        imcParams = imcParams,
                        exciseSum = calcExciseSum,
                        measurementUnit = measurementUnit,
                        additionalAttribute = null,
                        industryInfo = calcIndustryInfo
                    )
                )
            }
        } else {
            // A non-zero packCount collapses the line into one piece priced at the whole line.
            // Example: 10.00 × 6 with packCount 12 becomes quantity 1 at 60.00.
            val isPackCount = packCount.isNullOrZero().not()
            val modifiedQuantity = if (isPackCount) BigDecimal.ONE else quantity
            val modifiedItemPrice =
                if (isPackCount) (itemPrice * quantity).setMoneyScale() else itemPrice
            // The collapsed line is measured in pieces. Without a pack count, the caller's unit is
            // kept, even if it is null.
            val modifiedMeasurementUnit = if (isPackCount) MeasurementUnit.piece else measurementUnit

            timber().i("nomenclatureSize.compareTo(modifiedQuantity) = ${nomenclatureSize.compareTo(modifiedQuantity)}")
            when {
                // BigDecimal.compareTo returns exactly -1, 0 or 1 and ignores scale, so 2 and
                // 2.000 count as equal. When holders and units match, each holder becomes one unit
                // at the possibly collapsed price.
                nomenclatureSize.compareTo(modifiedQuantity) == 0 -> {
                    imcParamsHolder.forEach {
                        timber().i(
                            "itemPrice = $modifiedItemPrice, discountPerItem = ${discountPerItem.value}"
                        )
                        val itemPaymentObjectType =
                            getPaymentObjectType(paymentObjectType, it)
                        val quantityOfItem = BigDecimal.ONE
                        val discountPerItemValue = discountPerItem.value
                        val imcParams = it.imcParams
                        val calcExciseSum =
                            getExciseSum(itemPaymentObjectType, needExciseSum, modifiedItemPrice)
                        val calcIndustryInfo = getIndustryInfo(checkMarkParams)
                        receiptItems.add(
                            element = ReceiptItem(
                                paymentObject = itemPaymentObjectType,
                                name = name,
                                price = modifiedItemPrice,
                                quantity = quantityOfItem,
                                amount = modifiedItemPrice,
                                infoDiscountAmount = discountPerItemValue,
                                tax = tax,
                                nomenclatureCode = null,
                                paymentMethod = paymentMethod,
                                agentInfo = agentInfo,
                                supplierInfo = supplierInfo,
                                imcParams = imcParams,
                                exciseSum = calcExciseSum,
                                measurementUnit = modifiedMeasurementUnit,
                                additionalAttribute = null,
                                industryInfo = calcIndustryInfo
                            )
                        )
                    }
                }
                // With fewer holders than units, each holder bills one unit, then one item without
                // IMC covers the rest. Example: 5 units and 3 holders give three items of 1 and
                // one item of 2 carrying twice the per-unit discount. A pack count makes the
                // quantity 1, and there is at least one holder, so that case never reaches this
                // branch.
                nomenclatureSize.compareTo(modifiedQuantity) == -1 -> {
                    val freeItemsSize = modifiedQuantity.subtract(nomenclatureSize)
                    imcParamsHolder.forEach {
                        timber().i(
                            "itemPrice = $modifiedItemPrice, discountPerItem = ${discountPerItem.value}"
                        )
                        val itemPaymentObjectType = getPaymentObjectType(paymentObjectType, it)
                        val quantityOfItem = BigDecimal.ONE
                        val discountPerItemValue = discountPerItem.value
                        val imcParams = it.imcParams
                        val calcExciseSum =
                            getExciseSum(itemPaymentObjectType, needExciseSum, modifiedItemPrice)
                        val calcIndustryInfo = getIndustryInfo(checkMarkParams)
                        receiptItems.add(
                            element = ReceiptItem(
                                paymentObject = itemPaymentObjectType,
                                name = name,
                                price = modifiedItemPrice,
                                quantity = quantityOfItem,
                                amount = modifiedItemPrice,
                                infoDiscountAmount = discountPerItemValue,
                                tax = tax,
                                nomenclatureCode = null,
                                paymentMethod = paymentMethod,
                                agentInfo = agentInfo,
                                supplierInfo = supplierInfo,
                                imcParams = imcParams,
                                exciseSum = calcExciseSum,
                                measurementUnit = modifiedMeasurementUnit,
                                additionalAttribute = null,
                                industryInfo = calcIndustryInfo
                            )
                        )
                    }
                    timber().i(
                        "price.value = ${price.value}, itemPrice = $modifiedItemPrice, " +
                                "discountPerItem = ${discountPerItem.value}, freeItemsSize = $freeItemsSize"
                    )
                    // The remainder amount is the modified price times the uncoded units. Its
                    // price field below takes the caller's price as is.
                    val resultOfClient = (modifiedItemPrice * freeItemsSize).setMoneyScale()
                    // No holder is passed, so a WITH_MARKING type becomes its WITHOUT_MARKING form
                    // for this uncoded remainder.
                    val freeItemsPaymentObjectType = getPaymentObjectType(paymentObjectType, null)
                    val unitPrice = price.value
                    val total = (discountPerItem * freeItemsSize).value
                    // Unlike the coded items, the remainder passes its amount as the excise sum.
                    val calcExciseSum = getExciseSum(freeItemsPaymentObjectType, needExciseSum, resultOfClient)
                    val calcIndustryInfo = getIndustryInfo(checkMarkParams)
                    receiptItems.add(
                        element = ReceiptItem(
                            paymentObject = freeItemsPaymentObjectType,
                            name = name,
                            price = unitPrice,
                            quantity = freeItemsSize,
                            amount = resultOfClient,
                            infoDiscountAmount = total,
                            tax = tax,
                            nomenclatureCode = null,
                            paymentMethod = paymentMethod,
                            agentInfo = agentInfo,
                            supplierInfo = supplierInfo,
                            imcParams = null,
                            exciseSum = calcExciseSum,
                            measurementUnit = modifiedMeasurementUnit,
                            additionalAttribute = null,
                            industryInfo = calcIndustryInfo
                        )
                    )
                }
                // With more holders than units, only the first modifiedQuantity holders are
                // billed, and the rest are not used. toInt drops any fraction, so 2.5 units with 3
                // holders give 2 items.
                nomenclatureSize.compareTo(modifiedQuantity) == 1 -> {
                    for (i in 0 until modifiedQuantity.toInt()) {
                        timber().i(
                            "itemPrice = $modifiedItemPrice, discountPerItem = ${discountPerItem.value}"
                        )
                        val itemPaymentObjectType = getPaymentObjectType(paymentObjectType, imcParamsHolder[i])
                        val quantityOfItem = BigDecimal.ONE
                        val discountPerItemValue = discountPerItem.value
                        val imcParams = imcParamsHolder[i].imcParams
                        val calcExciseSum = getExciseSum(itemPaymentObjectType, needExciseSum, modifiedItemPrice)
                        val calcIndustryInfo = getIndustryInfo(checkMarkParams)
                        receiptItems.add(
                            element = ReceiptItem(
                                paymentObject = itemPaymentObjectType,
                                name = name,
                                price = modifiedItemPrice,
                                quantity = quantityOfItem,
                                amount = modifiedItemPrice,
                                infoDiscountAmount = discountPerItemValue,
                                tax = tax,
                                nomenclatureCode = null,
                                paymentMethod = paymentMethod,
                                agentInfo = agentInfo,
                                supplierInfo = supplierInfo,
                                imcParams = imcParams,
                                exciseSum = calcExciseSum,
                                measurementUnit = modifiedMeasurementUnit,
                                additionalAttribute = null,
                                industryInfo = calcIndustryInfo
                            )
                        )
                    }
                }
            }
        }

        return receiptItems
    }

    /**
     * Keeps the incoming type for an item that carries a non-empty imc. Otherwise, the two
     * WITH_MARKING types drop to WITHOUT_MARKING, and every other type passes through. Example:
     * COMMODITY_WITH_MARKING with a null holder gives COMMODITY_WITHOUT_MARKING, while EXCISE
     * stays EXCISE either way.
     */
    private fun getPaymentObjectType(
        paymentObjectType: PaymentObjectType,
        imcParamsHolder: ImcParamsHolder?
    ): PaymentObjectType {
        val itemPaymentObjectType = when (paymentObjectType) {
            PaymentObjectType.EXCISE_WITH_MARKING -> PaymentObjectType.EXCISE_WITHOUT_MARKING
            PaymentObjectType.COMMODITY_WITH_MARKING -> PaymentObjectType.COMMODITY_WITHOUT_MARKING
            else -> paymentObjectType
        }

        // isNullOrEmpty is true for a null holder, null imcParams, null imc or an empty imc, so
        // each of these takes the downgraded type.
        return if (imcParamsHolder?.imcParams?.imc.isNullOrEmpty()) itemPaymentObjectType else paymentObjectType
    }

    /**
     * Builds items for lines identified by nomenclature codes, each encoded to a string by
     * encoder. Fractional quantities use each code's own quantity. Whole quantities are matched
     * against the code count the same way as IMC holders. These items carry no excise sum and no
     * industry info.
     */
    private fun handleNomenclatureCodes(
        name: String,
        itemPrice: BigDecimal,
        price: Money,
        nomenclatureSize: BigDecimal,
        nomenclatureCodes: List<NomenclatureCode>,
        quantity: BigDecimal,
        paymentObjectType: PaymentObjectType,
        discountPerItem: Money,
        tax: VatType,
        agentInfo: AgentInfo?,
        supplierInfo: SupplierInfo?,
        paymentMethod: PaymentMethod,
        measurementUnit: MeasurementUnit?,
        packCount: BigDecimal?
    ): List<ReceiptItem> {
        val receiptItems: MutableList<ReceiptItem> = arrayListOf()

        val isPackCount = packCount.isNullOrZero().not()
        val modifiedQuantity = if (isPackCount) BigDecimal.ONE else quantity
        val modifiedItemPrice =
            if (isPackCount) (itemPrice * quantity).setMoneyScale() else itemPrice

        when {
            // A fractional quantity is billed per code using that code's own quantity, which must
            // be non-null. A pack count makes the quantity 1, so this branch only runs without a
            // pack count, where itemPrice equals the modified price. Example: 1.5 units at 200.00
            // with codes of 1.0 and 0.5 give amounts of 200.00 and 100.00.
            modifiedQuantity.remainder(BigDecimal.ONE).signum() != 0 -> {
                timber().i(
                    "itemPrice = $modifiedItemPrice, discountPerItem = ${discountPerItem.value}"
                )
                nomenclatureCodes.forEach {
                    // The discount is the plain per-unit value and is not scaled by the code's
                    // quantity.
                    val calculatedPrice = (itemPrice * it.quantity!!).setMoneyScale()
                    val quantityOfClient = it.quantity!!
                    val total = discountPerItem.value
                    val encodedNomenclatureCode =
                        encoder.encode(it.toByteArray())
                    // With the false flag, the attribute reads mrk6/12& for a code quantity of 6
                    // and packCount 12. It is null without a pack count.
                    val additionalAttribute = getAdditionalAttribute(it.quantity!!, packCount, false)

                    receiptItems.add(
                        element = ReceiptItem(
                            paymentObject = paymentObjectType,
                            name = name,
                            price = itemPrice,
                            quantity = quantityOfClient,
                            amount = calculatedPrice,
                            infoDiscountAmount = total,
                            tax = tax,
                            nomenclatureCode = encodedNomenclatureCode,
                            paymentMethod = paymentMethod,
                            agentInfo = agentInfo,
                            supplierInfo = supplierInfo,
                            exciseSum = null,
                            additionalAttribute = additionalAttribute,
                            measurementUnit = measurementUnit
                        )
                    )
                }
            }
            // When codes and units match, each code bills one unit at the possibly collapsed
            // price.
            nomenclatureSize.compareTo(modifiedQuantity) == 0 -> {
                nomenclatureCodes.forEach {
                    timber().i(
                        "itemPrice = $modifiedItemPrice, discountPerItem = ${discountPerItem.value}"
                    )
                    val quantityOfClient = BigDecimal.ONE
                    val total = discountPerItem.value
                    val encodedNomenclatureCode =
                        encoder.encode(it.toByteArray())
                    // The attribute uses the whole line quantity, so every code of a 6-unit line
                    // in packs of 12 carries mrk6/12&.
                    val additionalAttribute = getAdditionalAttribute(quantity, packCount, false)

                    receiptItems.add(
                        element = ReceiptItem(
                            paymentObject = paymentObjectType,
                            name = name,
                            price = modifiedItemPrice,
                            quantity = quantityOfClient,
                            amount = modifiedItemPrice,
                            infoDiscountAmount = total,
                            tax = tax,
                            nomenclatureCode = encodedNomenclatureCode,
                            paymentMethod = paymentMethod,
                            agentInfo = agentInfo,
                            supplierInfo = supplierInfo,
                            exciseSum = null,
                            additionalAttribute = additionalAttribute,
                            measurementUnit = measurementUnit
                        )
                    )
                }
            }
            // With fewer codes than units, there is one item per code, then one uncoded remainder
            // item for the missing units.
            nomenclatureSize.compareTo(modifiedQuantity) == -1 -> {
                val freeItemsSize = modifiedQuantity.subtract(nomenclatureSize)
                nomenclatureCodes.forEach {
                    timber().i(
                        "itemPrice = $modifiedItemPrice, discountPerItem = ${discountPerItem.value}"
                    )
                    val quantityOfClient = BigDecimal.ONE
                    val total = discountPerItem.value
                    val encodedNomenclatureCode =
                        encoder.encode(it.toByteArray())
                    val additionalAttribute = getAdditionalAttribute(quantity, packCount, false)

                    receiptItems.add(
                        element = ReceiptItem(
                            paymentObject = paymentObjectType,
                            name = name,
                            price = modifiedItemPrice,
                            quantity = quantityOfClient,
                            amount = modifiedItemPrice,
                            infoDiscountAmount = total,
                            tax = tax,
                            nomenclatureCode = encodedNomenclatureCode,
                            paymentMethod = paymentMethod,
                            agentInfo = agentInfo,
                            supplierInfo = supplierInfo,
                            exciseSum = null,
                            additionalAttribute = additionalAttribute,
                            measurementUnit = measurementUnit
                        )
                    )
                }
                timber().i(
                    "price.value = ${price.value}, itemPrice = $modifiedItemPrice, " +
                            "discountPerItem = ${discountPerItem.value}, freeItemsSize = $freeItemsSize"
                )
                val unitPrice = price.value
                // The remainder uses itemPrice, not the pack-collapsed price. A pack count never
                // reaches this branch, because at least one code is compared against a quantity of
                // 1.
                val amount = (itemPrice * freeItemsSize).setMoneyScale()
                val total = (discountPerItem * freeItemsSize).value

                receiptItems.add(
                    element = ReceiptItem(
                        paymentObject = paymentObjectType,
                        name = name,
                        price = unitPrice,
                        quantity = freeItemsSize,
                        amount = amount,
                        infoDiscountAmount = total,
                        tax = tax,
                        nomenclatureCode = null,
                        paymentMethod = paymentMethod,
                        agentInfo = agentInfo,
                        supplierInfo = supplierInfo,
                        exciseSum = null,
                        additionalAttribute = null,
                        measurementUnit = measurementUnit
                    )
                )
            }
            // With more codes than units, only the first modifiedQuantity codes are encoded and
            // billed.
            nomenclatureSize.compareTo(modifiedQuantity) == 1 -> {
                for (i in 0 until modifiedQuantity.toInt()) {
                    timber().i(
                        "itemPrice = $modifiedItemPrice, discountPerItem = ${discountPerItem.value}"
                    )
                    val quantityOfClient = BigDecimal.ONE
                    val total = discountPerItem.value
                    val encodedNomenclatureCode =
                        encoder.encode(nomenclatureCodes[i].toByteArray())
                    val additionalAttribute = getAdditionalAttribute(quantity, packCount, false)

                    receiptItems.add(
                        element = ReceiptItem(
                            paymentObject = paymentObjectType,
                            name = name,
                            price = modifiedItemPrice,
                            quantity = quantityOfClient,
                            amount = modifiedItemPrice,
                            infoDiscountAmount = total,
                            tax = tax,
                            nomenclatureCode = encodedNomenclatureCode,
                            paymentMethod = paymentMethod,
                            agentInfo = agentInfo,
                            supplierInfo = supplierInfo,
                            exciseSum = null,
                            additionalAttribute = additionalAttribute,
                            measurementUnit = measurementUnit
                        )
                    )
                }
            }
        }

        return receiptItems
    }

    /**
     * Builds items for lines identified by product codes. There is no pack-count handling here, so
     * the code count is compared with the raw quantity. In the older format, each code becomes an
     * encoded nomenclature code. In the newer format (isNewFFD), it goes into Codes and the items
     * get industry info.
     */
    private fun handleProductCodes(
        productCodesSize: BigDecimal,
        productCodes: List<String>,
        quantity: BigDecimal,
        paymentObjectType: PaymentObjectType,
        name: String,
        agentInfo: AgentInfo?,
        supplierInfo: SupplierInfo?,
        paymentMethod: PaymentMethod,
        tax: VatType,
        itemPrice: BigDecimal,
        discountPerItem: Money,
        price: Money,
        needExciseSum: Boolean,
        measurementUnit: MeasurementUnit?,
        isNewFFD: Boolean,
        checkMarkParams: CheckMarkParams?
    ): List<ReceiptItem> {
        val receiptItems: MutableList<ReceiptItem> =
            arrayListOf()

        timber().i("productCodes = ${productCodes.size}")
        timber().i("productCodes.compareTo(modifiedQuantity) = ${productCodesSize.compareTo(quantity)}")
        when {
            // When codes and units match, each code bills one unit at itemPrice with the per-unit
            // discount.
            productCodesSize.compareTo(quantity) == 0 -> {
                productCodes.forEach {
                    timber().i(
                        "itemPrice = $itemPrice, discountPerItem = ${discountPerItem.value}"
                    )
                    val quantityOfClient = BigDecimal.ONE
                    val total = discountPerItem.value
                    // Exactly one of the two is filled per item: the encoded code for the older
                    // format, or the Codes list for the newer one.
                    val nomenclatureCode = getNomenclatureCodeForFur(it, isNewFFD)
                    // Coded items pass the unit price as the excise sum.
                    val calcExciseSum = getExciseSum(paymentObjectType, needExciseSum, itemPrice)
                    val productCodesList = getProductCodes(it, isNewFFD)
                    val calcIndustryInfo = getIndustryInfo(isNewFFD, checkMarkParams)

                    receiptItems.add(
                        element = ReceiptItem(
                            paymentObject = paymentObjectType,
                            name = name,
                            price = itemPrice,
                            quantity = quantityOfClient,
                            amount = itemPrice,
                            infoDiscountAmount = total,
                            tax = tax,
                            nomenclatureCode = nomenclatureCode,
                            paymentMethod = paymentMethod,
                            agentInfo = agentInfo,
                            supplierInfo = supplierInfo,
                            exciseSum = calcExciseSum,
                            measurementUnit = measurementUnit,
                            additionalAttribute = null,
                            productCodes = productCodesList,
                            industryInfo = calcIndustryInfo
                        )
                    )
                }
            }
            // With fewer codes than units, there is one item per code, then one uncoded item for
            // the rest. That item's excise sum, when wanted, is the remainder's amount.
            productCodesSize.compareTo(quantity) == -1 -> {
                val freeItemsSize = quantity.subtract(productCodesSize)
                productCodes.forEach {
                    timber().i(
                        "itemPrice = $itemPrice, discountPerItem = ${discountPerItem.value}"
                    )
                    val quantityOfClient = BigDecimal.ONE
                    val total = discountPerItem.value
                    val nomenclatureCode = getNomenclatureCodeForFur(it, isNewFFD)
                    val calcExciseSum = getExciseSum(paymentObjectType, needExciseSum, itemPrice)
                    val productCodesList = getProductCodes(it, isNewFFD)
                    val calcIndustryInfo = getIndustryInfo(isNewFFD, checkMarkParams)

                    receiptItems.add(
                        element = ReceiptItem(
                            paymentObject = paymentObjectType,
                            name = name,
                            price = itemPrice,
                            quantity = quantityOfClient,
                            amount = itemPrice,
                            infoDiscountAmount = total,
                            tax = tax,
                            nomenclatureCode = nomenclatureCode,
                            paymentMethod = paymentMethod,
                            agentInfo = agentInfo,
                            supplierInfo = supplierInfo,
                            exciseSum = calcExciseSum,
                            measurementUnit = measurementUnit,
                            additionalAttribute = null,
                            productCodes = productCodesList,
                            industryInfo = calcIndustryInfo
                        )
                    )
                }
                timber().i(
                    "price.value = ${price.value}, itemPrice = $itemPrice, " +
                            "discountPerItem = ${discountPerItem.value}, freeItemsSize = $freeItemsSize"
                )
                val unitPrice = price.value
                // The remainder's amount is the unit price times the missing units, while its
                // price field is the caller's price.
                val amount = (itemPrice * freeItemsSize).setMoneyScale()
                val total = (discountPerItem * freeItemsSize).value
                val calcExciseSum = getExciseSum(paymentObjectType, needExciseSum, amount)
                val calcIndustryInfo = getIndustryInfo(isNewFFD, checkMarkParams)

                receiptItems.add(
                    element = ReceiptItem(
                        paymentObject = paymentObjectType,
                        name = name,
                        price = unitPrice,
                        quantity = freeItemsSize,
                        amount = amount,
                        infoDiscountAmount = total,
                        tax = tax,
                        nomenclatureCode = null,
                        paymentMethod = paymentMethod,
                        agentInfo = agentInfo,
                        supplierInfo = supplierInfo,
                        imcParams = null,
                        exciseSum = calcExciseSum,
                        measurementUnit = measurementUnit,
                        additionalAttribute = null,
                        industryInfo = calcIndustryInfo
                    )
                )
            }
            // With more codes than units, only the first quantity.toInt() codes are used. Each one
            // goes into Codes without a nomenclature code, whatever the format.
            productCodesSize.compareTo(quantity) == 1 -> {
                for (i in 0 until quantity.toInt()) {
                    timber().i(
                        "itemPrice = $itemPrice, discountPerItem = ${discountPerItem.value}"
                    )
                    val quantityOfClient = BigDecimal.ONE
                    val total = discountPerItem.value
                    val nomenclatureCode = null
                    val calcExciseSum = getExciseSum(paymentObjectType, needExciseSum, itemPrice)
                    val productCodesList = Codes(listOf(productCodes[i]))
                    val calcIndustryInfo = getIndustryInfo(isNewFFD, checkMarkParams)

                    receiptItems.add(
                        element = ReceiptItem(
                            paymentObject = paymentObjectType,
                            name = name,
                            price = itemPrice,
                            quantity = quantityOfClient,
                            amount = itemPrice,
                            infoDiscountAmount = total,
                            tax = tax,
                            nomenclatureCode = nomenclatureCode,
                            paymentMethod = paymentMethod,
                            agentInfo = agentInfo,
                            supplierInfo = supplierInfo,
                            exciseSum = calcExciseSum,
                            measurementUnit = measurementUnit,
                            additionalAttribute = null,
                            productCodes = productCodesList,
                            industryInfo = calcIndustryInfo
                        )
                    )
                }
            }
        }

        return receiptItems
    }

    /**
     * For the older format, prepends the fixed prefix to the code and encodes its UTF-8 bytes. For
     * the newer format, returns null, and the caller carries the code in Codes instead.
     */
    private fun getNomenclatureCodeForFur(productCode: String, isNewFfd: Boolean): String? {
        val prefix = "RF"
        val gs1m22String = prefix + productCode
        val result = if (isNewFfd) null else encoder.encode(gs1m22String.toByteArray())
        timber().i("getNomenclatureCodeForFur productCode = $productCode, result = $result, isNewFFd = $isNewFfd")
        return result
    }

    /**
     * Wraps the single code in Codes for the newer format and returns null for the older format.
     */
    private fun getProductCodes(productCode: String, isNewFfd: Boolean): Codes? {
        val result = if (isNewFfd) Codes(listOf(productCode)) else null
        timber().i("getProductCodes result = $result")
        return result
    }

    /**
     * The IMC path uses this regardless of format. It returns one IndustryInfo built from the
     * request id and timestamp, or null when there are no check parameters.
     */
    private fun getIndustryInfo(
        checkMarkParams: CheckMarkParams?) =
        checkMarkParams?.let {
            listOf(
                IndustryInfo.create(
                    reqId = it.reqId,
                    reqTimestamp = it.reqTimestamp
                )
            )
        }

    /**
     * The product-code path uses this. The newer format always gets one entry, filled from
     * checkMarkParams when present and default-built otherwise. The older format gets null.
     */
    private fun getIndustryInfo(
        isNewFFD: Boolean,
        checkMarkParams: CheckMarkParams?): List<IndustryInfo>? {
        return if (isNewFFD && checkMarkParams != null) {
            listOf(
                IndustryInfo.create(
                    reqId = checkMarkParams.reqId,
                    reqTimestamp = checkMarkParams.reqTimestamp
                )
            )
        } else if (isNewFFD) {
            listOf(
                IndustryInfo()
            )
        } else {
            null
        }
    }

    /**
     * Returns null when either count is missing, and truncates both counts with toInt. Example:
     * count 6 and pack 12 give 6/12 when isFfd12 is set and mrk6/12& otherwise. Every call in this
     * class passes false.
     */
    private fun getAdditionalAttribute(count: BigDecimal?, packCount: BigDecimal?, isFfd12: Boolean): String? {
        return if (count == null || packCount == null) {
            null
        } else if (isFfd12) {
            "${count.toInt()}/${packCount.toInt()}"
        } else {
            "mrk" + count.toInt() + "/" + packCount.toInt() + "&"
        }
    }
}
