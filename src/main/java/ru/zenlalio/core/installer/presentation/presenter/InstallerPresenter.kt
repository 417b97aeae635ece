/*
 * Runs the app-installer screen. onInstall downloads the given app on an IO thread and passes the
 * result to the view, which starts installation. onInstallCompleted and onLaunchFailed report back
 * what the view saw. Every view command goes through Moxy's viewState. Download subscriptions are
 * kept in one CompositeDisposable, which onDestroy clears before releasing the installer
 * component.
 */
package ru.zenlalio.core.installer.presentation.presenter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState
import moxy.MvpPresenter
import ru.zenlalio.core.CashRegisterApplication
import ru.zenlalio.core.R
import ru.zenlalio.core.installer.domain.model.AppInstallInfo
import ru.zenlalio.core.installer.domain.use_cases.IInstallAppUseCase
import ru.zenlalio.core.installer.presentation.activity.InstallerView
import ru.altevel.base.domain.permissions.PermissionsProvider
import ru.altevel.base.utils.extensions.addTo

@InjectViewState
class InstallerPresenter(
    private val installAppUseCase: IInstallAppUseCase
) : MvpPresenter<InstallerView>() {

    /**
     * Holds every download subscription so that onDestroy can cancel them together.
     */
    private val compositeDisposables: CompositeDisposable = CompositeDisposable()

    override fun onDestroy() {
        // Cleared first, so no pending download calls back into the view after teardown.
        compositeDisposables.clear()
        // Releases the installer component held by the application's dependency provider once this
        // presenter is destroyed.
        CashRegisterApplication.getInstance()
            .dependencyProvider
            .releaseInstallerComponent()
        super.onDestroy()
    }

    fun onInstall(task: AppInstallInfo) {
        // Hidden while downloading; a failed download or onLaunchFailed shows it again.
        viewState.showInstallButton(false)
        installAppUseCase.downloadApp(task)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { viewState.startInstallActivity(it) },
                {
                    // The explicit receiver selects this presenter's private showError, which maps
                    // the throwable to a message, rather than the view's showError.
                    this@InstallerPresenter.showError(it)
                    viewState.showInstallButton(true)
                }
            )
            .addTo(compositeDisposables)
    }

    fun onInstallCompleted() {
        viewState.finishSuccessfully()
    }

    fun onLaunchFailed() {
        // Asks the user to install the update and shows the button again so they can retry.
        viewState.showError(R.string.installer_need_to_install_update)
        viewState.showInstallButton(true)
    }

    /**
     * A missing permission gets its own string resource. Any other error shows only the
     * exception's simple class name, for example IOException.
     */
    private fun showError(error: Throwable) {
        when (error) {
            is PermissionsProvider.PermissionNotGrantedException -> viewState.showError(
                R.string.installer_need_to_grant_fs_access_permission
            )
            else -> viewState.showError(error::class.java.simpleName)
        }
    }
}
