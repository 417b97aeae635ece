/*
 * No-argument action that calls the presenter's doNotShowSwitchToVcomMessage, then dismisses the
 * fragment only when close is true.
 */
package ru.altevel.mainmenu.presentation.productCard.ui.fragment

internal class SwitchToVcomDoNotShowAction(
    private val fragment: ProductCardFragment,
    private val close: Boolean
) : () -> Unit {
    override fun invoke() {
        fragment.presenter.doNotShowSwitchToVcomMessage()
        if (close) {
            fragment.dismiss()
        }
    }
}
