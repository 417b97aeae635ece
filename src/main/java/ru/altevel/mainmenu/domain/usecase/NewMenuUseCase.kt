/*
 * Implements the menu lookups by delegating to IMenuRepository. Every query is scoped by the menu
 * id and sell-point id read from SellPointPreferencesHelper. The Single-returning methods defer
 * the repository call until subscription, so any thrown exception reaches the subscriber as
 * onError. The other methods call the repository on the caller's thread. A few results are
 * post-processed: product lookups go through MainMenuItemModelMapper, variations become
 * VariationModel, and modifier links are filtered.
 */
package ru.altevel.mainmenu.domain.usecase

import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import ru.altevel.base.data.prefs.SellPointPreferencesHelper
import ru.altevel.mainmenu.data.db.model.MenuCategory
import ru.altevel.mainmenu.data.db.model.MenuItem
import ru.altevel.mainmenu.data.db.model.MenuProduct
import ru.altevel.mainmenu.data.db.model.ProductVariation
import ru.altevel.mainmenu.data.repository.contract.IMenuRepository
import ru.altevel.mainmenu.domain.mapper.MainMenuItemModelMapper
import ru.altevel.mainmenu.domain.mapper.ProductMenuItemModelMapper
import ru.altevel.mainmenu.domain.model.IMenuItem
import ru.altevel.mainmenu.domain.model.IMenuSearchItemModel
import ru.altevel.mainmenu.domain.model.ModifierGroupInfo
import ru.altevel.mainmenu.domain.model.ProductMainMenuItemModel
import ru.altevel.mainmenu.domain.model.VariationModel
import java.sql.SQLException
import java.util.Optional
import java.util.UUID
import kotlin.Pair

