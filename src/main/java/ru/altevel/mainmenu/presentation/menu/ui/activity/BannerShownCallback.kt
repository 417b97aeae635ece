package ru.altevel.mainmenu.presentation.menu.ui.activity

import ru.altevel.marketing.domain.model.BannerModel

/** Callback to inform that banner was shown. */
private class BannerShownCallback(private val onBannerWasShown: (BannerModel) -> Unit) : (BannerModel) -> Unit {
    override fun invoke(showedBanner: BannerModel) {
        // The shown banner is forwarded unchanged to onBannerWasShown.
        onBannerWasShown.invoke(showedBanner)
    }
}
