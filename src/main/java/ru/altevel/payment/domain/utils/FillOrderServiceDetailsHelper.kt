/*
 * Builds one DetailService record per service line of the current order, keeping list order and
 * numbering positions from 0. Each record first copies the line's own fields, then, when the line
 * is linked to a menu service, adds its menu name, unit, duration and supplier data. When
 * buildInfoProvider.isKirgizia is true, VAT and sales-tax codes are looked up through
 * kirgiziaUseCase, and transactionMethod decides which sales-tax code the record gets.
 */
package ru.altevel.payment.domain.utils

import java.math.BigDecimal
import javax.inject.Inject
import ru.altevel.base.providers.IBuildInfoProvider
import ru.altevel.kirgizia.domain.usecase.KirgiziaUseCase
import ru.altevel.maindata.payment.TransactionMethod
import ru.altevel.order.domain.provider.CurrentOrderProvider
import ru.altevel.payment.data.db.model.DetailService
import ru.altevel.settings.data.SettingsRepository

class FillOrderServiceDetailsHelper @Inject constructor(
    private val kirgiziaUseCase: KirgiziaUseCase,
    private val buildInfoProvider: IBuildInfoProvider,
    private val currentOrderProvider: CurrentOrderProvider,
    private val settingsRepository: SettingsRepository,
) : AbstractFillOrderDetailsHelper(kirgiziaUseCase) {

    /**
     * Returns a new list on each call, and an empty list when the current order has no service
     * lines. Records are appended in the provider's order, so positionNumber matches the list
     * index.
     */
    override fun fillDetails(
        transactionMethod: TransactionMethod,
        needToFillMarkingData: Boolean,
    ): ArrayList<DetailService> {
        val detailsService = arrayListOf<DetailService>()
        var position = 0
        currentOrderProvider.orderItemServiceList.forEach { service ->
            val detailService = DetailService()
            detailService.apply {
                // Post-increment, so the first service gets 0, the second gets 1, and so on.
                positionNumber = position++
                serviceVariationId = null
                serviceVariationPrice = null
                variationName = service.name
                customProductName = service.name
                customPaymentAmount = service.customPaymentAmount
                paymentMethod = service.paymentMethod
                serviceId = service.serviceId
                menuServiceId = service.serviceId
                quantity = service.quantity
                specialistId = service.specialistId
                appointmentId = service.appointmentId
                appliedLoyaltyCampaignInfos = service.appliedLoyaltyCampaignIds
                salePrice = service.priceValue
                discount = service.discount
                isGift = service.isBonus
                // This is the starting tax section taken from the order line. In the Kirgizia
                // branch, a VAT found by rate overwrites it.
                serviceVariationTaxSection = service.taxValueSection
            }
            service.service?.let { menuService ->
                detailService.menuName = menuService.name
                detailService.productUnitId = menuService.productUnitId
                // Supplier fields are copied only when the menu service has a supplierId. Lines
                // without a supplier keep the values DetailService() starts with.
                if (menuService.supplierId != null) {
                    detailService.agentType = menuService.agentType
                    detailService.supplierPhoneNumber = menuService.supplierPhoneNumber
                    detailService.supplierName = menuService.supplierName
                    detailService.supplierInn = menuService.supplierInn
                    detailService.supplierId = menuService.supplierId
                }
                detailService.totalMinutes = BigDecimal(menuService.duration)
                if (buildInfoProvider.isKirgizia) {
                    // vat is null when the menu service has no tax or getVatByRate finds nothing.
                    // In that case the tax section stays as copied above.
                    val vat = menuService.tax?.tax?.let { tax ->
                        kirgiziaUseCase.getVatByRate(tax)
                            ?.apply { detailService.serviceVariationTaxSection = code.toByte() }
                    }
                    val cashlessSt = kirgiziaUseCase.getStByName(menuService.cashlessSalesTax)
                    val cashSt = kirgiziaUseCase.getStByName(menuService.cashSalesTax)
                    when (transactionMethod) {
                        TransactionMethod.Card, TransactionMethod.OperatingAccount -> {
                            // With kgCardPaymentWithoutSt on, a card or operating-account line
                            // goes through correctDiscount using the cash sales tax and VAT, and
                            // its sales-tax code becomes 0. Otherwise the line takes the cashless
                            // sales-tax code, or null when no tax matched by name.
                            if (settingsRepository.kgCardPaymentWithoutSt) {
                                correctDiscount(detailService, cashSt, vat)
                                detailService.serviceStCode = 0
                            } else {
                                detailService.serviceStCode = cashlessSt?.code?.toByte()
                            }
                        }
                        TransactionMethod.Cash -> {
                            // The code is set only when a cash sales tax matched by name. When
                            // none matches, serviceStCode is left unchanged.
                            cashSt?.let { detailService.serviceStCode = it.code.toByte() }
                        }
                        else -> {
                        }
                    }
                }
            }
            detailsService.add(detailService)
        }
        return detailsService
    }
}
