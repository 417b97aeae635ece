/*
 * Lets Moxy create a CountryPresenter and attach it to a CountryFragment. getPresenterFields
 * returns one field: its providePresenter asks the fragment for the instance, and its bind stores
 * that instance in the fragment's presenter property.
 */
package ru.zenlalio.core.splash.presentation.ui.fragment

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.zenlalio.core.splash.presentation.presenter.CountryPresenter

class `CountryFragment$$PresentersBinder` : moxy.PresenterBinder<CountryFragment>() {
    inner class PresenterBinder : PresenterField<CountryFragment>("presenter",null,CountryPresenter::class.java) {
    	override fun bind(target: CountryFragment, presenter: MvpPresenter<*>) {
    		// The unchecked cast throws ClassCastException if a presenter of any other type is
    		// passed in.
    		target.presenter = presenter as CountryPresenter
    	}
    	override fun providePresenter(delegated: CountryFragment): MvpPresenter<*> = delegated.providePresenter()
    }

    override fun getPresenterFields(): List<PresenterField<CountryFragment>> {
        val presenters = ArrayList<PresenterField<CountryFragment>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }
}
