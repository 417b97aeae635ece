/*
 * Drives the screen for one beer tap document. setDocument stores the document, shows it and picks
 * at most one action button. onActionButtonClicked repeats the same checks in the same order, so
 * the click always matches the visible button. removeBeerFromTap asks the interactor to remove the
 * beer and closes the screen on success. The click and removal paths dereference the stored
 * document with !!, so setDocument must first be given a non-null document.
 */
package ru.altevel.upd.presentation.presenter

import javax.inject.Inject
import moxy.InjectViewState
import ru.altevel.base.presentation.presenter.BasePresenter
import ru.altevel.base.utils.extensions.subscribeIOAndObserveMain
import ru.altevel.base.utils.extensions.timber
import ru.altevel.upd.domain.UpdInteractor
import ru.altevel.upd.presentation.contract.IUpdBeerTapDocumentView
import ru.altevel.upd.presentation.model.BeerUpdDocument
import ru.altevel.upd.presentation.model.UpdDocumentStatus

@InjectViewState
class UpdBeerTapDocumentPresenter @Inject constructor(
    private val interactor: UpdInteractor
) : BasePresenter<IUpdBeerTapDocumentView>() {
    private var updDocument: BeerUpdDocument? = null

    /**
     * A missing document counts as not editable.
     */
    private fun isEditable(): Boolean = updDocument?.canEdit ?: false

    /**
     * Only ON_TAP documents can be removed from the tap.
     */
    private fun isRemovable(): Boolean = updDocument?.status == UpdDocumentStatus.ON_TAP

    fun setDocument(updDocument: BeerUpdDocument?) {
        this.updDocument = updDocument
        updDocument?.let { viewState.updateWithDocument(it) }
        setupActionButton()
    }

    private fun setupActionButton() {
        // Edit takes priority over remove. When neither applies, no button call is made.
        when {
            isEditable() -> viewState.showEditButton()
            isRemovable() -> viewState.showRemoveFromTapButton()
        }
    }

    fun onActionButtonClicked() {
        when {
            isEditable() -> viewState.openEditBeerTapDocumentFragment(updDocument!!.id)
            isRemovable() -> viewState.showRemoveBeerFromTabDialog()
        }
    }

    fun removeBeerFromTap() {
        // On failure the screen stays open. Only the button's loading state is cleared and the
        // error logged.
        interactor.removeBeerFromTap(updDocument!!.id)
            .subscribeIOAndObserveMain()
            .subscribe(
                { viewState.close() },
                {
                    viewState.hideRightButtonLoadingState()
                    timber().e(it)
                }
            ).untilDetach()
    }
}
