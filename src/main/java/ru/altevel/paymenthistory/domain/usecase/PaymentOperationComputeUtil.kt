/*
 * Works out which lines of a payment operation can still be refunded, with service lines and
 * product lines handled separately. Each builder first copies the selected operation's lines that
 * are neither gifts nor advance offsets into a working list, merging lines that match. It then
 * walks the earlier refund operations and subtracts each refunded quantity from the matching
 * working line, dropping lines that reach zero. The private checks decide what counts as a match.
 * The two calculateQuantityAndDiscount overloads change only the working copies made with
 * ObjectUtil.deepCopy.
 */
package ru.altevel.paymenthistory.domain.usecase

import java.math.BigDecimal
import ru.altevel.base.utils.ObjectUtil
import ru.altevel.base.utils.extensions.equalsSenseScale
import ru.altevel.loyalty.data.db.model.Discount
import ru.altevel.mainmenu.data.db.model.MarkingData
import ru.altevel.payment.data.db.model.DetailService
import ru.altevel.payment.data.db.model.Details
import ru.altevel.payment.data.db.model.PaymentOperation

object PaymentOperationComputeUtil {

    /**
     * Returns the service lines left to refund. It throws NullPointerException when the selected
     * operation has no order details, and with no refund operations it returns the merged copies
     * unsorted.
     */
    fun prepareRefundServiceDetailList(
        selectedPaymentOperation: PaymentOperation,
        refundedOperationsList: List<PaymentOperation>
    ): List<DetailService> {
        val filteredOriginalItems: MutableList<DetailService> = mutableListOf()

        if (selectedPaymentOperation.orderDetails == null) {
            throw NullPointerException("Order details are null")
        }

        selectedPaymentOperation.orderDetails!!.serviceDetails
            .asSequence()
            .filterNotNull()
            .filter { it.isGift.not() && it.isOffsetAdvance.not() }
            .forEach { originalItem ->
                val filteredOriginalItem = filteredOriginalItems.firstOrNull {
                    // Strict matching: lines whose position numbers are both present merge on that
                    // number alone. Otherwise the specialist, the menu service and the sale price
                    // must all agree.
                    detailServiceEquals(it, originalItem, true)
                }

                if (filteredOriginalItem == null) {
                    // The first line of each group is deep-copied so that later quantity and
                    // discount updates land on the copy.
                    val deepCopy = ObjectUtil.deepCopy(originalItem) as DetailService?
                    deepCopy?.let { filteredOriginalItems.add(it) }
                } else {
                    // Example: two equal lines with quantities 1 and 2 leave one copy with
                    // quantity 3. A copy whose quantity is null stays null.
                    filteredOriginalItem.quantity = filteredOriginalItem.quantity?.plus(originalItem.quantity ?: BigDecimal.ZERO)
                    // Without a discount object on the copy there is nothing to accumulate, so
                    // only the quantity is summed.
                    val discount = filteredOriginalItem.discount ?: return@forEach
                    discount.value = filteredOriginalItem.discountValue
                        ?.plus(originalItem.discountValue ?: BigDecimal.ZERO)
                }
            }

        if (refundedOperationsList.isEmpty()) {
            return filteredOriginalItems
        }

        //Sort in order.
        if (filteredOriginalItems.size > 1) {
            // Ascending sale price means that, in the non-strict price match, a refunded line
            // takes the cheapest original whose price is at least the refunded price.
            filteredOriginalItems.sortBy { it.salePrice }
        }

        // Refund operations without order details are skipped here rather than throwing.
        refundedOperationsList.asSequence()
            .filterNotNull()
            .filter { it.orderDetails != null }
            .forEach { refundedItem ->
                refundedItem.orderDetails?.serviceDetails
                    ?.forEach refundedOperationCycle@{ refundedService ->
                        val originalItemsList = ArrayList(filteredOriginalItems)

                        // Iterates over a snapshot because a fully refunded original is removed
                        // from the live list. The break limits each refunded service to a single
                        // original.
                        for (originalService in originalItemsList) {
                            if (compareItems(filteredOriginalItems, refundedService, originalService)) {
                                break
                            }
                        }
                    }
            }
        return filteredOriginalItems
    }

