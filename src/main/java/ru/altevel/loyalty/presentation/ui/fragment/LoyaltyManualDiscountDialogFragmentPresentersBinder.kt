/*
 * Links the fragment's presenter property to the Moxy presenter machinery through a single
 * PresenterField tagged "presenter". The field gets its instance from the fragment's
 * providePresenter and then writes it back into the fragment's field.
 */
package ru.altevel.loyalty.presentation.ui.fragment

import java.util.ArrayList
import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.altevel.loyalty.presentation.presenter.LoyaltyManualDiscountPresenter

class `LoyaltyManualDiscountDialogFragment$$PresentersBinder` :
    moxy.PresenterBinder<LoyaltyManualDiscountDialogFragment>() {
    inner class PresenterBinder : PresenterField<LoyaltyManualDiscountDialogFragment>(
        "presenter",
        null,
        LoyaltyManualDiscountPresenter::class.java
    ) {

        override fun providePresenter(delegateProvider: LoyaltyManualDiscountDialogFragment): MvpPresenter<*> {
            return delegateProvider.providePresenter()
        }

        override fun bind(
            delegateProvider: LoyaltyManualDiscountDialogFragment,
            presenter: MvpPresenter<*>
        ) {
            // The cast throws if a presenter of another type is passed in.
            delegateProvider.presenter = presenter as LoyaltyManualDiscountPresenter
        }
    }

    override fun getPresenterFields(): List<PresenterField<LoyaltyManualDiscountDialogFragment>> {
        // The fragment declares one presenter field, so the list holds exactly one binder.
        val list = ArrayList<PresenterField<LoyaltyManualDiscountDialogFragment>>(1)
        list.add(PresenterBinder())
        return list
    }
}
