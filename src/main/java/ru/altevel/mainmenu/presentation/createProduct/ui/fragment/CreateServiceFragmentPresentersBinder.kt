/*
 * Connects CreateServiceFragment to Moxy. getPresenterFields returns one PresenterField for the
 * "presenter" field. Its providePresenter delegates to the fragment's own providePresenter, and
 * bind writes the instance Moxy supplies back into that field.
 */
package ru.altevel.mainmenu.presentation.createProduct.ui.fragment

import moxy.MvpPresenter
import moxy.presenter.PresenterField

import ru.altevel.mainmenu.presentation.createProduct.presenter.CreateServicePresenter

// Binds the injected presenter field of CreateServiceFragment for Moxy
class `CreateServiceFragment$$PresentersBinder` : moxy.PresenterBinder<CreateServiceFragment>() {
    override fun getPresenterFields(): List<PresenterField<in CreateServiceFragment>> {
        // Sized for the single presenter field the fragment declares.
        val presenterBinder_list: MutableList<PresenterField<in CreateServiceFragment>> = ArrayList(1)
        presenterBinder_list.add(PresenterBinder())
        return presenterBinder_list
    }

    inner class PresenterBinder() : PresenterField<CreateServiceFragment>("presenter", null,
            CreateServicePresenter::class.java) {
        override fun bind(target: CreateServiceFragment, presenter: MvpPresenter<*>) {
            // The cast is needed because Moxy passes a plain MvpPresenter. It throws
            // ClassCastException for any other presenter type.
            target.presenter = presenter as CreateServicePresenter
        }

        override fun providePresenter(delegateTarget: CreateServiceFragment): MvpPresenter<*> {
            // Delegates to the fragment, where the presenter is injected.
            return delegateTarget.providePresenter()
        }
    }
}
