/*
 * Moxy presenter for the UPD screen whose only own work is teardown: on destroy it calls
 * rutokenInteractor.logout(), logging success or the error, then destroys the shared
 * updEventDispatcher.
 */
package ru.altevel.upd.presentation.presenter

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import javax.inject.Inject
import moxy.InjectViewState
import ru.altevel.base.presentation.presenter.BasePresenter
import ru.altevel.base.utils.extensions.timber
import ru.altevel.upd.domain.usecase.RutokenInteractor
import ru.altevel.upd.domain.utils.UpdEventDispatcher
import ru.altevel.upd.presentation.contract.IUpdView

@InjectViewState
class UpdPresenter @Inject constructor(
    private val rutokenInteractor: RutokenInteractor,
    private val updEventDispatcher: UpdEventDispatcher
) : BasePresenter<IUpdView>() {

    override fun onDestroy() {
        super.onDestroy()
        // The returned Disposable is discarded, and an error emitted by logout only reaches the
        // log, so a failed logout does not stop the dispatcher teardown below.
        rutokenInteractor.logout().subscribe(
            Action { timber().i("Successful logout from rutoken") },
            Consumer { timber().e(it) }
        )
        updEventDispatcher.destroy()
    }
}
