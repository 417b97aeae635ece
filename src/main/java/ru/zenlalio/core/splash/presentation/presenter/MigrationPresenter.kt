/*
 * Runs the migration once per presenter, when the first view attaches, and reports the outcome of
 * file loading to the view.
 */
package ru.zenlalio.core.splash.presentation.presenter

import moxy.InjectViewState
import ru.zenlalio.core.splash.presentation.contract.IMigrationView
import ru.altevel.base.domain.usecase.SingleAppMigrator
import ru.altevel.base.presentation.presenter.BasePresenter
import ru.altevel.base.utils.extensions.subscribeIOAndObserveMain
import ru.altevel.base.utils.extensions.timber
import javax.inject.Inject

@InjectViewState
class MigrationPresenter @Inject constructor(
    private val singleAppMigrator: SingleAppMigrator
) : BasePresenter<IMigrationView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // hideApps and addShortcut run synchronously before loadFiles is called; only the file
        // loading is subscribed to.
        singleAppMigrator.hideApps()
        singleAppMigrator.addShortcut()
        singleAppMigrator.loadFiles()
            .subscribeIOAndObserveMain()
            .subscribe(
                {
                    viewState.showSuccess()
                },
                {
                    // Any error from the loading chain is logged first, and then showFail is
                    // queued.
                    timber().e(it)
                    viewState.showFail()
                }
            )
            .untilDestroy()
    }
}
