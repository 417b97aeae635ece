/*
 * Gives the menu layer one injected, app-scoped entry point to MenuAndProductsQueries. Each method
 * forwards its arguments unchanged and returns the query result. Several list lookups turn a null
 * result into an empty list, so their callers can iterate without null checks; the rest pass null
 * through exactly as the query returns it. @Throws only declares SQLException for Java callers,
 * since Kotlin does not check exceptions, so methods without it may still throw whatever the
 * queries throw.
 */
package ru.altevel.mainmenu.data.db.datasource

import java.sql.SQLException
import java.util.UUID

import javax.inject.Inject

import ru.altevel.base.di.PerApp
import ru.altevel.mainmenu.data.db.model.MenuItem
import ru.altevel.mainmenu.data.db.model.MenuProduct
import ru.altevel.mainmenu.data.db.queries.MenuAndProductsQueries

@PerApp
class MenuAndProductsQueriesDbSource @Inject constructor(
    private val menuAndProductsQueries: MenuAndProductsQueries
) {

    /**
     * Variant without a limit; the overload below also passes a Long limit to the same-named
     * query.
     */
    fun queryAllCategoriesWithItsMenuItemIdsFromMenu(menuId: UUID) =
        menuAndProductsQueries.queryAllCategoriesWithItsMenuItemIdsFromMenu(menuId)

    @Throws(SQLException::class)
    fun queryAllCategoriesWithItsMenuItemIdsFromMenu(limit: Long, menuId: UUID) =
        menuAndProductsQueries.queryAllCategoriesWithItsMenuItemIdsFromMenu(limit, menuId)

    fun queryMenuProductById(menuProductId: UUID)
            = menuAndProductsQueries.queryMenuProductById(menuProductId)

    fun queryProductUnitWithId(id: UUID) = menuAndProductsQueries.queryProductUnitWithId(id)

    fun queryAllProductUnits() = menuAndProductsQueries.queryAllProductUnits()

    /**
     * A null result becomes an empty list here. The paged overload further down returns the query
     * result as-is.
     */
    @Throws(SQLException::class)
    fun queryMenuItemsByCategoryId(categoryId: UUID) =
        menuAndProductsQueries.queryMenuItemsByCategoryId(categoryId) ?: listOf()

    @Throws(SQLException::class)
    fun queryMenuItemByCategoryId(categoryId: UUID): MenuItem? =
        menuAndProductsQueries.queryMenuItemByCategoryId(categoryId)

    /**
     * Same null-to-empty-list rule. The methods down to queryMenuItemMenuItemByChildrenMenuItem
     * apply it too, except queryMenuItemByCategoryId and menuProductRefresh.
     */
    fun queryMenuItemByProductId(productId: UUID) =
        menuAndProductsQueries.queryMenuItemByProductId(productId) ?: listOf()

    @Throws(SQLException::class)
    fun menuProductRefresh(menuProduct: MenuProduct) =
        menuAndProductsQueries.menuProductRefresh(menuProduct)

    fun queryMenuItemByMenuProduct(menuProduct: MenuProduct) =
        menuAndProductsQueries.queryMenuItemByMenuProduct(menuProduct) ?: listOf()

    @Throws(SQLException::class)
    fun queryMenuItemByEq(fieldName: String, obj: Any) =
        menuAndProductsQueries.queryMenuItemByEq(fieldName, obj) ?: listOf()

    fun queryMenuItemsWithoutParentId(sellPointMenuId: UUID) =
        menuAndProductsQueries.queryMenuItemsWithoutParentId(sellPointMenuId) ?: listOf()

    fun queryMenuItemsByListUUID(parentId: UUID, sellPointMenuId: UUID) =
        menuAndProductsQueries.queryMenuItemsByListUUID(parentId, sellPointMenuId) ?: listOf()

    fun queryMenuItemMenuItemByChildrenMenuItem(childrenMenuItemId: UUID) =
        menuAndProductsQueries.queryMenuItemMenuItemByChildrenMenuItem(childrenMenuItemId) ?: listOf()

    /**
     * No empty-list fallback here: whatever the query returns reaches the caller unchanged, and
     * queryProductVariationIdByProduct below relies on it directly.
     */
    fun queryAllVariationsByBarcode(barcode: String) =
        menuAndProductsQueries.queryAllVariationsByBarcode(barcode)

    @Throws(SQLException::class)
    fun queryAllVariationsByVendorCode(code: String) =
        menuAndProductsQueries.queryAllVariationsByVendorCode(code)

    @Throws(SQLException::class)
    fun queryAllVariationsIdsByBarcode(barcode: String) =
        menuAndProductsQueries.queryAllVariationsIdsByBarcode(barcode)

    fun queryMenuModifierGroupById(id: UUID) =
        menuAndProductsQueries.queryMenuModifierGroupById(id)

    fun queryMenuById(menuId: UUID) =
        menuAndProductsQueries.queryMenuById(menuId)

    fun queryTaxValueById(id: UUID) =
        menuAndProductsQueries.queryTaxValueById(id)

    /**
     * Runs the barcode variation query, keeps only the first match and returns its id, or null
     * when nothing matches. Example: if two variations share a barcode, the id of whichever one
     * the query lists first is returned.
     */
    fun queryProductVariationIdByProduct(barcode: String) =
        menuAndProductsQueries.queryAllVariationsByBarcode(barcode).firstOrNull()?.id

    /**
     * Paged lookup where offset is a Long and limit is an Int; use it together with the count
     * query below when paging a menu.
     */
    @Throws(SQLException::class)
    fun queryProductAndCategoryItemsByMenuId(menuId: UUID, offset: Long, limit: Int) =
        menuAndProductsQueries.queryProductAndCategoryItemsByMenuId(menuId, offset, limit)

    @Throws(SQLException::class)
    fun queryProductAndCategoryCountByMenuId(menuId: UUID) =
        menuAndProductsQueries.queryProductAndCategoryCountByMenuId(menuId)

    /**
     * Overload of the earlier single-argument queryMenuItemsByCategoryId. This one pages within
     * one menu and returns the result without the empty-list fallback.
     */
    @Throws(SQLException::class)
    fun queryMenuItemsByCategoryId(menuId: UUID, categoryId: UUID, offset: Long, limit: Int) =
        menuAndProductsQueries.queryMenuItemsByCategoryId(menuId, categoryId, offset, limit)

    /**
     * Takes the same menuId and categoryId as the paged query above, so both describe the same set
     * of items.
     */
    @Throws(SQLException::class)
    fun queryPageCountByCategoryId(menuId: UUID, categoryId: UUID) =
        menuAndProductsQueries.queryPageCountByCategoryId(menuId, categoryId)

    /**
     * Search is scoped to one menu and bounded by a Long limit, unlike the Int limit of the paged
     * queries.
     */
    @Throws(SQLException::class)
    fun queryMenuItemsByStr(searchStr: String, menuId: UUID, limit: Long) =
        menuAndProductsQueries.queryMenuItemsByStr(searchStr, menuId, limit)

    fun queryModifierGroupsCount(productId: UUID) =
        menuAndProductsQueries.queryModifierGroupsCount(productId)

    fun queryVariationsCount(productId: UUID) =
        menuAndProductsQueries.queryVariationsCount(productId)

    @Throws(SQLException::class)
    fun queryFirstVariation(productId: UUID) =
        menuAndProductsQueries.queryFirstVariation(productId)

    @Throws(SQLException::class)
    fun queryProductVariationsByMenuProduct(productId: UUID) =
        menuAndProductsQueries.queryProductVariationsByMenuProduct(productId)

    @Throws(SQLException::class)
    fun queryAllBeerProducts() =
        menuAndProductsQueries.queryAllBeerProducts()
}
