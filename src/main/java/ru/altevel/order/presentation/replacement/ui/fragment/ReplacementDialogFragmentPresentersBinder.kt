/*
 * Links the fragment to Moxy: the binder reports one presenter field, replacementPresenter.
 * providePresenter asks the fragment for the instance, and bind writes it back into that field.
 */
package ru.altevel.order.presentation.replacement.ui.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

import ru.altevel.order.presentation.replacement.presenter.ReplacementPresenter

class `ReplacementDialogFragment$$PresentersBinder` : PresenterBinder<ReplacementDialogFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<ReplacementDialogFragment>> {
        return mutableListOf(ReplacementPresenterBinder())
    }

    inner class ReplacementPresenterBinder: PresenterField<ReplacementDialogFragment>("replacementPresenter", null, ReplacementPresenter::class.java) {
        override fun bind(target: ReplacementDialogFragment?, presenter: MvpPresenter<*>?) {
            // Requires a non-null target and a ReplacementPresenter; anything else throws.
            target!!.replacementPresenter = presenter as ReplacementPresenter
        }

        override fun providePresenter(delegateTag: ReplacementDialogFragment?): MvpPresenter<*> {
            return delegateTag!!.providePresenter()
        }

    }
}
