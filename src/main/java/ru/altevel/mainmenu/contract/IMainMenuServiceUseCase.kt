/*
 * Contract for a click on a service item from the main menu, with an optional category id.
 */
package ru.altevel.mainmenu.contract

import io.reactivex.Completable

import java.util.UUID

import ru.altevel.mainmenu.domain.model.ServiceMainMenuItemModel

interface IMainMenuServiceUseCase {
    fun clickOnService(itemModel: ServiceMainMenuItemModel, menuCategoryId: UUID?): Completable
}
