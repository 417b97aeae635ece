/*
 * Syncs menus through SyncRepositoryV3 and serves as the read side of the main menu and search
 * screens. Most query methods delegate straight to the three query data sources or to the
 * variation and menu item repositories. The paging methods choose a branch by whether a category
 * id was given, turn MenuItem or Service rows into IMenuItem models through
 * MainMenuItemModelMapper, and order them with sortedMenuItems. Each returns a total count paired
 * with the items. Search merges product hits and service hits into one list. The class holds no
 * mutable fields, so each call works only from fresh queries.
 */
package ru.altevel.mainmenu.data.repository

import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken

import io.reactivex.Single

import java.util.UUID

import javax.inject.Inject

import ru.altevel.base.data.db.datasource.IBaseDataSource
import ru.altevel.base.data.network.SigmaRetrofit
import ru.altevel.base.data.network.model.SyncResponse
import ru.altevel.base.data.prefs.SyncPreferences
import ru.altevel.base.data.repository.IBaseApiRepository
import ru.altevel.base.data.repository.SyncRepositoryV3
import ru.altevel.base.di.PerApp
import ru.altevel.base.utils.extensions.timber
import ru.altevel.mainmenu.data.db.datasource.MenuAndProductsQueriesDbSource
import ru.altevel.mainmenu.data.db.datasource.MenuModifiersQueriesDbSource
import ru.altevel.mainmenu.data.db.datasource.ServiceQueriesDbSource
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
import ru.altevel.mainmenu.data.mapper.MenuMapper
import ru.altevel.mainmenu.data.network.api.MenuApi
import ru.altevel.mainmenu.data.network.model.MenuCCSDto
import ru.altevel.mainmenu.data.repository.contract.IMenuItemRepository
import ru.altevel.mainmenu.data.repository.contract.IMenuRepository
import ru.altevel.mainmenu.data.repository.contract.IProductVariationRepository
import ru.altevel.mainmenu.domain.mapper.MainMenuItemModelMapper
import ru.altevel.mainmenu.domain.mapper.SearchItemModelMapper
import ru.altevel.mainmenu.domain.model.IMenuItem
import ru.altevel.mainmenu.domain.model.IMenuSearchItemModel
import ru.altevel.mainmenu.domain.model.MenuCategoryModel
import ru.altevel.mainmenu.domain.model.MenuExpertiseModel
import ru.altevel.mainmenu.domain.model.ProductMenuItemModel

private const val MENU = "menu"

