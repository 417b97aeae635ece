/*
 * Defines read access to the local menu catalogue alongside menu sync. It covers specialists,
 * services, expertises, categories, menu items, products and their variations, modifier groups and
 * their links, taxes and units. Single-item lookups return nullable models. The counted queries
 * return a Pair of a Long count and the item list, as the getServicesForMainCategory comment
 * describes. Methods marked @Throws expose SQLException as checked to Java callers, and the rest
 * declare no checked exception.
 */
package ru.altevel.mainmenu.data.repository.contract

import java.sql.SQLException
import java.util.UUID
import ru.altevel.base.data.repository.IBaseRepository
import ru.altevel.base.data.repository.ISyncRepositoryV2
import ru.altevel.mainmenu.data.db.model.Expertise
import ru.altevel.mainmenu.data.db.model.Menu
import ru.altevel.mainmenu.data.db.model.MenuCategory
import ru.altevel.mainmenu.data.db.model.MenuItem
import ru.altevel.mainmenu.data.db.model.MenuItemMenuItem
import ru.altevel.mainmenu.data.db.model.MenuModifier
import ru.altevel.mainmenu.data.db.model.MenuModifierGroup
import ru.altevel.mainmenu.data.db.model.MenuModifierGroupLink
import ru.altevel.mainmenu.data.db.model.MenuProduct
import ru.altevel.mainmenu.data.db.model.MenuProductMenuModifierGroupLink
import ru.altevel.mainmenu.data.db.model.ProductUnit
import ru.altevel.mainmenu.data.db.model.ProductVariation
import ru.altevel.mainmenu.data.db.model.ProductVariationTaxValue
import ru.altevel.mainmenu.data.db.model.Service
import ru.altevel.mainmenu.data.db.model.Specialist
import ru.altevel.mainmenu.data.network.model.MenuCCSDto
import ru.altevel.mainmenu.domain.model.IMenuItem
import ru.altevel.mainmenu.domain.model.IMenuSearchItemModel

/**
 * Синхронизация меню
 *
 * Получение списка товаров из БД
 */
interface IMenuRepository : IBaseRepository<Menu>, ISyncRepositoryV2<MenuCCSDto> {

    /**
     * Returns one Int covering services and expertises together, unlike the Long counts used by
     * the Pair-returning queries.
     */
    @Throws(SQLException::class)
    fun getServicesAndExpertisesCount(): Int

    /**
     * Услуги для главной категории меню: общее количество и список
     */
    @Throws(SQLException::class)
    fun getServicesForMainCategory(menuId: UUID, sellPointId: UUID): Pair<Long, List<IMenuItem>>

    @Throws(SQLException::class)
    fun queryAllSpecialists(): List<Specialist>

    fun queryAllSpecialistsForSellPoint(sellPointId: UUID): List<Specialist>

    @Throws(SQLException::class)
    fun queryAllBeerProducts(): List<ProductVariation>

    /**
     * The default useCache = true is declared here, and a Kotlin override cannot restate it, so
     * every call through this interface that omits the argument passes true.
     */
    fun queryProductVariationById(variationId: UUID, useCache: Boolean = true): ProductVariation?

    @Throws(SQLException::class)
    fun queryMenuModifierGroupLinksByGroupId(groupId: UUID): List<MenuModifierGroupLink>

    fun queryMenuCategoryById(categoryId: UUID): MenuCategory?

    @Throws(SQLException::class)
    fun queryMenuItemByCategoryId(categoryId: UUID): MenuItem?

    /**
     * Товары меню, у которых поле fieldName равно obj
     */
    @Throws(SQLException::class)
    fun queryMenuItemByEq(fieldName: String, obj: Any): List<MenuItem>

    /**
     * Получить родительское меню
     */
    fun getParentCategoryId(item: MenuItem): UUID?

    @Throws(SQLException::class)
    fun queryProductVariationsByMenuProduct(productId: UUID): List<ProductVariation>

