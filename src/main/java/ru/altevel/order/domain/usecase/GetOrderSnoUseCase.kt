/*
 * Collects taxation types for the current order's items. Each type comes from the item's catalog
 * data, product variation or service, and falls back to the printer's default taxation.
 * getMarkedOrderItemSnoList looks only at the first marked OrderItem that is not an offset
 * advance, so it returns zero or one type. getCurrentOrderSnoList returns the distinct types of
 * all non-advance items. Both read the items when their Single is subscribed.
 */
package ru.altevel.order.domain.usecase

import io.reactivex.Single
import java.util.UUID
import javax.inject.Inject
import ru.altevel.base.di.PerApp
import ru.altevel.fiscal.data.prefs.PrinterPreferencesHelper
import ru.altevel.kirgizia.presentation.model.CatalogPositionModel
import ru.altevel.mainmenu.data.db.model.TaxationType
import ru.altevel.order.data.db.model.OrderItem
import ru.altevel.order.data.db.model.OrderItemService
import ru.altevel.order.data.repository.contract.IOrderRepository
import ru.altevel.order.domain.provider.CurrentOrderProvider

@PerApp
class GetOrderSnoUseCase @Inject constructor(
    private val orderRepository: IOrderRepository,
    private val printerPreferencesHelper: PrinterPreferencesHelper,
    private val currentOrderProvider: CurrentOrderProvider
) {

    fun getMarkedOrderItemSnoList(): Single<List<TaxationType>> {
        return Single.fromCallable {
            // The set keeps each type once; HashSet does not define the order of the returned
            // list.
            val typesSet = HashSet<TaxationType>()
            currentOrderProvider.orderItems
                .firstOrNull { it.isOffsetAdvance.not() && it is OrderItem && it.isMarked }
                ?.let { markedOrderItem ->
                    if ((markedOrderItem as OrderItem).isCatalogItem) {
                        typesSet.add(
                            getTaxationTypeForCatalogItem(markedOrderItem.catalogData)
                        )
                    } else {
                        typesSet.add(
                            getTaxationTypeForProductVariation(markedOrderItem.productVariationId)
                        )
                    }
                }
            typesSet.toList()
        }
    }

    fun getCurrentOrderSnoList(): Single<List<TaxationType>> {
        return Single.fromCallable {
            val typesSet = HashSet<TaxationType>()
            // Offset-advance items are left out, and items that are neither OrderItem nor
            // OrderItemService add nothing.
            currentOrderProvider.orderItems
                .filter { it.isOffsetAdvance.not() }
                .forEach { orderItem ->
                    when (orderItem) {
                        is OrderItem -> {
                            if (orderItem.isCatalogItem) {
                                typesSet.add(
                                    getTaxationTypeForCatalogItem(orderItem.catalogData)
                                )
                            } else {
                                typesSet.add(
                                    getTaxationTypeForProductVariation(orderItem.productVariationId)
                                )
                            }
                        }
                        is OrderItemService -> typesSet.add(getTaxationTypeForService(orderItem))
                    }
                }
            typesSet.toList()
        }
    }

    /**
     * Uses the catalog JSON's tax system when it maps to a type. Null data, or a tax system that
     * maps to nothing, gives the printer default.
     */
    fun getTaxationTypeForCatalogItem(catalogData: String?): TaxationType {
        catalogData?.let {
            val catalogItemInfo = CatalogPositionModel.fromJson(catalogData)
            val catalogItemSno =
                TaxationType.getByKirgiziaTaxSystem(catalogItemInfo.taxSystem)

            if (catalogItemSno != null) {
                return catalogItemSno
            }
        }
        return TaxationType.transformFromPrinterTaxationType(printerPreferencesHelper.defaultTaxation)
    }

    fun getTaxationTypeForProductVariation(productVariationId: UUID?): TaxationType {
        // A null id, an unknown variation or a variation without a taxation type all give the
        // printer default.
        return productVariationId?.let {
            orderRepository.queryProductVariationById(productVariationId)?.taxationType
        }
            ?: TaxationType.transformFromPrinterTaxationType(printerPreferencesHelper.defaultTaxation)
    }

    fun getTaxationTypeForService(orderItemService: OrderItemService?): TaxationType {
        // A null item, a missing service or a service without a taxation type gives the printer
        // default.
        return orderItemService?.service?.taxationType
            ?: TaxationType.transformFromPrinterTaxationType(printerPreferencesHelper.defaultTaxation)
    }
}
