/*
 * Shows a global error dialog for each printer response flagged isError. The subscription starts
 * in the constructor, and responses are handled on the Android main thread. A stream error is only
 * logged, and it also ends the subscription.
 */
package ru.zenlalio.core.manager.impl

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.altevel.base.domain.model.PrinterResponse
import ru.altevel.base.domain.usecase.IGlobalAlertUseCase
import ru.altevel.fiscal.domain.usecase.FiscalPrinterManager
import timber.log.Timber

class ErrorManager(
    private val globalAlertUseCase: IGlobalAlertUseCase,
    fiscalPrinterManager: FiscalPrinterManager,
) {

    init {
        fiscalPrinterManager.printerResponse
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { setPrinterResponse(it) },
                { Timber.tag(javaClass.simpleName).e(it) },
            )
    }

    private fun setPrinterResponse(printerResponse: PrinterResponse) {
        if (printerResponse.isError) {
            globalAlertUseCase.fireErrorDialog(printerResponse)
        }
    }
}
