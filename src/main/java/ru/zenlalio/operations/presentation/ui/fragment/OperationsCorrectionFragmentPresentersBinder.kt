/*
 * Tells Moxy which fragment field holds the presenter, how to create the presenter and how to
 * store it. Moxy reads the single field from getPresenterFields. It gets the instance through
 * providePresenter, which calls the fragment's method that runs Dagger injection first. It then
 * writes the instance back into the fragment with bind.
 */
package ru.zenlalio.operations.presentation.ui.fragment

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.zenlalio.operations.presentation.presenters.OperationsCorrectionPresenter

class `OperationsCorrectionFragment$$PresentersBinder` : moxy.PresenterBinder<OperationsCorrectionFragment>() {
    /**
     * Returns list of presenter controls.
     */
    override fun getPresenterFields(): MutableList<PresenterField<OperationsCorrectionFragment>> {
        // Capacity 1 matches the single presenter field declared on the fragment.
        val presenters = ArrayList<PresenterField<OperationsCorrectionFragment>>(1)

        presenters.add(PresenterBinder())

        return presenters
    }

    /**
     * Binder for presenter `presenter` in `ru.zenlalio.operations.presentation.ui.fragment.OperationsCorrectionFragment`.
     */
    inner class PresenterBinder : PresenterField<OperationsCorrectionFragment>("presenter", null, OperationsCorrectionPresenter::class.java) {
        /**
         * Put presenter instance to target.
         */
        override fun bind(target: OperationsCorrectionFragment, presenter: MvpPresenter<*>) {
            // The cast holds because the instance comes from the fragment's providePresenter,
            // which returns an OperationsCorrectionPresenter.
            target.presenter=presenter as OperationsCorrectionPresenter
        }

        /**
         * Get presenter instance from target.
         */
        override fun providePresenter(target: OperationsCorrectionFragment): MvpPresenter<*> {
            // Delegating to the fragment means the Dagger injection runs before Moxy receives the
            // presenter.
            return target.providePresenter()
        }
    }
}