    /**
     * Product counterpart of the service builder. It dereferences order details with !!, so a null
     * on the selected operation or on any refund operation throws NullPointerException.
     */
    fun prepareRefundDetailList(
        selectedPaymentOperation: PaymentOperation,
        refundedOperationsList: List<PaymentOperation>
    ): List<Details> {
        val filteredOriginalItems: MutableList<Details> = mutableListOf()

        selectedPaymentOperation.orderDetails!!.details.asSequence()
            .filterNotNull()
            .filter { it.isGift.not() && it.isOffsetAdvance.not() }
            .forEach { originalItem ->
                var filteredOriginalItem: Details? = null
                // Only free-price lines, which have neither a product id nor a variation id, are
                // merged. Every catalogue product line keeps its own copy.
                if (isFreePriceItem(originalItem)) {
                    filteredOriginalItem = filteredOriginalItems.firstOrNull { isFreePriceItemEquals(it, originalItem) }
                }

                if (filteredOriginalItem == null) {
                    val deepCopy = ObjectUtil.deepCopy(originalItem) as Details?
                    deepCopy?.let { filteredOriginalItems.add(it) }
                } else {
                    filteredOriginalItem.quantity = filteredOriginalItem.quantity?.plus(originalItem.quantity ?: BigDecimal.ZERO)
                    val discount = filteredOriginalItem.discount ?: return@forEach
                    // Here the sum uses the discount's own value on both sides, whereas the
                    // service builder reads discountValue from the lines.
                    discount.value = discount.value?.plus(originalItem.discount?.value ?: BigDecimal.ZERO)
                }
            }

        if (refundedOperationsList.isEmpty()) {
            return filteredOriginalItems
        }

        refundedOperationsList.forEach { refundedItem ->
            refundedItem.orderDetails!!.details.asSequence()
                .filterNotNull()
                .forEach refundedOperationCycle@{ refundedProduct ->
                    val originalItemsList = ArrayList(filteredOriginalItems)

                    // Each refunded product is checked against every original in a snapshot and
                    // the loop has no break, so every original that passes a check is reduced by
                    // the refunded quantity.
                    for (originalItem in originalItemsList) {
                        when {
                            // The order of checks matters: a zero variation price on both sides
                            // comes first, then a missing product id on either side, then a full
                            // product match. The first two also require the original to hold at
                            // least the refunded quantity.
                            areZeroPriceItems(refundedProduct, originalItem) -> {
                                if (areZeroPriceItemsEqual(originalItem, refundedProduct) && isCountEqualsOrLess(originalItem, refundedProduct)) {
                                    calculateQuantityAndDiscount(filteredOriginalItems, refundedProduct, originalItem)
                                }
                                continue
                            }
                            isFreePriceItem(refundedProduct, originalItem) -> {
                                if (isFreePriceItemEquals(originalItem, refundedProduct) && isCountEqualsOrLess(originalItem, refundedProduct)) {
                                    calculateQuantityAndDiscount(filteredOriginalItems, refundedProduct, originalItem)
                                }
                                continue
                            }
                            // This branch makes no quantity check before subtracting.
                            isProductItemEquals(originalItem, refundedProduct) -> {
                                calculateQuantityAndDiscount(filteredOriginalItems, refundedProduct, originalItem)
                            }
                        }
                    }
                }
        }
        return filteredOriginalItems
    }

    private fun isCountEqualsOrLess(
        original: Details,
        refunded: Details,
    ): Boolean {
        // A null original quantity counts as not enough.
        return original.quantity?.let { quantity -> quantity >= refunded.quantity } ?: false
    }

    private fun isFreePriceItemEquals(
        original: Details,
        refunded: Details,
    ): Boolean {
        // Null sale prices never compare equal, because arePricesEqual requires both values to be
        // present.
        return original.positionNumber == refunded.positionNumber &&
                original.customProductName == refunded.customProductName &&
                arePricesEqual(original.salePrice, refunded.salePrice) &&
                original.paymentMethod == refunded.paymentMethod
    }

