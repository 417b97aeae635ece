/*
 * Supplies Moxy with a single presenter field for the fragment. Moxy asks providePresenter for an
 * instance, then bind stores that instance in the fragment's presenter property.
 */
package ru.altevel.loyalty.presentation.ui.fragment

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.altevel.loyalty.presentation.presenter.LoyaltyItemManualDiscountPresenter

// Moxy finds this binder by its class name and uses it to inject the fragment's presenter.
class `LoyaltyItemManualDiscountFragment$$PresentersBinder` : moxy.PresenterBinder<LoyaltyItemManualDiscountFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<LoyaltyItemManualDiscountFragment>> {
        // The list is sized for one entry because the fragment declares exactly one
        // @InjectPresenter field.
        val presenters = ArrayList<PresenterField<LoyaltyItemManualDiscountFragment>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }

    inner class PresenterBinder : PresenterField<LoyaltyItemManualDiscountFragment>("presenter", null, LoyaltyItemManualDiscountPresenter::class.java) {
        override fun bind(target: LoyaltyItemManualDiscountFragment, presenter: MvpPresenter<*>) {
            // The cast expects the instance this field produced in providePresenter; any other
            // type would throw ClassCastException.
            target.presenter = presenter as LoyaltyItemManualDiscountPresenter
        }

        override fun providePresenter(target: LoyaltyItemManualDiscountFragment): MvpPresenter<*> {
            // Delegates to the fragment's @ProvidePresenter method, which runs injection and
            // returns the injected field.
            return target.providePresenter()
        }
    }
}
