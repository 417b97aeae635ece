/*
 * Declares the menu lookups used by the main menu. Paged category contents, expertise contents,
 * string search and main-menu item resolution come back as RxJava Single values. Barcode,
 * vendor-code, variation, modifier and count lookups return their results directly. Several of
 * these direct calls declare SQLException.
 */
package ru.altevel.mainmenu.domain.usecase

import io.reactivex.Single
import ru.altevel.mainmenu.data.db.model.MenuCategory
import ru.altevel.mainmenu.data.db.model.MenuItem
import ru.altevel.mainmenu.data.db.model.MenuProduct
import ru.altevel.mainmenu.data.db.model.ProductVariation
import ru.altevel.mainmenu.domain.model.IMenuItem
import ru.altevel.mainmenu.domain.model.IMenuSearchItemModel
import ru.altevel.mainmenu.domain.model.ModifierGroupInfo
import ru.altevel.mainmenu.domain.model.ProductMainMenuItemModel
import ru.altevel.mainmenu.domain.model.VariationModel
import java.sql.SQLException
import java.util.Optional
import java.util.UUID
import kotlin.Pair

interface INewMenuUseCase {

    /**
     * Overloads are chosen by the argument's static type. This one yields an IMenuItem, and the
     * two below yield the raw MenuItem. Each result is wrapped in Optional, which is empty when
     * nothing matches.
     */
    fun getItemForMainMenu(item: MenuItem): Single<Optional<IMenuItem>>
    fun getItemForMainMenu(item: MenuProduct): Single<Optional<MenuItem>>
    fun getItemForMainMenu(item: MenuCategory): Single<Optional<MenuItem>>
    /**
     * Returns null when no parent category can be found for the item.
     */
    fun getParentCategoryId(item: MenuItem): UUID?
    fun getProductMainMenuItemModelById(productId: UUID) : ProductMainMenuItemModel?

    fun getProductMainMenuItemModelByVariation(variation: ProductVariation): ProductMainMenuItemModel?

    fun getMenuItemsByCategoryId(categoryId: UUID?,
                                 offset: Long,
                                 limit: Int): Single<Pair<Long, List<IMenuItem>>>

    /**
     * Has the same result shape as the paged category query but takes no offset or limit.
     * NewMenuUseCase passes the argument on as an expertise id.
     */
    fun getMenuItemsByExpertiseId(categoryId: UUID?): Single<Pair<Long, List<IMenuItem>>>

    @Throws(SQLException::class)
    fun getServicesAndExpertisesCount(): Int

    /**
     * NewMenuUseCase hands back the repository's result unchanged, so this may be null.
     */
    fun searchByBarcodes(barcode: String): List<ProductVariation>?

    fun searchPositionsByStr(searchString: String,
                             limit: Long): Single<List<IMenuSearchItemModel>>

    /**
     * Returns the first menu item linked to the product, or null when there is none.
     */
    @Deprecated("Use getProductMenuItemModelById")
    fun getFirstMenuItemByProductId(productId: UUID): MenuItem?
    fun getCategoryIdByMenuItemId(menuItemId: UUID): UUID?

    @Throws(SQLException::class)
    fun getAllBeerProducts(): List<ProductVariation>?

    // products search by article ---------------------------------------------------------------------------------------------------------------
    @Throws(SQLException::class)
    fun searchByVendorCode(code: String): List<ProductVariation>?

    fun modifierGroupsCount(productId: UUID): Long

    /**
     * The product id is passed straight to the repository count query, together with the
     * modifier-group count above it.
     */
    fun variationsCount(productId: UUID): Long

    @Throws(SQLException::class)
    fun getFirstVariation(productId: UUID): ProductVariation?

    fun getVariationById(variationId: UUID): ProductVariation?

    @Throws(SQLException::class)
    fun getAllVariations(productId: UUID): List<VariationModel>?

    @Throws(SQLException::class)
    fun getAllModifiers(productId: UUID): List<ModifierGroupInfo>?
}
