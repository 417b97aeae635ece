/*
 * Declares a lookup of how many products a menu category holds.
 */
package ru.altevel.mainmenu.data.db.datasource

import ru.altevel.mainmenu.data.db.model.MenuCategory

interface IMenuCategoryDataSource {
    fun getProductCount(item: MenuCategory): Int
}