    private fun isProductItemEquals(
        original: Details,
        refunded: Details,
    ): Boolean {
        if (original.menuProductId != refunded.menuProductId) {
            return false
        }
        if (!isMarkingDataEquals(original.markingData, refunded.markingData)) {
            return false
        }
        if (original.positionNumber != refunded.positionNumber) {
            return false
        }
        // Both modifier lists empty is a match. When the sizes differ the check falls through and
        // passes, so modifier ids are compared only for lists of equal size.
        if (original.menuModifiers.isEmpty() && refunded.menuModifiers.isEmpty()) {
            return true
        }
        if (original.menuModifiers.size == refunded.menuModifiers.size) {
            for (originalMenuModifier in original.menuModifiers) {
                if (refunded.menuModifiers.none { it.menuModifierId == originalMenuModifier.menuModifierId }) {
                    return false
                }
            }
        }
        return true
    }

    private fun isMarkingDataEquals(
        origin: List<MarkingData>,
        refunded: List<MarkingData>,
    ): Boolean {
        // Codes match in either containment direction. Original [A, B] with refunded [A] passes in
        // this branch, original [A] with refunded [A, B] passes at the final check, and an empty
        // refunded list always passes.
        if (origin.size > refunded.size) {
            if (refunded.all { markingData -> origin.any { it.dataMatrix == markingData.dataMatrix } }) {
                return true
            }
        }

        return origin.all { markingData -> refunded.any { it.dataMatrix == markingData.dataMatrix } }
    }

    private fun areZeroPriceItemsEqual(
        original: Details,
        refunded: Details,
    ): Boolean {
        return isProductItemEquals(original, refunded) &&
                arePricesEqual(original.salePrice, refunded.salePrice) &&
                arePricesEqual(original.productVariationPrice, refunded.productVariationPrice) &&
                isDiscountEquals(original.discount, refunded.discount)
    }

    private fun arePricesEqual(
        first: BigDecimal?,
        second: BigDecimal?,
    ): Boolean {
        // compareTo ignores scale, so 5.0 and 5.00 count as equal.
        return arePricesValuesNotNull(first, second) && first!!.compareTo(second) == 0
    }

    private fun isDiscountEquals(
        first: Discount?,
        second: Discount?,
    ): Boolean {
        if (first == null && second == null) {
            return true
        }
        if (first == null || second == null) {
            return false
        }
        // Discount values are compared numerically, together with the discount type.
        return first.discountType == second.discountType &&
                first.discountValue.compareTo(second.discountValue) == 0
    }

    private fun compareItems(
        resultList: MutableList<DetailService>,
        refundedItem: DetailService,
        originalItem: DetailService,
    ): Boolean {
        // Uses the non-strict match, so the refunded price may be lower than the original price.
        return if (detailServiceEquals(refundedItem, originalItem, false)) {
            calculateQuantityAndDiscount(resultList, refundedItem, originalItem)
            true
        } else {
            false
        }
    }

    private fun calculateQuantityAndDiscount(
        resultList: MutableList<Details>,
        refundedItem: Details,
        originalItem: Details,
    ) {
        // Both quantities must be non-null. Example: original 5 with refunded 2 leaves 3, while
        // original 2 with refunded 2 removes the line.
        val diff = originalItem.quantity!!.subtract(refundedItem.quantity)
        if (diff.compareTo(BigDecimal.ZERO) == 0) {
            // originalItem comes from a snapshot of resultList, so it is an element of that list.
            resultList.remove(originalItem)
        } else {
            originalItem.quantity = diff

            // Пересчитываем скидку.
            if (refundedItem.discount != null && refundedItem.discount!!.discountValue.compareTo(BigDecimal.ZERO) != 0) {
                // The per-unit discount comes from the refunded line. The two-argument divide
                // keeps the discount value's scale and takes 2 as a rounding mode. Example: 10.00
                // over 4 refunded units gives 2.50, and 2 remaining units give a discount value of
                // 5.00. The original must already have a discount object when this runs.
                val discount =
                    refundedItem.discount!!.discountValue.divide(refundedItem.quantity, 2)
                originalItem.discount!!.value = originalItem.quantity!!.multiply(discount)
            }

            // Маркировки пива в литрах не удаляем.
            if (originalItem.markingData.any { originalItem.isBeerInLitres(it) }) {
                return
            }

            // Удаляем маркировки, которые уже были возвращены.
            originalItem.markingData.removeAll { m ->
                refundedItem.markingData.any { it.dataMatrix == m.dataMatrix && it.productVariationId == m.productVariationId }
            }
        }
    }