class NewMenuUseCase constructor(
    private val menuRepository: IMenuRepository,
    private val sellPointPrefs: SellPointPreferencesHelper,
    private val productMenuItemModelMapper: ProductMenuItemModelMapper,
    private val mainMenuItemModelMapper: MainMenuItemModelMapper
) : INewMenuUseCase {
    companion object {
        /**
         * Lives in the companion object, so every instance shares one subject. Being a
         * PublishSubject, it delivers a string only to observers subscribed at the moment it is
         * emitted.
         */
        @JvmStatic
        val toastsInteractorSubject: PublishSubject<String> = PublishSubject.create<String>()
    }

    /**
     * Read from preferences on every access. Inside fromCallable this happens at subscription
     * time, so a sell point changed after the Single was built is still respected.
     */
    private val menuId: UUID
        get() = sellPointPrefs.sellPointMenuId

    private val sellPointId: UUID
        get() = sellPointPrefs.sellPointId

    override fun getMenuItemsByCategoryId(
        categoryId: UUID?,
        offset: Long,
        limit: Int
    ): Single<Pair<Long, List<IMenuItem>>> {
        return Single.fromCallable {
            return@fromCallable menuRepository.queryMenuItemByMenuAndCategory(
                menuId,
                sellPointId,
                categoryId,
                offset,
                limit
            )
        }
    }

    override fun getMenuItemsByExpertiseId(categoryId: UUID?): Single<Pair<Long, List<IMenuItem>>> {
        return Single.fromCallable { menuRepository.queryMenuItemsByExpertiseId(menuId, sellPointId, categoryId) }
    }

    @Throws(SQLException::class)
    override fun getServicesAndExpertisesCount(): Int {
        return menuRepository.getServicesAndExpertisesCount()
    }

    override fun searchPositionsByStr(
        searchString: String,
        limit: Long
    ): Single<List<IMenuSearchItemModel>> {
        return Single.fromCallable { menuRepository.queryMenuItemsByStr(
            searchString,
            menuId,
            sellPointId,
            limit
        ) }
    }

    override fun getCategoryIdByMenuItemId(menuItemId: UUID): UUID? {
        // Takes only the first matching link. It returns null when there is no link or when the
        // parent or its category is missing.
        val item = menuRepository.queryMenuItemMenuItemByChildrenMenuItem(menuItemId).firstOrNull()
        return item?.parent?.category?.id
    }

    @Deprecated("Use getProductMenuItemModelById")
    override fun getFirstMenuItemByProductId(productId: UUID): MenuItem? {
        return menuRepository.queryMenuItemByProductId(productId).firstOrNull()
    }

    /**
     * The colour comes from the item's category and the id from the menu item. If no item exists,
     * or the item has no product, the model stays null.
     */
    override fun getProductMainMenuItemModelById(productId: UUID): ProductMainMenuItemModel? {
        val item = menuRepository.queryMenuItemByProductId(productId).firstOrNull()
        var model: ProductMainMenuItemModel? = null
        val color = item?.category?.color
        if (item != null) {
            item.product?.let {product ->
                model = mainMenuItemModelMapper.mapToProductMainMenuItemModel(product, color, item.id)
            }

        }
        return model
    }

    override fun getProductMainMenuItemModelByVariation(variation: ProductVariation): ProductMainMenuItemModel? {
        // variation.menuProduct must be non-null, or the !! throws NullPointerException. The
        // mapper receives the variation's menuProduct rather than item.product; item.product is
        // only checked for presence.
        val item = menuRepository.queryMenuItemByProductId(variation.menuProduct!!.id).firstOrNull() //по id продукта
        var model: ProductMainMenuItemModel? = null
        val color = item?.category?.color
        if (item != null && item.product != null) {
            model = mainMenuItemModelMapper.mapToProductMainMenuItemModel(variation.menuProduct!!, color, item.id)
        }
        return model
    }

    override fun searchByBarcodes(barcode: String) : List<ProductVariation>? {
        return menuRepository.queryAllVariationsByBarcode(barcode)
    }

    @Throws(SQLException::class)
    override fun getAllBeerProducts() : List<ProductVariation>? {
        return menuRepository.queryAllBeerProducts()
    }

    // products search by article -------------------------------------------------
    @Throws(SQLException::class)
    override fun searchByVendorCode(code: String) : List<ProductVariation>? {
        return menuRepository.queryAllVariationsByVendorCode(code)
    }

    override fun modifierGroupsCount(productId: UUID) : Long {
        return menuRepository.queryModifierGroupsCount(productId)
    }

    override fun variationsCount(productId: UUID) : Long {
        return menuRepository.queryVariationsCount(productId)
    }

    @Throws(SQLException::class)
    override fun getFirstVariation(productId: UUID): ProductVariation? {
        return menuRepository.queryFirstVariation(productId)
    }

    override fun getVariationById(variationId: UUID): ProductVariation? {
        return menuRepository.queryProductVariationById(variationId)
    }

    @Throws(SQLException::class)
    override fun getAllVariations(productId: UUID): List<VariationModel>? {
        // A null repository result stays null, and each variation is converted one to one.
        return menuRepository.queryProductVariationsByMenuProduct(productId)
            ?.map { it.toVariationModel() }
    }

    @Throws(SQLException::class)
    override fun getAllModifiers(productId: UUID) : List<ModifierGroupInfo>? {
        // Links whose group is null or marked deleted are dropped, and a missing name becomes an
        // empty string. For example, three links with one deleted group and one null group yield a
        // single ModifierGroupInfo.
        return menuRepository.queryMenuProductMenuModifierGroupLinksByMenuProduct(productId)
            ?.mapNotNull {
                val mod = it.menuModifierGroup
                if (mod != null && !mod.isDeleted) {
                    ModifierGroupInfo(mod.name ?: "", isRequired = mod.isRequired, id = mod.id, conditionType = mod.conditionType)
                } else null
            }
    }

    override fun getItemForMainMenu(item: MenuItem): Single<Optional<IMenuItem>> {
        return Single.fromCallable {
            // Optional.ofNullable is needed because an RxJava 2 Single cannot emit null. A missing
            // item therefore arrives as Optional.empty instead of an error.
            Optional.ofNullable(menuRepository.getItemForMainMenu(item))
        }
    }

    override fun getItemForMainMenu(item: MenuProduct): Single<Optional<MenuItem>> {
        return Single.fromCallable {
            // Uses only the first menu item linked to the product, if several exist.
            Optional.ofNullable(menuRepository.queryMenuItemByMenuProduct(item).firstOrNull())
        }
    }

    override fun getItemForMainMenu(item: MenuCategory): Single<Optional<MenuItem>> {
        return Single.fromCallable {
            // The repository returns a single item for the category id, so it is wrapped directly.
            Optional.ofNullable(menuRepository.queryMenuItemByCategoryId(item.id))
        }
    }

    override fun getParentCategoryId(item: MenuItem): UUID? {
        // Delegates without extra lookup, so the result is null whenever the repository finds no
        // parent.
        return menuRepository.getParentCategoryId(item)
    }
}
