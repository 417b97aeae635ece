/*
 * Defines the menu domain contract: lookups of menu items by category or entity, product
 * variations, modifier group links and specialists, plus subjects for broadcasting menu changes.
 * The subjects live in the companion object, so every implementor and subscriber shares the same
 * streams whichever instance they hold.
 */
package ru.altevel.mainmenu.domain

import io.reactivex.subjects.PublishSubject
import java.sql.SQLException
import java.util.UUID
import kotlin.Pair
import kotlin.Unit
import ru.altevel.mainmenu.data.db.model.Expertise
import ru.altevel.mainmenu.data.db.model.MenuCategory
import ru.altevel.mainmenu.data.db.model.MenuItem
import ru.altevel.mainmenu.data.db.model.MenuProduct
import ru.altevel.mainmenu.data.db.model.MenuProductMenuModifierGroupLink
import ru.altevel.mainmenu.data.db.model.ProductVariation
import ru.altevel.mainmenu.data.db.model.Service
import ru.altevel.mainmenu.data.db.model.Specialist

interface IMenuInteractor {

    /**
     * PublishSubject delivers only the events emitted after subscription, so a screen that
     * subscribes late misses earlier creates, deletes or updates.
     */
    companion object {
        val menuItemCreateSubject: PublishSubject<MenuItem> = PublishSubject.create()
        val menuItemDeleteSubject: PublishSubject<MenuItem> = PublishSubject.create()
        val menuProductUpdateSubject: PublishSubject<MenuProduct> = PublishSubject.create()
        val menuCategoryUpdateSubject: PublishSubject<MenuCategory> = PublishSubject.create()
        /**
         * Each service event pairs a Boolean with the service, and expertise updates below use the
         * same shape.
         */
        val menuServiceUpdateSubject: PublishSubject<Pair<Boolean, Service>> = PublishSubject.create()
        val menuExpertiseUpdateSubject: PublishSubject<Pair<Boolean, Expertise>> = PublishSubject.create()
        /**
         * Carries Unit, so it signals only that a refresh should happen, with no payload.
         */
        val tapsRefreshSubject: PublishSubject<Unit> = PublishSubject.create()
    }

    /**
     * The result is nullable, so callers must handle the case where no current category item
     * exists.
     */
    fun getCurrentCategoryMenuItemId(): UUID?

    val isWorkshopsEnabledInMenu: Boolean

    fun setCurrentParentCategory(currentParentCategory: UUID?)

    fun checkIfContainsInCurrentMenuAndInParent(
        parentMenuItemId: UUID?,
        menuItem: MenuItem?
    ): MenuItem?

    fun getItemHaving(
        entity: Any?,
        currentParentCategory: UUID?,
        useCurrentParentCategory: Boolean
    ): MenuItem?

    @Throws(SQLException::class)
    fun getItemsHaving(
        entity: Any?,
        currentParentCategory: UUID?,
        useCurrentParentCategory: Boolean
    ): Collection<MenuItem>?

    @Throws(SQLException::class)
    fun getItemHaving(menuCategory: MenuCategory?): MenuItem?

    @Throws(SQLException::class)
    fun getProductVariations(selectedVariationId: UUID?): Collection<ProductVariation>?

    @Throws(SQLException::class)
    fun getLinks(selectedVariationId: UUID?): Collection<MenuProductMenuModifierGroupLink>

    /**
     * Unlike the lookups above marked with Throws, this one declares no SQLException, so Java
     * callers are not made to catch it.
     */
    fun getSpecialists(serviceID: UUID?): Collection<Specialist>

}
