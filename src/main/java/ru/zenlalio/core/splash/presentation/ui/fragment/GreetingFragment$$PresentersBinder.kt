/*
 * Lets Moxy create a GreetingPresenter and attach it to a GreetingFragment. getPresenterFields
 * returns one field: its providePresenter asks the fragment for the instance, and its bind stores
 * that instance in the fragment's presenter property.
 */
package ru.zenlalio.core.splash.presentation.ui.fragment

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.zenlalio.core.splash.presentation.presenter.GreetingPresenter

class `GreetingFragment$$PresentersBinder` : moxy.PresenterBinder<GreetingFragment>() {
    inner class PresenterBinder : PresenterField<GreetingFragment>("presenter",null,GreetingPresenter::class.java) {
    	override fun bind(target: GreetingFragment, presenter: MvpPresenter<*>) {
    		// The unchecked cast throws ClassCastException if a presenter of any other type is
    		// passed in.
    		target.presenter = presenter as GreetingPresenter
    	}
    	override fun providePresenter(delegated: GreetingFragment): MvpPresenter<*> = delegated.providePresenter()
    }

    override fun getPresenterFields(): List<PresenterField<GreetingFragment>> {
        val presenters = ArrayList<PresenterField<GreetingFragment>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }
}
