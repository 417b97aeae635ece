/*
 * Decides which product types the build may offer and turns a product type into a display string.
 * The offered list depends on two values from the build info provider, the Kirgizia flag and the
 * business type name, with Kirgizia builds getting at most OTHER and ALCOHOL. The companion mapper
 * holds a string resource for every type that any list can return, so its exception branch is
 * reached only for types outside those lists. The lists are built fresh on each call and are not
 * cached.
 */
package ru.altevel.mainmenu.data.utils

import android.content.Context
import javax.inject.Inject
import ru.altevel.base.domain.model.BusinessType
import ru.altevel.base.domain.model.BusinessType.RESTAURANT
import ru.altevel.base.domain.model.BusinessType.RETAIL
import ru.altevel.base.domain.model.BusinessType.SERVICE
import ru.altevel.base.domain.model.BusinessType.TRANSPORT
import ru.altevel.base.providers.IBuildInfoProvider
import ru.altevel.mainmenu.R
import ru.altevel.mainmenu.data.db.model.ProductType
import ru.altevel.mainmenu.data.db.model.ProductType.ALCOHOL
import ru.altevel.mainmenu.data.db.model.ProductType.ALTERNATIVE_TOBACCO
import ru.altevel.mainmenu.data.db.model.ProductType.ANTISEPTIC
import ru.altevel.mainmenu.data.db.model.ProductType.BEER
import ru.altevel.mainmenu.data.db.model.ProductType.BIO
import ru.altevel.mainmenu.data.db.model.ProductType.EXCISE_COMMODITY
import ru.altevel.mainmenu.data.db.model.ProductType.FUR
import ru.altevel.mainmenu.data.db.model.ProductType.LIGHT_INDUSTRY
import ru.altevel.mainmenu.data.db.model.ProductType.MILK
import ru.altevel.mainmenu.data.db.model.ProductType.NCP
import ru.altevel.mainmenu.data.db.model.ProductType.OTHER
import ru.altevel.mainmenu.data.db.model.ProductType.PERFUMERY
import ru.altevel.mainmenu.data.db.model.ProductType.PHOTO_EQUIPMENT
import ru.altevel.mainmenu.data.db.model.ProductType.SHOES
import ru.altevel.mainmenu.data.db.model.ProductType.SOFT_DRINKS
import ru.altevel.mainmenu.data.db.model.ProductType.TIRES
import ru.altevel.mainmenu.data.db.model.ProductType.TOBACCO
import ru.altevel.mainmenu.data.db.model.ProductType.WATER
import ru.altevel.mainmenu.data.db.model.UnknownProductTypeException

/**
 * Keeps no state beyond the injected build info provider, so repeated calls give the same lists as
 * long as the provider's values stay the same.
 */
class ProductTypeHelper @Inject constructor(
        private val buildInfoProvider: IBuildInfoProvider
) {

    /**
     * Picks the list first by the Kirgizia flag and then by business type, for example a RETAIL
     * build that is not Kirgizia gets 18 types. OTHER comes first in every list.
     */
    fun getAvailableProductTypes(): List<ProductType> {
        return if (buildInfoProvider.isKirgizia) {
            // BusinessType.valueOf throws IllegalArgumentException if the business type string
            // does not exactly match a constant name, so the else branch only covers other valid
            // constants.
            when (BusinessType.valueOf(buildInfoProvider.businessType)) {
                // RETAIL and RESTAURANT get the same two types in this branch.
                RETAIL -> listOf(OTHER, ALCOHOL)
                RESTAURANT -> listOf(OTHER, ALCOHOL)
                // SERVICE and TRANSPORT, like any other business type here, get only OTHER.
                SERVICE -> listOf(OTHER)
                TRANSPORT -> listOf(OTHER)
                else -> listOf(OTHER)
            }
        } else {
            when (BusinessType.valueOf(buildInfoProvider.businessType)) {
                // The full set of 18 types; it is the only list that includes BIO and ANTISEPTIC.
                RETAIL -> listOf(OTHER, ALCOHOL, TOBACCO, SHOES, MILK, ALTERNATIVE_TOBACCO, TIRES,
                        PERFUMERY, LIGHT_INDUSTRY, PHOTO_EQUIPMENT, WATER, BEER, FUR, NCP, EXCISE_COMMODITY,
                        SOFT_DRINKS, BIO, ANTISEPTIC)
                // Nine types, with no SHOES, TIRES, FUR, PERFUMERY, LIGHT_INDUSTRY,
                // PHOTO_EQUIPMENT or ALTERNATIVE_TOBACCO.
                RESTAURANT -> listOf(OTHER, ALCOHOL, TOBACCO, WATER, BEER, MILK, NCP, EXCISE_COMMODITY,
                        SOFT_DRINKS)
                // 14 types: the RETAIL list without ALCOHOL, NCP, BIO and ANTISEPTIC.
                SERVICE -> listOf(OTHER, TOBACCO, SHOES, MILK, ALTERNATIVE_TOBACCO, TIRES,
                        PERFUMERY, LIGHT_INDUSTRY, PHOTO_EQUIPMENT, WATER, BEER, FUR, EXCISE_COMMODITY,
                        SOFT_DRINKS)
                // Outside Kirgizia, TRANSPORT gets the same single-item list as the fallback.
                TRANSPORT -> listOf(OTHER)
                else -> listOf(OTHER)
            }
        }
    }

    companion object {
        /**
         * Lives in the companion so it can be called without an injected helper, but it needs a
         * Context to resolve strings.
         */
        fun mapProductTypeToString(context: Context, productType: ProductType): String {
            val resources = context.resources
            return resources.getString(
                    when (productType) {
                        OTHER -> R.string.create_product_type_other
                        TOBACCO -> R.string.create_product_type_tabaco
                        ALCOHOL -> R.string.create_product_type_alco
                        SHOES -> R.string.create_product_type_shoes
                        MILK -> R.string.create_product_type_milk
                        ALTERNATIVE_TOBACCO -> R.string.create_product_type_alt_tobacco
                        LIGHT_INDUSTRY -> R.string.create_product_type_light_industry
                        PHOTO_EQUIPMENT -> R.string.create_product_type_photo_equipment
                        PERFUMERY -> R.string.create_product_type_perfumery
                        TIRES -> R.string.create_product_type_tires
                        WATER -> R.string.create_product_type_water
                        BEER -> R.string.create_product_type_beer
                        FUR -> R.string.create_product_type_fur
                        NCP -> R.string.create_product_type_ncp
                        EXCISE_COMMODITY -> R.string.create_product_type_excise_commodity
                        SOFT_DRINKS -> R.string.create_product_type_softdrinks
                        BIO -> R.string.create_product_type_bio
                        ANTISEPTIC -> R.string.create_product_type_antiseptic
                        else -> throw UnknownProductTypeException()
                    }
            )
        }
    }

}
