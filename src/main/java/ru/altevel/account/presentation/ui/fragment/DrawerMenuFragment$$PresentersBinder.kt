/*
 * Connects Moxy to the fragment's single presenter field. Moxy asks the fragment's own
 * providePresenter for the instance. It then writes the stored presenter back into the fragment,
 * so the field holds whatever instance Moxy keeps.
 */
package ru.altevel.account.presentation.ui.fragment

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.altevel.account.presentation.presenter.DrawerMenuPresenter

class `DrawerMenuFragment$$PresentersBinder` : moxy.PresenterBinder<DrawerMenuFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<DrawerMenuFragment>> {
        return mutableListOf(PresenterBinder())
    }

    inner class PresenterBinder : PresenterField<DrawerMenuFragment>("presenter",
        null, DrawerMenuPresenter::class.java) {

        override fun bind(fragment: DrawerMenuFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy hands over any other presenter type.
            fragment.presenter = presenter as DrawerMenuPresenter
        }

        override fun providePresenter(fragment: DrawerMenuFragment): MvpPresenter<*> {
            return fragment.providePresenter()
        }
    }
}
