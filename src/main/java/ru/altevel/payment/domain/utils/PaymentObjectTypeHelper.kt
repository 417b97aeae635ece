/*
 * Decides which PaymentObjectType a receipt line gets, for order, details, service or correction
 * models passed as Any. Service lines and some Details return early. For the rest, product type,
 * alcohol stamps, excise flags and marking flags are gathered from the item and combined. When the
 * printer reports the newer format (isFFD12), a marked item gets one of four with/without-marking
 * types. The result is also stored back on Details and OrderItem items.
 */
package ru.altevel.payment.domain.utils

import javax.inject.Inject
import ru.zenlalio.print.lib.data.model.PaymentMethod
import ru.zenlalio.print.lib.data.model.PaymentObjectType
import ru.zenlalio.print.lib.domain.model.CorrectionProduct
import ru.altevel.base.utils.extensions.timber
import ru.altevel.egais.domain.utils.ExciseHelper
import ru.altevel.fiscal.data.prefs.PrinterPreferencesHelper
import ru.altevel.mainmenu.data.db.model.ProductType
import ru.altevel.order.data.db.model.OrderItem
import ru.altevel.order.data.db.model.OrderItemService
import ru.altevel.payment.data.db.model.DetailService
import ru.altevel.payment.data.db.model.Details

class PaymentObjectTypeHelper @Inject constructor(
    private val printerPreferencesHelper: PrinterPreferencesHelper,
) {

    /**
     * The checks run in order, and the first three return early, which also skips the write-back
     * at the end. Items of any other type keep every flag false and come out as COMMODITY.
     */
    fun getPaymentObjectType(
        item: Any
    ): PaymentObjectType {
        var paymentObjectType: PaymentObjectType = PaymentObjectType.COMMODITY
        var productType: ProductType? = null
        var isMarked = false
        var isMarkedByDataSize = false
        var isExcise = false
        var alcoholStamps: java.util.ArrayList<String>?
        var isFreePrice = false

        if (item is DetailService || item is OrderItemService) {
            return PaymentObjectType.SERVICE
        }
        if (item is Details && item.isPvzDetails) {
            val type = item.paymentObjectType ?: PaymentObjectType.COMMODITY
            timber().d("getPaymentObjectType isPvzDetails return $type")
            return type
        }

        if (item is Details && item.productType == ProductType.ALCOHOL && item.isExcise) {
            timber().d("getPaymentObjectType is excise alcohol return EXCISE")
            return PaymentObjectType.EXCISE
        }

        if (item is Details) {
            timber().d("getPaymentObjectType is Details: $item")
            // Если в товаре есть либо марки, либо маркировочные данные, значит товар марикуемый.
            alcoholStamps = item.alcoholStampsArray
            productType = item.productType
            isFreePrice = item.isFreePriceDetails
            // Advance items and credit payments start as PAYMENT; all others start as their stored
            // type, or COMMODITY when that is null. The excise and marking steps below may still
            // replace either value.
            paymentObjectType = if (!item.isAdvance && item.paymentMethod != PaymentMethod.CREDIT_PAYMENT) {
                item.paymentObjectType ?: PaymentObjectType.COMMODITY
            } else {
                PaymentObjectType.PAYMENT
            }

            isExcise = item.isExcise
            isMarkedByDataSize = item.markingData.isNotEmpty()
            // An item counts as marked through its flag or through having any marking data. Only
            // marking data sets isMarkedByDataSize.
            isMarked = item.isMarked || isMarkedByDataSize
        } else {
            alcoholStamps = null
        }
        // A correction product keeps its own type. With OTHER as product type, no free price and
        // all flags cleared, neither branch below changes paymentObjectType.
        if (item is CorrectionProduct) {
            timber().d("getPaymentObjectType is CorrectionProduct: $item")
            productType =  ProductType.OTHER
            paymentObjectType = item.productType
            isExcise = false
            isMarked = false
            isMarkedByDataSize = false
        }
        if (item is OrderItem) {
            timber().d("getPaymentObjectType is OrderItem: $item")
            // Если в товаре есть либо марки, либо маркировочные данные, значит товар марикуемый.
            alcoholStamps = item.alcoholStamps
            productType = item.productVariation?.productType
            paymentObjectType =
                if (!item.isAdvance && item.paymentMethod != PaymentMethod.CREDIT_PAYMENT) {
                    item.paymentObjectType ?: PaymentObjectType.COMMODITY
                } else {
                    PaymentObjectType.PAYMENT
                }
            isExcise = item.isExcise
            isMarkedByDataSize = item.markingDatas.isNotEmpty()
            isMarked = item.isMarked || isMarkedByDataSize
        }

        // For fixed-price items, excise status follows the product type. Alcohol needs a non-empty
        // stamp list whose first stamp ExciseHelper accepts, beer uses the item's flag, and
        // tobacco, alternative tobacco, NCP and excise commodities always count. Free-price items,
        // which only Details can set, use the flag alone.
        val isExciseOrByProductType = if (!isFreePrice) {
            when (productType) {
                ProductType.ALCOHOL -> alcoholStamps?.isNotEmpty() == true && ExciseHelper.isExciseType(alcoholStamps.first())
                ProductType.BEER -> isExcise
                ProductType.TOBACCO -> true
                ProductType.ALTERNATIVE_TOBACCO -> true
                ProductType.NCP -> true
                ProductType.EXCISE_COMMODITY -> true
                else -> false
            }
        } else {
            isExcise
        }
        // Fur is never treated as marked here, so it can only end up as EXCISE or keep its earlier
        // type.
        if (productType == ProductType.FUR) {
            isMarked = false
        }

        // Example: a marked excise item with marking data becomes EXCISE_WITH_MARKING. An item
        // marked only by its flag and not excise becomes COMMODITY_WITHOUT_MARKING. Unmarked
        // items, and every item on the older format, change only when excise, and then become
        // EXCISE.
        if (isNewFFd() && isMarked) {
            paymentObjectType = when {
                isExciseOrByProductType && isMarkedByDataSize -> PaymentObjectType.EXCISE_WITH_MARKING
                isExciseOrByProductType && !isMarkedByDataSize -> PaymentObjectType.EXCISE_WITHOUT_MARKING
                !isExciseOrByProductType && isMarkedByDataSize -> PaymentObjectType.COMMODITY_WITH_MARKING
                else -> PaymentObjectType.COMMODITY_WITHOUT_MARKING
            }
        } else {
            if (isExciseOrByProductType) {
                paymentObjectType = PaymentObjectType.EXCISE
            }
        }

        if (item is Details) item.paymentObjectType = paymentObjectType
        else if (item is OrderItem) item.paymentObjectType = paymentObjectType

        timber().i("getPaymentObjectType $paymentObjectType")
        return paymentObjectType
    }

    /**
     * Unlike getPaymentObjectType alone, this also stores the result for the early-return cases.
     * For example, a Pvz Details with no type gets COMMODITY saved.
     */
    fun setCorrectPaymentObjectType(details: Details) {
        details.paymentObjectType = getPaymentObjectType(details)
    }

    private fun isNewFFd() = printerPreferencesHelper.isFFD12()
}
