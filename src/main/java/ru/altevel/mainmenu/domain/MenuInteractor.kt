/*
 * Works out which menu items of the sell point's current menu belong to a catalogue entity, and
 * looks up product variations, modifier-group links and specialists through the repository.
 * Specialists, expertise links, expertise, modifiers and modifier groups fan out through their
 * non-deleted links down to menu products. Each product then maps to its first menu item, which
 * can be kept only if it sits under a given parent in the current menu. The sell point and menu
 * ids are read from the preferences helper on each call. The only state held here is the current
 * category id, which the setter writes and the getter returns.
 */
package ru.altevel.mainmenu.domain

import java.util.UUID
import ru.altevel.base.data.prefs.SellPointPreferencesHelper
import ru.altevel.base.utils.extensions.timber
import ru.altevel.mainmenu.data.db.model.Expertise
import ru.altevel.mainmenu.data.db.model.MenuCategory
import ru.altevel.mainmenu.data.db.model.MenuItem
import ru.altevel.mainmenu.data.db.model.MenuModifier
import ru.altevel.mainmenu.data.db.model.MenuModifierGroup
import ru.altevel.mainmenu.data.db.model.MenuModifierGroupLink
import ru.altevel.mainmenu.data.db.model.MenuProduct
import ru.altevel.mainmenu.data.db.model.MenuProductMenuModifierGroupLink
import ru.altevel.mainmenu.data.db.model.ProductVariation
import ru.altevel.mainmenu.data.db.model.Service
import ru.altevel.mainmenu.data.db.model.Specialist
import ru.altevel.mainmenu.data.db.model.SpecialistExpertiseLink
import ru.altevel.mainmenu.data.repository.contract.IMenuRepository

