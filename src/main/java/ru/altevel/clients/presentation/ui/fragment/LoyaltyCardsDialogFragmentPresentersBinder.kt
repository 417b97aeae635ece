/*
 * Supplies Moxy with the fragment's one presenter field, listed by getPresenterFields. To get an
 * instance, Moxy calls providePresenter, which routes to the fragment's own method that injects
 * and returns the presenter. Moxy then hands the presenter back to bind, which stores it in the
 * field. The field name string and presenter class passed to PresenterField identify the field.
 */
package ru.altevel.clients.presentation.ui.fragment

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.altevel.clients.presentation.presenter.LoyaltyCardsDialogPresenter

/**
 * Связывает поле presenter фрагмента с Moxy.
 */
class `LoyaltyCardsDialogFragment$$PresentersBinder` : moxy.PresenterBinder<LoyaltyCardsDialogFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<LoyaltyCardsDialogFragment>> {
        val presenters: MutableList<PresenterField<LoyaltyCardsDialogFragment>> =
            ArrayList<PresenterField<LoyaltyCardsDialogFragment>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }

    inner class PresenterBinder :
        PresenterField<LoyaltyCardsDialogFragment>(
            "presenter",
            null,
            LoyaltyCardsDialogPresenter::class.java,
        ) {

        override fun bind(fragment: LoyaltyCardsDialogFragment, presenter: MvpPresenter<*>) {
            // The cast holds as long as the presenter came from providePresenter above.
            fragment.presenter = presenter as LoyaltyCardsDialogPresenter
        }

        override fun providePresenter(fragment: LoyaltyCardsDialogFragment): MvpPresenter<*> =
            fragment.providePresenter()
    }
}
