/*
 * Gives the Moxy framework a new InstallerView$$State each time it asks for this presenter's view
 * state.
 */
package ru.zenlalio.core.installer.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.zenlalio.core.installer.presentation.activity.`InstallerView$$State`

class `InstallerPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `InstallerView$$State`()
    }
}
