package ru.zenlalio.core.installer.presentation.activity

import java.io.File
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Unless annotated otherwise, each command replaces any earlier command with the same tag and
 * is replayed when a view reattaches; starting the installer runs only once.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface InstallerView : MvpView {
    fun showInstallButton(enabled: Boolean)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun startInstallActivity(file: File)
    fun finishSuccessfully()
    fun showError(message: String)
    fun showError(messageId: Int)
}
