/*
 * Connects the fragment's presenter property to Moxy through one presenter field entry named
 * "presenter", with a null tag, for SelectNewItemTypePresenter. When Moxy needs an instance, the
 * entry's providePresenter defers to the fragment's own factory. Moxy then hands the instance back
 * through bind, which stores it in the fragment.
 */
package ru.altevel.mainmenu.presentation.createProduct.ui.fragment

// Moxy locates this binder by its generated class name
class `SelectNewItemTypeFragment$$PresentersBinder` :
    moxy.PresenterBinder<ru.altevel.mainmenu.presentation.createProduct.ui.fragment.SelectNewItemTypeFragment>() {
    inner class PresenterBinder :
        moxy.presenter.PresenterField<ru.altevel.mainmenu.presentation.createProduct.ui.fragment.SelectNewItemTypeFragment>(
            "presenter",
            null,
            ru.altevel.mainmenu.presentation.createProduct.presenter.SelectNewItemTypePresenter::class.java
        ) {
        public override fun bind(
            target: ru.altevel.mainmenu.presentation.createProduct.ui.fragment.SelectNewItemTypeFragment,
            presenter: moxy.MvpPresenter<*>
        ) {
            // The cast matches the presenter class passed to the PresenterField constructor above.
            target.presenter =
                presenter as ru.altevel.mainmenu.presentation.createProduct.presenter.SelectNewItemTypePresenter
        }

        public override fun providePresenter(delegateTarget: ru.altevel.mainmenu.presentation.createProduct.ui.fragment.SelectNewItemTypeFragment): moxy.MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }
    }

    public override fun getPresenterFields(): List<moxy.presenter.PresenterField<ru.altevel.mainmenu.presentation.createProduct.ui.fragment.SelectNewItemTypeFragment>> {
        // The capacity of 1 matches the single presenter field that is added.
        return java.util.ArrayList<moxy.presenter.PresenterField<ru.altevel.mainmenu.presentation.createProduct.ui.fragment.SelectNewItemTypeFragment>>(
            1
        ).apply {
            add(PresenterBinder())
        }
    }
}
