package ru.zenlalio.core.installer.presentation.activity

import java.io.File
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Each command replaces any earlier command with the same tag and is replayed when a view
 * reattaches.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface InstallerView : MvpView {
    fun showInstallButton(enabled: Boolean)
    fun startInstallActivity(file: File)
    fun finishSuccessfully()
    fun showError(message: String)
    fun showError(messageId: Int)
}
