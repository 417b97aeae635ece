/*
 * Builds search result models by delegating to MainMenuItemModelMapper and attaching the caller's
 * search string unchanged. Product results pass the category color, id and optional first
 * variation straight through. Service results take their expertise id from the service itself and
 * never carry an appointment id.
 */
package ru.altevel.mainmenu.domain.mapper

import java.util.UUID

import javax.inject.Inject

import ru.altevel.mainmenu.data.db.model.ProductUnit
import ru.altevel.mainmenu.data.db.model.ProductVariation
import ru.altevel.mainmenu.data.db.model.MenuProduct
import ru.altevel.mainmenu.data.db.model.Service
import ru.altevel.mainmenu.data.db.model.Specialist
import ru.altevel.mainmenu.domain.model.ProductMenuSearchItemModel
import ru.altevel.mainmenu.domain.model.ServiceMenuSearchItemModel

class SearchItemModelMapper @Inject constructor(
        private val mainMenuItemModelMapper: MainMenuItemModelMapper
) {
    /**
     * The wrapped item is the full product model, so a null price or remainder shows up as zero
     * here as well.
     */
    fun mapToProductMenuSearchItemModel(menuProduct: MenuProduct,
                                        categoryColor: String?,
                                        id: UUID,
                                        searchString: String?,
                                        firstVariation: ProductVariation? = null): ProductMenuSearchItemModel {
        return ProductMenuSearchItemModel(
                mainMenuItemModel = mainMenuItemModelMapper.mapToProductMainMenuItemModel(
                        menuProduct, categoryColor, id, firstVariation),
                searchString = searchString
        )
    }

    /**
     * service.expertise must be non-null, because the !! throws NullPointerException for a service
     * without expertise. The null passed after it fills the appointmentId slot positionally.
     */
    fun mapToServiceMenuSearchItemModel(service: Service,
                                        specialists: List<Specialist>,
                                        searchString: String?,
                                        productUnitType: ProductUnit.ProductUnitType?,
                                        productUnitName: String?): ServiceMenuSearchItemModel {
        return ServiceMenuSearchItemModel(
                mainMenuItemModel = mainMenuItemModelMapper.mapToServiceMainMenuItemModel(
                        service, specialists, service.expertise!!.id, null, productUnitType, productUnitName),
                searchString = searchString
        )
    }
}
