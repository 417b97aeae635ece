/*
 * Builds one Details record per entry of the current order's orderItemFiscals, using the entry's
 * index as its position. Most fields are copied straight from the fiscal entry: amounts, supplier
 * and agent data, unit price, measurement unit, tax section and a payment object type chosen by
 * JSON name. No tax or ST lookups happen here. Marking codes and their statuses are copied only
 * when needToFillMarkingData is true, and the first code decides whether the product counts as FUR
 * or OTHER.
 */
package ru.altevel.payment.domain.utils

import javax.inject.Inject

import ru.zenlalio.print.lib.data.model.AgentType
import ru.zenlalio.print.lib.data.model.PaymentMethod
import ru.zenlalio.print.lib.data.model.PaymentObjectType
import ru.altevel.kirgizia.domain.usecase.KirgiziaUseCase
import ru.altevel.maindata.payment.TransactionMethod
import ru.altevel.mainmenu.data.db.model.MarkingData
import ru.altevel.mainmenu.data.db.model.ProductType
import ru.altevel.mainmenu.domain.datamatrix.parsers.FurDataMatrixParser
import ru.altevel.order.domain.provider.CurrentOrderProvider
import ru.altevel.payment.data.db.model.Details

class FillOrderFiscalsDetailHelper @Inject constructor(
    private val currentOrderProvider: CurrentOrderProvider,
    private val paymentObjectTypeHelper: PaymentObjectTypeHelper,
    private val furDataMatrixParser: FurDataMatrixParser,
    kirgiziaUseCase: KirgiziaUseCase
): AbstractFillOrderDetailsHelper(kirgiziaUseCase) {

    override fun fillDetails(
        transactionMethod: TransactionMethod,
        needToFillMarkingData: Boolean
    ): ArrayList<Details> {
        val details = arrayListOf<Details>()

        currentOrderProvider.orderItemFiscals.forEachIndexed { index, orderItemFiscals ->

            val detailItem = Details()

            detailItem.positionNumber = index
            detailItem.salePrice = orderItemFiscals.priceValue
            detailItem.quantity = orderItemFiscals.quantity
            detailItem.customProductName = orderItemFiscals.name
            detailItem.customPaymentAmount = orderItemFiscals.customPaymentAmount
            // For CREDIT, CREDIT_PAYMENT, PREPAYMENT and PARTIAL_PAYMENT, the custom payment
            // amount is replaced by priceValue; other methods keep the fiscal entry's own amount.
            if (
                orderItemFiscals.paymentMethod == PaymentMethod.CREDIT ||
                orderItemFiscals.paymentMethod == PaymentMethod.CREDIT_PAYMENT ||
                orderItemFiscals.paymentMethod == PaymentMethod.PREPAYMENT ||
                orderItemFiscals.paymentMethod == PaymentMethod.PARTIAL_PAYMENT
            ) {
                detailItem.customPaymentAmount = orderItemFiscals.priceValue
            }
            detailItem.paymentMethod = orderItemFiscals.paymentMethod

            detailItem.menuProductId = orderItemFiscals.menuProductId
            detailItem.productVariationId = orderItemFiscals.productVariationId

            detailItem.agentType = AgentType.getByAgentSign(orderItemFiscals.agentSign)

            orderItemFiscals.supplierData?.let {
                detailItem.supplierName = it.name
                detailItem.supplierInn = it.inn
                // Only the first supplier phone is kept; a null or empty phone list gives null.
                detailItem.supplierPhoneNumber = it.phone?.firstOrNull()
            }

            orderItemFiscals.agentData?.let {
                detailItem.agentData = it
            }

            detailItem.isGift = orderItemFiscals.isBonus

            detailItem.isGift = orderItemFiscals.isBonus

            if (needToFillMarkingData) {
                detailItem.markingData = ArrayList(orderItemFiscals.markingData)
            }

            // isMarked follows the record's own marking list, which holds the fiscal entry's codes
            // only when marking data was requested. Excise is always false on this path.
            detailItem.isMarked = detailItem.markingData.isNotEmpty()
            detailItem.isExcise = false
            if (needToFillMarkingData) {
                detailItem.markingDataStatuses = ArrayList(orderItemFiscals.markingDataStatuses)
            }

            // Only the first marking code is checked, and a record with no codes gets OTHER.
            detailItem.productType = getFurOrOtherProductType(detailItem.markingData.firstOrNull())
            detailItem.orderType = currentOrderProvider.currentOrder?.order?.type

            detailItem.unitPrice = orderItemFiscals.unitPrice
            detailItem.productUnit = orderItemFiscals.measurementUnit
            detailItem.productVariationTaxSection = orderItemFiscals.taxValueSection

            // Payment object names that match no constant fall back to the enum's default instead
            // of failing.
            detailItem.paymentObjectType = PaymentObjectType.getByJsonNameOrDefault(orderItemFiscals.paymentObject)

            details.add(detailItem)
        }

        return details
    }

    /**
     * Returns FUR only when a marking code exists and its DataMatrix string matches the fur
     * parser.
     */
    private fun getFurOrOtherProductType(markingData: MarkingData?): ProductType {
        return if (markingData != null && furDataMatrixParser.matches(markingData.dataMatrix)) ProductType.FUR else ProductType.OTHER
    }
}