@PerApp
class MenuRepository @Inject constructor(
    prefs: SyncPreferences,
    private val sigmaRetrofit: SigmaRetrofit,
    defaultDataSource: IBaseDataSource,
    menuMapper: MenuMapper,
    private val productVariationRepository: IProductVariationRepository,
    private val menuItemRepository: IMenuItemRepository,
    private val menuAndProductsQueriesDbSource: MenuAndProductsQueriesDbSource,
    private val menuModifiersQueriesDbSource: MenuModifiersQueriesDbSource,
    private val serviceQueriesDbSource: ServiceQueriesDbSource,
    private val mainMenuItemModelMapper: MainMenuItemModelMapper,
    private val searchItemModelMapper: SearchItemModelMapper
) : SyncRepositoryV3<Menu, MenuCCSDto>(Menu::class.java, prefs, defaultDataSource, menuMapper),
    IMenuRepository,
    IBaseApiRepository<MenuApi> {

    /**
     * A new proxy is created per call.
     */
    override fun getApi(): MenuApi {
        return sigmaRetrofit.createCCSApi(MenuApi::class.java)
    }

    /**
     * The params map is forwarded unchanged to the menus endpoint.
     */
    override fun loadFromApi(
        companyId: String,
        sellPointId: String,
        deviceId: String,
        params: Map<String, String>
    ): Single<SyncResponse<MenuCCSDto>> =
        getApi().getMenus(
            companyId,
            sellPointId,
            deviceId,
            params
        )

    /**
     * The anonymous TypeToken object keeps List<MenuCCSDto> at runtime so Gson yields typed DTOs.
     */
    override fun jsonArrayToNetList(jsonArray: JsonArray): List<MenuCCSDto> {
        val listType = object : TypeToken<List<MenuCCSDto>>() {}.type
        return gson.fromJson(jsonArray, listType)
    }


    /**
     * Variation lookups, including the useCache choice, are left to IProductVariationRepository.
     */
    override fun queryProductVariationById(variationId: UUID, useCache: Boolean): ProductVariation? = productVariationRepository.queryProductVariationById(variationId, useCache)

    override fun menuProductRefresh(menuProduct: MenuProduct) = menuAndProductsQueriesDbSource.menuProductRefresh(menuProduct)

    override fun queryMenuProductMenuModifierGroupLinksByMenuProduct(menuProductId: UUID?): List<MenuProductMenuModifierGroupLink> = menuModifiersQueriesDbSource.queryMenuProductMenuModifierGroupLinksByMenuProduct(menuProductId)

    override fun queryServiceById(id: UUID): Service? = serviceQueriesDbSource.queryServiceById(id)

    override fun queryAllSpecialists(): List<Specialist> = serviceQueriesDbSource.queryAllSpecialists()

    override fun queryAllSpecialistsForSellPoint(sellPointId: UUID): List<Specialist> = serviceQueriesDbSource.queryAllSpecialistsForSellPoint(sellPointId)

    override fun queryMenuItemByMenuProduct(menuProduct: MenuProduct): List<MenuItem> = menuAndProductsQueriesDbSource.queryMenuItemByMenuProduct(menuProduct)

    override fun queryMenuItemByEq(fieldName: String, obj: Any): List<MenuItem> = menuAndProductsQueriesDbSource.queryMenuItemByEq(fieldName, obj)

    override fun queryMenuModifierGroupLinkByMenuModifier(menuModifier: MenuModifier): List<MenuModifierGroupLink> = menuModifiersQueriesDbSource.queryMenuModifierGroupLinkByMenuModifier(menuModifier)

    override fun queryMenuProductMenuModifierGroupLinksByMenuModifierGroup(menuModifierGroup: MenuModifierGroup): List<MenuProductMenuModifierGroupLink> = menuModifiersQueriesDbSource.queryMenuProductMenuModifierGroupLinksByMenuModifierGroup(menuModifierGroup)

    override fun queryServiceForExpertise(expertise: Expertise): List<Service> = serviceQueriesDbSource.queryServiceForExpertise(expertise)

    override fun queryMenuItemsWithoutParentId(sellPointMenuId: UUID): List<MenuItem> = menuAndProductsQueriesDbSource.queryMenuItemsWithoutParentId(sellPointMenuId)

    override fun queryMenuItemsByListUUID(parentId: UUID, sellPointMenuId: UUID): List<MenuItem> = menuAndProductsQueriesDbSource.queryMenuItemsByListUUID(parentId, sellPointMenuId)

    override fun queryMenuModifierGroupById(id: UUID): MenuModifierGroup? = menuAndProductsQueriesDbSource.queryMenuModifierGroupById(id)

    override fun queryMenuModifierGroupLinksByGroupId(groupId: UUID): List<MenuModifierGroupLink> = menuModifiersQueriesDbSource.queryMenuModifierGroupLinksByGroupId(groupId)

    override fun queryMenuById(menuId: UUID): Menu? = menuAndProductsQueriesDbSource.queryMenuById(menuId)

    /**
     * Service and search mapping below call this to fill in the unit type and short name.
     */
    override fun queryProductUnitById(productUnitId: UUID): ProductUnit? = menuAndProductsQueriesDbSource.queryProductUnitWithId(productUnitId)

    override fun queryTaxValueById(id: UUID): ProductVariationTaxValue? = menuAndProductsQueriesDbSource.queryTaxValueById(id)

    override fun queryMenuItemByCategoryId(categoryId: UUID): MenuItem? = menuAndProductsQueriesDbSource.queryMenuItemByCategoryId(categoryId)

    override fun queryProductVariationIdByProduct(barcode: String): UUID? = menuAndProductsQueriesDbSource.queryProductVariationIdByProduct(barcode)

    override fun queryMenuItemMenuItemByChildrenMenuItem(childrenMenuItemId: UUID): List<MenuItemMenuItem> = menuAndProductsQueriesDbSource.queryMenuItemMenuItemByChildrenMenuItem(childrenMenuItemId)

    override fun queryMenuItemByProductId(productId: UUID): List<MenuItem> = menuAndProductsQueriesDbSource.queryMenuItemByProductId(productId)

    override fun queryAllVariationsByBarcode(barcode: String): List<ProductVariation> = menuAndProductsQueriesDbSource.queryAllVariationsByBarcode(barcode)

    override fun queryAllVariationsByVendorCode(code: String): List<ProductVariation> = menuAndProductsQueriesDbSource.queryAllVariationsByVendorCode(code)

    /**
     * The same lookup supplies the category colour in getByCategoryId.
     */
    override fun queryMenuCategoryById(categoryId: UUID): MenuCategory? = menuItemRepository.queryMenuCategoryById(categoryId)

    /**
     * A null categoryId means the root of the menu; otherwise the items of that category are
     * paged. The Long in the result is a total from a separate count query, not the size of the
     * returned page.
     */
    override fun queryMenuItemByMenuAndCategory(
        menuId: UUID,
        sellPointId: UUID,
        categoryId: UUID?,
        offset: Long,
        limit: Int
    ): Pair<Long, List<IMenuItem>> {
        // getByCategoryId never returns null, so the elvis branch runs only when categoryId is
        // null.
        return categoryId?.let {
            getByCategoryId(menuId, categoryId, offset, limit)
        } ?: getMenuDataForMainCategory(menuId, offset, limit)
    }

    /**
     * The category id is used as an expertise id here. Neither branch pages, so the whole service
     * list comes back at once.
     */
    override fun queryMenuItemsByExpertiseId(
        menuId: UUID,
        sellPointId: UUID,
        categoryId: UUID?
    ): Pair<Long, List<IMenuItem>> {
        return categoryId?.let { getMenuItemsForExpertise(it, sellPointId) }
            ?: getServicesForMainCategory(menuId, sellPointId)
    }

    /**
     * The count is all expertises plus the services of the first expertise that has a name and
     * isDefault true. For example, 3 expertises with a default one holding 5 services gives 8.
     * With no such default, the result is just 3.
     */
    override fun getServicesAndExpertisesCount(): Int {
        val expertisesList = serviceQueriesDbSource.queryAllExpertise()

        val size = expertisesList.size
        expertisesList.firstOrNull { it.name != null && it.isDefault == true }?.let {
            val allServices = serviceQueriesDbSource.queryServicesByExpertiseId(it.id)
            return size + allServices.size
        } ?: return size
    }

    override fun queryAllBeerProducts(): List<ProductVariation> = menuAndProductsQueriesDbSource.queryAllBeerProducts()
    override fun queryModifierGroupsCount(productId: UUID): Long = menuAndProductsQueriesDbSource.queryModifierGroupsCount(productId)
    override fun queryVariationsCount(productId: UUID): Long = menuAndProductsQueriesDbSource.queryVariationsCount(productId)

    override fun queryFirstVariation(productId: UUID): ProductVariation? = menuAndProductsQueriesDbSource.queryFirstVariation(productId)

    /**
     * orEmpty turns a null result from the data source into an empty list, so callers never get
     * null.
     */
    override fun queryProductVariationsByMenuProduct(productId: UUID): List<ProductVariation> = menuAndProductsQueriesDbSource.queryProductVariationsByMenuProduct(productId).orEmpty()

    /**
     * Products are searched first, then services, each with its own limit, so with limit 20 the
     * merged list can hold up to 40 items. Products come before services and the list is not
     * re-sorted. Every product hit costs one extra query for its first variation.
     */
    override fun queryMenuItemsByStr(searchStr: String, menuId: UUID, sellPointId: UUID, limit: Long): List<IMenuSearchItemModel> {
        val list = mutableListOf<IMenuSearchItemModel>()
        menuAndProductsQueriesDbSource
            .queryMenuItemsByStr(searchStr, menuId, limit).forEach {
                // The variation query runs only when the menu item actually has a product.
                val variation = it.product?.let { queryFirstVariation(it.id) }
                val productItem = convertProductSearchItemToDomain(it, variation, searchStr)
                productItem?.let {
                    list.add(it)
                }
            }

        // Only the service half is guarded: a failure there is logged and the product results
        // found so far are still returned.
        try {
            // Services always start at offset 0. The result may be null, in which case nothing is
            // added.
            serviceQueriesDbSource.queryServicesByName(searchStr, 0, limit)?.forEach {
                convertServiceSearchItemToDomain(
                    it,
                    getSpecialistsForService(it, sellPointId),
                    searchStr
                )?.let { serviceItem ->
                    list.add(serviceItem)
                }
            }
        } catch (e: Exception) {
            timber().e(e)
        }
        return list
    }

    /**
     * The page comes from an offset/limit query, and the total comes from a count over the whole
     * menu. sortedMenuItems therefore orders items only within this page. Rows with neither
     * product nor category are dropped, so a page can be shorter than limit.
     */
    private fun getMenuDataForMainCategory(
        menuId: UUID,
        offset: Long,
        limit: Int
    ): Pair<Long, List<IMenuItem>> {
        val menuItems = mutableListOf<IMenuItem>()
        val countProductsAndCategories =
            menuAndProductsQueriesDbSource.queryProductAndCategoryCountByMenuId(menuId)

        val mainMenuItems =
            menuAndProductsQueriesDbSource.queryProductAndCategoryItemsByMenuId(
                menuId,
                offset,
                limit
            ).mapNotNull { menuItem ->
                val product = menuItem.product
                val category = menuItem.category
                when {
                    // The product is checked first, so an item carrying both a product and a
                    // category is shown as a product. Root items get no category colour.
                    product != null -> {
                        mainMenuItemModelMapper.mapToProductMainMenuItemModel(
                            menuProduct = product,
                            categoryColor = null,
                            id = menuItem.id
                        )
                    }
                    category != null -> {
                        category.toMenuCategoryModel()
                    }
                    else -> {
                        null
                    }
                }
            }

        menuItems.addAll(mainMenuItems)
        return countProductsAndCategories to sortedMenuItems(menuItems)
    }

    /**
     * Each named non-default expertise becomes a tile, and the services of the first named default
     * expertise are listed inline beside them. The count is the size of the built list. For
     * example, expertises A (default, 4 services), B and C give 6 items: B and C first, then the 4
     * services.
     */
    override fun getServicesForMainCategory(
        menuId: UUID,
        sellPointId: UUID
    ): Pair<Long, List<IMenuItem>> {
        val menuItems = mutableListOf<IMenuItem>()
        val expertisesList = serviceQueriesDbSource.queryAllExpertise()
        expertisesList
            .filter { it.name != null }.forEach {
                // isDefault null counts as non-default here, so such an expertise becomes a tile.
                if (it.isDefault != true) {
                    menuItems.add(it.toMenuExpertiseModel())
                }
            }

        // Only the first named default expertise is expanded. Any further defaults are neither
        // tiled nor expanded.
        expertisesList.firstOrNull { it.name != null && it.isDefault == true }
            ?.let {
                menuItems.addAll(getMenuItemsForExpertise(it.id, sellPointId).second)
            }
        val countServicesAndExpertises: Long = menuItems.size.toLong()
        return countServicesAndExpertises to sortedMenuItems(menuItems)
    }

    /**
     * The category colour is read once and applied to every product in the page. The total comes
     * from queryPageCountByCategoryId rather than the page size.
     */
    private fun getByCategoryId(
        menuId: UUID,
        categoryId: UUID,
        offset: Long,
        limit: Int
    ): Pair<Long, List<IMenuItem>> {
        val menuItems = mutableListOf<IMenuItem>()
        val mainMenuItems =
            menuAndProductsQueriesDbSource.queryMenuItemsByCategoryId(
                menuId,
                categoryId,
                offset = offset,
                limit = limit
            )
        val color =
            menuItemRepository.queryMenuCategoryById(categoryId)?.color

        val menuItemsResult = mainMenuItems.mapNotNull { menuItem ->
            val product = menuItem.product
            val category = menuItem.category
            when {
                product != null -> {
                    mainMenuItemModelMapper.mapToProductMainMenuItemModel(
                        menuProduct = product,
                        categoryColor = color,
                        id = menuItem.id
                    )
                }
                category != null -> {
                    category.toMenuCategoryModel()
                }
                else -> {
                    null
                }
            }
        }
        menuItems.addAll(menuItemsResult)
        val countProductsInCategory =
            menuAndProductsQueriesDbSource.queryPageCountByCategoryId(menuId, categoryId)
        return countProductsInCategory to sortedMenuItems(menuItems)
    }

    /**
     * compareBy checks the keys in order, and false sorts before true. So categories come first,
     * then expertises, then product items, then everything else, each group by name with null
     * names first. For example, [Product "b", Category "z", Product "a"] becomes [Category "z",
     * Product "a", Product "b"].
     */
    private fun sortedMenuItems(menuItems: List<IMenuItem>): List<IMenuItem> {
        return menuItems.sortedWith(
            compareBy(
                { it !is MenuCategoryModel },
                { it !is MenuExpertiseModel },
                { it !is ProductMenuItemModel },
                { it.name }
            )
        )
    }

    /**
     * Метод для получения услуг направления вместе со специалистами, работающими в торговой точке
     */
    private fun getMenuItemsForExpertise(
        expertiseId: UUID,
        sellPointId: UUID
    ): Pair<Long, List<IMenuItem>> {
        val services = serviceQueriesDbSource.queryServicesByExpertiseId(expertiseId)
        val specialistExpertiseLinks = serviceQueriesDbSource.querySpecialistExpertiseLinks(expertiseId)
        // lazy means the sell point query runs only if at least one link has a specialist, because
        // filter never calls its lambda on an empty list.
        val sellPointSpecialists by lazy { queryAllSpecialistsForSellPoint(sellPointId) }
        // Only specialists linked to the expertise who also appear in the sell point list are
        // kept. This one list is shared by every service of the expertise.
        val specialists = specialistExpertiseLinks
            .mapNotNull { it.specialist }
            .filter { specialist ->
                sellPointSpecialists.any { it.id == specialist.id }
            }

        val menuItems = services.map { service: Service ->

            var unitType: ProductUnit.ProductUnitType? = ProductUnit.ProductUnitType.INTEGER

            var unitShortName: String? = null

            service.productUnitId?.let {
                val unit = queryProductUnitById(it)
                unitType = unit?.type
                unitShortName = unit?.shortName
            }

            return@map mainMenuItemModelMapper.mapToServiceMainMenuItemModel(
                service = service,
                specialists = specialists,
                expertiseId = expertiseId,
                productUnitType = unitType,
                productUnitName = unitShortName
            )
        }
        // The count equals the number of services, since no paging is applied.
        val countServices: Long = menuItems.size.toLong()
        return countServices to sortedMenuItems(menuItems)
    }

    /**
     * When the service's expertise has links, only linked specialists who work at the sell point
     * are returned, even if none remain after the filter. When the links list is empty, or the
     * expertise or its links are null, all specialists of the sell point are returned instead.
     */
    fun getSpecialistsForService(service: Service, sellPointId: UUID): List<Specialist> {
        val specialists: List<Specialist>? =
            service.expertise?.getSpecialistExpertiseLinks()?.let {
                if (it.isNotEmpty()) {
                    it.mapNotNull { it.specialist }
                        .filter { it.checkWorkingInSellPoint(sellPointId) }
                } else {
                    queryAllSpecialistsForSellPoint(sellPointId)
                }
            }

        return specialists ?: queryAllSpecialistsForSellPoint(sellPointId)
    }

    /**
     * Преобразования позиции из БД в доменную модель для отображения в поиске
     */
    private fun convertProductSearchItemToDomain(
        menuItem: MenuItem,
        firstVariation: ProductVariation?,
        searchString: String
    ): IMenuSearchItemModel? {
        // A menu item without a product yields null, and the caller then skips it. The colour is
        // null when the item has no category.
        return menuItem.product?.let { product: MenuProduct ->

            val colorHex = menuItem.category?.color

            return@let searchItemModelMapper.mapToProductMenuSearchItemModel(
                menuProduct = product,
                categoryColor = colorHex,
                id = menuItem.id,
                searchString = searchString,
                firstVariation = firstVariation
            )
        }
    }

    /**
     * Преобразования услуги в доменную модель для отображения в поиске
     */
    private fun convertServiceSearchItemToDomain(
        service: Service,
        specialists: List<Specialist>,
        searchString: String
    ): IMenuSearchItemModel? {
        // Same unit rule as the service tiles: INTEGER by default, or null when the id points to
        // no unit.
        var unitType: ProductUnit.ProductUnitType? = ProductUnit.ProductUnitType.INTEGER

        var unitShortName: String? = null

        service.productUnitId?.let {
            val unit = queryProductUnitById(it)
            unitType = unit?.type
            unitShortName = unit?.shortName
        }

        return searchItemModelMapper.mapToServiceMenuSearchItemModel(
            service = service,
            specialists = specialists,
            searchString = searchString,
            productUnitType = unitType,
            productUnitName = unitShortName
        )
    }

    /**
     * Получение позиции меню (категория или продукт) для отображения на главном экране.
     */
    override fun getItemForMainMenu(item: MenuItem): IMenuItem? {
        val product = item.product
        val category = item.category
        return when {
            product != null -> {
                mainMenuItemModelMapper.mapToProductMainMenuItemModel(product, null, item.id)
            }
            category != null -> {
                category.toMenuCategoryModel()
            }
            else -> {
                null
            }
        }
    }

    /**
     * Получение позиции меню (категория или продукт) для отображения на главном экране.
     */
    override fun getItemForMainMenu(menuProduct: MenuProduct): IMenuItem? {
        // first() throws NoSuchElementException when the product has no MenuItem, so callers need
        // at least one to exist. Only that first item is mapped.
        val item = queryMenuItemByMenuProduct(menuProduct).first()
        val product = item.product
        val category = item.category
        return when {
            product != null -> {
                mainMenuItemModelMapper.mapToProductMainMenuItemModel(product, null, item.id)
            }
            category != null -> {
                category.toMenuCategoryModel()
            }
            else -> {
                null
            }
        }
    }

    /**
     * Получить id ближайшей родительской категории для передаваемого узла.
     */
    override fun getParentCategoryId(item: MenuItem): UUID? {
        // Only the first parent link is used. The result is null when there is no link, when the
        // parent is missing, or when the parent is not a category.
        val link = queryMenuItemMenuItemByChildrenMenuItem(item.id).firstOrNull()
        return link?.parent?.category?.id
    }

    override val entityName: String get() = "menu"
}