class MenuInteractor(
        private val menuRepository: IMenuRepository,
        private val sellPointPreferencesHelper: SellPointPreferencesHelper
) : IMenuInteractor {

    /**
     * Stays null until setCurrentParentCategory is called; none of the lookups in this class read
     * it, because callers pass the parent id to them directly.
     */
    private var currentCategoryMenuItemId: UUID? = null

    override fun getCurrentCategoryMenuItemId(): UUID? {
        return currentCategoryMenuItemId
    }

    override fun getProductVariations(selectedVariationId: UUID?): Collection<ProductVariation>? {
        // A null id throws here through the non-null assertion. An unknown variation gives null,
        // and the first component of the variation is used as its product, which is refreshed
        // before its id is read.
        val (menuProduct) = menuRepository.queryProductVariationById(selectedVariationId!!, true) ?: return null
        menuRepository.menuProductRefresh(menuProduct!!)
        return menuRepository.queryProductVariationsByMenuProduct(menuProduct.id)
    }

    override fun getLinks(selectedVariationId: UUID?): Collection<MenuProductMenuModifierGroupLink> {
        val selectedVariation = menuRepository.queryProductVariationById(selectedVariationId!!, true)
        var productId: UUID? = null

        // If the variation or its product is missing, productId stays null and the repository is
        // queried with null.
        if (selectedVariation != null && selectedVariation.menuProduct != null) {
            productId = selectedVariation.menuProduct!!.id
        }
        return menuRepository.queryMenuProductMenuModifierGroupLinksByMenuProduct(productId)
    }

    /**
     * A null service gives an empty list. Any exception during the lookup is only logged, so the
     * caller may get the specialists gathered before the failure.
     */
    override fun getSpecialists(serviceID: UUID?): Collection<Specialist> {
        val specialistList = ArrayList<Specialist>()
        if (serviceID == null) return specialistList
        var expertiseSpecialistLink: Collection<SpecialistExpertiseLink>?
        try {
            val service = menuRepository.queryServiceById(serviceID)
            expertiseSpecialistLink = if (service?.expertise != null) {
                service.expertise!!.getSpecialistExpertiseLinks()
            } else {
                null
            }
            // Without expertise links every specialist of the sell point is offered
            if (expertiseSpecialistLink == null || expertiseSpecialistLink.isEmpty()) {
                specialistList.addAll(menuRepository.queryAllSpecialistsForSellPoint(sellPointPreferencesHelper.sellPointId))
            } else {
                for (specialistExpertiseLink in expertiseSpecialistLink) {
                    // The second component of each link is taken as the specialist. Null
                    // specialists and those not working at the current sell point are dropped.
                    val specialist = specialistExpertiseLink.component2()
                    if (specialist?.checkWorkingInSellPoint(sellPointPreferencesHelper.sellPointId) == true) {
                        specialistList.add(specialist)
                    }
                }
            }
        } catch (e: Exception) {
            timber().e(e)
        }
        return specialistList
    }

    /**
     * Only the first menu item found for the product is considered. Suppose a product appears in
     * two menus and the first item belongs to another menu: with useParentMenuItemId set, the
     * result is null even though the second item is in the current menu.
     */
    fun getItemHaving(menuProduct: MenuProduct?, parentMenuItemId: UUID?, useParentMenuItemId: Boolean): MenuItem? {
        var product: MenuItem? = null
        if (menuProduct == null) return null
        val menuItem = menuRepository.queryMenuItemByMenuProduct(menuProduct)
        if (menuItem.isNotEmpty()) {
            product = if (useParentMenuItemId) {
                checkIfContainsInCurrentMenuAndInParent(parentMenuItemId, menuItem[0])
            } else {
                menuItem[0]
            }
        }
        return product
    }

    override fun getItemHaving(menuCategory: MenuCategory?): MenuItem? {
        var product: MenuItem? = null
        if (menuCategory == null) return null
        // The first item whose category_id column matches is returned, with no filtering by menu
        // or parent.
        val menuItem = menuRepository.queryMenuItemByEq("category_id", menuCategory)
        if (menuItem.isNotEmpty()) product = menuItem[0]
        return product
    }

    fun getItemHaving(productVariation: ProductVariation, parentMenuItemId: UUID?, useParentMenuItemId: Boolean): MenuItem? {
        return getItemHaving(productVariation.menuProduct, parentMenuItemId, useParentMenuItemId)
    }

    fun getItemHaving(link: MenuProductMenuModifierGroupLink, parentMenuItemId: UUID?, useCurrentParentCategory: Boolean): MenuItem? {
        return getItemHaving(link.menuProduct, parentMenuItemId, useCurrentParentCategory)
    }

    /**
     * Goes from a modifier through each non-deleted group link to that group's products. The set
     * merges equal items reached through several groups.
     */
    private fun getItemsHaving(menuModifier: MenuModifier, parentMenuItemId: UUID?, useCurrentParentCategory: Boolean): Collection<MenuItem> {
        val removeLinkFromDb = HashSet<MenuItem>()
        for (link in menuRepository.queryMenuModifierGroupLinkByMenuModifier(menuModifier)) {
            if (!link.isDeleted) {
                removeLinkFromDb.addAll(getItemsHaving(link.menuModifierGroup, parentMenuItemId, useCurrentParentCategory))
            }
        }
        return removeLinkFromDb
    }

    private fun getItemsHaving(link: MenuModifierGroupLink, parentMenuItemId: UUID?, useCurrentParentCategory: Boolean): Collection<MenuItem> {
        return getItemsHaving(link.menuModifierGroup, parentMenuItemId, useCurrentParentCategory)
    }

    private fun getItemsHaving(menuModifierGroup: MenuModifierGroup?, parentMenuItemId: UUID?, useCurrentParentCategory: Boolean): Collection<MenuItem> {
        val menuItemList = HashSet<MenuItem>()
        // A null group throws here through the non-null assertion.
        for (link in menuRepository.queryMenuProductMenuModifierGroupLinksByMenuModifierGroup(menuModifierGroup!!)) {
            if (!link.isDeleted) {
                val itemToUpdate = getItemHaving(link.menuProduct, parentMenuItemId, useCurrentParentCategory)
                if (itemToUpdate != null) {
                    menuItemList.add(itemToUpdate)
                }
            }
        }
        return menuItemList
    }

    private fun getItemsHaving(expertise: Expertise?, parentMenuItemId: UUID?, useCurrentParentCategory: Boolean): Collection<MenuItem> {
        val menuItemList = HashSet<MenuItem>()
        // A null expertise throws. Each service adds the items found by the service overload,
        // which returns an empty set, so this result is empty too.
        val services = menuRepository.queryServiceForExpertise(expertise!!)
        if (services.isNotEmpty()) {
            for (service in services) {
                menuItemList.addAll(getItemsHaving(service, parentMenuItemId, useCurrentParentCategory)!!)
            }
        }
        return menuItemList
    }

    // A menu item links a product or a category, never a service, so a service is in none.
    private fun getItemsHaving(service: Service, parentMenuItemId: UUID?, useCurrentParentCategory: Boolean): Collection<MenuItem> {
        return HashSet()
    }

    private fun getItemsHaving(link: SpecialistExpertiseLink, parentMenuItemId: UUID?, useCurrentParentCategory: Boolean): Collection<MenuItem> {
        return getItemsHaving(link.expertise, parentMenuItemId, useCurrentParentCategory)
    }

    private fun getItemsHaving(specialist: Specialist, parentMenuItemId: UUID?, useCurrentParentCategory: Boolean): Collection<MenuItem> {
        val menuItemList = HashSet<MenuItem>()
        // Goes from a specialist through each non-deleted expertise link to that expertise and
        // then to its services. Null links give an empty set.
        val expertiseLinks = specialist.fkGetSpecialistExpertiseLinks()
        if (expertiseLinks != null) {
            for (link in expertiseLinks) {
                if (!link.isDeleted) {
                    menuItemList.addAll(getItemsHaving(link.expertise, parentMenuItemId, useCurrentParentCategory))
                }
            }
        }
        return menuItemList
    }

    /**
     * Returns menuItem only if it belongs to the sell point's menu and appears among the items
     * directly under parentMenuItemId, or among the top-level items when the parent is null;
     * otherwise it returns null. A null menuItem throws. If both menu ids are null they compare
     * equal, but the item query then returns an empty list, so the result is null.
     */
    override fun checkIfContainsInCurrentMenuAndInParent(parentMenuItemId: UUID?, menuItem: MenuItem?): MenuItem? {
        var product: MenuItem? = null
        val currentSellPointMenuId = sellPointPreferencesHelper.sellPointMenuId
        if (menuItem!!.menuId == currentSellPointMenuId) {
            val itemsInCurrentMenu = queryMenuItemsInCurrentMenu(parentMenuItemId, currentSellPointMenuId)
            val menuId = menuItem.id
            for (menuItemToCheck in itemsInCurrentMenu) {
                if (menuItemToCheck.id == menuId) {
                    product = menuItem
                    break
                }
            }
        }
        return product
    }

    /**
     * Unsupported types give null rather than an empty set, so a caller can tell an entity that
     * has no items apart from one this method does not handle.
     */
    override fun getItemsHaving(entity: Any?, currentParentCategory: UUID?, useCurrentParentCategory: Boolean): Collection<MenuItem>? {
        return when (entity) {
            is Specialist -> getItemsHaving(entity, currentParentCategory, useCurrentParentCategory)
            is SpecialistExpertiseLink -> getItemsHaving(entity, currentParentCategory, useCurrentParentCategory)
            is Expertise -> getItemsHaving(entity, currentParentCategory, useCurrentParentCategory)
            is Service -> getItemsHaving(entity, currentParentCategory, useCurrentParentCategory)
            is MenuModifierGroup -> getItemsHaving(entity, currentParentCategory, useCurrentParentCategory)
            is MenuModifierGroupLink -> getItemsHaving(entity, currentParentCategory, useCurrentParentCategory)
            is MenuModifier -> getItemsHaving(entity, currentParentCategory, useCurrentParentCategory)
            else -> null
        }
    }

    /**
     * Only product-based entities are handled here. A category goes through its own overload, and
     * any other type gives null.
     */
    override fun getItemHaving(entity: Any?, currentParentCategory: UUID?, useCurrentParentCategory: Boolean): MenuItem? {
        return when (entity) {
            is MenuProduct -> getItemHaving(entity, currentParentCategory, useCurrentParentCategory)
            is ProductVariation -> getItemHaving(entity, currentParentCategory, useCurrentParentCategory)
            is MenuProductMenuModifierGroupLink -> getItemHaving(entity, currentParentCategory, useCurrentParentCategory)
            else -> null
        }
    }

    /**
     * With no menu id the result is empty. A null parent selects the menu's top-level items;
     * otherwise the items under that parent are returned.
     */
    fun queryMenuItemsInCurrentMenu(parentId: UUID?, currentSellPointMenuId: UUID?): List<MenuItem> {
        return if (currentSellPointMenuId == null) {
            ArrayList()
        } else {
            if (parentId == null) {
                menuRepository.queryMenuItemsWithoutParentId(currentSellPointMenuId)
            } else {
                menuRepository.queryMenuItemsByListUUID(parentId, currentSellPointMenuId)
            }
        }
    }

    override fun setCurrentParentCategory(currentParentCategory: UUID?) {
        currentCategoryMenuItemId = currentParentCategory
    }

    /**
     * Looks up the menu on every read. The value is false when the menu is not found or its flag
     * is not true.
     */
    override val isWorkshopsEnabledInMenu: Boolean get() {
        val menu = menuRepository.queryMenuById(sellPointPreferencesHelper.sellPointMenuId)
        return menu?.isEnableWorkshops == true
    }
}
