/*
 * Tells Moxy how to fill OfferActivity's presenter field: it returns one field descriptor, whose
 * providePresenter asks the activity for an OfferPresenter and whose bind casts the delivered
 * presenter and assigns it.
 */
package ru.zenlalio.core.offer.presentation.ui.activity

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.zenlalio.core.offer.presentation.presenter.OfferPresenter

class `OfferActivity$$PresentersBinder` : moxy.PresenterBinder<OfferActivity>() {

    override fun getPresenterFields(): MutableList<PresenterField<OfferActivity>> {
        return mutableListOf<PresenterField<OfferActivity>>().apply {
            add(PresenterBinder())
        }
    }

    inner class PresenterBinder : PresenterField<OfferActivity>(
        "presenter",
        null,
        OfferPresenter::class.java
    ) {
        override fun bind(target: OfferActivity, presenter: MvpPresenter<*>?) {
            // The cast throws if the delivered presenter is not an OfferPresenter.
            target.presenter = presenter as OfferPresenter
        }

        override fun providePresenter(delegateActivity: OfferActivity): MvpPresenter<*> {
            return delegateActivity.providePresenter()
        }
    }
}
