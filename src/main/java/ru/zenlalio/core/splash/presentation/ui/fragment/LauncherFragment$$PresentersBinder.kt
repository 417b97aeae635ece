/*
 * Lets Moxy create a LauncherPresenter and attach it to a LauncherFragment. getPresenterFields
 * returns one field: its providePresenter asks the fragment for the instance, and its bind stores
 * that instance in the fragment's presenter property.
 */
package ru.zenlalio.core.splash.presentation.ui.fragment

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.zenlalio.core.splash.presentation.presenter.LauncherPresenter

class `LauncherFragment$$PresentersBinder` : moxy.PresenterBinder<LauncherFragment>() {
    inner class PresenterBinder : PresenterField<LauncherFragment>("presenter",null,LauncherPresenter::class.java) {
    	override fun bind(target: LauncherFragment, presenter: MvpPresenter<*>) {
    		// The unchecked cast throws ClassCastException if a presenter of any other type is
    		// passed in.
    		target.presenter = presenter as LauncherPresenter
    	}
    	override fun providePresenter(delegated: LauncherFragment): MvpPresenter<*> = delegated.providePresenter()
    }

    override fun getPresenterFields(): List<PresenterField<LauncherFragment>> {
        val presenters = ArrayList<PresenterField<LauncherFragment>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }
}
