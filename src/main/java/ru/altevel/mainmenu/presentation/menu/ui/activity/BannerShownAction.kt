/*
 * Wraps a banner-shown lambda as a function object; invoking it passes the shown banner straight
 * to that lambda.
 */
package ru.altevel.mainmenu.presentation.menu.ui.activity

import ru.altevel.marketing.domain.model.BannerModel

/** Callback for when banner was shown. */
private class BannerShownAction(private val onBannerWasShown: (BannerModel) -> Unit) : (BannerModel) -> Unit {
    override fun invoke(shownBanner: BannerModel) {
        onBannerWasShown.invoke(shownBanner)
    }
}
