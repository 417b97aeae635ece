/*
 * No-argument action that calls SigmaAnalytics.setLaterShowVcomMessage, then dismisses the given
 * fragment only when close is true; otherwise the card stays open.
 */
package ru.altevel.mainmenu.presentation.productCard.ui.fragment

import ru.altevel.base.utils.analytics.SigmaAnalytics

internal class SwitchToVcomLaterAction(
    private val close: Boolean,
    private val fragment: ProductCardFragment
) : () -> Unit {
    override fun invoke() {
        SigmaAnalytics.setLaterShowVcomMessage()
        if (close) {
            fragment.dismiss()
        }
    }
}
