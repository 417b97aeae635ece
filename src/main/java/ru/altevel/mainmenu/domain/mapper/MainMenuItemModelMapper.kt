/*
 * Converts database menu products and services into main-menu item models. Product mapping wraps a
 * MainMenuItemModel with stock, barcode and type data. Missing price and remainder become zero,
 * and missing units or barcode become an empty string. The transport type is read from preferences
 * only when the build reports transport mode. Service mapping builds a variation list with one
 * entry for the service itself or one per specialist. Both methods pass the same fixed fallback
 * color to ColorUtil.parseColor.
 */
package ru.altevel.mainmenu.domain.mapper

import java.math.BigDecimal
import java.util.UUID

import javax.inject.Inject

import ru.altevel.base.providers.IBuildInfoProvider
import ru.altevel.base.utils.ColorUtil
import ru.altevel.mainmenu.data.db.model.MenuProduct
import ru.altevel.mainmenu.data.db.model.ProductUnit
import ru.altevel.mainmenu.data.db.model.ProductVariation
import ru.altevel.mainmenu.data.db.model.Service
import ru.altevel.mainmenu.data.db.model.Specialist
import ru.altevel.mainmenu.domain.model.MainMenuItemModel
import ru.altevel.mainmenu.domain.model.ProductMainMenuItemModel
import ru.altevel.mainmenu.domain.model.ServiceMainMenuItemModel
import ru.altevel.mainmenu.domain.model.VariationModel
import ru.altevel.mainmenu.domain.model.VariationModelType
import ru.altevel.transport.data.prefs.TransportPreferencesHelper

class MainMenuItemModelMapper @Inject constructor(
        private val buildInfoProvider: IBuildInfoProvider,
        private val transportPreferencesHelper: TransportPreferencesHelper
) {
    /**
     * The caller's id becomes the item id, and the product's own id goes to productId.
     * firstVariation is converted only when given, so the item's firstVariation stays null
     * otherwise.
     */
    fun mapToProductMainMenuItemModel(menuProduct: MenuProduct,
                                      categoryColor: String?,
                                      id: UUID,
                                      firstVariation: ProductVariation? = null): ProductMainMenuItemModel {
        return ProductMainMenuItemModel(
                MainMenuItemModel(
                        itemId = id,
                        name = menuProduct.name,
                        // fallback color when the category color can't be parsed
                        color = ColorUtil.parseColor(categoryColor, 0xFF20375F.toInt()),
                        price = menuProduct.price ?: BigDecimal.ZERO,
                        imageUrl = menuProduct.imageUrl,
                        firstVariation = firstVariation?.toVariationModel()
                ),
                productId = menuProduct.id,
                remainders = menuProduct.remainderQuantity ?: BigDecimal.ZERO,
                unitsName = menuProduct.remainderUnits ?: "",
                barcode = menuProduct.barcode ?: "",
                productTypeName = menuProduct.productTypeName,
                transportType = if (buildInfoProvider.isTransport) transportPreferencesHelper.getTransportType() else null
        )
    }

    /**
     * appointmentId has a default but sits before required parameters. Callers must therefore name
     * the later arguments or pass appointmentId positionally, as SearchItemModelMapper does.
     */
    fun mapToServiceMainMenuItemModel(service: Service,
                                      specialists: List<Specialist>,
                                      expertiseId: UUID?,
                                      appointmentId: UUID? = null,
                                      productUnitType: ProductUnit.ProductUnitType?,
                                      productUnitName: String?): ServiceMainMenuItemModel {
        val variations = mutableListOf<VariationModel>()
        // A null service price is treated as zero and shared by the main item and every variation.
        val price = service.price ?: BigDecimal.ZERO
        // Example: two specialists give two SPECIALIST variations, each with the service's id as
        // parentId. An empty list gives a single SERVICE variation that reuses the service id and
        // the passed unit values.
        if (specialists.isEmpty()) {
            variations.add(VariationModel(
                    id = service.id,
                    parentId = null,
                    name = service.name,
                    priceValue = price,
                    variationModelType = VariationModelType.SERVICE,
                    productUnitType = productUnitType,
                    productUnitName = productUnitName
            ))
        } else {
            // Specialist variations link back through parentId to the service, always use INTEGER
            // units, and ignore the passed unit values.
            specialists.forEach { specialist ->
                variations.add(VariationModel(
                        id = specialist.id,
                        parentId = service.id,
                        name = specialist.fullName,
                        priceValue = price,
                        variationModelType = VariationModelType.SPECIALIST,
                        productUnitType = ProductUnit.ProductUnitType.INTEGER,
                        productUnitName = null
                ))
            }
        }
        // The item id is the service id, so in the no-specialist case the item and its SERVICE
        // variation share an id. A null name or image becomes an empty string. expertiseId comes
        // from the caller, while service.expertise is used here only for its color.
        return ServiceMainMenuItemModel(
                mainMenuItemModel = MainMenuItemModel(
                        itemId = service.id,
                        name = service.name ?: "",
                        color = ColorUtil.parseColor(service.expertise?.color, 0xFF20375F.toInt()),
                        price = price,
                        imageUrl = service.image ?: ""
                ),
                expertiseId = expertiseId,
                appointmentId = appointmentId,
                variations = variations
        )
    }
}
