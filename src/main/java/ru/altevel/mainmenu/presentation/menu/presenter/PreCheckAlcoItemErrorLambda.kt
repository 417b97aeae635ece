/*
 * Logs the error, then hands it to the presenter's shared select-item exception handling.
 */
package ru.altevel.mainmenu.presentation.menu.presenter

import ru.altevel.base.utils.extensions.timber

internal class PreCheckAlcoItemErrorLambda(
    private val presenter: BaseMenuPresenter<*>
) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        presenter.timber().e(e)
        presenter.handleSelectMenuItemExceptions(e)
    }
}