    fun queryMenuModifierGroupById(id: UUID): MenuModifierGroup?

    @Throws(SQLException::class)
    fun queryMenuProductMenuModifierGroupLinksByMenuProduct(menuProductId: UUID?): List<MenuProductMenuModifierGroupLink>

    /**
     * Takes the whole MenuModifierGroup rather than its id, while the by-menu-product variant
     * accepts a nullable UUID.
     */
    @Throws(SQLException::class)
    fun queryMenuProductMenuModifierGroupLinksByMenuModifierGroup(menuModifierGroup: MenuModifierGroup): List<MenuProductMenuModifierGroupLink>

    /**
     * offset is a Long and limit an Int. categoryId may be null, and this contract leaves it to
     * the implementation to interpret a null category.
     */
    @Throws(SQLException::class)
    fun queryMenuItemByMenuAndCategory(menuId: UUID, sellPointId: UUID, categoryId: UUID?, offset: Long, limit: Int): Pair<Long, List<IMenuItem>>

    /**
     * Unlike the other list queries, the result type is nullable, so callers must handle null as
     * well as an empty list; limit here is a Long.
     */
    @Throws(SQLException::class)
    fun queryMenuItemsByStr(searchStr: String, menuId: UUID, sellPointId: UUID, limit: Long): List<IMenuSearchItemModel>?

    @Throws(SQLException::class)
    fun queryMenuItemsByExpertiseId(menuId: UUID, sellPointId: UUID, categoryId: UUID?): Pair<Long, List<IMenuItem>>

    fun queryMenuItemMenuItemByChildrenMenuItem(childrenMenuItemId: UUID): List<MenuItemMenuItem>

    /**
     * Takes a parent id and a sell-point menu id; queryMenuItemsWithoutParentId covers the items
     * that have no parent, for the same kind of menu id.
     */
    fun queryMenuItemsByListUUID(parentId: UUID, sellPointMenuId: UUID): List<MenuItem>

    fun queryMenuItemByMenuProduct(menuProduct: MenuProduct): List<MenuItem>

    fun queryMenuItemByProductId(productId: UUID): List<MenuItem>

    /**
     * получить корректную модель для вывода в основном экране
     */
    fun getItemForMainMenu(item: MenuItem): IMenuItem?

    /**
     * получить корректную модель для вывода в основном экране
     */
    fun getItemForMainMenu(item: MenuProduct): IMenuItem?

    @Throws(SQLException::class)
    fun menuProductRefresh(menuProduct: MenuProduct)

    fun queryMenuById(menuId: UUID): Menu?

    @Throws(SQLException::class)
    fun queryMenuModifierGroupLinkByMenuModifier(menuModifier: MenuModifier): List<MenuModifierGroupLink>

    @Throws(SQLException::class)
    fun queryFirstVariation(productId: UUID): ProductVariation?

    fun queryModifierGroupsCount(productId: UUID): Long

    /**
     * Returns a Long count keyed by product id, like queryModifierGroupsCount; neither declares
     * SQLException.
     */
    fun queryVariationsCount(productId: UUID): Long

    fun queryTaxValueById(id: UUID): ProductVariationTaxValue?

    fun queryMenuItemsWithoutParentId(sellPointMenuId: UUID): List<MenuItem>

    /**
     * The barcode and vendor-code searches both return lists, so more than one variation may
     * match; only the vendor-code search declares SQLException.
     */
    fun queryAllVariationsByBarcode(barcode: String): List<ProductVariation>

    @Throws(SQLException::class)
    fun queryServiceForExpertise(expertise: Expertise): List<Service>

    @Throws(SQLException::class)
    fun queryAllVariationsByVendorCode(code: String): List<ProductVariation>

    fun queryServiceById(id: UUID): Service?

    fun queryProductUnitById(productUnitId: UUID): ProductUnit?

    fun queryProductVariationIdByProduct(barcode: String): UUID?
}
