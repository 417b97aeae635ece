/*
 * Holds the activation steps shared by presenters whose view extends BaseActivationView. For a
 * given code it looks up the cash register on either the root or the api endpoint, depending on
 * the shard setting. It rejects the register if another device already holds it, and otherwise
 * requests activation. The code is kept in a field so that onStartRequestActivation can send the
 * activation request again later. Subclasses decide how the "another register is online" dialog is
 * shown.
 */
package ru.altevel.auth.presentation.presenter

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

import ru.altevel.auth.domain.exception.AnotherCashRegisterIsOnlineException
import ru.altevel.auth.domain.model.CashRegisterInformationModel
import ru.altevel.auth.domain.usecase.AuthorizationUseCase
import ru.altevel.auth.presentation.contract.BaseActivationView
import ru.altevel.base.data.repository.INetConfigRepository
import ru.altevel.base.presentation.presenter.BasePresenter
import ru.altevel.base.providers.IAndroidHardwareProvider
import ru.altevel.base.utils.extensions.RxSchedulersTransformer

import timber.log.Timber

abstract class BaseActivationPresenter<V : BaseActivationView>(
    protected val netConfigRepository: INetConfigRepository,
    protected val hardwareProvider: IAndroidHardwareProvider,
    private val authorizationUseCase: AuthorizationUseCase
) : BasePresenter<V>(),
    ActivationCashRegisterDialogPresenter {

    protected abstract fun showDialogAnotherCashRegisterIsOnline(nameCashRegister: String)

    /**
     * Set only in chooseShardSendRequestActivation. If onStartRequestActivation runs before that,
     * Kotlin's lateinit throws UninitializedPropertyAccessException.
     */
    private lateinit var registrationCode: String

    override fun onStartRequestActivation() {
        // Errors are only logged. The subscription is tied to untilDestroy, so it keeps running
        // after the view detaches.
        val disposable = authorizationUseCase.requestActivation(registrationCode)
            .compose(RxSchedulersTransformer.getIOToMainTransformerCompletable())
            .subscribe(
                { },
                Timber.tag(this::class.java.simpleName)::e
            )
        untilDestroy(disposable)
    }
    override fun onStartInitializationScreen() {
        viewState.startWelcomeScreen()
    }

    protected fun chooseShardSendRequestActivation(registrationCode: String): Completable {
        this.registrationCode = registrationCode
        val cashRegisterInformation =
            if (netConfigRepository.useShard) authorizationUseCase.rootRequestActivation(registrationCode)
            else authorizationUseCase.apiRequestActivation(registrationCode)
        // Completable.defer builds requestActivation only after the device-key check completes. A
        // mismatch error therefore stops the chain before activation is requested.
        return cashRegisterInformation
            .flatMapCompletable { cashRegisterModel -> checkDeviceKey(cashRegisterModel) }
            .observeOn(Schedulers.io())
            .andThen(Completable.defer { authorizationUseCase.requestActivation(registrationCode) })
    }

    private fun checkDeviceKey(cashRegisterModel: CashRegisterInformationModel): Completable =
            Completable.fromAction {
                // A null deviceKey, or one equal to this device's Android ID, passes the check.
                // Any other key throws, and the exception reaches the subscriber's error handler.
                if (cashRegisterModel.deviceKey != null &&
                    hardwareProvider.getAndroidId() != cashRegisterModel.deviceKey
                ) {
                    throw AnotherCashRegisterIsOnlineException(cashRegisterModel.nameCashRegister)
                }
            }

    // region Activation dialog click callbacks
    internal fun onActivationDialogNegativeClick() {
    }

    internal fun onActivationDialogPositiveClick() {
    }
    // endregion
}
