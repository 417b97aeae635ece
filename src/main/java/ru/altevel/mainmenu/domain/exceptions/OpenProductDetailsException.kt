/*
 * Checked, messageless exception that carries a child menu item, an optional menu category id, a
 * zero-price flag and an optional stamp list, handing them all to whoever catches it.
 */
package ru.altevel.mainmenu.domain.exceptions

import java.util.UUID

import ru.altevel.mainmenu.domain.model.ChildMenuItemModel

class OpenProductDetailsException(
    val item: ChildMenuItemModel,
    val menuCategoryItemId: UUID?,
    val zeroPrice: Boolean,
    val stamps: List<String>?
) : Exception()
