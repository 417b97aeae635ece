/*
 * Service menu item that adds optional expertise and appointment ids to the child item base, with
 * a factory that builds one from a ServiceMainMenuItemModel.
 */
package ru.altevel.mainmenu.domain.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

import java.math.BigDecimal
import java.util.UUID

import kotlin.jvm.JvmStatic

/**
 * Определяет услугу в меню
 */
@JsonIgnoreProperties(ignoreUnknown = true)
open class MenuServiceModel(
        name: String,
        itemId: UUID,
        color: Int,
        price: BigDecimal,
        image: String?,
        barCode: String,
        variations: List<VariationModel>,
        var expertiseId: UUID? = null,
        var appointmentId: UUID? = null
) : ChildMenuItemModel(name, itemId, color, price, image, barCode, variations) {

    companion object {

        private const val serialVersionUID = 1891384748989481209L

        @JvmStatic
        fun toMenuServiceModel(model: ServiceMainMenuItemModel, variations: List<VariationModel>): MenuServiceModel {
            return MenuServiceModel(model.name, model.itemId, model.color, model.price, model.imageUrl, "", variations, model.expertiseId, model.appointmentId)
        }

    }
}