    private fun calculateQuantityAndDiscount(
        resultList: MutableList<DetailService>,
        refundedItem: DetailService,
        originalItem: DetailService,
    ) {
        // Same arithmetic as the product overload, but service lines carry no marking data to
        // prune.
        val diff = originalItem.quantity!!.subtract(refundedItem.quantity)
        if (diff.compareTo(BigDecimal.ZERO) == 0) {
            resultList.remove(originalItem)
        } else {
            originalItem.quantity = diff

            // Пересчитываем скидку.
            if (refundedItem.discount != null && refundedItem.discount!!.discountValue.compareTo(BigDecimal.ZERO) != 0) {
                val discount =
                    refundedItem.discount!!.discountValue.divide(refundedItem.quantity, 2)
                originalItem.discount!!.value = originalItem.quantity!!.multiply(discount)
            }
        }
    }

    private fun detailServiceEquals(refundedItem: DetailService, originalItem: DetailService, strictComparePrice: Boolean): Boolean {
        // When both sides carry a position number, that number alone decides the match and the
        // remaining fields are ignored.
        if (refundedItem.positionNumber != null && originalItem.positionNumber != null) {
            return originalItem.positionNumber == refundedItem.positionNumber
        }

        // Whichever side is non-null, the result is plain equality of the two ids, and both null
        // also counts as equal. The menu service check below follows the same rule.
        var specialistIsEqual = (refundedItem.specialistId == null && originalItem.specialistId == null)
        if (refundedItem.specialistId != null) {
            specialistIsEqual = (refundedItem.specialistId == originalItem.specialistId)
        }
        if (originalItem.specialistId != null) {
            specialistIsEqual = (originalItem.specialistId == refundedItem.specialistId)
        }

        var menuServiceIsEqual = (refundedItem.menuServiceId == null && originalItem.menuServiceId == null)
        if (refundedItem.menuServiceId != null) {
            menuServiceIsEqual = (refundedItem.menuServiceId == originalItem.menuServiceId)
        }
        if (originalItem.menuServiceId != null) {
            menuServiceIsEqual = (originalItem.menuServiceId == refundedItem.menuServiceId)
        }

        // A missing sale price is treated as zero in both comparison modes.
        val originalSalePrice = originalItem.salePrice ?: BigDecimal.ZERO
        val refundedSalePrice = refundedItem.salePrice ?: BigDecimal.ZERO

        val priceIsEquals = if (strictComparePrice) {
            originalSalePrice.equalsSenseScale(refundedSalePrice)
        } else {
            // Example: original 100 and refunded 80 match in non-strict mode but not in strict
            // mode.
            originalSalePrice.compareTo(refundedSalePrice) >= 0
        }

        return (
                specialistIsEqual &&
                menuServiceIsEqual &&
                priceIsEquals
                )
    }

    /**
     * A missing product id on either side sends the pair to the free-price check.
     */
    private fun isFreePriceItem(refundedItem: Details, originalItem: Details): Boolean =
        (originalItem.menuProductId == null || refundedItem.menuProductId == null)

    private fun isFreePriceItem(originalItem: Details): Boolean =
        (originalItem.menuProductId == null && originalItem.productVariationId == null)

    private fun areZeroPriceItems(refundedItem: Details, originalItem: Details): Boolean {
        val productVariationPrice = refundedItem.productVariationPrice
        val originalProductVariationPrice = originalItem.productVariationPrice

        // Both variation prices must be present and exactly zero in value.
        return (arePricesValuesNotNull(productVariationPrice, originalProductVariationPrice)
                && originalProductVariationPrice!!.compareTo(BigDecimal.ZERO) == 0
                && productVariationPrice!!.compareTo(BigDecimal.ZERO) == 0)
    }

    private fun arePricesValuesNotNull(first: BigDecimal?, second: BigDecimal?) =
        (first != null && second != null)

}
