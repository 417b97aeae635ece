/*
 * Drives the initial sync screen. It shows the percent from
 * SynchronizationManager.loadingPercentSubject as progress, and once that percent reaches 100 it
 * runs three steps in order: requestAccount, then requestDeviceData, then
 * AlcoSettingsInteractor.read(). When that chain ends, whether it succeeded or failed, it asks
 * ShiftUseCase whether a shift is open and tells the view to start the main activity with that
 * flag and the transport build flag. All three stages add their subscriptions to one shared
 * CompositeDisposable.
 */
package ru.altevel.auth.presentation.presenter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState
import moxy.MvpPresenter
import ru.zenlalio.shift.domain.usecase.ShiftUseCase
import ru.altevel.auth.domain.usecase.AuthorizationUseCase
import ru.altevel.auth.presentation.contract.ActivationLoadView
import ru.altevel.base.domain.usecase.SynchronizationManager
import ru.altevel.base.providers.IBuildInfoProvider
import ru.altevel.base.utils.analytics.SigmaAnalytics
import ru.altevel.base.utils.extensions.RxSchedulersTransformer
import ru.altevel.base.utils.extensions.addTo
import ru.altevel.base.utils.extensions.subscribeIOAndObserveMain
import ru.altevel.base.utils.extensions.timber
import ru.altevel.egais.domain.usecase.AlcoSettingsInteractor
import timber.log.Timber
import javax.inject.Inject

@InjectViewState
class ActivationLoadPresenter @Inject constructor(
		private val shiftUseCase: ShiftUseCase,
		private val authorizationUseCase: AuthorizationUseCase,
		private val syncManager: SynchronizationManager,
		private val alcoSettingsInteractor: AlcoSettingsInteractor,
		private val buildInfoProvider: IBuildInfoProvider
) : MvpPresenter<ActivationLoadView>() {

	private val subscriptions = CompositeDisposable()
	/**
	 * Last percent received, kept so that progress is shown only when it does not go down. It is
	 * updated even when a value is skipped, so after 40 then 30, a later 35 is shown again.
	 */
	private var lastPercent = 0

	override fun onFirstViewAttach() {
		super.onFirstViewAttach()
		activateSubscriptions()
		SigmaAnalytics.activateApp()
	}

	/**
	 * Подключаем прогресс инициализации
	 */
	private fun activateSubscriptions() {
		syncManager.loadingPercentSubject
				.compose(RxSchedulersTransformer.getIOToMainTransformer())
				.subscribe({ percent ->
					if (lastPercent <= percent) {
						// Only reached when the percent is at least lastPercent: after 50, a 50 or
						// a 60 is shown, but a 45 is dropped.
						viewState.setSyncProgress(percent)
						if (percent == 100) {
							// Disposes the percent subscription before the account requests start,
							// so a later 100 cannot start requestAccount a second time.
							subscriptions.clear()
							requestAccount()
						}
					}
					lastPercent = percent

				}, { e -> timber().e(e) })
				.addTo(subscriptions)
	}

	/**
	 * Запрашиваем данные об устройстве и предприятии
	 */
	private fun requestAccount() {
		authorizationUseCase.requestAccount()
				.flatMap { authorizationUseCase.requestDeviceData() }
				.flatMapCompletable { alcoSettingsInteractor.read() }
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doFinally { syncDone() }
				.subscribe(
						{},
						{ Timber.tag(javaClass.simpleName).e(it) }
				).addTo(subscriptions)
	}

	/**
	 * Синхронизация завершена, переходим в первый экран
	 */
	private fun syncDone() {
		shiftUseCase.isShiftOpen()
				.subscribeIOAndObserveMain()
				.subscribe(
						{ isShiftOpen: Boolean ->
							viewState.startMainActivity(
									isShiftOpen,
									buildInfoProvider.isTransport)
						},
						{ e: Throwable -> timber().e(e) }
				)
				.addTo(subscriptions)
	}

}
