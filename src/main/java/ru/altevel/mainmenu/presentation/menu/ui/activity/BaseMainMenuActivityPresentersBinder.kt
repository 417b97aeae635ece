/*
 * Tells Moxy how to attach a MainMenuPresenter to BaseMainMenuActivity through one presenter
 * field: the activity's own providePresenter builds the instance, and bind stores it in the
 * activity's mainMenuPresenter property.
 */
package ru.altevel.mainmenu.presentation.menu.ui.activity

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

import ru.altevel.mainmenu.presentation.menu.presenter.MainMenuPresenter

/**
 * Делегат для управления презентерами активити.
 */
class `BaseMainMenuActivity$$PresentersBinder` : PresenterBinder<BaseMainMenuActivity>() {

    override fun getPresenterFields(): MutableList<PresenterField<BaseMainMenuActivity>> =
            arrayListOf(MainMenuPresenterBinder())

    /**
     * Биндер для презентера [MainMenuPresenter].
     */
    inner class MainMenuPresenterBinder : PresenterField<BaseMainMenuActivity>(
            "mainMenuPresenter", null, MainMenuPresenter::class.java) {
        override fun bind(target: BaseMainMenuActivity, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if any presenter other than MainMenuPresenter is
            // passed in.
            target.mainMenuPresenter = presenter as MainMenuPresenter
        }

        override fun providePresenter(delegateType: BaseMainMenuActivity): MvpPresenter<*> = delegateType.providePresenter()
    }
}
