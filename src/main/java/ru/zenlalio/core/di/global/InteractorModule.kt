/*
 * Builds two app-scoped interactors by hand from graph dependencies. The menu interactor is built
 * over the menu repository and the sell-point preferences. OperationsFrRecalculateInteractor is
 * built over the printer manager, shift and receipt logic, credentials, printer preferences,
 * subscription helper and menu-and-products queries.
 */
package ru.zenlalio.core.di.global

import dagger.Module
import dagger.Provides

import ru.zenlalio.core.interactor.operations.OperationsFrRecalculateInteractor
import ru.zenlalio.operations.domain.manager.IOperationsFrRecalculateInteractor
import ru.zenlalio.shift.domain.usecase.ShiftUseCase
import ru.altevel.account.domain.ICredentialsManager
import ru.altevel.account.domain.SubscriptionHelper
import ru.altevel.base.data.prefs.SellPointPreferencesHelper
import ru.altevel.base.di.PerApp
import ru.altevel.fiscal.data.prefs.PrinterPreferencesHelper
import ru.altevel.fiscal.domain.usecase.FiscalPrinterManager
import ru.altevel.mainmenu.data.db.queries.MenuAndProductsQueries
import ru.altevel.mainmenu.data.repository.contract.IMenuRepository
import ru.altevel.mainmenu.domain.IMenuInteractor
import ru.altevel.mainmenu.domain.MenuInteractor
import ru.altevel.payment.domain.usecase.ReceiptManager

@Module
class InteractorModule {

    @PerApp
    @Provides
    fun provideMenuInteractor(
            menuRepository: IMenuRepository?,
            sellPointPreferencesHelper: SellPointPreferencesHelper?
    ): IMenuInteractor {
        // The parameters are nullable for Dagger, but the constructor takes non-null values, so a
        // null binding throws NullPointerException here when the interactor is first requested.
        return MenuInteractor(menuRepository!!, sellPointPreferencesHelper!!)
    }

    @PerApp
    @Provides
    fun provideOperationsFrRecalculateInteractor(
            fiscalPrinterManager: FiscalPrinterManager,
            shiftUseCase: ShiftUseCase,
            receiptManager: ReceiptManager,
            credentialsManager: ICredentialsManager,
            printerPreferencesHelper: PrinterPreferencesHelper,
            subscriptionHelper: SubscriptionHelper,
            menuAndProductsQueries: MenuAndProductsQueries
    ): IOperationsFrRecalculateInteractor {
        // Arguments are passed positionally in constructor order, so any reordering of the
        // constructor's parameters must be mirrored here.
        return OperationsFrRecalculateInteractor(
            fiscalPrinterManager,
            shiftUseCase,
            receiptManager,
            credentialsManager,
            printerPreferencesHelper,
            subscriptionHelper,
            menuAndProductsQueries
        )
    }
}
