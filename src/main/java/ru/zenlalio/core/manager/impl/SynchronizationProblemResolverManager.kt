/*
 * Repairs local menu data. resolveProblems first gives product variations that lack a stored unit
 * their unit, then recomputes the product count of every category in the sell point's menu and
 * saves it. Its dependencies are field-injected from the application component while the object is
 * constructed.
 */
package ru.zenlalio.core.manager.impl

import java.util.UUID
import javax.inject.Inject
import ru.zenlalio.core.CashRegisterApplication
import ru.zenlalio.core.manager.ISynchronizationProblemResolverManager
import ru.altevel.base.data.db.QaslDatabase
import ru.altevel.base.data.prefs.SellPointPreferencesHelper
import ru.altevel.mainmenu.data.db.queries.MenuAndProductsQueries

class SynchronizationProblemResolverManager : ISynchronizationProblemResolverManager {

    /**
     * Injection runs in init, so the lateinit fields are set before any method can be called.
     */
    init {
        val appComponent = CashRegisterApplication.getInstance().dependencyProvider.appComponent
        appComponent.inject(this)
    }

    @Inject
    lateinit var menuAndProductsQueries: MenuAndProductsQueries

    @Inject
    lateinit var qaslDatabase: QaslDatabase

    @Inject
    lateinit var sellPointPrefs: SellPointPreferencesHelper

    /**
     * Units are fixed before the counts are recomputed; the two steps use separate queries.
     */
    override fun resolveProblems() {
        checkProductVariationsUnits()
        updatesProductCountsInEachCategory()
    }

    /**
     * Обновление едениц ProductVariation
     * Обстоятельство, при котором это возникает: наличие объектов ProductVariation
     * без сохраненной сущности единицы измерения
     *
     * Возможное решение заключается в том, чтобы, найти продукты, у которых недостает единицы измерения
     * , и установить ее
     */
    private fun checkProductVariationsUnits() {
        val problematicProductVariations =
            menuAndProductsQueries.queryAllVariationWhichHaveUnitIdAndProductUnitNull()
        // An empty result skips the loop, and each variation found is updated in its own call.
        if (problematicProductVariations.isNotEmpty()) {
            problematicProductVariations.forEach {
                menuAndProductsQueries.updateProductVariationSetProductUnit(it)
            }
        }
    }

    /**
     * Установка количества товаров в каждой категории.
     */
    private fun updatesProductCountsInEachCategory() {
        val allCategoriesWithItsMenuItems =
            menuAndProductsQueries.queryAllCategoriesWithItsMenuItemIdsFromMenu(
                sellPointPrefs.sellPointMenuId,
            )

        // The first element of each pair is the id that getMenuItemsCountByCategory counts. The
        // second is the category that receives the count and is written back, with one update per
        // category.
        allCategoriesWithItsMenuItems.forEach {
            val menuId = it.first
            val menuCategory = it.second
            val productCount = getMenuItemsCountByCategory(menuId)
            menuCategory.productCount = productCount
            menuAndProductsQueries.updateMenuCategory(menuCategory)
        }
    }

    private fun getMenuItemsCountByCategory(categoryId: UUID): Int =
        menuAndProductsQueries.getCategoryChildrenCount(categoryId)
}
