/*
 * Drives the registration welcome screen. On first attach it fills the view with the debug API
 * address and a business-name string. On every attach it may ask the view to show a migration
 * dialog. Each click handler forwards a single navigation command to the view state.
 */
package ru.altevel.auth.presentation.presenter

import android.content.Context

import com.jakewharton.processphoenix.ProcessPhoenix

import javax.inject.Inject

import moxy.InjectViewState

import ru.altevel.auth.R
import ru.altevel.auth.presentation.contract.RegistrationWelcomeView
import ru.altevel.base.data.repository.INetConfigRepository
import ru.altevel.base.domain.model.BusinessType
import ru.altevel.base.domain.usecase.SingleAppMigrator
import ru.altevel.base.presentation.presenter.BasePresenter
import ru.altevel.base.providers.IBuildInfoProvider

@InjectViewState
class RegistrationWelcomePresenter @Inject constructor(
    private val context: Context,
    private val buildInfoProvider: IBuildInfoProvider,
    private val singleAppMigrator: SingleAppMigrator,
    private val netConfigRepository: INetConfigRepository
) : BasePresenter<RegistrationWelcomeView>() {

    /**
     * Runs once per presenter, so view data is set up a single time; Moxy's view state replays
     * these commands to views attached later.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        setupDataInViews()
    }

    /**
     * Unlike onFirstViewAttach, this runs on every attach, so the migration condition is checked
     * again each time a view comes back.
     */
    override fun attachView(view: RegistrationWelcomeView?) {
        super.attachView(view)
        if (singleAppMigrator.checkConditionsAndShowApps()) {
            viewState.showMigrationDialog()
        }
    }

    fun onClickOkOnMigrationSuccessDialog() {
        viewState.startSingleApp()
    }

    fun onActivationClick() {
        viewState.startRegistrationNewKassaScreen()
    }

    fun onRegistrationClick() {
        viewState.startRegistrationScreen()
    }

    fun onAuthByDeviceCodeClick() {
        viewState.startAuthByDeviceCodeScreen()
    }

    /**
     * Acts only when realBusinessType already equals SIGMA. It then stores SIGMA as the business
     * type and restarts the whole process through ProcessPhoenix, so the type is read again at
     * startup. With any other real type the click does nothing.
     */
    fun onChangeBusinessTypeClick() {
        if (buildInfoProvider.realBusinessType == BusinessType.SIGMA.name) {
            buildInfoProvider.setBusinessType(BusinessType.SIGMA.name)
            ProcessPhoenix.triggerRebirth(context)
        }
    }

    private fun setupDataInViews() {
        // The API switcher appears only in debug configurations and is seeded with the currently
        // stored url.
        if (buildInfoProvider.isDebugConfig) {
            viewState.setApiSwitcher(netConfigRepository.url)
        }
        viewState.setBusinessType(
            when (BusinessType.valueOf(buildInfoProvider.businessType)) {
                BusinessType.RETAIL -> R.string.business_name_retail
                BusinessType.RESTAURANT -> R.string.business_name_cafe
                BusinessType.SERVICE -> R.string.business_name_service
                BusinessType.TRANSPORT -> R.string.business_name_transport
                else -> R.string.business_name_sigma
            }
        )
    }
}
