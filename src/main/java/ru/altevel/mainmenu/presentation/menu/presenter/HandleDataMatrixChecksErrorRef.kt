package ru.altevel.mainmenu.presentation.menu.presenter

import moxy.MvpView
import ru.altevel.mainmenu.presentation.menu.contract.IBaseMenuView

/** Reference to [IBaseMenuView.showError] on the given view, used for an already known DataMatrix. */
internal class HandleDataMatrixChecksErrorRef(private val receiver: MvpView) : (Int, Int) -> Unit {

    /**
     * The receiver must implement IBaseMenuView; any other view type throws ClassCastException
     * here.
     */
    override fun invoke(titleId: Int, messageId: Int) {
        (receiver as IBaseMenuView).showError(titleId, messageId)
    }
}
