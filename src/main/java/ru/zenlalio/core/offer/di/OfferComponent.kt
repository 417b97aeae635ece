/*
 * Dagger subcomponent under OfferScope that injects OfferActivity from OfferModule bindings.
 */
package ru.zenlalio.core.offer.di

import dagger.Subcomponent
import ru.zenlalio.core.offer.presentation.ui.activity.OfferActivity

@OfferScope
@Subcomponent(modules = [OfferModule::class])
interface OfferComponent {
    fun inject(activity: OfferActivity)
}
