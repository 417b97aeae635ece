/*
 * Connects the fragment's deferredOrdersPresenter field to Moxy. getPresenterFields reports a
 * single field. Its providePresenter delegates to the fragment's own providePresenter, so a newly
 * created presenter always comes through the fragment's DI injection. Its bind then writes the
 * presenter that Moxy hands back into the field.
 */
package ru.altevel.order.presentation.deffered.ui.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

import ru.altevel.order.presentation.deffered.presenter.DeferredOrdersPresenter

/**
 * Провайдер и байндер для [DeferredOrdersPresenter]
 */
class `DeferredOrdersDialogFragment$$PresentersBinder` :
    PresenterBinder<DeferredOrdersDialogFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<DeferredOrdersDialogFragment>> {
        val presenters = ArrayList<PresenterField<DeferredOrdersDialogFragment>>(1)
        presenters.add(DeferredOrdersPresenterBinder())
        return presenters
    }

    inner class DeferredOrdersPresenterBinder :
        PresenterField<DeferredOrdersDialogFragment>(
            "deferredOrdersPresenter",
            null, DeferredOrdersPresenter::class.java
        ) {

        override fun bind(target: DeferredOrdersDialogFragment, presenter: MvpPresenter<*>) {
            // The cast matches the presenter class declared for this field.
            target.deferredOrdersPresenter = presenter as DeferredOrdersPresenter
        }

        override fun providePresenter(target: DeferredOrdersDialogFragment): MvpPresenter<*> {
            return target.providePresenter()
        }
    }
}
