package ru.altevel.mainmenu.presentation.menu.presenter

import moxy.MvpView
import ru.altevel.mainmenu.presentation.menu.contract.IBaseMenuView

/** Reference to [IBaseMenuView.showError] on the given view, used by the marking rules check. */
internal class HandleDataMatrixShowErrorRef(private val receiver: MvpView) : (Int, Int) -> Unit {

    /**
     * The receiver must implement IBaseMenuView; any other view type throws ClassCastException
     * here.
     */
    override fun invoke(titleId: Int, messageId: Int) {
        (receiver as IBaseMenuView).showError(titleId, messageId)
    }
}
